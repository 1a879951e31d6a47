/*
 * A second color-selection handler that also does nothing with the selected color. Its activity
 * reference goes unused.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

class ColorPickerNoOpListenerTwo implements com.flask.colorpicker.OnColorSelectedListener {
    final Birthday_Creation_Activity activity;

    ColorPickerNoOpListenerTwo(Birthday_Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int selectedColor) {
    }
}
