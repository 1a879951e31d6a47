/*
 * Puts the crop frame back to the largest centred 3:4 frame that fits the bitmap.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.view.View;

/**
 * Fixes the crop frame to the 3:4 aspect ratio.
 */
class CropRatio3x4Listener implements View.OnClickListener {
    final CropActivity activity;

    CropRatio3x4Listener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each call places the frame again, so earlier resizing is lost; the last call uses 3:4.
        this.activity.cropImageView.setFixedAspectRatio(true);
        this.activity.cropImageView.setAspectRatio(3, 4);
    }
}
