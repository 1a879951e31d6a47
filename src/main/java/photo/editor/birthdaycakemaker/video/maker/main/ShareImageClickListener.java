/*
 * Shares the creation image at a position through the system chooser. It attaches a content URI
 * from the app's FileProvider and a caption with the app name and this package's store link.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

import photo.editor.birthdaycakemaker.video.maker.R;

class ShareImageClickListener implements View.OnClickListener {
    private final int position;
    final MyCreationAdapter adapter;

    ShareImageClickListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Uri imageUri = FileProvider.getUriForFile(this.adapter.context,
                "photo.editor.birthdaycakemaker.video.maker.provider",
                new File((String) this.adapter.paths.get(this.position)));
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("image/*");
        shareIntent.putExtra("android.intent.extra.TEXT",
                this.adapter.context.getResources().getString(R.string.app_name)
                        + " Create By Sample Apps Studio : https://play.google.com/store/apps/details?id=" + this.adapter.context.getPackageName());
        shareIntent.putExtra("android.intent.extra.STREAM", imageUri);
        // The chooser is started from the adapter's context, titled "Share Image using".
        this.adapter.context.startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }
}
