package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens this app's Play Store page to rate it.
 */
class RatePlayStoreListener implements View.OnClickListener {
    final ExitAdListener activity;

    RatePlayStoreListener(ExitAdListener exitAdListener) {
        this.activity = exitAdListener;
    }

    @Override
    public void onClick(View view) {
        try {
            // The market: scheme needs a store app; without one ActivityNotFoundException is
            // caught below.
            this.activity.activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + this.activity.activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.activity.activity, "You don't have Google Play installed", 1).show();
        }
    }
}
