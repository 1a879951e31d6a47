/*
 * Callback contract a host implements to react to text item touches, edit requests, chosen image
 * URIs and hiding of the edit controls.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.net.Uri;
import android.view.View;

public interface EditTextListener {
    void hideEditControls();

    void editExistingText();

    void onTouchDown(View view);

    void onTouchUp(View view);

    void onImageUriSelected(View view, Uri uri);
}
