/*
 * Tests whether an AutoResizeTextView's text fits a given box at a trial size, returning -1 when
 * it fits and 1 otherwise. It measures the text as displayed, after any transformation method. It
 * rejects multi-line layouts that exceed the line limit or break lines where the view's
 * isValidWordWrap forbids. The size is written into the view's own paint, and the bounds into one
 * reused RectF.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;

class ResizeTextViewSizeCheck implements ResizeTextSizeCheck {
    final AutoResizeTextView textView;
    final RectF textBounds;

    ResizeTextViewSizeCheck(AutoResizeTextView textView) {
        this.textView = textView;
        this.textBounds = new RectF();
    }

    @Override
    @TargetApi(16)
    public int check(int size, RectF availableSpace) {
        String text;
        TextPaint textPaint = this.textView.paint;
        textPaint.setTextSize(size);
        // A transformation such as a password mask changes the shown characters and so their
        // width, which is why the transformed text is measured instead of the raw text.
        TransformationMethod method = this.textView.getTransformationMethod();
        if (method != null) {
            text = method.getTransformation(this.textView.getText(), this.textView).toString();
        } else {
            text = this.textView.getText().toString();
        }
        if (this.textView.getMaxLines() != 1) {
            StaticLayout layout = new StaticLayout(text, textPaint, this.textView.widthLimit, Layout.Alignment.ALIGN_NORMAL, this.textView.spacingMult, this.textView.spacingAdd, true);
            if (this.textView.getMaxLines() != -1 && layout.getLineCount() > this.textView.getMaxLines()) {
                return 1;
            }
            this.textBounds.bottom = layout.getHeight();
            int lineCount = layout.getLineCount();
            int textWidth = -1;
            for (int i = 0; i < lineCount; i++) {
                // getLineEnd is the index just past the line's last character, so end - 1 and end
                // are the characters on either side of the break. The last line is skipped because
                // its end is the text length, where charAt(end) would be out of range.
                int end = layout.getLineEnd(i);
                // Reject sizes that break a line at a position not allowed for wrapping
                if (i < lineCount - 1 && end > 0 && !this.textView.isValidWordWrap(text.charAt(end - 1), text.charAt(end))) {
                    return 1;
                }
                // Width is right minus left, so a line's span is measured wherever it sits; a line
                // from 10 to 130 counts as 120.
                if (textWidth < layout.getLineRight(i) - layout.getLineLeft(i)) {
                    textWidth = ((int) layout.getLineRight(i)) - ((int) layout.getLineLeft(i));
                }
            }
            this.textBounds.right = textWidth;
        } else {
            this.textBounds.bottom = textPaint.getFontSpacing();
            this.textBounds.right = textPaint.measureText(text);
        }
        // Moving the bounds to the origin makes contains compare sizes only, as long as
        // availableSpace also starts at 0,0.
        this.textBounds.offsetTo(0.0f, 0.0f);
        return availableSpace.contains(this.textBounds) ? -1 : 1;
    }
}
