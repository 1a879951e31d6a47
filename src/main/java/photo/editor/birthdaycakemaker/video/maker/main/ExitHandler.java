/*
 * Message handler for Activity_Exit. A message whose what is 1 shows the activity's exitapps in
 * the grid, but only when that list is non-empty; other codes are ignored.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.os.Handler;
import android.os.Message;

class ExitHandler extends Handler {
    final Activity_Exit exitActivity;

    ExitHandler(Activity_Exit activity) {
        exitActivity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1:
                if (exitActivity.exitapps.size() > 0) {
                    exitActivity.showGrid(exitActivity.exitapps);
                }
                break;
        }
    }
}
