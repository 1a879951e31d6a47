/*
 * Starts the creations list screen from the main screen on each click; the main screen is not
 * finished, so back returns to it.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.Intent;
import android.view.View;

/**
 * Creation button: opens My Creations.
 */
class MainToVideoListener implements View.OnClickListener {
    final MainActivity activity;

    MainToVideoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, Video_PhotoMaker_Activity.class));
    }
}
