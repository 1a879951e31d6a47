/*
 * Opens a flower-style color wheel dialog that starts at the activity's current color. OK passes
 * the chosen color to applyColor with 2 as the second argument. Cancel and live selection do
 * nothing.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.view.View;

class TextColorClickListener implements View.OnClickListener {
    final TextActivity activity;

    TextColorClickListener(TextActivity textActivity) {
        this.activity = textActivity;
    }

    @Override
    public void onClick(View v) {
        // Each listener gets this instance and reaches the activity through its activity field.
        com.flask.colorpicker.builder.ColorPickerDialogBuilder.with(this.activity).setTitle("Choose color").initialColor(this.activity.currentColor).wheelType(com.flask.colorpicker.ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener(new TextColorChangeListener(this)).setPositiveButton("ok", new TextColorOkListener(this)).setNegativeButton("cancel", new TextColorCancelListener(this)).build().show();
    }
}
