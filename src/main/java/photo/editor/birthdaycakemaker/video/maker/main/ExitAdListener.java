/*
 * Builds the thank-you dialog only after the interstitial closes, and stores it in the activity's
 * exitDialog field. The dialog loads its own banner ad and shows "For using " followed by the app
 * name. Its two clickable views lead to the feedback listener and to ExitDialogListener.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import photo.editor.birthdaycakemaker.video.maker.R;

/**
 * When the exit screen's interstitial closes, shows the thank-you dialog; its feedback button opens
 * this app's Play Store page through RatePlayStoreListener.
 */
class ExitAdListener extends AdListener {
    final Activity_Exit activity;

    ExitAdListener(Activity_Exit activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // The dialog is kept in the activity's field, so the activity's other code can reach the
        // one now showing.
        this.activity.exitDialog = new Dialog(this.activity);
        this.activity.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.activity.exitDialog.setContentView(R.layout.videoeditormixerzone_thanks_dialog);
        // Back presses and outside touches do not dismiss it, so only its own views can end it.
        this.activity.exitDialog.setCancelable(false);
        ((AdView) this.activity.exitDialog.findViewById(R.id.google_ad_banner)).loadAd(new AdRequest.Builder().build());
        ((TextView) this.activity.exitDialog.findViewById(R.id.exit_msg)).setText("For using " + this.activity.getString(R.string.app_name));
        // The feedback listener receives this ad listener, not the activity.
        this.activity.exitDialog.findViewById(R.id.send_feedback).setOnClickListener(new RatePlayStoreListener(this));
        // A tap on the exit_dialog view is handled by ExitDialogListener, built with the activity.
        this.activity.exitDialog.findViewById(R.id.exit_dialog).setOnClickListener(new ExitDialogListener(this.activity));
        this.activity.exitDialog.show();
    }
}
