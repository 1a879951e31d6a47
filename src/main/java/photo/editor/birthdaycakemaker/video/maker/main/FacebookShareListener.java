package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * Shares the creation to the Facebook app, falling back to Facebook Lite.
 */
class FacebookShareListener implements View.OnClickListener {
    private final int position;
    final MyCreationAdapter adapter;

    FacebookShareListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Uri uri = FileProvider.getUriForFile(this.adapter.context,
                "photo.editor.birthdaycakemaker.video.maker.provider",
                new File((String) this.adapter.paths.get(this.position)));
        // The full app is tried first; Lite is used only when the full app is missing.
        if (Video_PhotoMaker_Activity.isAppInstalled(this.adapter.activity, this.adapter.context,
                "com.facebook.katana")) {
            Intent intent3 = new Intent("android.intent.action.SEND");
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
            intent3.addFlags(268435456);
            // Sent as image/jpeg even when the file was saved as PNG.
            intent3.setType("image/jpeg");
            intent3.setPackage("com.facebook.katana");
            Uri imageUri = uri;
            intent3.putExtra("android.intent.extra.STREAM", imageUri);
            this.adapter.activity.startActivity(intent3);
        } else if (Video_PhotoMaker_Activity.isAppInstalled(this.adapter.activity,
                this.adapter.context, "com.facebook.lite")) {
            Intent intent4 = new Intent("android.intent.action.SEND");
            intent4.addFlags(268435456);
            intent4.setType("image/jpeg");
            intent4.setPackage("com.facebook.lite");
            Uri imageUri = uri;
            intent4.putExtra("android.intent.extra.STREAM", imageUri);
            this.adapter.activity.startActivity(intent4);
        } else {
            // Shown only when neither Facebook package is installed.
            Toast.makeText(this.adapter.context, "Facebook app is not installed", 0).show();
        }
    }
}
