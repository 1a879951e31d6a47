package photo.editor.birthdaycakemaker.video.maker.view;

import android.view.View;
import android.view.ViewGroup;

class DeleteClickListener implements View.OnClickListener {
    final ResizableStickerView sticker;

    DeleteClickListener(ResizableStickerView resizableStickerView) {
        this.sticker = resizableStickerView;
    }

    /**
     * The parent is captured now, and removal waits for the animation to end. The listener's
     * hideEditControls runs right away, while the view is still attached.
     */
    public void onClick(View view) {
        ViewGroup parent = (ViewGroup) this.sticker.getParent();
        this.sticker.removeAnimation.setAnimationListener(new RemoveViewAnimationListener(this, parent));
        this.sticker.mainImage.startAnimation(this.sticker.removeAnimation);
        this.sticker.setBorderVisibility(false);
        if (this.sticker.stickerListener != null) {
            this.sticker.stickerListener.hideEditControls();
        }
    }
}
