/*
 * Drives the photo-to-sticker crop flow under Robolectric and checks the crop frame's geometry on
 * its own. The first three tests open Birthday_Creation_Activity, tap a photo source through
 * pickSource and feed back a result. They then read the static croppedBitmap that is set once the
 * result is handled. The first test continues into CropActivity and follows resultBitmap back onto
 * the editor's sticker canvas. Photos are PNGs from writePhoto whose coloured halves let pixel
 * checks tell which part of the image survived. The last two tests resize and move the frame of a
 * standalone CropImageView with frameView and drag, and read sizes through getCroppedImage.
 */
package photo.editor.birthdaycakemaker.video.maker.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import photo.editor.birthdaycakemaker.video.maker.R;
import photo.editor.birthdaycakemaker.video.maker.main.Birthday_Creation_Activity;
import photo.editor.birthdaycakemaker.video.maker.main.CropActivity;
import photo.editor.birthdaycakemaker.video.maker.view.ResizableStickerView;

/**
 * Static bitmaps on the activities carry state between steps and between tests, so a test that
 * depends on them sets them first.
 */
@RunWith(RobolectricTestRunner.class)
public class CropTest {

    /** Gallery photo (left red, right blue) -> crop screen -> 1:2 -> done -> selected sticker. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryPhotoIsCroppedAtOneToTwoAndComesBackAsSelectedSticker() throws Exception {
        // setup() runs create, start and resume, so the user_image button exists before pickSource
        // taps it.
        Birthday_Creation_Activity editor = Robolectric.buildActivity(Birthday_Creation_Activity.class).setup().get();
        // A file Uri in the app cache folder; writePhoto opens it through the content resolver,
        // which accepts file Uris.
        Uri photo = Uri.fromFile(new java.io.File(editor.getCacheDir(), "photo.png"));
        // 200x100, landscape, so x 0..99 is red and x 100..199 is blue on every row.
        writePhoto(editor, photo, 200, 100);
        Intent pick = pickSource(editor, R.id.img_gallery);
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        // Replies as if the chooser returned the photo's Uri in the data field.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));

        // The editor reacts to the result by starting CropActivity; this intent is reused below to
        // build the crop screen.
        Intent start = shadowOf(editor).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), start.getComponent().getClassName());
        Bitmap shown = Birthday_Creation_Activity.croppedBitmap;
        // The 2:1 landscape shape must survive, with a tolerance of 2 for rounding if the photo
        // was scaled.
        assertEquals(shown.getWidth(), 2 * shown.getHeight(), 2);
        // Pixels are sampled a few columns in from each edge on the middle row, so scaling or
        // rounding at the border cannot pick the wrong colour.
        assertEquals(Color.RED, shown.getPixel(2, shown.getHeight() / 2));
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() - 3, shown.getHeight() / 2));

        // Built from the started intent, so CropActivity receives exactly what the editor sent.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, start).setup().get();
        Button oneToTwo = crop.findViewById(R.id.ratio1);
        assertEquals("1:2", oneToTwo.getText().toString());
        oneToTwo.performClick();
        crop.findViewById(R.id.done).performClick();
        // Drains work posted to the main looper before the result and the canvas are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(crop.isFinishing());
        Bitmap result = CropActivity.resultBitmap;
        // The 1:2 frame takes the full height; for a 200x100 shown image it is 50x100 at x
        // 75..125, across the colour boundary at x 100.
        assertEquals(shown.getHeight(), result.getHeight());
        assertEquals(result.getWidth() * 2, result.getHeight(), 1);
        // The frame is centred on the photo, so it holds both colours.
        assertEquals(Color.RED, result.getPixel(1, result.getHeight() / 2));
        assertEquals(Color.BLUE, result.getPixel(result.getWidth() - 2, result.getHeight() / 2));

        // The newest canvas child is the sticker made from the crop result; it must be selected
        // (border shown) and hold the very same Bitmap object.
        ViewGroup stickers = editor.findViewById(R.id.txt_stkr_rel);
        View last = stickers.getChildAt(stickers.getChildCount() - 1);
        assertTrue(last instanceof ResizableStickerView);
        assertTrue(((ResizableStickerView) last).getBorderVisbilty());
        assertTrue(shows(last, result));
    }

    /** Camera: the photo written to the intent's output Uri is read back and cropped. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraResultReadsTheFileTheIntentNamed() throws Exception {
        Birthday_Creation_Activity editor = Robolectric.buildActivity(Birthday_Creation_Activity.class).setup().get();
        Intent capture = pickSource(editor, R.id.img_camera);
        // The capture intent carries its target file in the "output" extra, and the photo is
        // written there before the reply.
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        // 100x200, portrait, so rows y 0..99 are red across the full width.
        writePhoto(editor, (Uri) capture.getParcelableExtra("output"), 100, 200);
        // Null data: the editor has to read the file named in the capture intent, because the
        // reply carries nothing.
        shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, null);

        Intent start = shadowOf(editor).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), start.getComponent().getClassName());
        Bitmap shown = Birthday_Creation_Activity.croppedBitmap;
        // The 1:2 portrait shape survives, and red near the top shows that the written file was
        // decoded.
        assertEquals(shown.getHeight(), 2 * shown.getWidth(), 2);
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, 2));
    }

    /** Gallery without data: the picUpImg alert, and no crop screen. */
    @Test
    public void galleryResultWithoutDataShowsTheAlert() {
        Birthday_Creation_Activity editor = Robolectric.buildActivity(Birthday_Creation_Activity.class).setup().get();
        Intent pick = pickSource(editor, R.id.img_gallery);
        // RESULT_OK with no data Intent.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, null);

        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        TextView message = alert.findViewById(android.R.id.message);
        assertEquals(editor.getString(R.string.picUpImg), message.getText().toString());
        // The latest start is still the picker: no crop screen.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(editor).getNextStartedActivity().getAction());
    }

