/*
 * Exercises the editor's text boxes. Add Text starts TextActivity for a result; the test builds
 * that screen from the same intent, picks text, font, colour and background, and presses OK. It
 * then hands the result back to the editor with receiveResult and checks the AutofitTextRel added
 * to the txt_stkr_rel canvas. Other tests drive the editor's seek bars and the box's edit, resize
 * and delete handles. They also render text under native graphics to measure its curve and size
 * text inside AutoResizeTextView and AutoFitEditText. After each step, settle advances the main
 * looper so delayed work runs before the assertions.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import photo.editor.birthdaycakemaker.video.maker.R;
import photo.editor.birthdaycakemaker.video.maker.main.Birthday_Creation_Activity;

@RunWith(RobolectricTestRunner.class)
public class TextModuleTest {

    private static void settle() {
        // Half a second of virtual time lets posted and delayed work finish before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static Birthday_Creation_Activity openEditor() {
        // setup runs create, start, resume and visible, so views are attached and laid out before
        // the test looks them up.
        Birthday_Creation_Activity editor = Robolectric.buildActivity(Birthday_Creation_Activity.class).setup().get();
        settle();
        return editor;
    }

    private static ViewGroup canvas(Activity editor) {
        return editor.findViewById(R.id.txt_stkr_rel);
    }

    private static TextActivity openTextScreen(Intent intent) {
        TextActivity screen = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
        settle();
        return screen;
    }

    /** Opens a tab, then taps a cell of its list as a finger would. */
    private static void tap(TextActivity screen, int tab, int list, int position) {
        // Clicking the tab shows its list. The position is a child index, so the cell must already
        // be laid out as a child.
        screen.findViewById(tab).performClick();
        settle();
        View cell = ((ViewGroup) screen.findViewById(list)).getChildAt(position);
        int[] at = new int[2];
        cell.getLocationOnScreen(at);
        // The tap lands at the centre of the cell in screen coordinates. That is where the list's
        // touch handling sees it when the down and up events are sent to the list itself.
        float x = at[0] + cell.getWidth() / 2f;
        float y = at[1] + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        screen.findViewById(list).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.findViewById(list).dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Presses OK on the screen and feeds its result back to the editor. */
    private static Bundle pressOk(Birthday_Creation_Activity editor, Intent started, TextActivity screen) {
        // The screen must finish with RESULT_OK. receiveResult then delivers its result intent to
        // the editor for the request that started the screen, which is how the box reaches the
        // canvas.
        screen.findViewById(R.id.btn_ok).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        settle();
        return shadowOf(screen).getResultIntent().getExtras();
    }

    /** Add Text: types "Happy Birthday", picks font 2, the third colour and the second image. */
    private static AutofitTextRel addText(Birthday_Creation_Activity editor) {
        // Font cell 1 gives ffont2.otf, colour cell 2 gives #f44336 and background cell 1 gives
        // textlib_bg2, as the next test asserts. The new box is taken as the last child of the
        // canvas.
        editor.findViewById(R.id.add_text).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(TextActivity.class.getName(), started.intent.getComponent().getClassName());
        TextActivity screen = openTextScreen(started.intent);
        ((EditText) screen.findViewById(R.id.auto_fit_edit_text)).setText("Happy Birthday");
        tap(screen, R.id.tab_font, R.id.font_list, 1);
        tap(screen, R.id.tab_color, R.id.color_list, 2);
        tap(screen, R.id.tab_background, R.id.bg_image_list, 1);
        pressOk(editor, started.intent, screen);
        return (AutofitTextRel) canvas(editor).getChildAt(canvas(editor).getChildCount() - 1);
    }

    @Test
    public void addTextPutsTheStyledSelectedBoxOnTheCanvas() {
        Birthday_Creation_Activity editor = openEditor();
        // The canvas already holds boxes when the editor opens, so the count is compared with the
        // count taken before.
        int before = canvas(editor).getChildCount();
        AutofitTextRel box = addText(editor);
        assertEquals(before + 1, canvas(editor).getChildCount());
        assertEquals("Happy Birthday", box.contentView.getText().toString());
        assertEquals("ffont2.otf", box.getTextInfo().getFontName());
        assertEquals(Color.parseColor("#f44336"), box.contentView.getCurrentTextColor());
        assertEquals("textlib_bg2", box.getTextInfo().getBackgroundImage());
        assertNotNull(box.backgroundView.getDrawable());
        // A chosen background image is shown at full opacity.
        assertEquals(1f, box.backgroundView.getAlpha(), 0f);
        // A new box is left selected, with its border and the text edit panel visible.
        assertTrue(box.getBorderVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.lay_textEdit).getVisibility());
    }

    @Test
    public void editHandleReopensTheScreenWithTheBoxValuesAndUpdatesTheSameBox() {
        Birthday_Creation_Activity editor = openEditor();
        AutofitTextRel box = addText(editor);
        int count = canvas(editor).getChildCount();
        // The edit handle sends the box's current font, colour and background image as extras, so
        // the screen opens prefilled with them.
        box.editButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        Bundle sent = started.intent.getExtras();
        assertEquals("ffont2.otf", sent.getString("fontName"));
        assertEquals(Color.parseColor("#f44336"), sent.getInt("tColor"));
        assertEquals("textlib_bg2", sent.getString("bgDrawable"));
        TextActivity screen = openTextScreen(started.intent);
        EditText input = screen.findViewById(R.id.auto_fit_edit_text);
        assertEquals("Happy Birthday", input.getText().toString());
        input.setText("Happy Birthday Anna");
        pressOk(editor, started.intent, screen);
        // OK after an edit updates the same box in place. The child count stays the same and the
        // last child is still that object.
        assertEquals(count, canvas(editor).getChildCount());
        assertSame(box, canvas(editor).getChildAt(count - 1));
        assertEquals("Happy Birthday Anna", box.contentView.getText().toString());
        assertEquals("ffont2.otf", box.getTextInfo().getFontName());
        assertEquals("textlib_bg2", box.getTextInfo().getBackgroundImage());
    }

    @Test
    public void textAlphaAndXRotationBarsChangeOnlyTheSelectedBox() {
        Birthday_Creation_Activity editor = openEditor();
        // Child 0 is a box already on the canvas when the editor opens. It stays unselected and
        // keeps its own values.
        AutofitTextRel sunny = (AutofitTextRel) canvas(editor).getChildAt(0);
        AutofitTextRel box = addText(editor);
        ((SeekBar) editor.findViewById(R.id.seekBar2)).setProgress(40);
        ((SeekBar) editor.findViewById(R.id.XTRote_seekBar)).setProgress(20);
        // Alpha progress 40 becomes view alpha 0.4 and is stored as 40. X-rotation progress 20
        // gives rotationX 25, while the untouched box keeps progress 45 at rotationX 0; both pairs
        // fit rotationX = 45 − progress.
        assertEquals(0.4f, box.contentView.getAlpha(), 0.001f);
        assertEquals(40, box.getTextInfo().getAlpha());
        assertEquals(25f, box.contentView.getRotationX(), 0f);
        assertEquals(20, box.getXRotateProg());
        assertEquals(0f, sunny.contentView.getRotationX(), 0f);
        assertEquals(45, sunny.getXRotateProg());
    }

    /** Mean row of the inked pixels in the columns from x0 to x1. */
    private static float inkRow(Bitmap bitmap, int x0, int x1) {
        // Averages the y of every pixel whose alpha exceeds 128 over columns x0 to x1 − 1. A band
        // with no ink fails the test instead of dividing by zero.
        long sum = 0;
        int n = 0;
        for (int x = x0; x < x1; x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (Color.alpha(bitmap.getPixel(x, y)) > 128) {
                    sum += y;
                    n++;
                }
            }
        }
        assertTrue(n > 0);
        return (float) sum / n;
    }

    /** How far the middle of the text sits above its ends. */
    private static float lift(View text) {
        // Compares the mean ink row of the two end bands, w/6 to w/4 and 3w/4 to 5w/6, with the
        // middle band, 9w/20 to 11w/20. For w = 600 the bands are 100–150, 450–500 and 270–330.
        // Since y grows downward, a result of 0.05 means the middle ink sits 5% of the view height
        // above the ends.
        Bitmap bitmap = Bitmap.createBitmap(text.getWidth(), text.getHeight(), Bitmap.Config.ARGB_8888);
        text.draw(new Canvas(bitmap));
        int w = bitmap.getWidth();
        float ends = (inkRow(bitmap, w / 6, w / 4) + inkRow(bitmap, w * 3 / 4, w * 5 / 6)) / 2;
        return (ends - inkRow(bitmap, w * 9 / 20, w * 11 / 20)) / bitmap.getHeight();
    }

    /**
     * Native graphics mode is needed because the test reads real pixels that the text view draws.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void curveBarBendsTheSelectedText() {
        Birthday_Creation_Activity editor = openEditor();
        AutofitTextRel box = addText(editor);
        float straight = lift(box.contentView);
        ((SeekBar) editor.findViewById(R.id.CurveTRote_seekBar)).setProgress(100);
        // The full curve must raise the middle of the text by more than 3% of the view height
        // compared with the straight drawing.
        assertEquals(100, box.getCurveRotateProg());
        assertTrue(lift(box.contentView) > straight + 0.03f);
    }

    @Test
    public void resizeHandleGrowsTheStartingText() {
        Birthday_Creation_Activity editor = openEditor();
        AutofitTextRel sunny = (AutofitTextRel) canvas(editor).getChildAt(0);
        int width = sunny.getWidth();
        // The events go to the resize handle in its own coordinates. A 20 px diagonal drag from
        // its corner must widen the starting box.
        long t = SystemClock.uptimeMillis();
        sunny.resizeButton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        sunny.resizeButton.dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_MOVE, 20, 20, 0));
        sunny.resizeButton.dispatchTouchEvent(MotionEvent.obtain(t, t + 2, MotionEvent.ACTION_UP, 20, 20, 0));
        settle();
        assertTrue(sunny.getWidth() > width);
    }

    @Test
    public void deleteHandleRemovesTheBox() {
        Birthday_Creation_Activity editor = openEditor();
        int before = canvas(editor).getChildCount();
        AutofitTextRel box = addText(editor);
        // The delete handle detaches the box, restores the earlier child count and hides the text
        // edit panel.
        box.deleteButton.performClick();
        settle();
        assertNull(box.getParent());
        assertEquals(before, canvas(editor).getChildCount());
        assertEquals(View.GONE, editor.findViewById(R.id.lay_textEdit).getVisibility());
    }

    /** Fits text into a w x h view and checks every line lies inside the box; returns the size. */
    private static float fit(TextView view, String text, int w, int h) {
        // The size is set both as layout params and as exact measure specs. forceLayout before
        // each pass makes the view measure again even though the specs repeat. The second pass
        // therefore measures with whatever text size the first pass chose.
        view.setLayoutParams(new ViewGroup.LayoutParams(w, h));
        view.setText(text);
        for (int i = 0; i < 2; i++) {
            view.forceLayout();
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, w, h);
        }
        // The laid-out text must fit inside the box minus its compound padding, both in total
        // height and in every line's width.
        Layout layout = view.getLayout();
        assertTrue(text, layout.getHeight() <= h - view.getCompoundPaddingTop() - view.getCompoundPaddingBottom());
        for (int i = 0; i < layout.getLineCount(); i++) {
            assertTrue(text, layout.getLineWidth(i) <= w - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight());
        }
        return view.getTextSize();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sizeSearchKeepsTheTextInsideItsBox() {
        Context context = RuntimeEnvironment.getApplication();
        for (TextView view : new TextView[]{new AutoResizeTextView(context), new AutoFitEditText(context)}) {
            // In the same 300 × 120 box, the long sentence must get a smaller size than "Hi", and
            // "Hi" must exceed 60 px. A 100 px wide box must still hold the single long word.
            float shortText = fit(view, "Hi", 300, 120);
            float longText = fit(view, "Happy Birthday to you, my dear friend", 300, 120);
            assertTrue(longText < shortText);
            assertTrue(shortText > 60);
            fit(view, "Birthdaycakes", 100, 120);
        }
        // The text box never breaks a word to make it fit.
        AutoResizeTextView box = new AutoResizeTextView(context);
        fit(box, "Birthdaycakes", 100, 120);
        assertEquals(1, box.getLayout().getLineCount());
    }

    @Test
    public void resultBundleHandsBackUneditedValuesAndDefaults() {
        Birthday_Creation_Activity editor = openEditor();
        editor.findViewById(R.id.add_text).performClick();
        // The Add Text intent taken here is reused to open three fresh screens.
        Intent started = shadowOf(editor).getNextStartedActivity();
        Bundle sent = started.getExtras();
        // OK with nothing edited: every value as it came; bgDrawable, sent as an int, comes back "0".
        TextActivity screen = openTextScreen(started);
        screen.findViewById(R.id.btn_ok).performClick();
        Bundle back = shadowOf(screen).getResultIntent().getExtras();
        // When nothing is edited, every integer the editor sent must come back unchanged.
        for (String key : new String[]{"X", "Y", "wi", "he", "tColor", "tAlpha", "shadowColor", "shadowProg", "bgColor", "bgAlpha"}) {
            assertEquals(key, sent.getInt(key), back.getInt(key));
        }
        assertEquals(0f, back.getFloat("rotation"), 0f);
        assertEquals("0", back.getString("bgDrawable"));
        assertEquals("", back.getString("text"));
        assertEquals("", back.getString("fontName"));
        // A background colour from the dialog (it starts at the current colour) is shown at full alpha.
        screen = openTextScreen(started);
        // Colour cell 2 makes #f44336 the current colour. The background colour dialog starts from
        // that colour, so pressing its OK sets #f44336 as the background.
        tap(screen, R.id.tab_color, R.id.color_list, 2);
        screen.findViewById(R.id.tab_background).performClick();
        screen.findViewById(R.id.btn_bg_color).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        screen.findViewById(R.id.btn_ok).performClick();
        back = shadowOf(screen).getResultIntent().getExtras();
        // A background colour comes back at alpha 255, with "0" for the drawable.
        assertEquals(255, back.getInt("bgAlpha"));
        assertEquals(Color.parseColor("#f44336"), back.getInt("bgColor"));
        assertEquals("0", back.getString("bgDrawable"));
        // Back closes the screen without a result.
        screen = openTextScreen(started);
        // Back ends the screen with RESULT_CANCELED and no result intent, so the editor gets
        // nothing to apply.
        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertNull(shadowOf(screen).getResultIntent());
    }
}
