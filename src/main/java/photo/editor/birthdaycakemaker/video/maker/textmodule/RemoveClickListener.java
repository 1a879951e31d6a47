/*
 * Handles the delete button of an AutofitTextRel. It plays the item's removal animation on its
 * background, border and content views, and hides the border and the edit controls right away. The
 * actual removal is left to RemoveAnimationListener.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.view.View;
import android.view.ViewGroup;

class RemoveClickListener implements View.OnClickListener {
    final AutofitTextRel textRel;

    RemoveClickListener(AutofitTextRel autoFitTextRel) {
        this.textRel = autoFitTextRel;
    }

    @Override
    public void onClick(View view) {
        // The parent is read before anything starts, so the end callback has the group to remove
        // the item from.
        ViewGroup parent = (ViewGroup) this.textRel.getParent();
        this.textRel.removeAnimation.setAnimationListener(new RemoveAnimationListener(this, parent));
        this.textRel.backgroundView.startAnimation(this.textRel.removeAnimation);
        this.textRel.borderView.startAnimation(this.textRel.removeAnimation);
        this.textRel.contentView.startAnimation(this.textRel.removeAnimation);
        this.textRel.setBorderVisibility(false);
        if (this.textRel.editTextListener != null) {
            this.textRel.editTextListener.hideEditControls();
        }
    }
}
