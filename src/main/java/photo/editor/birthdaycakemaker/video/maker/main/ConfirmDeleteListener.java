/*
 * Handles the YES button of the delete prompt. It removes the file at the adapter's path for the
 * stored position, asks the activity to refresh and closes the dialog.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.DialogInterface;

import java.io.File;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    private final int position;
    final DeleteClickListener parent;

    ConfirmDeleteListener(DeleteClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        File file = new File((String) this.parent.adapter.paths.get(this.position));
        // A missing file is skipped, and refresh and dismiss still run whether or not a file was
        // removed.
        if (file.exists()) {
            file.delete();
        }
        this.parent.adapter.activity.refresh();
        dialogInterface.dismiss();
    }
}
