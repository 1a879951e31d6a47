/*
 * Opens a full-screen dialog that shows the creation image at the stored position, sized to the
 * screen width on both sides.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import photo.editor.birthdaycakemaker.video.maker.R;

class CreationZoomClickListener implements View.OnClickListener {
    private final int position;
    final MyCreationAdapter adapter;

    CreationZoomClickListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(this.adapter.context);
        // A transparent window background leaves only the content layout visible around the image.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window animation style is set on the dialog's window attributes before the dialog is
        // shown.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // The no-title feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.cancel();
        // Full screen hides the status bar.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout is set only after the window feature and flags, because requestWindowFeature
        // must come before content is added.
        dialog.setContentView(R.layout.creationzoom);
        ImageView zoomImage = (ImageView) dialog.findViewById(R.id.iv_creationzoom);
        // Width and height both take the display width in pixels, so the image box is square. On a
        // 1080-pixel-wide screen it is 1080 by 1080.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.adapter.context.getResources().getDisplayMetrics().widthPixels,
                this.adapter.context.getResources().getDisplayMetrics().widthPixels, 17.0f);
        zoomImage.setLayoutParams(params);
        // The image comes from the adapter's paths list at the position captured when this
        // listener was made.
        zoomImage.setImageURI(Uri.parse((String) this.adapter.paths.get(this.position)));
        dialog.show();
    }
}
