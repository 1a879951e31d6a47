/*
 * When run, asks the HorizontalListView for a new layout. Being a Runnable, it can be queued to
 * make that request later rather than at once.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

class LayoutRequestRunnable implements Runnable {
    final HorizontalListView listView;

    LayoutRequestRunnable(HorizontalListView horizontalListView) {
        this.listView = horizontalListView;
    }

    @Override
    public void run() {
        this.listView.requestLayout();
    }
}
