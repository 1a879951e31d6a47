/*
 * Dialog button handler that only cancels the dialog it was clicked in; the stored
 * Birthday_Creation_Activity is not read here.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final Birthday_Creation_Activity activity;

    CancelDialogListener(Birthday_Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
