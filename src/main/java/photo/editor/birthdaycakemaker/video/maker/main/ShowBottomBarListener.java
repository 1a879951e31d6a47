package photo.editor.birthdaycakemaker.video.maker.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.animation.AnimationUtils;

import photo.editor.birthdaycakemaker.video.maker.R;

/**
 * Shows the exit bottom bar with a slide-in, then closes the dialog.
 */
class ShowBottomBarListener implements DialogInterface.OnClickListener {
    final Activity_Exit activity;
    private final AlertDialog dialog;

    ShowBottomBarListener(Activity_Exit activity_Exit, AlertDialog alertDialog) {
        this.activity = activity_Exit;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // 8 is View.GONE and 0 is View.VISIBLE; the animation runs only when the bar was hidden.
        if (this.activity.exitLayout.getVisibility() == 8) {
            this.activity.exitLayout.setVisibility(0);
            this.activity.exitLayout.setAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.anim_bottom_slide));
        }
        this.dialog.dismiss();
    }
}
