/*
 * Puts the crop frame back to the largest centred 4:7 frame that fits the bitmap.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.view.View;

/**
 * Fixes the crop frame to the 4:7 aspect ratio.
 */
class CropRatio4x7Listener implements View.OnClickListener {
    final CropActivity activity;

    CropRatio4x7Listener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each call places the frame again, so earlier resizing is lost; the last call uses 4:7.
        this.activity.cropImageView.setFixedAspectRatio(true);
        this.activity.cropImageView.setAspectRatio(4, 7);
    }
}
