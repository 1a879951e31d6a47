/*
 * Closes the Play Store prompt when its No button is pressed. The stored parent listener is not
 * used.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final PlayStoreDialogClickListener parent;

    DismissDialogListener(PlayStoreDialogClickListener playStoreDialogClickListener) {
        this.parent = playStoreDialogClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
