/*
 * Resizes an AutofitTextRel by dragging its handle. A down records the touch point, size and
 * margins. Each move projects the drag onto the rotated item's axes, grows width and height by
 * twice each component and moves the margins back by one component. An up stores the final size.
 * Each axis changes only while it stays above minSize and below maxWidth or maxHeight plus 30 dp.
 * When bgDrawable is not "0", the drawable is reapplied on each move.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class ResizeTouchListener implements View.OnTouchListener {
    final AutofitTextRel textRel;

    ResizeTouchListener(AutofitTextRel autoFitTextRel) {
        this.textRel = autoFitTextRel;
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onTouch(View v, MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.textRel.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.textRel.contentView.invalidate();
                this.textRel.touchStartX = rawX;
                this.textRel.touchStartY = rawY;
                this.textRel.startWidth = this.textRel.getWidth();
                this.textRel.startHeight = this.textRel.getHeight();
                this.textRel.getLocationOnScreen(new int[2]);
                this.textRel.startLeftMargin = params.leftMargin;
                this.textRel.startTopMargin = params.topMargin;
                break;
            case MotionEvent.ACTION_UP:
                this.textRel.contentView.invalidate();
                // savedWidth and savedHeight keep the layout size the drag ended at.
                this.textRel.savedWidth = this.textRel.getLayoutParams().width;
                this.textRel.savedHeight = this.textRel.getLayoutParams().height;
                break;
            case MotionEvent.ACTION_MOVE:
                this.textRel.contentView.invalidate();
                // atan2 gives the drag direction from -180 to 180 degrees; adding 360 to negatives
                // maps it into 0 to 360.
                float angle = (float) Math.toDegrees(Math.atan2(rawY - this.textRel.touchStartY, rawX - this.textRel.touchStartX));
                if (angle < 0.0f) {
                    angle += 360.0f;
                }
                int x = rawX - this.textRel.touchStartX;
                int y = rawY - this.textRel.touchStartY;
                // Example: a drag 30 right and 40 down has a distance of 50.
                double distance = Math.sqrt((x * x) + (y * y));
                // Project the drag onto the axes of the rotated view
                x = (int) ((Math.cos(Math.toRadians(angle - this.textRel.getRotation())) * distance));
                y = (int) ((Math.sin(Math.toRadians(angle - this.textRel.getRotation())) * distance));
                // Doubling matches the margin shift. The margin moves back by x while the width
                // grows by 2x, so the box grows x on each side and stays centered. Example: with
                // no rotation, a 200 px wide item dragged 50 px right becomes 300 wide, and its
                // left margin drops by 50.
                int newWidth = (x * 2) + this.textRel.startWidth;
                int newHeight = (y * 2) + this.textRel.startHeight;
                Log.e("kkkkmmmmmm", newWidth + " ," + newHeight);
                // A size at or below minSize, or at or above the maximum plus 30 dp, is ignored
                // for that axis alone. That axis keeps its previous size and margin.
                if (newWidth > this.textRel.minSize && newWidth < this.textRel.maxWidth + this.textRel.dpToPx(this.textRel.context, 30)) {
                    params.width = newWidth;
                    params.leftMargin = this.textRel.startLeftMargin - x;
                }
                if (newHeight > this.textRel.minSize && newHeight < this.textRel.maxHeight + this.textRel.dpToPx(this.textRel.context, 30)) {
                    params.height = newHeight;
                    params.topMargin = this.textRel.startTopMargin - y;
                }
                this.textRel.setLayoutParams(params);
                // With a drawable background, the size is saved first and setBgDrawable is rerun
                // with the same value on every move.
                if (!this.textRel.bgDrawable.equals("0")) {
                    this.textRel.savedWidth = this.textRel.getLayoutParams().width;
                    this.textRel.savedHeight = this.textRel.getLayoutParams().height;
                    this.textRel.setBgDrawable(this.textRel.bgDrawable);
                    break;
                }
                break;
        }
        // Always returns true so the handle keeps receiving the move and up events of the gesture.
        return true;
    }
}
