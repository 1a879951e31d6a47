/*
 * Button handler that asks Birthday_Creation_Activity to open the camera, then dismisses the
 * dialog it was built with; the camera call comes first.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.app.Dialog;
import android.view.View;

class OpenCameraListener implements View.OnClickListener {
    final Birthday_Creation_Activity activity;
    private final Dialog dialog;

    OpenCameraListener(Birthday_Creation_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.openCamera();
        this.dialog.dismiss();
    }
}
