/*
 * A dialog button handler that shows the activity's exitLayout with the bottom-slide animation if
 * it is hidden, then dismisses the AlertDialog it was given.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.AnimationUtils;

import photo.editor.birthdaycakemaker.video.maker.R;

class ShowBottomBarListener implements DialogInterface.OnClickListener {
    final Activity_Exit activity;
    private final AlertDialog dialog;

    ShowBottomBarListener(Activity_Exit activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The animation runs only when the bar was hidden.
        if (this.activity.exitLayout.getVisibility() == View.GONE) {
            this.activity.exitLayout.setVisibility(View.VISIBLE);
            this.activity.exitLayout.setAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.anim_bottom_slide));
        }
        // Dismisses the stored dialog, not the interface passed to onClick. This runs whether or
        // not the layout was hidden.
        this.dialog.dismiss();
    }
}
