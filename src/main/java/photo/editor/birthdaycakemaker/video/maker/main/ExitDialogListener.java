package photo.editor.birthdaycakemaker.video.maker.main;

import android.view.View;

/**
 * The thank-you dialog's exit button: closes the dialog and the exit screen, which leaves the app.
 */
class ExitDialogListener implements View.OnClickListener {
    final Activity_Exit activity;

    ExitDialogListener(ExitButtonListener exitButtonListener) {
        this(exitButtonListener.activity);
    }

    ExitDialogListener(Activity_Exit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the screen finishes, so it is not left showing over a
        // finishing activity.
        this.activity.exitDialog.dismiss();
        this.activity.finish();
    }
}
