/*
 * Puts the crop frame back to the largest centred 2:3 frame that fits the bitmap.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.view.View;

/**
 * Fixes the crop frame to the 2:3 aspect ratio.
 */
class CropRatio2x3Listener implements View.OnClickListener {
    final CropActivity activity;

    CropRatio2x3Listener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each call places the frame again, so earlier resizing is lost; the last call uses 2:3.
        this.activity.cropImageView.setFixedAspectRatio(true);
        this.activity.cropImageView.setAspectRatio(2, 3);
    }
}
