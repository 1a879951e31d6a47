package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.DialogInterface;

/**
 * Both buttons of the permission rationale dialog: OK asks for the permissions again, Cancel only
 * closes the dialog.
 */
class SplashDialogListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog's own buttons close it automatically. Any other button, such as neutral,
        // falls through and does nothing.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                this.activity.checkPermissions();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
        }
    }
}
