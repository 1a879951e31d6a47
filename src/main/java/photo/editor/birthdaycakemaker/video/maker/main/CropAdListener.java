package photo.editor.birthdaycakemaker.video.maker.main;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Loads a new interstitial for the crop screen when the shown one is closed.
 */
class CropAdListener extends AdListener {
    final CropActivity activity;

    CropAdListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // A new request after each close keeps an ad loading for the next show.
        this.activity.interstitial.loadAd(new AdRequest.Builder().build());
    }
}
