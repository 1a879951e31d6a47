/*
 * Relays adapter changes to the HorizontalListView. A change sets its dataChanged flag, while an
 * invalidation resets the view. Both then redraw and request a new layout so the children are
 * rebuilt from the adapter.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.database.DataSetObserver;

class HorizontalListDataObserver extends DataSetObserver {
    final HorizontalListView listView;

    HorizontalListDataObserver(HorizontalListView horizontalListView) {
        this.listView = horizontalListView;
    }

    @Override
    public void onChanged() {
        // The lock is the list view itself, the same one onScroll in the gesture listener holds
        // while changing scrollOffset.
        synchronized (this.listView) {
            this.listView.dataChanged = true;
        }
        this.listView.invalidate();
        this.listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        this.listView.reset();
        this.listView.invalidate();
        this.listView.requestLayout();
    }
}