    /** Back closes the crop screen and hands nothing back. */
    @Test
    public void backClosesTheCropScreenWithNothingAdded() {
        // Both statics are set before building, because they outlive activities; clearing
        // resultBitmap makes the final assertNull reflect only this run.
        Birthday_Creation_Activity.croppedBitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        CropActivity.resultBitmap = null;
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        crop.findViewById(R.id.btn_bck).performClick();
        assertTrue(crop.isFinishing());
        assertNull(CropActivity.resultBitmap);
    }

    // A 200x100 bitmap in a 400x400 view: 2 view pixels per bitmap pixel, image at y 100..300.
    private static CropImageView frameView() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        // An exact 400x400 measure and layout give the view its size without a window, so touch
        // points map to known bitmap coordinates.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        return view;
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // DOWN, one MOVE straight to the end point, then UP, so the whole displacement arrives in
        // a single move event; times 0, 10 and 20 ms keep the events in order.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static void assertCrop(CropImageView view, int width, int height) {
        Bitmap crop = view.getCroppedImage();
        // Comparing "WxH" strings gives one failure message that shows both dimensions.
        assertEquals(width + "x" + height, crop.getWidth() + "x" + crop.getHeight());
    }

    @Test
    public void fixedRatioIsKeptWhileResizing() {
        CropImageView view = frameView();
        view.setFixedAspectRatio(true);
        view.setAspectRatio(1, 1);
        assertCrop(view, 100, 100); // the largest square, bitmap x 50..150
        // The square sits at view (100,100)-(300,300); the drag takes its bottom-right corner.
        drag(view, 300, 300, 250, 220); // corner pulled in more across than down
        // 75 = (250 - 100) / 2: the new corner x against the unmoved left edge at view x 100,
        // halved to bitmap pixels; the frame is now view (100,100)-(250,250).
        assertCrop(view, 75, 75);
        // (250,175) is the middle of the right edge of that 75 square.
        drag(view, 250, 175, 350, 175); // right edge outwards: the height stops it at 100
        // The drag asks for (350 - 100) / 2 = 125, but a square cannot be taller than the bitmap's
        // 100 rows.
        assertCrop(view, 100, 100);
        view.setAspectRatio(2, 1);
        // The largest 2:1 frame is the whole 200x100 bitmap, view (0,100)-(400,300).
        assertCrop(view, 200, 100);
        drag(view, 400, 200, 200, 150); // right edge in to bitmap x 100
        // The right edge lands at view x 200, bitmap x 100; the height follows the ratio, 100 / 2
        // = 50.
        assertCrop(view, 100, 50);
    }

    @Test
    public void frameIsKeptInsideTheImage() {
        CropImageView view = frameView();
        assertCrop(view, 160, 80); // free: inset by a tenth, bitmap (20,10)-(180,90)
        // (200,200) is the frame's centre, so the drag moves the frame rather than one edge.
        drag(view, 200, 200, 1200, 1200); // moved far off: stops at the bottom-right
        // Clamped at bitmap (40,20)-(200,100), which is view (80,140)-(400,300); the size is
        // unchanged.
        assertCrop(view, 160, 80);
        drag(view, 80, 140, -500, -500); // top-left corner pulled beyond the image
        // The left and top edges stop at the image's view edges x 0 and y 100, while the
        // bottom-right stays at (400,300), so the frame becomes the whole bitmap.
        assertCrop(view, 200, 100);
    }

    // Opens the photo-source dialog by the user_image button and taps one source.
    private static Intent pickSource(Birthday_Creation_Activity editor, int source) {
        editor.findViewById(R.id.user_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        // The returned Intent is the one that receiveResult later needs to match the reply to its
        // request.
        return shadowOf(editor).getNextStartedActivityForResult().intent;
    }

    // A PNG, top/left half red and the rest blue, written through the content resolver.
    private static void writePhoto(Activity activity, Uri uri, int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // Landscape: every row, x < w/2 red. Portrait or square: rows y < h/2 red across the full
        // width.
        for (int y = 0; y < (w > h ? h : h / 2); y++) {
            for (int x = 0; x < (w > h ? w / 2 : w); x++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            // PNG is lossless, so the exact RED and BLUE values reach the pixel checks.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static boolean shows(View view, Bitmap bitmap) {
        // An identity check: the view must hold the same Bitmap object, not an equal copy;
        // ViewGroups are searched depth-first, and any other view gives false.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap() == bitmap;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), bitmap)) {
                    return true;
                }
            }
        }
        return false;
    }
}
