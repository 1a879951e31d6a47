/*
 * Turns gestures on a HorizontalListView into list behavior. Down and fling go back to the view's
 * handleDown and handleFling. Scrolls add to its scrollOffset and request layout. Taps and long
 * presses find the child under the finger and call the registered listeners. An item's position is
 * leftViewIndex plus one plus the child index, so leftViewIndex must hold the index just before
 * the first shown child.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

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
     * Compares raw screen coordinates with the child's on-screen bounds, so the test holds however
     * the list itself is placed or scrolled.
     */
    private boolean isPointInView(MotionEvent ev, View child) {
        Rect rect = new Rect();
        int[] childPosition = new int[2];
        child.getLocationOnScreen(childPosition);
        int left = childPosition[0];
        int right = left + child.getWidth();
        int top = childPosition[1];
        rect.set(left, top, right, top + child.getHeight());
        return rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return this.listView.handleDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return this.listView.handleFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent ev) {
        int childCount = this.listView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = this.listView.getChildAt(i);
            if (isPointInView(ev, child)) {
                if (this.listView.longClickListener != null) {
                    // Example: with leftViewIndex 4, the third child (i = 2) reports position 7,
                    // and its id comes from the adapter at that position.
                    this.listView.longClickListener.onItemLongClick(this.listView, child, (this.listView.leftViewIndex + 1) + i, this.listView.adapter.getItemId((this.listView.leftViewIndex + 1) + i));
                }
                // Stopping at the first hit means overlapping children report only the lowest
                // index.
                break;
            }
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        synchronized (this.listView) {
            // distanceX is the previous minus the current x, so a finger moving left makes it
            // positive and grows the offset. The int cast drops fractions of a pixel.
            this.listView.scrollOffset += (int) distanceX;
        }
        this.listView.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // GestureDetector delivers a confirmed single tap only once a double tap is ruled out. The
        // click and the selection listener both get the same position and id.
        for (int i = 0; i < this.listView.getChildCount(); i++) {
            View child = this.listView.getChildAt(i);
            if (isPointInView(e, child)) {
                if (this.listView.clickListener != null) {
                    this.listView.clickListener.onItemClick(this.listView, child, (this.listView.leftViewIndex + 1) + i, this.listView.adapter.getItemId((this.listView.leftViewIndex + 1) + i));
                }
                if (this.listView.selectedListener != null) {
                    this.listView.selectedListener.onItemSelected(this.listView, child, (this.listView.leftViewIndex + 1) + i, this.listView.adapter.getItemId((this.listView.leftViewIndex + 1) + i));
                }
                break;
            }
        }
        // Returns true even when no child was hit, so the tap is consumed either way.
        return true;
    }
}
