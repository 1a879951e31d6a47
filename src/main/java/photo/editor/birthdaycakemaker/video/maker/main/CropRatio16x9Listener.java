/*
 * Puts the crop frame back to the largest centred 16:9 frame that fits the bitmap.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.view.View;

/**
 * Fixes the crop frame to the 16:9 aspect ratio.
 */
class CropRatio16x9Listener implements View.OnClickListener {
    final CropActivity activity;

    CropRatio16x9Listener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each call places the frame again, so earlier resizing is lost; the last call uses 16:9.
        this.activity.cropImageView.setFixedAspectRatio(true);
        this.activity.cropImageView.setAspectRatio(16, 9);
    }
}
