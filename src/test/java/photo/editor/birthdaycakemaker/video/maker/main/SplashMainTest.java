/*
 * Checks the launch flow. SplashActivity asks for storage and camera permissions. With them
 * granted, it opens MainActivity after a delay and finishes. A refusal gives either a rationale
 * dialog or a settings toast. MainActivity's two buttons and its back key start the editor, the
 * creations screen and the exit screen.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import photo.editor.birthdaycakemaker.video.maker.R;

@RunWith(RobolectricTestRunner.class)
public class SplashMainTest {

    /**
     * These are the three permissions the splash requests. Granting all of them up front keeps the
     * first test off the refusal path.
     */
    private static final String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Test
    public void splashWithPermissionsOpensMainAfterTimeout() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Nothing starts while the virtual clock stands still, so the switch to MainActivity waits
        // on a delayed post.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Ten seconds of virtual time covers the splash delay and runs the posted start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Refused: the rationale dialog whose OK asks again, or the settings toast without rationale. */
    @Test
    public void splashRefusedShowsRationaleOrSettingsToast() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The request made on startup must cover all three permissions at once.
        ShadowActivity.PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
        assertEquals(3, first.requestedPermissions.length);
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED};

        // A denial is delivered directly, with no permission flagged for rationale. It must give
        // the settings toast and no dialog.
        splash.onRequestPermissionsResult(first.requestCode, first.requestedPermissions, denied);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Flagging CAMERA alone for rationale is enough for the second denial to show the
        // rationale dialog instead of the toast.
        shadowOf(splash.getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        splash.onRequestPermissionsResult(first.requestCode, first.requestedPermissions, denied);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Storage Permission required for this app",
                shadowOf(dialog).getMessage().toString());
        // OK on the rationale dialog requests the permissions again. This is recorded as a new
        // request object that still holds all three permissions.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest again = shadowOf(splash).getLastRequestedPermission();
        assertNotSame(first, again);
        assertEquals(3, again.requestedPermissions.length);
    }

    @Test
    public void mainButtonsOpenEditorCreationsAndExit() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        // Each button press queues one intent, which the next getNextStartedActivity call takes.
        main.findViewById(R.id.btn_start).performClick();
        assertEquals(Birthday_Creation_Activity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.btn_creation).performClick();
        assertEquals(Video_PhotoMaker_Activity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Back opens the exit screen and also finishes MainActivity.
        main.onBackPressed();
        assertEquals(Activity_Exit.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
