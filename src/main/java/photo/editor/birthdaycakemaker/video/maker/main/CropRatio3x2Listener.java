/*
 * Puts the crop frame back to the largest centred 3:2 frame that fits the bitmap.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.view.View;

/**
 * Fixes the crop frame to the 3:2 aspect ratio.
 */
class CropRatio3x2Listener implements View.OnClickListener {
    final CropActivity activity;

    CropRatio3x2Listener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each call places the frame again, so earlier resizing is lost; the last call uses 3:2.
        this.activity.cropImageView.setFixedAspectRatio(true);
        this.activity.cropImageView.setAspectRatio(3, 2);
    }
}
