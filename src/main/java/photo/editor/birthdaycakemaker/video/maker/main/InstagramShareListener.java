/*
 * Shares the creation image at a position to Instagram, with a caption giving the app name and its
 * store link. If Instagram is not installed, a short toast says so instead.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import photo.editor.birthdaycakemaker.video.maker.R;

class InstagramShareListener implements View.OnClickListener {
    private final int position;
    final MyCreationAdapter adapter;

    InstagramShareListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The content URI comes from the app's FileProvider and is built before the install check,
        // so a path outside the provider's roots throws even when Instagram is missing.
        Uri uri = FileProvider.getUriForFile(this.adapter.context,
                "photo.editor.birthdaycakemaker.video.maker.provider",
                new File((String) this.adapter.paths.get(this.position)));
        if (Video_PhotoMaker_Activity.isAppInstalled(this.adapter.activity,
                this.adapter.context, "com.instagram.android")) {
            Intent share = new Intent("android.intent.action.SEND");
            share.setType("image/*");
            // The caption is the app name, a fixed phrase and the store link ending in this
            // package's id.
            share.putExtra("android.intent.extra.TEXT",
                    String.valueOf(this.adapter.activity.getString(R.string.app_name))
                            + " Create By Sample Apps Studio : " + " https://play.google.com/store/apps/details?id="
                            + this.adapter.context.getPackageName());
            share.putExtra("android.intent.extra.STREAM", uri);
            // setPackage sends the intent straight to Instagram with no chooser, and the return
            // skips the toast.
            share.setPackage("com.instagram.android");
            this.adapter.activity.startActivity(share);
            return;
        }
        Toast.makeText(this.adapter.context, "Instagram app is not installed", Toast.LENGTH_SHORT).show();
    }
}
