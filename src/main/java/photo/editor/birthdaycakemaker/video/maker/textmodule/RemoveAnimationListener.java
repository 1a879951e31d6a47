/*
 * Finishes deleting a text item once the removal animation ends, by detaching the item from the
 * parent captured when delete was tapped. The item therefore stays on screen while it animates.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.view.ViewGroup;
import android.view.animation.Animation;

class RemoveAnimationListener implements Animation.AnimationListener {
    final RemoveClickListener clickListener;
    private final ViewGroup parent;

    RemoveAnimationListener(RemoveClickListener removeClickListener, ViewGroup viewGroup) {
        this.clickListener = removeClickListener;
        this.parent = viewGroup;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs at animation end only; the start and repeat callbacks do nothing.
        this.parent.removeView(this.clickListener.textRel);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
