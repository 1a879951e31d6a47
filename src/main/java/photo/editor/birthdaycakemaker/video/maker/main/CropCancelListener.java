package photo.editor.birthdaycakemaker.video.maker.main;

import android.view.View;

/**
 * Closes the crop screen without handing anything back.
 */
class CropCancelListener implements View.OnClickListener {
    final CropActivity activity;

    CropCancelListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // resultBitmap is left as it was, and onCropFinished is not called.
        this.activity.finish();
    }
}
