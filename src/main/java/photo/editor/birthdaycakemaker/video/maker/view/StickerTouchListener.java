package photo.editor.birthdaycakemaker.video.maker.view;

import android.net.Uri;
import android.view.View;

/**
 * Callbacks a sticker view reports to its host. hideEditControls fires on the delete click, before the
 * view is removed.
 */
public interface StickerTouchListener {
    void onTouchDown(View view);

    void onTouchUp(View view);

    void onImageUriSelected(View view, Uri uri);

    void hideEditControls();
}
