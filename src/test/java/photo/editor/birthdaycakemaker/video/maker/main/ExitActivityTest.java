/*
 * Checks the exit screen, which fetches a list of other apps over HTTP and shows them in a grid,
 * along with its rate, no, yes and offline paths. Tests that need a list start AppListServer on
 * port 80 with a JSON file, and stopServer shuts it down afterwards so the next test can bind the
 * port. The AsyncTask executor is replaced by one that runs each task on the calling thread, so
 * the fetch finishes during setup and looper idling. open builds Activity_Exit and can mark the
 * device offline before onCreate; startedMarketId checks each store link.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import appserver.AppListServer;
import photo.editor.birthdaycakemaker.video.maker.R;
import photo.editor.birthdaycakemaker.video.maker.utility.AppInfo;

/** The exit screen against the app-list stand-in (stubs/appserver) on 127.0.0.1:80. */
@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    /**
     * The app's own package: the fetch drops entries with it, and the rate and feedback buttons
     * open its store page.
     */
    private static final String OWN = "photo.editor.birthdaycakemaker.video.maker";
    /**
     * Started only by tests that need a list; it stays null otherwise, which stopServer checks.
     */
    private HttpServer server;

    @Before
    public void runFetchInline() {
        // Runnable::run executes each AsyncTask inline, so no background fetch outlives the test
        // that started it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        if (server != null) {
            // stop(0) closes at once without waiting for open exchanges, freeing the port.
            server.stop(0);
        }
    }

    private Activity_Exit open(boolean online) {
        ActivityController<Activity_Exit> c = Robolectric.buildActivity(Activity_Exit.class);
        if (!online) {
            // c.get() gives the created instance before setup runs onCreate, so the network can be
            // cleared before the activity checks it.
            shadowOf((ConnectivityManager) c.get().getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(null);
        }
        Activity_Exit exit = c.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return exit;
    }

    private static String startedMarketId(Activity_Exit exit) {
        // Takes the next started activity and checks that it is a market: VIEW link; the id query
        // parameter is the package it shows.
        Intent intent = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market", intent.getData().getScheme());
        return intent.getData().getQueryParameter("id");
    }

    @Test
    public void gridShowsOtherAppsAndYesOpensTheirStorePage() throws Exception {
        server = AppListServer.start(80, AppListServer.DEFAULT_DATA);
        Activity_Exit exit = open(true);
        GridView grid = exit.findViewById(R.id.gridview_exit);

        Set<String> names = new HashSet<>();
        // Names go into a set because grid order is not asserted; the child count check below
        // rules out repeats.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.bottom_name)).getText().toString());
        }
        assertEquals(Set.of("Photo Frames", "Greeting Cards", "Collage Maker"), names);
        assertEquals(3, grid.getChildCount());

        View cell = grid.getChildAt(1);
        AppInfo tapped = (AppInfo) grid.getAdapter().getItem(1);
        cell.findViewById(R.id.card_view).performClick();
        // Tapping the card of item 1 asks for confirmation; the positive button must open the
        // store page of the adapter's item at that position.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tapped.getPackageName(), startedMarketId(exit));
    }

    /** Fetch rules: every entry of the own package is dropped, every other app is shown once. */
    @Test
    public void fetchDropsOwnPackageAndShowsEachAppOnce() throws Exception {
        File data = File.createTempFile("apps", ".json");
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int i = 0; i < 7; i++) {
            // Seven entries: i = 0, 3 and 6 (i % 3 == 0) use the own package, leaving App 1, 2, 4
            // and 5 with distinct packages.
            String pkg = i % 3 == 0 ? OWN : "com.example.app" + i;
            json.append(i > 0 ? "," : "").append("{\"AppName\":\"App ").append(i)
                    .append("\",\"PkgName\":\"").append(pkg).append("\",\"AppIcon\":\"\"}");
        }
        Files.writeString(data.toPath(), json.append("]}"));
        server = AppListServer.start(80, data);
        Activity_Exit exit = open(true);

        Set<String> shown = new HashSet<>();
        for (AppInfo app : exit.exitapps) {
            // shown.add returns false for a name already seen, so a repeated app fails here just
            // as the own package does.
            assertTrue(!OWN.equals(app.getPackageName()) && shown.add(app.getAppName()));
        }
        assertEquals(Set.of("App 1", "App 2", "App 4", "App 5"), shown);
        assertEquals(4, ((GridView) exit.findViewById(R.id.gridview_exit)).getCount());
    }

    @Test
    public void serverStoppedLeavesGridEmpty() {
        // No server is started here, so the request fails.
        Activity_Exit exit = open(true);
        // A null adapter and a hidden exit_lay show that nothing was displayed.
        assertNull(((GridView) exit.findViewById(R.id.gridview_exit)).getAdapter());
        assertEquals(View.GONE, exit.findViewById(R.id.exit_lay).getVisibility());
        // A failed request ends the fetch with no apps instead of parsing a missing response.
        exit.fetchExitApps();
        assertTrue(exit.fetchedApps.isEmpty());
    }

    @Test
    public void offlineAlertOkRevealsExitPanel() {
        Activity_Exit exit = open(false);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Connect Internet !!!!", shadowOf(alert).getMessage().toString());
        // OK dismisses the alert; idling runs posted work before exit_lay is checked.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, exit.findViewById(R.id.exit_lay).getVisibility());
    }

    @Test
    public void noReturnsToMain() {
        Activity_Exit exit = open(true);
        // btnNo starts MainActivity and finishes this screen.
        exit.findViewById(R.id.btnNo).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void rateOpensOwnStorePage() {
        Activity_Exit exit = open(true);
        exit.findViewById(R.id.btnRate).performClick();
        assertEquals(OWN, startedMarketId(exit));
    }

    /** Yes without a loaded ad: the thank-you dialog; feedback opens the store, exit closes. */
    @Test
    public void yesWithoutAdShowsThanksDialog() {
        Activity_Exit exit = open(true);
        exit.findViewById(R.id.btnYes).performClick();
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        // exit_msg reads "For using " followed by the app name.
        assertEquals("For using " + exit.getString(R.string.app_name),
                ((TextView) thanks.findViewById(R.id.exit_msg)).getText().toString());

        thanks.findViewById(R.id.send_feedback).performClick();
        assertEquals(OWN, startedMarketId(exit));
        // exit_dialog both dismisses the dialog and finishes the activity.
        thanks.findViewById(R.id.exit_dialog).performClick();
        assertTrue(!thanks.isShowing() && exit.isFinishing());
    }
}
