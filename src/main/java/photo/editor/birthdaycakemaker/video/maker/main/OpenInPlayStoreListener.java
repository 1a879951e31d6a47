/*
 * Reads the package name of the item at the stored position from the parent listener's adapter and
 * asks the system to view its market page, showing a toast instead when nothing handles the market
 * link.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import photo.editor.birthdaycakemaker.video.maker.utility.AppInfo;

/**
 * Yes of the Play Store prompt: opens the chosen app's Play Store page.
 */
class OpenInPlayStoreListener implements DialogInterface.OnClickListener {
    private final int position;
    final PlayStoreDialogClickListener parent;

    OpenInPlayStoreListener(PlayStoreDialogClickListener playStoreDialogClickListener, int position) {
        this.parent = playStoreDialogClickListener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The position is captured when the prompt was built, so the item list must not shift
        // before Yes is tapped.
        String pkgName = ((AppInfo) this.parent.adapter.items.get(this.position)).getPackageName();
        try {
            this.parent.adapter.host.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + pkgName)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.parent.adapter.host, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
