package photo.editor.birthdaycakemaker.video.maker.main;

import android.app.Dialog;
import android.view.View;

/**
 * Opens the camera and then dismisses the photo-source dialog.
 */
class ActionDismissListener implements View.OnClickListener {
    final Birthday_Creation_Activity activity;
    private final Dialog dialog;

    ActionDismissListener(Birthday_Creation_Activity ctx, Dialog dialog_phototype_bridge) {
        this.activity = ctx;
        this.dialog = dialog_phototype_bridge;
    }

    @Override
    public void onClick(View v) {
        this.activity.openCamera();
        this.dialog.dismiss();
    }
}
