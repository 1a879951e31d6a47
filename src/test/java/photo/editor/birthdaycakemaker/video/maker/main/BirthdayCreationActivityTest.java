/*
 * Exercises the birthday editor screen under Robolectric: frames, presets, stickers, text font and
 * colour, rotation bars and saving. Each test builds a fresh activity with open, which also drains
 * the main looper, and then drives taps and SeekBar changes. Results are read back from the
 * children of the txt_stkr_rel canvas through their TextInfo or sticker getters. The tests select
 * a child first, by setBorderVisibility or by adding a sticker, before using the controls that act
 * on it. The save tests poll the main looper while the PNG is written on another thread, then
 * follow the started activity into the creations list.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import photo.editor.birthdaycakemaker.video.maker.R;
import photo.editor.birthdaycakemaker.video.maker.textmodule.AutofitTextRel;
import photo.editor.birthdaycakemaker.video.maker.textmodule.TextInfo;
import photo.editor.birthdaycakemaker.video.maker.view.ResizableStickerView;

@RunWith(RobolectricTestRunner.class)
public class BirthdayCreationActivityTest {

    private static Birthday_Creation_Activity open() {
        Birthday_Creation_Activity a = Robolectric.buildActivity(Birthday_Creation_Activity.class).setup().get();
        // Work posted during setup has run before a test reads the canvas.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static ViewGroup canvas(Birthday_Creation_Activity a) {
        return a.findViewById(R.id.txt_stkr_rel);
    }

    private static int backgroundRes(Birthday_Creation_Activity a) {
        // getCreatedFromResId is Robolectric's record of the resource a drawable came from, so the
        // frame is identified without comparing pixels.
        return shadowOf(((ImageView) a.findViewById(R.id.background_img)).getDrawable()).getCreatedFromResId();
    }

    private static AutofitTextRel onlyText(Birthday_Creation_Activity a) {
        // Asserts exactly one child first, so every caller also checks that nothing extra was
        // added.
        assertEquals(1, canvas(a).getChildCount());
        return (AutofitTextRel) canvas(a).getChildAt(0);
    }

    /** Opens the panel, then taps the list cell at position. */
    private static void tapListItem(Birthday_Creation_Activity a, int panelButton, int list, int position) {
        a.findViewById(panelButton).performClick();
        // The panel's RecyclerView binds its cells only after a layout pass, and
        // findViewHolderForAdapterPosition returns null for an unbound position, so the looper is
        // drained first.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = a.findViewById(list);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.thumb_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ResizableStickerView addSticker(Birthday_Creation_Activity a) {
        // Sticker list position 2; the newest canvas child is the new sticker, and it arrives
        // selected.
        tapListItem(a, R.id.add_sticker, R.id.sticker_Bdayrecyclerview, 2);
        ResizableStickerView sticker = (ResizableStickerView) canvas(a).getChildAt(canvas(a).getChildCount() - 1);
        assertTrue(sticker.getBorderVisbilty());
        return sticker;
    }

    private static SeekBar bar(Birthday_Creation_Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void editorOpensWithFirstFrameAndSunnyText() {
        Birthday_Creation_Activity a = open();
        assertEquals(R.drawable.frame_1, backgroundRes(a));
        assertEquals("Sunny", onlyText(a).getTextInfo().getText());
    }

    @Test
    public void frameTapSetsBackgroundAndThatFramesPreset() {
        Birthday_Creation_Activity a = open();
        // Position 3 is the fourth cell: the frame_4 background plus that frame's preset, a single
        // text.
        tapListItem(a, R.id.select_backgnd, R.id.sticker_bakgrnds, 3);
        assertEquals(R.drawable.frame_4, backgroundRes(a));
        assertEquals("Nancy", onlyText(a).getTextInfo().getText());
        assertEquals("ffont3.ttf", onlyText(a).getTextInfo().getFontName());
    }

    @Test
    public void stickerTapAddsSelectedStickerThatTheBarsChange() {
        Birthday_Creation_Activity a = open();
        ResizableStickerView sticker = addSticker(a);
        // Two children: the Sunny text and the new sticker.
        assertEquals(2, canvas(a).getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.seekbar_container).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_up_down).getVisibility());

        // Each bar value reaches the selected sticker unchanged; 40, 20 and 300 all lie outside
        // the snap windows checked in the rotation test.
        bar(a, R.id.alpha_seekBar).setProgress(40);
        assertEquals(40, sticker.getAlphaProg());
        bar(a, R.id.XRote_seekBar).setProgress(20);
        assertEquals(20, sticker.getXRotateProg());
        bar(a, R.id.ZRote_seekBar).setProgress(300);
        assertEquals(300, sticker.getZRotateProg());
    }

    @Test
    public void fontButtonChangesSelectedTextFont() {
        Birthday_Creation_Activity a = open();
        AutofitTextRel text = onlyText(a);
        // Selects the text; the font button acts on the selection.
        text.setBorderVisibility(true);
        a.findViewById(R.id.txt5).performClick();
        assertEquals("ffont5.ttf", text.getTextInfo().getFontName());
    }

    @Test
    public void colourWheelButtonRecoloursSelectedText() {
        Birthday_Creation_Activity a = open();
        AutofitTextRel text = onlyText(a);
        text.setBorderVisibility(true);
        a.findViewById(R.id.btn_txtColor).performClick();
        // The colour dialog's cells are views with ColorDrawable backgrounds, so findCell can
        // locate the red one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findCell(dialog.getWindow().getDecorView(), Color.RED).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button applies the chosen colour; draining the looper lets any posted
        // update land before TextInfo is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, text.getTextInfo().getTextColor());
    }

    /**
     * Depth-first, starting with v itself; returns the first view whose background is a
     * ColorDrawable of exactly that colour, else null.
     */
    private static View findCell(View v, int color) {
        if (v.getBackground() instanceof ColorDrawable && ((ColorDrawable) v.getBackground()).getColor() == color) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View cell = findCell(((ViewGroup) v).getChildAt(i), color);
            if (cell != null) {
                return cell;
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void doneSavesWatermarkedPngThatMyCreationsLists() throws Exception {
        Birthday_Creation_Activity a = open();
        View canvas = a.findViewById(R.id.main_rel);
        // The save runs on its own thread, so the progress dialog and the next activity only
        // appear after the polling below.
        a.findViewById(R.id.btn_done).performClick();

        // SaveImageTask writes on its own thread, then dismisses the dialog through the main looper.
        Intent next = null;
        // At most 100 polls of 100 ms, about 10 seconds; if no activity starts, next stays null
        // and the class-name assertion throws a NullPointerException.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(a).getNextStartedActivity();
        }
        assertEquals(Video_PhotoMaker_Activity.class.getName(), next.getComponent().getClassName());

        // The save folder sits under the external storage root, and exactly one file is expected
        // in it.
        File dir = new File(Environment.getExternalStorageDirectory(), "Name on Birthday Cake");
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        // More than 1024 bytes rules out an empty file.
        assertTrue(saved[0].length() > 1024);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(saved[0].getPath()));
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // The PNG has main_rel's size, so the whole editing area is saved at view resolution.
        assertEquals(canvas.getWidth(), png.getWidth());
        assertEquals(canvas.getHeight(), png.getHeight());
        // The lower right corner is darkened by the watermark; the plain capture is not.
        int x = png.getWidth() * 11 / 20;
        int y = png.getHeight() - 2;
        // capturedBitmap holds the capture without the watermark, so the same pixel can be
        // compared with and without it.
        int plain = Birthday_Creation_Activity.capturedBitmap.getPixel(x, y);
        int marked = png.getPixel(x, y);
        assertNotEquals(plain, marked);
        // Darkened here means lower red and lower green; blue is not checked.
        assertTrue(Color.red(marked) < Color.red(plain) && Color.green(marked) < Color.green(plain));

        // The creations screen is built from the exact intent the editor started.
        Video_PhotoMaker_Activity creations = Robolectric.buildActivity(Video_PhotoMaker_Activity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = findRecycler(creations.getWindow().getDecorView());
        // One item, matching the single saved file.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** When the save folder can't be made, the progress dialog still closes and says so. */
    @Test
    public void doneWithoutASaveFolderClosesTheDialogAndSaysSo() throws Exception {
        Birthday_Creation_Activity a = open();
        // A regular temp file becomes the parent of the storage root, so the "sdcard" folder below
        // it can never be created.
        File plainFile = File.createTempFile("storage", "");
        ShadowEnvironment.setExternalStorageDirectory(new File(plainFile, "sdcard").toPath());
        a.findViewById(R.id.btn_done).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Up to 30 polls of 100 ms, stopping as soon as the progress dialog closes.
        for (int i = 0; i < 30 && progress.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
        // No activity started: the failure path does not open the creations screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first; returns the first RecyclerView found, or null.
     */
    private static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findRecycler(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Presets exist for positions 0..27 only; any other position leaves the canvas as it was. */
    @Test
    public void presetPositionsOutsideZeroToTwentySevenAddNothing() {
        Birthday_Creation_Activity a = open();
        AutofitTextRel sunny = onlyText(a);
        // -1 and 28 are the nearest invalid positions on each side of 0..27.
        Birthday_Creation_Activity.applyPresetTemplate(a, -1);
        Birthday_Creation_Activity.applyPresetTemplate(a, 28);
        // The same instance (==): the canvas was neither cleared nor rebuilt.
        assertTrue(onlyText(a) == sunny);
        // Each of the 28 presets replaces the canvas content with one text inside the canvas.
        View canvas = a.findViewById(R.id.main_rel);
        for (int pos = 0; pos <= 27; pos++) {
            Birthday_Creation_Activity.applyPresetTemplate(a, pos);
            TextInfo box = onlyText(a).getTextInfo();
            // The text box must lie wholly inside main_rel, the area that is saved.
            assertTrue(box.getXPos() >= 0 && box.getXPos() + box.getWidth() <= canvas.getWidth());
            assertTrue(box.getYPos() >= 0 && box.getYPos() + box.getHeight() <= canvas.getHeight());
        }
        // 27 is the last preset applied.
        assertEquals("Tom & Jarry", onlyText(a).getTextInfo().getText());
    }

    /** X/Y bars snap 42..48 to 45 and Z bars 175..185 to 180, for stickers and for text. */
    @Test
    public void rotationBarsSnapNearTheirNeutralPoints() {
        Birthday_Creation_Activity a = open();
        AutofitTextRel text = onlyText(a);
        // addSticker leaves the sticker selected, so the X, Y and Z bars drive it.
        addSticker(a);
        // Pairs of (set, expected): 42 and 48 are the ends of the snap window and snap to 45; 41
        // and 49 lie just outside and stay.
        int[][] cases = {{42, 45}, {48, 45}, {41, 41}, {49, 49}};
        for (int[] c : cases) {
            bar(a, R.id.XRote_seekBar).setProgress(c[0]);
            assertEquals(c[1], bar(a, R.id.XRote_seekBar).getProgress());
            bar(a, R.id.YRote_seekBar).setProgress(c[0]);
            assertEquals(c[1], bar(a, R.id.YRote_seekBar).getProgress());
        }
        // 175 and 185 are the ends of the Z window and snap to 180; 174 and 186 stay.
        int[][] zCases = {{175, 180}, {185, 180}, {174, 174}, {186, 186}};
        for (int[] c : zCases) {
            bar(a, R.id.ZRote_seekBar).setProgress(c[0]);
            assertEquals(c[1], bar(a, R.id.ZRote_seekBar).getProgress());
        }
        // The text bars act only while a text is selected.
        a.clearStickerBorders();
        // Hides the sticker's border first, then selects the text, so the text bars have a target.
        text.setBorderVisibility(true);
        bar(a, R.id.XTRote_seekBar).setProgress(44);
        assertEquals(45, bar(a, R.id.XTRote_seekBar).getProgress());
        bar(a, R.id.ZTRote_seekBar).setProgress(183);
        assertEquals(180, bar(a, R.id.ZTRote_seekBar).getProgress());
        bar(a, R.id.ZTRote_seekBar).setProgress(170);
        assertEquals(170, bar(a, R.id.ZTRote_seekBar).getProgress());
    }
}
