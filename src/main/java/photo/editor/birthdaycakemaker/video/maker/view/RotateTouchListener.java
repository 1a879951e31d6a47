/*
 * Rotates the handle's parent view to follow a finger circling its center. On down it takes the
 * parent's visible on-screen center as the pivot and stores the offset between the parent's
 * rotation and the touch angle. Each move sets the rotation to the new touch angle plus that
 * offset, so the view does not jump on the first move.
 */
package photo.editor.birthdaycakemaker.video.maker.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class RotateTouchListener implements View.OnTouchListener {
    final ResizableStickerView sticker;

    RotateTouchListener(ResizableStickerView resizableStickerView) {
        this.sticker = resizableStickerView;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Rect rect = new Rect();
                ((View) view.getParent()).getGlobalVisibleRect(rect);
                this.sticker.pivotX = rect.exactCenterX();
                this.sticker.pivotY = rect.exactCenterY();
                this.sticker.startRotation = ((View) view.getParent()).getRotation();
                this.sticker.startAngle = (Math.atan2(this.sticker.pivotY - motionEvent.getRawY(), this.sticker.pivotX - motionEvent.getRawX()) * 180.0d) / Math.PI;
                // For example, rotation 30 and a touch angle of 90 give an offset of -60; moving
                // the touch to 120 degrees rotates the view to 60.
                this.sticker.rotationOffset = this.sticker.startRotation - this.sticker.startAngle;
                break;
            case MotionEvent.ACTION_MOVE:
                this.sticker.currentAngle = (Math.atan2(this.sticker.pivotY - motionEvent.getRawY(), this.sticker.pivotX - motionEvent.getRawX()) * 180.0d) / Math.PI;
                ((View) view.getParent()).setRotation((float) (this.sticker.currentAngle + this.sticker.rotationOffset));
                ((View) view.getParent()).invalidate();
                ((View) view.getParent()).requestLayout();
                break;
        }
        return true;
    }
}
