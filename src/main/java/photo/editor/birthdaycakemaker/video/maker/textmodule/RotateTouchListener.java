/*
 * Rotates the parent of the touched handle around its on-screen center. A down records the center,
 * the starting rotation and the finger's angle around that center. Each move then sets the
 * rotation so the item turns by as much as that angle has changed.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class RotateTouchListener implements View.OnTouchListener {
    final AutofitTextRel textRel;

    RotateTouchListener(AutofitTextRel autoFitTextRel) {
        this.textRel = autoFitTextRel;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Rect rect = new Rect();
                ((View) view.getParent()).getGlobalVisibleRect(rect);
                this.textRel.centerX = rect.exactCenterX();
                this.textRel.centerY = rect.exactCenterY();
                this.textRel.startRotation = ((View) view.getParent()).getRotation();
                // angleOffset is the rotation minus the finger angle, so on a move the rotation is
                // the start rotation plus the change in angle. Example: start 10, finger at 90
                // then at 120, giving offset -80 and a new rotation of 40.
                this.textRel.startAngle = (Math.atan2(this.textRel.centerY - event.getRawY(), this.textRel.centerX - event.getRawX()) * 180.0d) / Math.PI;
                this.textRel.angleOffset = this.textRel.startRotation - this.textRel.startAngle;
                break;
            case MotionEvent.ACTION_MOVE:
                // Crossing the 180 degree line makes atan2 jump by 360, which setRotation draws at
                // the same orientation.
                this.textRel.currentAngle = (Math.atan2(this.textRel.centerY - event.getRawY(), this.textRel.centerX - event.getRawX()) * 180.0d) / Math.PI;
                ((View) view.getParent()).setRotation((float) (this.textRel.currentAngle + this.textRel.angleOffset));
                ((View) view.getParent()).invalidate();
                ((View) view.getParent()).requestLayout();
                break;
        }
        return true;
    }
}
