/*
 * Positive-button handler of the background color dialog. It passes the wheel's selected color to
 * the activity's applyColor with 1 as the second argument. It reaches the activity through the
 * click listener that built the dialog.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.content.DialogInterface;

class BackgroundColorOkListener implements com.flask.colorpicker.builder.ColorPickerClickListener {
    final BackgroundColorClickListener clickListener;

    BackgroundColorOkListener(BackgroundColorClickListener backgroundColorClickListener) {
        this.clickListener = backgroundColorClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        this.clickListener.activity.applyColor(selectedColor, 1);
    }
}
