/*
 * Opens this app's Play Store page through a market URI, reaching the activity through the parent
 * ExitAdListener. If nothing can handle that URI, it shows a long toast.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RatePlayStoreListener implements View.OnClickListener {
    final ExitAdListener parent;

    RatePlayStoreListener(ExitAdListener exitAdListener) {
        this.parent = exitAdListener;
    }

    @Override
    public void onClick(View view) {
        try {
            // startActivity throws ActivityNotFoundException when no installed app handles market
            // URIs, and the catch turns that into the toast.
            this.parent.activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + this.parent.activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.parent.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
