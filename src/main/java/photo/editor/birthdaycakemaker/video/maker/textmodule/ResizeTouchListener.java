package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Drag handle that resizes the text box symmetrically around its center.
 */
class ResizeTouchListener implements View.OnTouchListener {
    final AutofitTextRel textRel;

    ResizeTouchListener(AutofitTextRel autoFitTextRel) {
        this.textRel = autoFitTextRel;
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onTouch(View v, MotionEvent event) {
        int x_cord = (int) event.getRawX();
        int y_cord = (int) event.getRawY();
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.textRel.getLayoutParams();
        switch (event.getAction()) {
            // On down, record the touch point, size and margins; moves are measured from these
            // values.
            case 0:
                this.textRel.contentView.invalidate();
                this.textRel.touchStartX = x_cord;
                this.textRel.touchStartY = y_cord;
                this.textRel.startWidth = this.textRel.getWidth();
                this.textRel.startHeight = this.textRel.getHeight();
                this.textRel.getLocationOnScreen(new int[2]);
                this.textRel.startLeftMargin = layoutParams2.leftMargin;
                this.textRel.startTopMargin = layoutParams2.topMargin;
                break;
            // On up, keep the final size for later use.
            case 1:
                this.textRel.contentView.invalidate();
                this.textRel.savedWidth = this.textRel.getLayoutParams().width;
                this.textRel.savedHeight = this.textRel.getLayoutParams().height;
                break;
            case 2:
                this.textRel.contentView.invalidate();
                float angle_ = (float) Math.toDegrees(Math.atan2((double) (y_cord - this.textRel.touchStartY), (double) (x_cord - this.textRel.touchStartX)));
                // atan2 gives -180..180; shifting into 0..360 keeps the angle on one range.
                if (angle_ < 0.0f) {
                    angle_ += 360.0f;
                }
                int x = x_cord - this.textRel.touchStartX;
                int y = y_cord - this.textRel.touchStartY;
                double distance = Math.sqrt((double) ((x * x) + (y * y)));
                // Project the drag onto the axes of the rotated view
                x = (int) ((Math.cos(Math.toRadians(angle_ - this.textRel.getRotation())) * distance));
                y = (int) ((Math.sin(Math.toRadians(angle_ - this.textRel.getRotation())) * distance));
                // Size grows twice the drag, and the margin shifts by the drag, so the center
                // stays put. Example: a 200-wide box dragged 10 px gets width 220 and its left
                // margin moves by 10.
                int nw = (x * 2) + this.textRel.startWidth;
                int nh = (y * 2) + this.textRel.startHeight;
                Log.e("kkkkmmmmmm", new StringBuilder(String.valueOf(nw)).append(" ,").append(nh).toString());
                // Width stays above minSize and below maxWidth plus 30 dp; out-of-range values
                // leave width and margin unchanged.
                if (nw > this.textRel.minSize && nw < this.textRel.maxWidth + this.textRel.dpToPx(this.textRel.context, 30)) {
                    layoutParams2.width = nw;
                    layoutParams2.leftMargin = this.textRel.startLeftMargin - x;
                }
                if (nh > this.textRel.minSize && nh < this.textRel.maxHeight + this.textRel.dpToPx(this.textRel.context, 30)) {
                    layoutParams2.height = nh;
                    layoutParams2.topMargin = this.textRel.startTopMargin - y;
                }
                this.textRel.setLayoutParams(layoutParams2);
                // A background drawable is redrawn at the new size while dragging.
                if (!this.textRel.bgDrawable.equals("0")) {
                    this.textRel.savedWidth = this.textRel.getLayoutParams().width;
                    this.textRel.savedHeight = this.textRel.getLayoutParams().height;
                    this.textRel.setBgDrawable(this.textRel.bgDrawable);
                    break;
                }
                break;
        }
        return true;
    }
}
