package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.Intent;

/**
 * Runs when the splash timeout ends: shows the interstitial if it has loaded (SplashAdListener then
 * opens the main screen), otherwise opens the main screen and finishes the splash.
 */
class SplashTimeoutRunnable implements Runnable {
    final SplashActivity activity;

    SplashTimeoutRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.interstitial.isLoaded()) {
            this.activity.interstitial.show();
            // Returning here leaves navigation to SplashAdListener, so the main screen is not
            // opened twice.
            return;
        }
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        // Finishing means back cannot return to the splash.
        this.activity.finish();
    }
}
