/*
 * Click listener whose onClick does nothing, so a view it is set on takes taps without reacting.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final Birthday_Creation_Activity activity;

    EmptyClickListener(Birthday_Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
