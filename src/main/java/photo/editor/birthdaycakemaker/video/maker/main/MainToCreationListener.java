package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.Intent;
import android.view.View;

/**
 * Start button: shows the interstitial if it has loaded and opens the editor.
 */
class MainToCreationListener implements View.OnClickListener {
    final MainActivity activity;

    MainToCreationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showInterstitial();
        // The editor opens whether or not an interstitial was ready, so a missing ad never blocks
        // the start button.
        this.activity.startActivity(new Intent(this.activity, Birthday_Creation_Activity.class));
    }
}
