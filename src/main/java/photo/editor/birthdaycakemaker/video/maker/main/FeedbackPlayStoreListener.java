/*
 * Opens this app's Play Store page through a market URI built from the package name. If no
 * activity handles that URI, a long toast tells the user instead.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class FeedbackPlayStoreListener implements View.OnClickListener {
    final ExitButtonListener parent;

    FeedbackPlayStoreListener(ExitButtonListener exitButtonListener) {
        this.parent = exitButtonListener;
    }

    @Override
    public void onClick(View view) {
        try {
            // The activity is reached through the parent ExitButtonListener.
            this.parent.activity.startActivity(new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + this.parent.activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.parent.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
