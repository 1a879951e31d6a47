/*
 * When run, sets up the activity's views and then clicks its first tab button, so those views
 * exist before the first tab's handler runs.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

class TextActionRunnable implements Runnable {
    final TextActivity activity;

    TextActionRunnable(TextActivity textActivity) {
        this.activity = textActivity;
    }

    @Override
    public void run() {
        this.activity.setupViews();
        this.activity.firstTabButton.performClick();
    }
}
