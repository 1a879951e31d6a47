/*
 * Relays adapter changes to a HorizontalListView: a content change sets its dataChanged flag under
 * a lock, while invalidation resets the view; both then redraw and re-layout it.
 */
package photo.editor.birthdaycakemaker.video.maker.view;

import android.database.DataSetObserver;

class HorizontalListDataObserver extends DataSetObserver {
    final HorizontalListView listView;

    HorizontalListDataObserver(HorizontalListView horizontalListView) {
        this.listView = horizontalListView;
    }

    public void onChanged() {
        // Locks on the view itself, the same monitor the gesture listener holds when it updates
        // nextX.
        synchronized (this.listView) {
            this.listView.dataChanged = true;
        }
        this.listView.invalidate();
        this.listView.requestLayout();
    }

    public void onInvalidated() {
        this.listView.reset();
        this.listView.invalidate();
        this.listView.requestLayout();
    }
}
