/*
 * Defers a layout request on the list view, packaged as a Runnable that can be queued and run
 * later.
 */
package photo.editor.birthdaycakemaker.video.maker.view;

class HorizontalListLayoutRunnable implements Runnable {
    final HorizontalListView listView;

    HorizontalListLayoutRunnable(HorizontalListView horizontalListView) {
        this.listView = horizontalListView;
    }

    public void run() {
        this.listView.requestLayout();
    }
}
