/*
 * A horizontally scrolling list that lays out only the adapter items that cover its width. Touches
 * go through dispatchTouchEvent to the gesture detector, which turns downs and flings into changes
 * of nextX or into a Scroller fling. Each onLayout moves the list from currentX to nextX. It drops
 * children that left the view into removedViewQueue, adds new ones at either end from the adapter
 * using those queued views, then places every child from displayOffset. While a fling runs,
 * layoutRunnable is posted after each layout so the list keeps moving.
 */
package photo.editor.birthdaycakemaker.video.maker.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A horizontally scrolling AdapterView. Children are laid out left to right from the adapter,
 * views scrolled off either edge are recycled, and drags and flings move the list through
 * HorizontalListGestureListener. leftViewIndex is the adapter position just off the left edge.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    /**
     * Starts at -1 because nothing lies to the left at scroll position 0.
     */
    public int leftViewIndex = -1;
    /**
     * Next adapter position to add on the right; it grows in fillListRight and shrinks when a
     * child is dropped from the right.
     */
    private int rightViewIndex = 0;
    /**
     * currentX is the scroll position of the last layout and nextX the one wanted; their
     * difference moves every child.
     */
    private int currentX;
    protected int nextX;
    /**
     * Stays at Integer.MAX_VALUE, so there is no right-hand bound, until the last item has been
     * laid out.
     */
    private int maxX = Integer.MAX_VALUE;
    /**
     * Left edge of the first child, relative to the view; it is zero or negative.
     */
    private int displayOffset = 0;
    private Scroller scroller;
    protected GestureDetector gestureDetector;
    /**
     * Views dropped from either edge, handed back to the adapter as convertView.
     */
    private final Queue<View> removedViewQueue = new LinkedList<View>();
    AdapterView.OnItemSelectedListener onItemSelectedListener;
    AdapterView.OnItemClickListener onItemClickListener;
    AdapterView.OnItemLongClickListener onItemLongClickListener;
    /**
     * Read and cleared in onLayout, which rebuilds every child when it is set.
     */
    public boolean dataChanged = false;
    /**
     * Protected so that a subclass can swap in its own observer and runnable.
     */
    protected DataSetObserver dataObserver = new HorizontalListDataObserver(this);
    protected Runnable layoutRunnable = new HorizontalListLayoutRunnable(this);

    public HorizontalListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
        this.gestureDetector = new GestureDetector(context, new HorizontalListGestureListener(this));
    }

    private synchronized void initView() {
        this.leftViewIndex = -1;
        this.rightViewIndex = 0;
        this.displayOffset = 0;
        this.currentX = 0;
        this.nextX = 0;
        this.maxX = Integer.MAX_VALUE;
        this.scroller = new Scroller(getContext());
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public ListAdapter getAdapter() {
        return this.adapter;
    }

    public View getSelectedView() {
        return null;
    }

    /**
     * The old adapter is unregistered first so that it stops notifying this view; the new adapter
     * must not be null.
     */
    public void setAdapter(ListAdapter listAdapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(this.dataObserver);
        }
        this.adapter = listAdapter;
        this.adapter.registerDataSetObserver(this.dataObserver);
        reset();
    }

    /**
     * Clears the scroll state and all children, then lays the list out again from the start.
     */
    public synchronized void reset() {
        initView();
        removeAllViewsInLayout();
        requestLayout();
    }

    public void setSelection(int position) {
    }

    /**
     * viewPos -1 appends the child on the right and 0 prepends it on the left. MATCH_PARENT values
     * are negative, so such cells are measured AT_MOST the list's size.
     */
    private void addAndMeasureChild(View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, viewPos, params, true);
        // A cell keeps the size its layout gives it; otherwise it wraps its content.
        child.measure(params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                params.height > 0 ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.adapter == null) {
            return;
        }
        // Changed data keeps the scroll position but rebuilds every child.
        if (this.dataChanged) {
            int oldCurrentX = this.currentX;
            initView();
            removeAllViewsInLayout();
            this.nextX = oldCurrentX;
            this.dataChanged = false;
        }
        // During a fling the Scroller supplies the position.
        if (this.scroller.computeScrollOffset()) {
            this.nextX = this.scroller.getCurrX();
        }
        // Clamps to the range 0..maxX and stops any fling that reaches an end.
        if (this.nextX <= 0) {
            this.nextX = 0;
            this.scroller.forceFinished(true);
        }
        if (this.nextX >= this.maxX) {
            this.nextX = this.maxX;
            this.scroller.forceFinished(true);
        }
        // Example: currentX 100 and nextX 130 give dx -30, which moves every child 30 px to the
        // left.
        int dx = this.currentX - this.nextX;
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        this.currentX = this.nextX;
        // A running fling lays the list out again on the next frame.
        if (!this.scroller.isFinished()) {
            post(this.layoutRunnable);
        }
    }

    /**
     * Fills the right side first, then the left, each starting from the current outer child's edge
     * or from 0 when there are no children.
     */
    private void fillList(int dx) {
        View child = getChildAt(getChildCount() - 1);
        fillListRight(child != null ? child.getRight() : 0, dx);
        child = getChildAt(0);
        fillListLeft(child != null ? child.getLeft() : 0, dx);
    }

    private void fillListRight(int rightEdge, int dx) {
        while (rightEdge + dx < getWidth() && this.rightViewIndex < this.adapter.getCount()) {
            View child = this.adapter.getView(this.rightViewIndex, this.removedViewQueue.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            // The last item fixes how far the list can scroll.
            if (this.rightViewIndex == this.adapter.getCount() - 1) {
                // Example: currentX 0, last item ending at 900 and a width of 720 give maxX 180; a
                // list narrower than the view gets 0.
                this.maxX = (this.currentX + rightEdge) - getWidth();
            }
            if (this.maxX < 0) {
                this.maxX = 0;
            }
            this.rightViewIndex++;
        }
    }

    private void fillListLeft(int leftEdge, int dx) {
        // Adds items leftward until the left edge reaches 0 or position 0 has been added, moving
        // displayOffset left by each width.
        while (leftEdge + dx > 0 && this.leftViewIndex >= 0) {
            View child = this.adapter.getView(this.leftViewIndex, this.removedViewQueue.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            this.leftViewIndex--;
            this.displayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(int dx) {
        View child = getChildAt(0);
        // A child dropped on the left moves displayOffset right by its width, so the next child
        // keeps its place.
        while (child != null && child.getRight() + dx <= 0) {
            this.displayOffset += child.getMeasuredWidth();
            this.removedViewQueue.offer(child);
            removeViewInLayout(child);
            this.leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        while (child != null && child.getLeft() + dx >= getWidth()) {
            this.removedViewQueue.offer(child);
            removeViewInLayout(child);
            this.rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    /**
     * Places the children edge to edge from displayOffset after shifting it by dx; every child is
     * placed at the top.
     */
    private void positionItems(int dx) {
        if (getChildCount() > 0) {
            this.displayOffset += dx;
            int left = this.displayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
                left += child.getPaddingRight() + childWidth;
            }
        }
    }

    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The non-short-circuit | makes the gesture detector see every event, even ones a child
        // consumes.
        return super.dispatchTouchEvent(motionEvent) | this.gestureDetector.onTouchEvent(motionEvent);
    }

    protected boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (this) {
            // The velocity is negated because a swipe to the right lowers the scroll position; the
            // fling is bounded to 0..maxX.
            this.scroller.fling(this.nextX, 0, (int) (-velocityX), 0, 0, this.maxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    protected boolean onDown(MotionEvent motionEvent) {
        // A new touch stops a running fling at once.
        this.scroller.forceFinished(true);
        return true;
    }
}
