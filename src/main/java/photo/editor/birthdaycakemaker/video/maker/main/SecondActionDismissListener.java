package photo.editor.birthdaycakemaker.video.maker.main;

import android.app.Dialog;
import android.view.View;

/**
 * Opens the gallery and then dismisses the photo-source dialog.
 */
class SecondActionDismissListener implements View.OnClickListener {
    final Birthday_Creation_Activity activity;
    private final Dialog dialog;

    SecondActionDismissListener(Birthday_Creation_Activity ctx, Dialog dialog_phototype_bridge) {
        this.activity = ctx;
        this.dialog = dialog_phototype_bridge;
    }

    @Override
    public void onClick(View v) {
        this.activity.openGallery();
        this.dialog.dismiss();
    }
}
