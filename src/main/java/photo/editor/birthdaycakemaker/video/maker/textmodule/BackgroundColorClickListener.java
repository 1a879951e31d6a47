package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.view.View;

/**
 * Opens the same flower color picker, but its ok button applies the color with mode 1 instead of
 * 2.
 */
class BackgroundColorClickListener implements View.OnClickListener {
    final TextActivity activity;

    BackgroundColorClickListener(TextActivity textActivity) {
        this.activity = textActivity;
    }

    @Override
    public void onClick(View v) {
        com.flask.colorpicker.a.b.a(this.activity).a("Choose color").b(this.activity.currentColor).a(com.flask.colorpicker.f.FLOWER).c(12).a(new BackgroundColorChangeListener(this)).a("ok", new BackgroundColorOkListener(this)).a("cancel", new BackgroundColorCancelListener(this)).d().show();
    }
}
