package photo.editor.birthdaycakemaker.video.maker.adapter;

/**
 * Told which sticker of the sticker list was tapped: its position and its drawable id.
 */
public interface ColorTypeSelectListener {
    void onColorSelected(int position, int drawableId);
}
