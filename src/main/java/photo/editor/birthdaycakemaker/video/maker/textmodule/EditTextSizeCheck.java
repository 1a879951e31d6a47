/*
 * Tests whether the AutoFitEditText's current text fits a given box at a trial size, returning -1
 * if it fits and 1 if not. It writes the size into the edit text's own paint, so each call leaves
 * that paint at the last tried size. It reuses one RectF for the measured bounds.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;

class EditTextSizeCheck implements TextSizeCheck {
    final AutoFitEditText editText;
    final RectF textBounds;

    EditTextSizeCheck(AutoFitEditText autoFitEditText) {
        this.editText = autoFitEditText;
        this.textBounds = new RectF();
    }

    @Override
    @TargetApi(16)
    public int check(int size, RectF availableSpace) {
        this.editText.paint.setTextSize(size);
        String text = this.editText.getText().toString();
        // Multi-line text is laid out with StaticLayout at widthLimit. Single-line text is
        // measured as one line, one font spacing high.
        if (this.editText.getMaxLines() != 1) {
            StaticLayout layout = new StaticLayout(text, this.editText.paint, this.editText.widthLimit, Layout.Alignment.ALIGN_NORMAL, this.editText.spacingMult, this.editText.spacingAdd, true);
            // A getMaxLines of -1 means no line limit here. Otherwise, wrapping into more lines
            // than allowed fails at once without measuring.
            if (this.editText.getMaxLines() != -1 && layout.getLineCount() > this.editText.getMaxLines()) {
                return 1;
            }
            this.textBounds.bottom = layout.getHeight();
            int textWidth = -1;
            for (int i = 0; i < layout.getLineCount(); i++) {
                if (textWidth < layout.getLineWidth(i)) {
                    textWidth = (int) layout.getLineWidth(i);
                }
            }
            this.textBounds.right = textWidth;
        } else {
            this.textBounds.bottom = this.editText.paint.getFontSpacing();
            this.textBounds.right = this.editText.paint.measureText(text);
        }
        // Moving the bounds to the origin makes contains compare sizes only, as long as
        // availableSpace also starts at 0,0.
        this.textBounds.offsetTo(0.0f, 0.0f);
        return availableSpace.contains(this.textBounds) ? -1 : 1;
    }
}
