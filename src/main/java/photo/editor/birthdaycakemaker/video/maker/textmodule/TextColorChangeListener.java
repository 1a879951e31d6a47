/*
 * Live-selection callback of the text color wheel. It ignores colors picked while dragging,
 * leaving only OK to apply one.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

class TextColorChangeListener implements com.flask.colorpicker.OnColorSelectedListener {
    final TextColorClickListener clickListener;

    TextColorChangeListener(TextColorClickListener textColorClickListener) {
        this.clickListener = textColorClickListener;
    }

    @Override
    public void onColorSelected(int color) {
    }
}
