/*
 * Handles the NO button of the delete prompt by cancelling the dialog. The file is left untouched,
 * and the stored parent is never read.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener parent;

    CancelDeleteListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
