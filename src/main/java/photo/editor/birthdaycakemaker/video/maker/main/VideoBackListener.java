package photo.editor.birthdaycakemaker.video.maker.main;

import android.view.View;

/**
 * Handles the back button of My Creations: leaves the screen as the system back does.
 */
class VideoBackListener implements View.OnClickListener {
    final Video_PhotoMaker_Activity activity;

    VideoBackListener(Video_PhotoMaker_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
