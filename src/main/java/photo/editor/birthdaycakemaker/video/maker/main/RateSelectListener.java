package photo.editor.birthdaycakemaker.video.maker.main;

import photo.editor.birthdaycakemaker.video.maker.adapter.BackgroundSelectListener;

/**
 * Sets the background image to the resource id passed as filtertype, then applies preset template
 * temp.
 */
class RateSelectListener implements BackgroundSelectListener {
    final Birthday_Creation_Activity activity;

    RateSelectListener(Birthday_Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackgroundSelected(int temp, int filtertype) {
        String setFilterType = this.activity.prefs.getString("rateIs", null);

            this.activity.backgroundImage.setImageResource(filtertype);
        Birthday_Creation_Activity.applyPresetTemplate(activity, temp);
    }
}
