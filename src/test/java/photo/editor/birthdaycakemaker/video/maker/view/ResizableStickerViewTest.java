/*
 * Tests stickers in the editor through synthetic touches. addSticker opens the sticker list in one
 * shared editor and taps a thumbnail. handle finds a control child of the sticker by the drawable
 * it shows, and drag sends a down, some moves and an up straight to a view. The tests move,
 * rotate, scale, resize, flip and delete a sticker, and check that the seek bars act only on the
 * selected sticker. They also pin the geometry rules of the resize and scale handles, reading the
 * expected sizes from the layout params.
 */
package photo.editor.birthdaycakemaker.video.maker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.support.v7.widget.RecyclerView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import photo.editor.birthdaycakemaker.video.maker.R;
import photo.editor.birthdaycakemaker.video.maker.main.Birthday_Creation_Activity;

@RunWith(RobolectricTestRunner.class)
public class ResizableStickerViewTest {
    /**
     * Created on the first addSticker call of a test, so all stickers in one test share an editor.
     * JUnit makes a new test instance for each test, so the field starts null every time.
     */
    private Birthday_Creation_Activity editor;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Opens the editor and adds sticker `position` from the sticker list, as a user would. */
    private ResizableStickerView addSticker(int position) {
        if (editor == null) {
            editor = Robolectric.buildActivity(Birthday_Creation_Activity.class).setup().get();
            idle();
        }
        // add_sticker shows the list. The thumbnail in the view holder at the given adapter
        // position is then clicked, and the new sticker is taken as the last child of the canvas.
        editor.findViewById(R.id.add_sticker).performClick();
        idle();
        RecyclerView list = editor.findViewById(R.id.sticker_Bdayrecyclerview);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.thumb_image).performClick();
        idle();
        ViewGroup canvas = editor.findViewById(R.id.txt_stkr_rel);
        return (ResizableStickerView) canvas.getChildAt(canvas.getChildCount() - 1);
    }

    /**
     * Every child other than mainImage is cast to ImageView and matched by the drawable resource
     * it was created from. When nothing matches, it throws so the test names the missing handle.
     */
    private static View handle(ResizableStickerView sticker, int drawable) {
        for (int i = 0; i < sticker.getChildCount(); i++) {
            View child = sticker.getChildAt(i);
            if (child != sticker.mainImage && shadowOf(((ImageView) child).getDrawable()).getCreatedFromResId() == drawable) {
                return child;
            }
        }
        throw new AssertionError("no handle " + drawable);
    }

    /** Touches down at the first point, moves through the others and lifts. */
    private static void drag(View view, float... xy) {
        // Event times step by the array index. The events are sent straight to the view, so its
        // listeners get these numbers as both local and raw coordinates. With one point the drag
        // is a tap: down and up in place.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, xy[i], xy[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + xy.length, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
        idle();
    }

    @Test
    public void stickerFromTheListIsMovedTurnedSizedFlippedAndDeleted() {
        // Position 4 in the list gives the f_5 drawable. A new sticker starts selected, with its
        // border shown.
        ResizableStickerView sticker = addSticker(4);
        assertEquals(R.drawable.f_5, shadowOf(sticker.mainImage.getDrawable()).getCreatedFromResId());
        assertTrue(sticker.getBorderVisbilty());
        assertTrue(sticker.getWidth() > 0);

        float x = sticker.getX();
        float y = sticker.getY();
        // A 30 × 40 px drag on the body moves the sticker by exactly that amount.
        drag(sticker, 100, 100, 130, 140);
        assertEquals(x + 30, sticker.getX(), 0.01);
        assertEquals(y + 40, sticker.getY(), 0.01);

        // The finger goes from right of the center to above it: a quarter turn anticlockwise.
        Rect rect = new Rect();
        sticker.getGlobalVisibleRect(rect);
        drag(handle(sticker, R.drawable.sticker_rotate), rect.exactCenterX() + 100, rect.exactCenterY(),
                rect.exactCenterX(), rect.exactCenterY() - 100);
        assertEquals(-90, sticker.getRotation(), 0.01);
        // The −90 result is checked, then reset so the later handle maths works on an unturned
        // sticker.
        sticker.setRotation(0);

        int width = sticker.getLayoutParams().width;
        View scale = handle(sticker, R.drawable.sticker_scale);
        // A 20 px move to the right on the scale handle adds 40 to the width, 20 on each side, and
        // lastWidth follows.
        drag(scale, 500, 500, 520, 500);
        assertEquals(width + 40, sticker.getLayoutParams().width);
        assertEquals(width + 40, sticker.lastWidth);

        float[] center = resizeCenter(sticker);
        int height = sticker.getLayoutParams().height;
        // Starting 500 px right of the centre on its horizontal line, a 30 px move outward adds 30
        // to the height.
        drag(handle(sticker, R.drawable.sticker_resize), center[0] + 500, center[1], center[0] + 530, center[1]);
        assertEquals(height + 30, sticker.getLayoutParams().height);

        View flip = handle(sticker, R.drawable.sticker_flip);
        // Flip toggles the image's Y rotation between −180 and 0.
        flip.performClick();
        assertEquals(-180, sticker.mainImage.getRotationY(), 0);
        flip.performClick();
        assertEquals(0, sticker.mainImage.getRotationY(), 0);

        ViewGroup canvas = (ViewGroup) sticker.getParent();
        // Delete first hides the border and the seek bar panel while the sticker stays attached.
        // It leaves its parent only after a second of virtual clock.
        handle(sticker, R.drawable.sticker_delete).performClick();
        assertSame(canvas, sticker.getParent());
        assertFalse(sticker.getBorderVisbilty());
        assertEquals(View.GONE, editor.findViewById(R.id.seekbar_container).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, sticker.getParent());
    }

    @Test
    public void seekBarsChangeOnlyTheSelectedStickerAndFollowTheTouchedOne() {
        ResizableStickerView first = addSticker(0);
        ResizableStickerView second = addSticker(1);
        SeekBar alpha = editor.findViewById(R.id.alpha_seekBar);
        // The last added sticker is the selected one, so only the second sticker gets alpha 0.4.
        alpha.setProgress(40);
        assertEquals(0.4f, second.mainImage.getAlpha(), 0.001);
        assertEquals(1f, first.mainImage.getAlpha(), 0);

        // A tap selects the first sticker, moves the border to it and sets the alpha bar to its
        // full alpha of 100.
        drag(first, 100, 100);
        assertTrue(first.getBorderVisbilty());
        assertFalse(second.getBorderVisbilty());
        assertEquals(100, alpha.getProgress());
        ((SeekBar) editor.findViewById(R.id.XRote_seekBar)).setProgress(15);
        ((SeekBar) editor.findViewById(R.id.ZRote_seekBar)).setProgress(90);
        // X progress 15 gives the sticker a rotationX of 30, and Z progress 90 turns only its
        // image by 90. The second sticker keeps every earlier value.
        assertEquals(30, first.getRotationX(), 0);
        assertEquals(90, first.mainImage.getRotation(), 0);
        assertEquals(0, second.getRotationX(), 0);
        assertEquals(0, second.mainImage.getRotation(), 0);
        assertEquals(0.4f, second.mainImage.getAlpha(), 0.001);
    }

    /** The center ResizeTouchListener measures from, in raw screen terms. */
    private static float[] resizeCenter(ResizableStickerView sticker) {
        // Adds the parent and sticker positions to half the sticker size. The y also adds the
        // platform's status_bar_height dimen, or 0 when there is none, to match raw screen
        // coordinates.
        View parent = (View) sticker.getParent();
        int id = sticker.getResources().getIdentifier("status_bar_height", "dimen", "android");
        float statusBar = id > 0 ? sticker.getResources().getDimensionPixelSize(id) : 0;
        return new float[]{parent.getX() + sticker.getX() + sticker.getWidth() / 2f,
                statusBar + parent.getY() + sticker.getY() + sticker.getHeight() / 2f};
    }

    /**
     * Resizing needs the move to run within 25 degrees of the line through the center: outward
     * grows, inward shrinks, sideways does nothing, and shrinking stops once a side is at or below
     * half of 30dp.
     */
    @Test
    public void resizeHandleFollowsTheTwentyFiveDegreeRuleAndStopsAtTheFloor() {
        ResizableStickerView sticker = addSticker(0);
        View resize = handle(sticker, R.drawable.sticker_resize);
        float[] c = resizeCenter(sticker);
        int width = sticker.getLayoutParams().width;

        // 30 px outward at 20 degrees off the line grows by 30; at 30 degrees off it does nothing.
        drag(resize, c[0] + 500, c[1], c[0] + 500 + 28.19f, c[1] + 10.26f);
        // The move (28.19, 10.26) is 30 px at 20°, and the width grows by 28, the whole-pixel part
        // of its larger component. The move (25.98, 15) is 30 px at 30°, outside the allowed cone.
        assertEquals(width + 28, sticker.getLayoutParams().width);
        drag(resize, c[0] + 500, c[1], c[0] + 500 + 25.98f, c[1] + 15f);
        assertEquals(width + 28, sticker.getLayoutParams().width);
        // Inward along the line shrinks both sides by the larger move.
        drag(resize, c[0] + 500, c[1], c[0] + 480, c[1] + 5);
        // The inward dx of −20 outweighs dy 5, so 28 − 20 leaves the width at +8. The height must
        // match it.
        assertEquals(width + 8, sticker.getLayoutParams().width);
        assertEquals(width + 8, sticker.getLayoutParams().height);

        // The floor is half of 30dp in pixels. The path starts 2000 px out and steps inward 20 px
        // 99 times, 1980 px in all. The width must end at or below the floor but within one 20 px
        // step of it, so shrinking stops on the first step that reaches the floor.
        int floor = sticker.dpToPx(sticker.getContext(), 30) / 2;
        float[] path = new float[2 * 100];
        for (int i = 0; i < 100; i++) {
            path[2 * i] = c[0] + 2000 - i * 20;
            path[2 * i + 1] = c[1];
        }
        drag(resize, path);
        assertTrue(sticker.getLayoutParams().width <= floor);
        assertTrue(sticker.getLayoutParams().width > floor - 20);
    }

    /** Each axis of the scale handle changes only while it stays above minSize. */
    @Test
    public void scaleHandleHoldsEachSideAboveTheMinimum() {
        ResizableStickerView sticker = addSticker(0);
        View scale = handle(sticker, R.drawable.sticker_scale);
        int width = sticker.getWidth();
        int height = sticker.getHeight();

        // A drag far up and to the left would take both sides below the minimum, so neither side
        // changes.
        drag(scale, 1000, 1000, 0, 0);
        assertEquals(width, sticker.getLayoutParams().width);
        assertEquals(height, sticker.getLayoutParams().height);

        // Straight up and slightly right: the height would drop below the minimum and is held,
        // the width still grows.
        drag(scale, 1000, 1000, 1020, 0);
        assertEquals(height, sticker.getLayoutParams().height);
        assertTrue(sticker.getLayoutParams().width > width);

        // On a sticker turned a quarter, a 50 px drag splits into 40 along its width and 30 along
        // its height, each added on both sides.
        sticker.setRotation(90);
        width = sticker.getWidth();
        height = sticker.getHeight();
        // The move (−30, +40) is the 50 px drag. The 2 px tolerance allows for rounding.
        drag(scale, 1000, 1000, 970, 1040);
        assertEquals(width + 80, sticker.getLayoutParams().width, 2);
        assertEquals(height + 60, sticker.getLayoutParams().height, 2);
    }
}
