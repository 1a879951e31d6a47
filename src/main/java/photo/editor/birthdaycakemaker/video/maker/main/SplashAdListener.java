package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * When the splash interstitial closes, opens the main screen and finishes the splash.
 */
class SplashAdListener extends AdListener {
    final SplashActivity activity;

    SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        // Finishing the splash means back on the main screen leaves the app instead of returning
        // to the splash.
        this.activity.finish();
    }
}
