package photo.editor.birthdaycakemaker.video.maker.main;

import com.google.android.gms.ads.AdListener;

/**
 * When the main screen's interstitial closes, loads a new one.
 */
class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // An interstitial can be shown only once, so a fresh one is requested for the next start
        // tap.
        this.activity.requestAd();
    }
}
