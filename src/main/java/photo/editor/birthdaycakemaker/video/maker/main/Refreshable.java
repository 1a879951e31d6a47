package photo.editor.birthdaycakemaker.video.maker.main;

/**
 * What the crop screen calls on the editor when a crop is done.
 */
public interface Refreshable {
    /**
     * Takes no arguments, so implementers read the cropped result themselves.
     */
    void onCropFinished();
}
