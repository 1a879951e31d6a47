/*
 * Puts the crop frame back to the largest centred square inside the bitmap; for example, 800 x 600
 * gives 600 x 600.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.view.View;

/**
 * Fixes the crop frame to the 1:1 aspect ratio.
 */
class CropRatio1x1Listener implements View.OnClickListener {
    final CropActivity activity;

    CropRatio1x1Listener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both calls place the frame again, so any resizing is lost.
        this.activity.cropImageView.setFixedAspectRatio(true);
        this.activity.cropImageView.setAspectRatio(1, 1);
    }
}
