/*
 * Opens a confirmation dialog titled with the name of the app at the stored position, asking
 * whether to open it in the Play Store. Yes hands off to OpenInPlayStoreListener with that
 * position, and No to DismissDialogListener.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.app.AlertDialog;
import android.view.View;

import photo.editor.birthdaycakemaker.video.maker.R;
import photo.editor.birthdaycakemaker.video.maker.utility.AppInfo;

class PlayStoreDialogClickListener implements View.OnClickListener {
    private final int position;
    final BottomIconAdapter adapter;

    PlayStoreDialogClickListener(BottomIconAdapter bottomIconAdapter, int position) {
        this.adapter = bottomIconAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The dialog is built on the adapter's host activity with the custom theme, because the
        // adapter itself is not a Context.
        new AlertDialog.Builder(this.adapter.host, R.style.CustomDialogTheme)
                .setTitle(((AppInfo) this.adapter.items.get(this.position)).getAppName())
                .setMessage("Do you want to open "
                        + ((AppInfo) this.adapter.items.get(this.position)).getAppName() + " in Google Play Store?")
                .setPositiveButton("Yes", new OpenInPlayStoreListener(this, position))
                .setNegativeButton("No", new DismissDialogListener(this)).show();
    }
}
