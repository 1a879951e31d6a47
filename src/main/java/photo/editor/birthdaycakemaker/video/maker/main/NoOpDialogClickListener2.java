/*
 * A dialog button handler that does nothing. The activity reference is stored but never read.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.DialogInterface;

class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {
    final Birthday_Creation_Activity activity;

    NoOpDialogClickListener2(Birthday_Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
