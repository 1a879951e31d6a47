/*
 * Puts the crop frame back to the largest centred 5:6 frame that fits the bitmap.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.view.View;

/**
 * Fixes the crop frame to the 5:6 aspect ratio.
 */
class CropRatio5x6Listener implements View.OnClickListener {
    final CropActivity activity;

    CropRatio5x6Listener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each call places the frame again, so earlier resizing is lost; the last call uses 5:6.
        this.activity.cropImageView.setFixedAspectRatio(true);
        this.activity.cropImageView.setAspectRatio(5, 6);
    }
}
