package photo.editor.birthdaycakemaker.video.maker.main;

import android.view.View;

/**
 * Keeps the pixels inside the crop frame in CropActivity.resultBitmap, lets the editor add them
 * (Refreshable.onCropFinished) and closes the crop screen.
 */
class CropDoneListener implements View.OnClickListener {
    final CropActivity activity;

    CropDoneListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stored before onCropFinished runs. It is null if no bitmap was ever set.
        CropActivity.resultBitmap = this.activity.cropImageView.getCroppedImage();
        this.activity.showInterstitial();
        this.activity.creationRef.onCropFinished();
        this.activity.finish();
    }
}
