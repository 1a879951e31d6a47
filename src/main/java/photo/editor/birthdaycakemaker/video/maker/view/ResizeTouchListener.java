/*
 * Resizes a sticker from a drag on a handle, adding the same pixel step to both width and height.
 * On down it records the sticker's start position and size and the touch point, and computes the
 * sticker's center in raw screen coordinates. Each move compares the finger's distance from that
 * center before and after and grows or shrinks the sticker, and up stores the final size in
 * lastWidth and lastHeight. Moves rely on the center and last touch point set by the preceding
 * down.
 */
package photo.editor.birthdaycakemaker.video.maker.view;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class ResizeTouchListener implements View.OnTouchListener {
    final ResizableStickerView sticker;

    ResizeTouchListener(ResizableStickerView resizableStickerView) {
        this.sticker = resizableStickerView;
    }

    @SuppressLint({"NewApi"})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Other actions fall through and are still consumed.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.sticker.resizeStartX = this.sticker.getX();
                this.sticker.resizeStartY = this.sticker.getY();
                this.sticker.lastTouchX = motionEvent.getRawX();
                this.sticker.lastTouchY = motionEvent.getRawY();
                this.sticker.resizeStartWidth = this.sticker.getLayoutParams().width;
                this.sticker.resizeStartHeight = this.sticker.getLayoutParams().height;
                // centerX and centerY become the sticker's center in raw screen terms: parent
                // offset, plus sticker offset, plus half its size.
                this.sticker.centerX = ((View) this.sticker.getParent()).getX() + this.sticker.getX() + this.sticker.getWidth() / 2.0f;
                // the status bar height shifts the sticker center into raw screen coordinates
                int statusBarHeightId = this.sticker.getResources().getIdentifier("status_bar_height", "dimen", "android");
                double statusBarHeight = 0.0d;
                // getIdentifier returns 0 when the platform dimension is not found, and then no
                // offset is added.
                if (statusBarHeightId > 0) {
                    statusBarHeight = this.sticker.getResources().getDimensionPixelSize(statusBarHeightId);
                }
                this.sticker.centerY = statusBarHeight + (((View) this.sticker.getParent()).getY() + this.sticker.getY()) + this.sticker.getHeight() / 2.0f;
                break;
            case MotionEvent.ACTION_UP:
                // Keeps the size reached by this drag; the scale handle writes the same fields on
                // its up.
                this.sticker.lastWidth = this.sticker.getLayoutParams().width;
                this.sticker.lastHeight = this.sticker.getLayoutParams().height;
                break;
            case MotionEvent.ACTION_MOVE:
                // angleDiff is the angle in degrees between the move direction and the line from
                // the center to the previous touch; near 0 means moving outward along that line,
                // near 180 inward. For example, a touch right of center moving further right gives
                // 0, and moving back left gives 180.
                double angleDiff = Math.abs((Math.atan2(motionEvent.getRawY() - this.sticker.lastTouchY, motionEvent.getRawX() - this.sticker.lastTouchX) - Math.atan2(this.sticker.lastTouchY - this.sticker.centerY, this.sticker.lastTouchX - this.sticker.centerX)) * 180.0d) / Math.PI;
                Log.v("ResizableStickerView", "angle_diff: " + angleDiff);
                double lastDistance = this.sticker.getDistance(this.sticker.centerX, this.sticker.centerY, this.sticker.lastTouchX, this.sticker.lastTouchY);
                double newDistance = this.sticker.getDistance(this.sticker.centerX, this.sticker.centerY, motionEvent.getRawX(), motionEvent.getRawY());
                int minSizePx = this.sticker.dpToPx(this.sticker.getContext(), 30);
                // only drags roughly along the line through the center resize the sticker
                if (newDistance <= lastDistance || (angleDiff >= 25.0d && Math.abs(angleDiff - 180.0d) >= 25.0d)) {
                    // Shrinks only when the finger came closer to the center and moved roughly
                    // along the center line; every other move that does not grow the sticker
                    // leaves its size unchanged.
                    if (newDistance < lastDistance && (angleDiff < 25.0d || Math.abs(angleDiff - 180.0d) < 25.0d)) {
                        // Shrinking stops once either side is at or below half of 30 dp; at a
                        // density where 30 dp is 90 px, that is 45 px.
                        if (!(this.sticker.getLayoutParams().width <= minSizePx / 2 || this.sticker.getLayoutParams().height <= minSizePx / 2)) {
                            // step is the larger of the horizontal and vertical movement, rounded;
                            // a move of (7.4, -3) px gives 7, so both sides lose 7 px.
                            double step = Math.round(Math.max((double) Math.abs(motionEvent.getRawX() - this.sticker.lastTouchX), (double) Math.abs(motionEvent.getRawY() - this.sticker.lastTouchY)));
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.sticker.getLayoutParams();
                            layoutParams.width = (int) (layoutParams.width - step);
                            layoutParams.height = (int) (layoutParams.height - step);
                        }
                    }
                } else {
                    // The finger moved farther out roughly along the center line, so both sides
                    // grow by the same step.
                    double step = Math.round(Math.max((double) Math.abs(motionEvent.getRawX() - this.sticker.lastTouchX), (double) Math.abs(motionEvent.getRawY() - this.sticker.lastTouchY)));
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.sticker.getLayoutParams();
                    layoutParams.width = (int) (layoutParams.width + step);
                    layoutParams.height = (int) (step + layoutParams.height);
                }
                // The last touch point advances on every move, so each step measures only the
                // movement since the previous event, not since the down.
                this.sticker.lastTouchX = motionEvent.getRawX();
                this.sticker.lastTouchY = motionEvent.getRawY();
                this.sticker.postInvalidate();
                this.sticker.requestLayout();
                break;
        }
        return true;
    }
}
