package photo.editor.birthdaycakemaker.video.maker.main;

import android.view.View;

import photo.editor.birthdaycakemaker.video.maker.adapter.ColorTypeSelectListener;

/**
 * Hides the sticker layout before applying the chosen color, with filtertype as the value.
 */
class ColorSelectListener implements ColorTypeSelectListener {
    final Birthday_Creation_Activity activity;

    ColorSelectListener(Birthday_Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int temp, int filtertype) {
        activity.stickerLayout.setVisibility(View.GONE);
        Birthday_Creation_Activity.applyColorType(activity, "color", filtertype);
    }
}
