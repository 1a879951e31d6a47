/*
 * Drives the saved-creations screen, Video_PhotoMaker_Activity, under Robolectric against files
 * written into the app's folder on external storage. The helpers png and bytes write the files,
 * and open then starts the activity and idles the main looper. list then lays out the RecyclerView
 * so that rows exist as children, which text and click read and tap by index. Sharing is checked
 * through the intents the activity starts and the content URIs they carry. Deletion is checked
 * through the confirmation dialog and the files left on disk. Each test writes its files before
 * calling open.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Deflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import photo.editor.birthdaycakemaker.video.maker.R;

/** My Creations: the saved-images list, zoom, sharing and delete. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationsTest {
    /**
     * Both names pass the listing rules. NEW sorts after OLD by name, and the list runs in
     * descending name order, so NEW is expected in the first row.
     */
    private static final String OLD = "Photo_1700000000000.png", NEW = "Photo_1700000500000.png";

    /**
     * Creates the creations folder if it is absent and returns it either way. The mkdirs result is
     * ignored, so an existing folder is fine.
     */
    private static File folder() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Name on Birthday Cake");
        dir.mkdirs();
        return dir;
    }

    /** Writes a real, uncompressed side x side RGBA PNG (so its size is about 4*side*side bytes). */
    private static File png(String name, int side) throws Exception {
        // Each image row is a filter byte 0 followed by side pixels of four RGBA bytes. The rows
        // are deflated at level 0, so the stored bytes keep the file size predictable. For side 40
        // that is 40 × 161 = 6,440 bytes plus a few dozen bytes of zlib and chunk framing, about
        // 6.5 KB.
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(raw, new Deflater(0));
        for (int y = 0; y < side; y++) {
            z.write(0);
            for (int x = 0; x < side; x++) z.write(new byte[] {(byte) 200, 40, 40, (byte) 255});
        }
        z.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        // The eight-byte PNG signature, which every PNG file starts with.
        d.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        new DataOutputStream(ihdr).writeInt(side);
        new DataOutputStream(ihdr).writeInt(side);
        // The remaining IHDR fields follow the PNG standard: bit depth 8, colour type 6 (RGBA),
        // default compression and filter, and no interlace.
        ihdr.write(new byte[] {8, 6, 0, 0, 0});
        chunk(d, "IHDR", ihdr.toByteArray());
        chunk(d, "IDAT", raw.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return bytes(name, out.toByteArray());
    }

    /**
     * Writes one PNG chunk: the data length, the four-letter type, the data, then a CRC-32 over
     * type and data as the format requires. A decoder rejects a chunk whose CRC does not match.
     */
    private static void chunk(DataOutputStream d, String type, byte[] data) throws Exception {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes());
        crc.update(data);
        d.writeInt(data.length);
        d.write(type.getBytes());
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    /**
     * Writes raw bytes under the given name in the creations folder, replacing any earlier file.
     * It returns the File so that tests can check it or set its time later.
     */
    private static File bytes(String name, byte[] data) throws Exception {
        File f = new File(folder(), name);
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(data);
        }
        return f;
    }

    /**
     * setupActivity runs the activity through create, start and resume. Idling the main looper
     * then runs whatever it posted, so the list is filled before the test reads it.
     */
    private static Video_PhotoMaker_Activity open() {
        Video_PhotoMaker_Activity a = Robolectric.setupActivity(Video_PhotoMaker_Activity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static RecyclerView list(Video_PhotoMaker_Activity a) {
        // Measuring and laying out at 1000 × 3000 px makes the RecyclerView create its row views.
        // The tall height lets every row used in these tests exist as a child, with child index
        // equal to row order.
        RecyclerView rv = a.findViewById(R.id.rv_mycreation);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    /**
     * Reads the TextView with the given id inside the row-th laid-out row.
     */
    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Idling after the click lets dialogs, toasts and started intents be recorded before the
     * assertion reads them.
     */
    private static void click(RecyclerView rv, int row, int id) {
        rv.getChildAt(row).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next intent the activity started from Robolectric's queue. A null means nothing
     * new was started since the last call.
     */
    private static Intent started(Video_PhotoMaker_Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Registers the package with the shadow package manager so that the activity's installed-app
     * check finds it.
     */
    private static void install(Video_PhotoMaker_Activity a, String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(a.getPackageManager()).installPackage(info);
    }

    /**
     * The shared file must be sent as a content URI under the app's provider authority, with the
     * file name as its last path segment.
     */
    private static void assertContentStream(Intent intent, String name) {
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("photo.editor.birthdaycakemaker.video.maker.provider", uri.getAuthority());
        assertTrue(uri.toString(), uri.getPath().endsWith("/" + name));
    }

    @Test
    public void listShowsSavedImagesNewestFirstAndZoomOpensTheImage() throws Exception {
        // The 100-byte Photo_1.png falls under the 1 KB limit and notes.txt has no image
        // extension, so only the two real images appear as rows.
        png(OLD, 40);
        png(NEW, 24);
        bytes("Photo_1.png", new byte[100]);
        bytes("notes.txt", new byte[3000]);
        Video_PhotoMaker_Activity a = open();
        RecyclerView rv = list(a);
        assertEquals(2, rv.getChildCount());
        assertEquals(NEW, text(rv, 0, R.id.txtTitle));
        // The 24 px image is about 2,400 bytes and must read 2 KB; the 40 px one, about 6,500
        // bytes, must read 6 KB.
        assertEquals("2 KB", text(rv, 0, R.id.img_size));
        assertEquals(OLD, text(rv, 1, R.id.txtTitle));
        assertEquals("6 KB", text(rv, 1, R.id.img_size));
        assertNotNull(((ImageView) rv.getChildAt(0).findViewById(R.id.iv_creationimage)).getDrawable());
        assertEquals(View.GONE, a.findViewById(R.id.noimage).getVisibility());

        // Tapping the second row's thumbnail opens a zoom dialog that holds the decoded image.
        click(rv, 1, R.id.iv_creationimage);
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        assertNotNull(((ImageView) zoom.findViewById(R.id.iv_creationzoom)).getDrawable());

        a.findViewById(R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void shareSendsContentUriAndDeleteAsksFirst() throws Exception {
        File old = png(OLD, 40);
        File newest = png(NEW, 24);
        Video_PhotoMaker_Activity a = open();
        RecyclerView rv = list(a);

        // Row 0 holds NEW, so the generic share must wrap a send intent carrying NEW's content URI
        // inside a chooser.
        click(rv, 0, R.id.imgShare);
        Intent chooser = started(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertContentStream((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT), NEW);

        // While com.whatsapp is not installed, this button shows a toast and starts nothing. After
        // install, the same tap sends straight to that package.
        click(rv, 0, R.id.imgWhats);
        assertEquals("Whatsapp app is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(started(a));
        install(a, "com.whatsapp");
        click(rv, 0, R.id.imgWhats);
        Intent whats = started(a);
        assertEquals(Intent.ACTION_SEND, whats.getAction());
        assertEquals("com.whatsapp", whats.getPackage());
        assertContentStream(whats, NEW);

        // Only com.facebook.lite is installed here, and the Facebook button on row 1 must target
        // it with OLD's URI.
        install(a, "com.facebook.lite");
        click(rv, 1, R.id.imgFb);
        Intent fb = started(a);
        assertEquals("com.facebook.lite", fb.getPackage());
        assertContentStream(fb, OLD);

        // Delete asks first, and the negative button must leave both files on disk and both rows
        // in the list.
        click(rv, 0, R.id.imgDelete);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(newest.exists() && old.exists());
        assertEquals(2, list(a).getChildCount());

        // Confirming removes NEW from disk. After a fresh layout, only OLD remains as a row.
        click(rv, 0, R.id.imgDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(newest.exists());
        rv = list(a);
        assertEquals(1, rv.getChildCount());
        assertEquals(OLD, text(rv, 0, R.id.txtTitle));
    }

    /** The listing rules: the 1 KB limit, image extensions only, order by name, empty states. */
    @Test
    public void listingRules() throws Exception {
        // No folder at all, then an empty folder: the noimage layout shows.
        assertEquals(View.VISIBLE, open().findViewById(R.id.noimage).getVisibility());
        // Creates the folder but leaves it empty, and the noimage layout must still show.
        folder();
        assertEquals(View.VISIBLE, open().findViewById(R.id.noimage).getVisibility());

        // 1024 bytes is skipped, 1025 kept; .jpg and .jpeg count, other files do not; the order is
        // by name, not by file time.
        bytes("b_1024.png", new byte[1024]);
        // Sorted by file time, newest first, a.jpg would come before c_1025.png. The expected
        // order d, c, a is descending by name instead.
        bytes("c_1025.png", new byte[1025]).setLastModified(1000L);
        bytes("a.jpg", new byte[2000]).setLastModified(9000000L);
        bytes("d.jpeg", new byte[2000]);
        bytes("e.gif", new byte[2000]);
        // e.gif is dropped for its extension and b_1024.png for its size, which leaves three rows.
        Video_PhotoMaker_Activity a = open();
        RecyclerView rv = list(a);
        assertEquals(View.GONE, a.findViewById(R.id.noimage).getVisibility());
        assertEquals(3, rv.getChildCount());
        assertEquals("d.jpeg", text(rv, 0, R.id.txtTitle));
        assertEquals("c_1025.png", text(rv, 1, R.id.txtTitle));
        assertEquals("a.jpg", text(rv, 2, R.id.txtTitle));

        // Opening the screen again rescans rather than adding to the shared list.
        assertEquals(3, list(open()).getChildCount());
    }
}
