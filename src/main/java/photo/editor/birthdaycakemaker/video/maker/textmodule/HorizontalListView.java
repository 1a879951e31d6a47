package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.AdapterView;

/**
 * The text screen's horizontal list. The layout and scrolling are the view package's list; this
 * class joins it to the text module's own helpers, whose member names differ: scrollOffset holds
 * the drag distance not yet laid out, and handleDown / handleFling are the list's onDown / onFling.
 */
public class HorizontalListView extends photo.editor.birthdaycakemaker.video.maker.view.HorizontalListView {
    /**
     * Cleared each time it is applied, so a drag's distance reaches nextX only once.
     */
    int scrollOffset;
    AdapterView.OnItemClickListener clickListener;
    AdapterView.OnItemSelectedListener selectedListener;
    AdapterView.OnItemLongClickListener longClickListener;

    public HorizontalListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The super constructor already set these three; they are replaced with this package's
        // helpers of the same names, built on this subclass.
        this.dataObserver = new HorizontalListDataObserver(this);
        this.layoutRunnable = new LayoutRequestRunnable(this);
        this.gestureDetector = new GestureDetector(context, new HorizontalListGestureListener(this));
    }

    /**
     * Kept in this class's own field; the superclass's listener fields stay unset.
     */
    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    boolean handleDown(MotionEvent e) {
        return onDown(e);
    }

    boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Must come before onFling, which starts the scroller from nextX.
        applyScrollOffset();
        return onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Before super.onLayout, so this layout already moves by the pending drag and clamps it.
        applyScrollOffset();
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Moves the drag distance gathered since the last layout into the list's scroll position, so
     * a fling starts where the drag left the list.
     */
    private synchronized void applyScrollOffset() {
        this.nextX += this.scrollOffset;
        this.scrollOffset = 0;
    }
}
