package photo.editor.birthdaycakemaker.video.maker.main;

import android.view.View;

import photo.editor.birthdaycakemaker.video.maker.adapter.StickerSelectListener;

/**
 * Hides the sticker panel and adds the tapped sticker, with the color type "color".
 */
class AddStickerListener implements StickerSelectListener {
    final Birthday_Creation_Activity activity;

    AddStickerListener(Birthday_Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerSelected(int position, int drawableId) {
        // The panel closes on every tap, before the sticker is added; position is ignored.
        activity.stickerLayout.setVisibility(View.GONE);
        Birthday_Creation_Activity.addStickerOfColorType(activity, "color", drawableId);
    }
}
