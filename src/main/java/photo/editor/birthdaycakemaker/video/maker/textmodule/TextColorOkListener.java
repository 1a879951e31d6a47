/*
 * Positive-button handler of the text color dialog. It hands the wheel's selected color to the
 * activity's applyColor with 2, reaching the activity through the click listener that opened the
 * dialog.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.content.DialogInterface;

class TextColorOkListener implements com.flask.colorpicker.builder.ColorPickerClickListener {
    final TextColorClickListener clickListener;

    TextColorOkListener(TextColorClickListener textColorClickListener) {
        this.clickListener = textColorClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        this.clickListener.activity.applyColor(selectedColor, 2);
    }
}
