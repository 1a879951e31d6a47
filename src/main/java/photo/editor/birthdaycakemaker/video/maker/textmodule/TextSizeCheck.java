package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.graphics.RectF;

/**
 * Size test used while searching for a font size that fits.
 */
interface TextSizeCheck {
    // Returns -1 when the text fits into the given space at the given size, 1 otherwise.
    int check(int size, RectF availableSpace);
}
