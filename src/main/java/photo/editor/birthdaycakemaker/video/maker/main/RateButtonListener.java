/*
 * Builds a market link from the exit screen's own package name and launches it; if no app handles
 * the link, a long toast is shown instead.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * The exit screen's Rate button: opens this app's Play Store page.
 */
class RateButtonListener implements View.OnClickListener {
    final Activity_Exit activity;

    RateButtonListener(Activity_Exit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + this.activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Without this catch, the missing handler would throw out of the click and crash the
            // app.
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
