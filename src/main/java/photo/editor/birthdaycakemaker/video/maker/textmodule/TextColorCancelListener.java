/*
 * Negative-button handler of the text color dialog. It does nothing, so cancelling keeps the
 * current text color.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.content.DialogInterface;

class TextColorCancelListener implements DialogInterface.OnClickListener {
    final TextColorClickListener clickListener;

    TextColorCancelListener(TextColorClickListener textColorClickListener) {
        this.clickListener = textColorClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
