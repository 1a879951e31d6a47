/*
 * Resizes a sticker from a drag on a handle by changing its layout width, height and margins. Down
 * records the touch point, the sticker's size and its left and top margins. Each move turns the
 * total drag since down into offsets along the sticker's rotated axes and applies them to those
 * start values, and up saves the resulting size in lastWidth and lastHeight.
 */
package photo.editor.birthdaycakemaker.video.maker.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class ScaleTouchListener implements View.OnTouchListener {
    final ResizableStickerView sticker;

    ScaleTouchListener(ResizableStickerView resizableStickerView) {
        this.sticker = resizableStickerView;
    }

    @SuppressLint({"NewApi"})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.sticker.getLayoutParams();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.sticker.invalidate();
                this.sticker.scaleDownX = rawX;
                this.sticker.scaleDownY = rawY;
                this.sticker.scaleStartWidth = this.sticker.getWidth();
                this.sticker.scaleStartHeight = this.sticker.getHeight();
                this.sticker.getLocationOnScreen(new int[2]);
                this.sticker.startLeftMargin = layoutParams.leftMargin;
                this.sticker.startTopMargin = layoutParams.topMargin;
                break;
            case MotionEvent.ACTION_UP:
                this.sticker.lastWidth = this.sticker.getLayoutParams().width;
                this.sticker.lastHeight = this.sticker.getLayoutParams().height;
                break;
            case MotionEvent.ACTION_MOVE:
                float degrees = (float) Math.toDegrees(Math.atan2(rawY - this.sticker.scaleDownY, rawX - this.sticker.scaleDownX));
                if (degrees < 0.0f) {
                    degrees += 360.0f;
                }
                // Deltas are measured from the down point, not the previous move, so each event
                // recomputes the size from the start values rather than adding to the last result.
                int deltaX = rawX - this.sticker.scaleDownX;
                int deltaY = rawY - this.sticker.scaleDownY;
                // project the drag onto the sticker's rotated axes
                double dragLength = Math.sqrt((deltaX * deltaX) + (deltaY * deltaY));
                int offsetX = (int) (Math.cos(Math.toRadians(degrees - this.sticker.getRotation())) * dragLength);
                int offsetY = (int) (Math.sin(Math.toRadians(degrees - this.sticker.getRotation())) * dragLength);
                // Each offset is added twice to the size and subtracted once from the margin, so
                // the sticker grows equally on both sides; a 10 px drag along x with no rotation
                // gives width + 20 and leftMargin - 10.
                int newWidth = (this.sticker.scaleStartWidth + offsetX) + offsetX;
                int newHeight = (this.sticker.scaleStartHeight + offsetY) + offsetY;
                // Each axis is applied only while its new size stays above minSize, so one axis
                // can still change while the other is held at its limit.
                if (newWidth > this.sticker.minSize) {
                    layoutParams.width = newWidth;
                    layoutParams.leftMargin = this.sticker.startLeftMargin - offsetX;
                }
                if (newHeight > this.sticker.minSize) {
                    layoutParams.height = newHeight;
                    layoutParams.topMargin = this.sticker.startTopMargin - offsetY;
                }
                this.sticker.setLayoutParams(layoutParams);
                // Triggers the sticker's long-click handling on every move while scaling.
                this.sticker.performLongClick();
                break;
        }
        return true;
    }
}
