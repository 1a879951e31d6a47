package photo.editor.birthdaycakemaker.video.maker.adapter;

/**
 * Told which sticker of the sticker list was tapped: its position and its drawable id.
 */
public interface StickerSelectListener {
    /**
     * position indexes the adapter's array; drawableId is the entry at that position.
     */
    void onStickerSelected(int position, int drawableId);
}
