/*
 * Another confirm handler for a picker dialog that passes the chosen color to
 * applyColorToSelected. It ignores the dialog and the array of original colors.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class ColorSwatchClickListenerTwo implements ColorPickerClickListener {
    final Birthday_Creation_Activity activity;

    ColorSwatchClickListenerTwo(Birthday_Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] originalColors) {
        this.activity.applyColorToSelected(selectedColor);
    }
}
