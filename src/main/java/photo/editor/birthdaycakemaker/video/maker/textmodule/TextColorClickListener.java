package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.view.View;

/**
 * Opens the flower-style color picker for text color, seeded with the activity's current color and
 * a density of 12.
 */
class TextColorClickListener implements View.OnClickListener {
    final TextActivity activity;

    TextColorClickListener(TextActivity textActivity) {
        this.activity = textActivity;
    }

    @Override
    public void onClick(View v) {
        com.flask.colorpicker.a.b.a(this.activity).a("Choose color").b(this.activity.currentColor).a(com.flask.colorpicker.f.FLOWER).c(12).a(new TextColorChangeListener(this)).a("ok", new TextColorOkListener(this)).a("cancel", new TextColorCancelListener(this)).d().show();
    }
}
