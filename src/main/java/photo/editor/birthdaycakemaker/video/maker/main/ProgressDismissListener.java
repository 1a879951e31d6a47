package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

/**
 * When the save progress dialog closes and the image was written, tells the user where it went and
 * opens My Creations, which lists it; otherwise tells the user it was not saved.
 */
class ProgressDismissListener implements DialogInterface.OnDismissListener {
    final Birthday_Creation_Activity activity;

    ProgressDismissListener(Birthday_Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.activity.imageSaved) {
            // The flag is cleared first, so a later dismissal with no new save reports the image
            // as not saved instead of repeating the message.
            this.activity.imageSaved = false;
            Toast.makeText(this.activity, "Saved to " + this.activity.savedImagePath, Toast.LENGTH_LONG).show();
            this.activity.startActivity(new Intent(this.activity, Video_PhotoMaker_Activity.class));
        } else {
            Toast.makeText(this.activity, "Image not saved", Toast.LENGTH_LONG).show();
        }
    }
}
