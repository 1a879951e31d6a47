/*
 * If an interstitial ad is loaded, a click shows it and stops there. Otherwise it builds a
 * thank-you dialog, stores it in the activity's exitDialog, loads a banner ad into it, puts the
 * app name in its message and wires the feedback and exit buttons before showing it.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import photo.editor.birthdaycakemaker.video.maker.R;

class ExitButtonListener implements View.OnClickListener {
    final Activity_Exit activity;

    ExitButtonListener(Activity_Exit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.interstitial.isLoaded()) {
            this.activity.interstitial.show();
            return;
        }
        this.activity.exitDialog = new Dialog(this.activity);
        // The no-title feature must be requested before setContentView.
        this.activity.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.activity.exitDialog.setContentView(R.layout.videoeditormixerzone_thanks_dialog);
        // The back key and outside touches won't close this dialog, so only its own buttons can.
        this.activity.exitDialog.setCancelable(false);
        ((AdView) this.activity.exitDialog.findViewById(R.id.google_ad_banner)).loadAd(new AdRequest.Builder().build());
        ((TextView) this.activity.exitDialog.findViewById(R.id.exit_msg)).setText("For using " + this.activity.getString(R.string.app_name));
        // Both button listeners receive this object and reach the activity through it.
        this.activity.exitDialog.findViewById(R.id.send_feedback).setOnClickListener(new FeedbackPlayStoreListener(this));
        this.activity.exitDialog.findViewById(R.id.exit_dialog).setOnClickListener(new ExitDialogListener(this));
        this.activity.exitDialog.show();
    }
}
