package photo.editor.birthdaycakemaker.video.maker.main;

import android.view.View;

/**
 * Frees the crop frame from any fixed aspect ratio.
 */
class CropFreeRatioListener implements View.OnClickListener {
    final CropActivity activity;

    CropFreeRatioListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Keeps the current frame; only later drags stop holding a ratio.
        this.activity.cropImageView.setFixedAspectRatio(false);
    }
}
