/*
 * Forwards each color the picker reports straight to the activity's applyColorToSelected, with no
 * filtering or conversion.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

class ColorPickerListener implements uz.shift.colorpicker.OnColorChangedListener {
    final Birthday_Creation_Activity activity;

    ColorPickerListener(Birthday_Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int color) {
        this.activity.applyColorToSelected(color);
    }
}
