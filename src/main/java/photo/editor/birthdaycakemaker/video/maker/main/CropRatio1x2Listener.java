/*
 * Puts the crop frame back to the largest centred 1:2 frame, twice as tall as it is wide.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.view.View;

/**
 * Fixes the crop frame to the 1:2 aspect ratio.
 */
class CropRatio1x2Listener implements View.OnClickListener {
    final CropActivity activity;

    CropRatio1x2Listener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each call places the frame again, so earlier resizing is lost; the last call uses 1:2.
        this.activity.cropImageView.setFixedAspectRatio(true);
        this.activity.cropImageView.setAspectRatio(1, 2);
    }
}
