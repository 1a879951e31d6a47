package photo.editor.birthdaycakemaker.video.maker.main;

import photo.editor.birthdaycakemaker.video.maker.adapter.BackgroundSelectListener;

/**
 * Sets the background image to the tapped frame's drawable, then applies the preset template at
 * the same position.
 */
class SetBackgroundListener implements BackgroundSelectListener {
    final Birthday_Creation_Activity activity;

    SetBackgroundListener(Birthday_Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackgroundSelected(int position, int drawableId) {
        String setFilterType = this.activity.prefs.getString("rateIs", null);

            this.activity.backgroundImage.setImageResource(drawableId);
        // The position and the drawable come from the same tap, so the background and the template
        // always belong to the same frame.
        Birthday_Creation_Activity.applyPresetTemplate(activity, position);
    }
}
