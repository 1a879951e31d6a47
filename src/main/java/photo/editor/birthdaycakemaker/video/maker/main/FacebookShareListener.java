/*
 * Shares the creation image at a position to the Facebook app. It tries the main app first, then
 * the lite app, and shows a short toast if neither is installed. The file becomes a content URI
 * through the app's FileProvider so the receiving app can open it.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class FacebookShareListener implements View.OnClickListener {
    private final int position;
    final MyCreationAdapter adapter;

    FacebookShareListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // getUriForFile throws IllegalArgumentException if the path lies outside the provider's
        // configured roots. The URI is built before the install checks, so that error comes first.
        Uri uri = FileProvider.getUriForFile(this.adapter.context,
                "photo.editor.birthdaycakemaker.video.maker.provider",
                new File((String) this.adapter.paths.get(this.position)));
        if (Video_PhotoMaker_Activity.isAppInstalled(this.adapter.activity, this.adapter.context,
                "com.facebook.katana")) {
            Intent intent = new Intent("android.intent.action.SEND");
            // FLAG_ACTIVITY_NEW_TASK starts the target in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("image/jpeg");
            // setPackage limits the intent to that one app, so no chooser appears. The lite branch
            // below repeats the same intent with the other package.
            intent.setPackage("com.facebook.katana");
            intent.putExtra("android.intent.extra.STREAM", uri);
            this.adapter.activity.startActivity(intent);
        } else if (Video_PhotoMaker_Activity.isAppInstalled(this.adapter.activity,
                this.adapter.context, "com.facebook.lite")) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("image/jpeg");
            intent.setPackage("com.facebook.lite");
            intent.putExtra("android.intent.extra.STREAM", uri);
            this.adapter.activity.startActivity(intent);
        } else {
            Toast.makeText(this.adapter.context, "Facebook app is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
