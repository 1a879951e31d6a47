package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A text view that fits its text size to its own box: it searches the sizes from 1 px up to the
 * box height with ResizeTextViewSizeCheck and keeps the largest one that fits. A non-zero curve
 * draws the text on one line bent along an arc instead of straight.
 */
public class AutoResizeTextView extends TextView {
    private final RectF availableSpace = new RectF();
    private ResizeTextSizeCheck sizeCheck;
    TextPaint paint;
    int widthLimit;
    float spacingMult = 1.0f;
    float spacingAdd = 0.0f;
    private int curve = 0;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new TextPaint(getPaint());
        this.sizeCheck = new ResizeTextViewSizeCheck(this);
    }

    /**
     * A line may only end after a space, a hyphen or a line break, so no size that splits a word
     * counts as fitting.
     */
    boolean isValidWordWrap(char before, char after) {
        // Only the character before the break decides. The one after is not looked at.
        return before == ' ' || before == '-' || before == '\n';
    }

    /**
     * The largest size in start..end that the check accepts; start when none fits.
     */
    int findFittingSize(int start, int end, RectF space) {
        int best = start;
        int lo = start;
        int hi = end;
        while (lo <= hi) {
            // The unsigned shift halves the sum without going negative. For 1..100 it probes 50
            // first, then 75 if 50 fits.
            int mid = (lo + hi) >>> 1;
            // A negative result means the size fits, so the search moves up. This assumes every
            // size below a fitting size also fits.
            if (this.sizeCheck.check(mid, space) < 0) {
                best = mid;
                lo = mid + 1;
            } else {
                hi = mid - 1;
            }
        }
        return best;
    }

    private void adjustTextSize() {
        // The constructor of TextView sets the text before this view's own fields exist.
        if (this.sizeCheck == null) {
            return;
        }
        this.widthLimit = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int heightLimit = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
        // Before the first layout the measured size is 0, so nothing is fitted until onSizeChanged
        // brings real bounds.
        if (this.widthLimit <= 0 || heightLimit <= 0) {
            return;
        }
        this.availableSpace.set(0.0f, 0.0f, this.widthLimit, heightLimit);
        // The trial paint starts from the view's own paint, so it measures with the current font.
        this.paint.set(getPaint());
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, findFittingSize(1, heightLimit, this.availableSpace));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        adjustTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            adjustTextSize();
        }
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
        adjustTextSize();
    }

    /**
     * Bends the text: 0 draws it straight, a positive curve arches it upwards and a negative one
     * downwards; at 250 the middle of the text lifts by half the box height.
     */
    public void setCurve(int curve) {
        this.curve = curve;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.curve == 0) {
            // Straight text keeps TextView's own drawing, with its wrapping and gravity.
            super.onDraw(canvas);
            return;
        }
        TextPaint textPaint = getPaint();
        // The colour is set by hand because this branch bypasses super.onDraw.
        textPaint.setColor(getCurrentTextColor());
        // Line breaks become spaces because drawTextOnPath draws a single run along the arc.
        String text = getText().toString().replace('\n', ' ');
        float left = getCompoundPaddingLeft();
        float right = getWidth() - getCompoundPaddingRight();
        // The baseline runs through the middle of the box, then bends towards the control point.
        float baseY = (getHeight() + textPaint.getTextSize() - textPaint.descent()) / 2.0f;
        // For example, curve 250 on a 200 px box gives a bend of 200. A quadratic's midpoint moves
        // half its control offset, so the middle of the text lifts 100 px, half the height. A
        // negative curve bends the text downward.
        float bend = (this.curve * getHeight()) / 250.0f;
        Path path = new Path();
        path.moveTo(left, baseY);
        path.quadTo((left + right) / 2.0f, baseY - bend, right, baseY);
        float pathLength = new PathMeasure(path, false).getLength();
        // All the text is on one line now, so it shrinks where it would run past the arc's end.
        TextPaint curvePaint = new TextPaint(textPaint);
        float textWidth = curvePaint.measureText(text);
        if (textWidth > pathLength) {
            // The size is scaled by the ratio of arc length to text width. For example, 400 px of
            // text on a 300 px arc takes 40 px type down to about 30.
            curvePaint.setTextSize((curvePaint.getTextSize() * pathLength) / textWidth);
            textWidth = pathLength;
        }
        // The start offset centres the text along the arc. The zero vertical offset keeps the
        // glyphs sitting on the path.
        canvas.drawTextOnPath(text, path, (pathLength - textWidth) / 2.0f, 0.0f, curvePaint);
    }
}
