/*
 * Live-selection callback of the background color wheel. It ignores each color picked while
 * dragging, so only the OK button applies a color.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

class BackgroundColorChangeListener implements com.flask.colorpicker.OnColorSelectedListener {
    final BackgroundColorClickListener clickListener;

    BackgroundColorChangeListener(BackgroundColorClickListener backgroundColorClickListener) {
        this.clickListener = backgroundColorClickListener;
    }

    @Override
    public void onColorSelected(int color) {
    }
}
