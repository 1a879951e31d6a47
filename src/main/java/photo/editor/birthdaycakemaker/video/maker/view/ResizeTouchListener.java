package photo.editor.birthdaycakemaker.video.maker.view;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Drag handle that grows or shrinks the sticker by the same pixel amount in width and height.
 */
class ResizeTouchListener implements View.OnTouchListener {
    final ResizableStickerView sticker;

    ResizeTouchListener(ResizableStickerView resizableStickerView) {
        this.sticker = resizableStickerView;
    }

    @SuppressLint({"NewApi"})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE. Other actions fall through and
        // are still consumed.
        switch (motionEvent.getAction()) {
            case 0:
                this.sticker.resizeStartX = this.sticker.getX();
                this.sticker.resizeStartY = this.sticker.getY();
                this.sticker.lastTouchX = motionEvent.getRawX();
                this.sticker.lastTouchY = motionEvent.getRawY();
                this.sticker.resizeStartWidth = this.sticker.getLayoutParams().width;
                this.sticker.resizeStartHeight = this.sticker.getLayoutParams().height;
                // x and y become the sticker's center in raw screen terms: parent offset, plus
                // sticker offset, plus half its size.
                this.sticker.x = ((View) this.sticker.getParent()).getX() + this.sticker.getX() + this.sticker.getWidth() / 2.0f;
                // the status bar height shifts the sticker center into raw screen coordinates
                int identifier = this.sticker.getResources().getIdentifier("status_bar_height", "dimen", "android");
                // Stays 0 when the platform resource is not found, which leaves the center
                // uncorrected.
                double d = 0.0d;
                if (identifier > 0) {
                    d = (double) this.sticker.getResources().getDimensionPixelSize(identifier);
                }
                this.sticker.y = d + (((View) this.sticker.getParent()).getY() + this.sticker.getY()) + this.sticker.getHeight() / 2.0f;
                break;
            case 1:
                // Keeps the size reached at release.
                this.sticker.lastWidth = this.sticker.getLayoutParams().width;
                this.sticker.lastHeight = this.sticker.getLayoutParams().height;
                break;
            case 2:
                // Degrees between this move step and the line from the center to the previous
                // touch. Near 0 or near 180 means the finger moves along that line.
                double angleDiff = Math.abs((Math.atan2((double) (motionEvent.getRawY() - this.sticker.lastTouchY), (double) (motionEvent.getRawX() - this.sticker.lastTouchX)) - Math.atan2((double) (this.sticker.lastTouchY - this.sticker.y), (double) (this.sticker.lastTouchX - this.sticker.x))) * 180.0d) / 3.141592653589793d;
                Log.v("ResizableStickerView", "angle_diff: " + angleDiff);
                double lastDistance = this.sticker.getDistance((double) this.sticker.x, (double) this.sticker.y, (double) this.sticker.lastTouchX, (double) this.sticker.lastTouchY);
                double newDistance = this.sticker.getDistance((double) this.sticker.x, (double) this.sticker.y, (double) motionEvent.getRawX(), (double) motionEvent.getRawY());
                // The floor is 30dp. Shrinking stops only once either side is at or below half of
                // it. A single step can still take a side below that.
                int minSizePx = this.sticker.dpToPx(this.sticker.getContext(), 30);
                // only drags roughly along the line through the center resize the sticker
                if (newDistance <= lastDistance || (angleDiff >= 25.0d && Math.abs(angleDiff - 180.0d) >= 25.0d)) {
                    if (newDistance < lastDistance && (angleDiff < 25.0d || Math.abs(angleDiff - 180.0d) < 25.0d)) {
                        if (!(this.sticker.getLayoutParams().width <= minSizePx / 2 || this.sticker.getLayoutParams().height <= minSizePx / 2)) {
                            // The step is the larger of the x and y moves, rounded. For example, a
                            // move of (7.6, 3) px changes both sides by 8.
                            double round = (double) Math.round(Math.max((double) Math.abs(motionEvent.getRawX() - this.sticker.lastTouchX), (double) Math.abs(motionEvent.getRawY() - this.sticker.lastTouchY)));
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.sticker.getLayoutParams();
                            layoutParams.width = (int) (((double) layoutParams.width) - round);
                            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.sticker.getLayoutParams();
                            layoutParams2.height = (int) (((double) layoutParams2.height) - round);
                        }
                    }
                } else {
                    // Growth has no upper limit.
                    double round2 = (double) Math.round(Math.max((double) Math.abs(motionEvent.getRawX() - this.sticker.lastTouchX), (double) Math.abs(motionEvent.getRawY() - this.sticker.lastTouchY)));
                    RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) this.sticker.getLayoutParams();
                    layoutParams3.width = (int) (((double) layoutParams3.width) + round2);
                    RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) this.sticker.getLayoutParams();
                    layoutParams4.height = (int) (round2 + ((double) layoutParams4.height));
                }
                // The last touch is updated on every move, so each step is measured from the
                // previous event, not from the down point.
                this.sticker.lastTouchX = motionEvent.getRawX();
                this.sticker.lastTouchY = motionEvent.getRawY();
                this.sticker.postInvalidate();
                this.sticker.requestLayout();
                break;
        }
        return true;
    }
}
