/*
 * Removes the sticker from the parent captured at click time once its removal animation ends;
 * start and repeat events are ignored.
 */
package photo.editor.birthdaycakemaker.video.maker.view;

import android.view.ViewGroup;
import android.view.animation.Animation;

class RemoveViewAnimationListener implements Animation.AnimationListener {
    final DeleteClickListener clickListener;
    private final ViewGroup parent;

    RemoveViewAnimationListener(DeleteClickListener deleteClickListener, ViewGroup viewGroup) {
        this.clickListener = deleteClickListener;
        this.parent = viewGroup;
    }

    public void onAnimationEnd(Animation animation) {
        // Runs only after the animation finishes, so the sticker stays visible while it plays.
        this.parent.removeView(this.clickListener.sticker);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
