/*
 * Mirrors the sticker's main image horizontally on each click by rotating it about the vertical
 * axis.
 */
package photo.editor.birthdaycakemaker.video.maker.view;

import android.view.View;

class FlipClickListener implements View.OnClickListener {
    final ResizableStickerView sticker;

    FlipClickListener(ResizableStickerView resizableStickerView) {
        this.sticker = resizableStickerView;
    }

    public void onClick(View view) {
        // Exactly -180 becomes 0; any other value, such as 0 or 45, becomes -180.
        this.sticker.mainImage.setRotationY(this.sticker.mainImage.getRotationY() == -180.0f ? 0.0f : -180.0f);
        this.sticker.mainImage.invalidate();
        this.sticker.requestLayout();
    }
}
