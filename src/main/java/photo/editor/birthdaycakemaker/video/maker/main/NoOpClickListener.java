/*
 * Click listener with an empty onClick; setting it makes a view accept taps that trigger nothing.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final Birthday_Creation_Activity activity;

    NoOpClickListener(Birthday_Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
