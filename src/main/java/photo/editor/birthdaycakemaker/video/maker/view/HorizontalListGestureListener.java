/*
 * Turns gestures detected on a HorizontalListView into list behavior. Down and fling go straight
 * to the view's own handlers, scrolls add to its nextX offset and request layout, and taps and
 * long presses are hit-tested against each visible child to fire the item listeners. A child at
 * index i maps to adapter position leftViewIndex + 1 + i, so leftViewIndex is the position just
 * before the first shown child.
 */
package photo.editor.birthdaycakemaker.video.maker.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HorizontalListView listView;

    HorizontalListGestureListener(HorizontalListView horizontalListView) {
        this.listView = horizontalListView;
    }

    /**
     * Compares raw screen coordinates of the touch with the child's on-screen bounds, so the test
     * holds wherever the list itself sits on screen.
     */
    private boolean isTouchInside(MotionEvent motionEvent, View child) {
        Rect rect = new Rect();
        int[] location = new int[2];
        child.getLocationOnScreen(location);
        int left = location[0];
        rect.set(left, location[1], child.getWidth() + left, location[1] + child.getHeight());
        return rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
    }

    public boolean onDown(MotionEvent motionEvent) {
        return this.listView.onDown(motionEvent);
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return this.listView.onFling(e1, e2, velocityX, velocityY);
    }

    public void onLongPress(MotionEvent motionEvent) {
        for (int i = 0; i < this.listView.getChildCount(); i++) {
            View child = this.listView.getChildAt(i);
            if (isTouchInside(motionEvent, child)) {
                if (this.listView.onItemLongClickListener != null) {
                    // For example, with leftViewIndex -1 the third child, i = 2, is reported as
                    // position 2.
                    this.listView.onItemLongClickListener.onItemLongClick(this.listView, child, i + (this.listView.leftViewIndex + 1), this.listView.adapter.getItemId(i + (this.listView.leftViewIndex + 1)));
                }
                // Only the first child containing the touch is handled, and the loop stops there
                // even when no listener is set.
                return;
            }
        }
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        synchronized (this.listView) {
            // distanceX is the movement since the previous scroll event, positive when the finger
            // moves left, so nextX grows as content moves left.
            this.listView.nextX += (int) distanceX;
        }
        this.listView.requestLayout();
        return true;
    }

    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        for (int i = 0; i < this.listView.getChildCount(); i++) {
            View child = this.listView.getChildAt(i);
            if (isTouchInside(motionEvent, child)) {
                if (this.listView.onItemClickListener != null) {
                    this.listView.onItemClickListener.onItemClick(this.listView, child, this.listView.leftViewIndex + 1 + i, this.listView.adapter.getItemId(this.listView.leftViewIndex + 1 + i));
                }
                if (this.listView.onItemSelectedListener != null) {
                    this.listView.onItemSelectedListener.onItemSelected(this.listView, child, this.listView.leftViewIndex + 1 + i, this.listView.adapter.getItemId(this.listView.leftViewIndex + 1 + i));
                }
                return true;
            }
        }
        // Returns true whether or not a child was hit, so taps between children are consumed too.
        return true;
    }
}
