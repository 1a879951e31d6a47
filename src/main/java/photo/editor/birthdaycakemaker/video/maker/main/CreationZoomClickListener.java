package photo.editor.birthdaycakemaker.video.maker.main;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import photo.editor.birthdaycakemaker.video.maker.R;

/**
 * Opens a full-screen zoom dialog for the creation at the given adapter position.
 */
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
        DisplayMetrics outMetrics = new DisplayMetrics();
        // outMetrics is never filled from a display, so both values stay zero and are not used
        // below.
        int x_width = outMetrics.heightPixels;
        int y_width = outMetrics.widthPixels;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.cancel();
        // Flag 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, hiding the status bar.
        dialog.getWindow().setFlags(1024, 1024);
        dialog.setContentView(R.layout.creationzoom);
        ImageView iv_creationzoom = (ImageView) dialog.findViewById(R.id.iv_creationzoom);
        // Width is used for both sides, giving a square view as wide as the screen; 17.0f is the
        // layout weight.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.adapter.context.getResources().getDisplayMetrics().widthPixels,
                this.adapter.context.getResources().getDisplayMetrics().widthPixels, 17.0f);
        iv_creationzoom.setLayoutParams(params);
        // The path is read at click time, so it must still be valid for this position.
        iv_creationzoom.setImageURI(Uri.parse((String) this.adapter.paths.get(this.position)));
        dialog.show();
    }
}
