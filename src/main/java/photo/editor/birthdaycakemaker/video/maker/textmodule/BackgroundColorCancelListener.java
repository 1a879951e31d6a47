/*
 * Negative-button handler of the background color picker dialog. It keeps the click listener that
 * opened the dialog but does nothing when pressed, so cancelling leaves the color as it was.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.content.DialogInterface;

class BackgroundColorCancelListener implements DialogInterface.OnClickListener {
    final BackgroundColorClickListener clickListener;

    BackgroundColorCancelListener(BackgroundColorClickListener backgroundColorClickListener) {
        this.clickListener = backgroundColorClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
