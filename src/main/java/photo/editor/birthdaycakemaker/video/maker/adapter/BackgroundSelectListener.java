package photo.editor.birthdaycakemaker.video.maker.adapter;

/**
 * Told which frame of the background list was tapped: its position and its drawable id.
 */
public interface BackgroundSelectListener {
    /**
     * position indexes the adapter's array; drawableId is the entry at that position.
     */
    void onBackgroundSelected(int position, int drawableId);
}
