package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * The text screen's input: while the user types, the text size is fitted to the box by searching
 * the sizes from 1 px up to the box height with EditTextSizeCheck and keeping the largest that fits.
 */
public class AutoFitEditText extends EditText {
    private final RectF availableSpace = new RectF();
    private TextSizeCheck sizeCheck;
    TextPaint paint;
    int widthLimit;
    float spacingMult = 1.0f;
    float spacingAdd = 0.0f;

    public AutoFitEditText(Context context) {
        this(context, null);
    }

    public AutoFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new TextPaint(getPaint());
        this.sizeCheck = new EditTextSizeCheck(this);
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
        // The constructor of EditText sets the text before this view's own fields exist.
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
        // The size is set in pixels and found in 1..box height. The first call is super's, so any
        // override of setTextSize here is not re-entered.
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
        // The search runs again only on a real size change, not on every layout pass.
        if (w != oldw || h != oldh) {
            adjustTextSize();
        }
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
        adjustTextSize();
    }
}
