/*
 * Puts the crop frame back to the largest centred 9:16 frame that fits the bitmap.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.view.View;

/**
 * Fixes the crop frame to the 9:16 aspect ratio.
 */
class CropRatio9x16Listener implements View.OnClickListener {
    final CropActivity activity;

    CropRatio9x16Listener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each call places the frame again, so earlier resizing is lost; the last call uses 9:16.
        this.activity.cropImageView.setFixedAspectRatio(true);
        this.activity.cropImageView.setAspectRatio(9, 16);
    }
}
