/*
 * Starts MainActivity, then finishes the exit activity so it leaves the back stack.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.Intent;
import android.view.View;

class GoToMainListener implements View.OnClickListener {
    final Activity_Exit activity;

    GoToMainListener(Activity_Exit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }
}
