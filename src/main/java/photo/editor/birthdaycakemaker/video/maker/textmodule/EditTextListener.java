package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.net.Uri;
import android.view.View;

/**
 * Callbacks a text box sends to its host.
 */
public interface EditTextListener {
    void onDeleted();

    void onEditClicked();

    void onTouchDown(View view);

    void onTouchUp(View view);

    void onUriSelected(View view, Uri uri);
}
