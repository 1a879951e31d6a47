/*
 * Full-screen exit page that MainActivity opens on back press. onCreate builds appListUrl from
 * ServerConfig, loads a banner and an interstitial, and wires the Yes, No and Rate buttons to
 * their listener classes. It then starts RandomImageLoadTask when a network is up, or shows a
 * non-cancelable alert when none is. fetchExitApps reads other apps from the server into
 * fetchedApps, while ExitHandler, on message 1, hands the separate exitapps list to showGrid. Back
 * only reveals the exit panel and never closes the activity.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photo.editor.birthdaycakemaker.video.maker.R;
import photo.editor.birthdaycakemaker.video.maker.utility.AppInfo;
import photo.editor.birthdaycakemaker.video.maker.utility.ServerConfig;

@SuppressLint("NewApi")
public class Activity_Exit extends Activity {

    GridView gridview;
    ArrayList usedIndices;
    Dialog exitDialog;
    String appListUrl, responseText;
    String packageName;
    public InterstitialAd interstitial;

    /**
     * Filled by fetchExitApps with each server entry whose package differs from this app's; this
     * class never clears it, so repeated fetches keep adding to it.
     */
    ArrayList<AppInfo> fetchedApps = new ArrayList<AppInfo>();

    /**
     * The list ExitHandler passes to showGrid; it is a different list from fetchedApps, so fetched
     * entries reach the grid only if they are put into this one.
     */
    ArrayList<AppInfo> exitapps = new ArrayList<AppInfo>();
    BottomIconViewHolder exitHolder;
    private TextView btnYes;
    private TextView btnNo, btnRate;
    Context context;
    LinearLayout exitLayout;

    /**
     * Built during field initialisation, so the handler binds to the Looper of the thread that
     * constructs the activity; a message with what 1 refreshes the grid.
     */
    Handler exitHandler = new ExitHandler(this);


    /**
     * Looks up gridview_exit on every call and replaces its adapter with a new BottomIconAdapter
     * over the given list, using the item layout for each cell.
     */
    void showGrid(ArrayList exitapps) {
        if (0 <= exitapps.size()) {
            gridview = (GridView) findViewById(R.id.gridview_exit);

            BottomIconAdapter adapter = new BottomIconAdapter(
                    Activity_Exit.this, Activity_Exit.this,
                    R.layout.videoeditormixerzone_front_item, exitapps);
            gridview.setAdapter(adapter);
        }

    }

    /**
     * Creates the exit-screen interstitial from the resource ad unit and starts loading it;
     * ExitAdListener is attached after loadAd is called, and this class itself never calls show.
     */
    private void init() {
        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.intrestial));

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new ExitAdListener(this));
    }

    /**
     * POSTs this app's package name to appListUrl and reads the "data" array of AppName, PkgName
     * and AppIcon entries into fetchedApps. An empty URL skips the request entirely.
     */
    void fetchExitApps() {
        if (appListUrl.equals("")) {

        } else {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            // Lifts StrictMode thread restrictions so the blocking execute call below is allowed
            // on whatever thread runs this method.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            HttpPost postMethod = new HttpPost(appListUrl);
            try {

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                        3);
                // The form body carries one field, packagename, holding this app's package.
                nameValuePairs.add(new BasicNameValuePair("packagename",context.getPackageName()));

                postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                try {
                    // If execute or reading the body fails, the fetch ends with no apps.
                    HttpResponse response = httpClient.execute(postMethod);
                    responseText = EntityUtils.toString(response.getEntity());
                } catch (Exception e) {
                    e.toString();
                    return;
                }

                // A body that is not JSON or has no data array throws JSONException, caught below;
                // an entry missing a key throws the same way, but apps added before it stay in
                // fetchedApps.
                JSONObject json = new JSONObject(responseText);
                JSONArray jsonArray = json.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject appJson = jsonArray.getJSONObject(i);

                    String appName = appJson.getString("AppName");
                    String pkgName = appJson.getString("PkgName");
                    String appIcon = appJson.getString("AppIcon");

                    // Entries naming this app are skipped. Example: if data lists this app's
                    // package and two others, fetchedApps gains only the two others.
                    packageName = getApplicationContext().getPackageName().trim();

                    if (!pkgName.equals(packageName)) {

                        AppInfo info = new AppInfo();
                        info.setAppName(appName);
                        info.setPackageName(pkgName);
                        info.setIconUrl(appIcon);
                        fetchedApps.add(info);
                        // saveAll gets the whole list after each addition, so three accepted
                        // entries mean three saves of sizes 1, 2 and 3, the last holding
                        // everything.
                        AppInfo.saveAll(fetchedApps);
                    }
                }
            } catch (JSONException e) {
                e.toString();
            } catch (IOException e) {
                e.toString();

            }
        }
    }

    /**
     * Non-cancelable, so back presses and outside taps cannot close it; only pressing OK, handled
     * by ShowBottomBarListener with this dialog, closes it.
     */
    public void showAlert(String message) {
        AlertDialog alert = new AlertDialog.Builder(Activity_Exit.this)
                .create();
        alert.setTitle("Alert !");
        alert.setMessage(message);
        alert.setCancelable(false);
        alert.setButton("OK", new ShowBottomBarListener(this, alert));
        alert.show();
    }

    /**
     * True only when an active network exists and reports connecting-or-connected, available and
     * connected; with no active network getActiveNetworkInfo gives null and the result is false.
     */
    public boolean isOnline() {

        ConnectivityManager cm = (ConnectivityManager) Activity_Exit.this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {
            return true;

        }
        return false;
    }

    /**
     * Back never finishes this activity because super is not called. The first press slides
     * exitLayout up into view, and later presses while it is visible do nothing.
     */
    @Override
    public void onBackPressed() {
        if (exitLayout.getVisibility() == View.GONE) {
            exitLayout.setVisibility(View.VISIBLE);
            Animation bottomUp = AnimationUtils.loadAnimation(this,
                    R.anim.anim_bottom_slide);
            exitLayout.setAnimation(bottomUp);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.videoeditormixerzone_exit);

        // Must be assigned before any fetchExitApps call, because that method calls equals on
        // appListUrl and would throw on null.
        appListUrl = "http://www." + ServerConfig.domain + ".in/" + ServerConfig.folder + "/" + ServerConfig.subFolder + "/" + ServerConfig.page;

        AdView adView = (AdView) findViewById(R.id.google_ad_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        init();

        // fetchExitApps reads context.getPackageName for the request body, so context has to be
        // set before that method runs; here it is set before the task starts.
        context = this;

        exitLayout = (LinearLayout) findViewById(R.id.exit_lay);

        btnYes = (TextView) findViewById(R.id.btnYes);
        btnYes.setOnClickListener(new ExitButtonListener(this));

        btnNo = (TextView) findViewById(R.id.btnNo);
        btnNo.setOnClickListener(new GoToMainListener(this));

        btnRate = (TextView) findViewById(R.id.btnRate);
        btnRate.setOnClickListener(new RateButtonListener(this));

        // Offline, no list is requested and only the alert appears; the check happens once, in
        // onCreate.
        if (isOnline()) {
            new RandomImageLoadTask(this).execute();
        } else {
            showAlert("Please Connect Internet !!!!");

        }

    }


}
