/*
 * Opens a flower-style color wheel dialog that starts at the activity's current color. The
 * dialog's OK button hands the chosen color to the activity's applyColor with 1 as the second
 * argument; the text color dialog passes 2 instead. Cancel and live selection do nothing.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.view.View;

class BackgroundColorClickListener implements View.OnClickListener {
    final TextActivity activity;

    BackgroundColorClickListener(TextActivity textActivity) {
        this.activity = textActivity;
    }

    @Override
    public void onClick(View v) {
        // Each child listener receives this instance and reaches the activity through its activity
        // field.
        com.flask.colorpicker.builder.ColorPickerDialogBuilder.with(this.activity).setTitle("Choose color").initialColor(this.activity.currentColor).wheelType(com.flask.colorpicker.ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener(new BackgroundColorChangeListener(this)).setPositiveButton("ok", new BackgroundColorOkListener(this)).setNegativeButton("cancel", new BackgroundColorCancelListener(this)).build().show();
    }
}
