/*
 * Interstitial callbacks for Birthday_Creation_Activity: loads and load failures are ignored, and
 * closing an ad calls reloadInterstitialAd so another one is requested.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
    final Birthday_Creation_Activity activity;

    AdCloseListener(Birthday_Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdClosed() {
        activity.reloadInterstitialAd();
    }
}
