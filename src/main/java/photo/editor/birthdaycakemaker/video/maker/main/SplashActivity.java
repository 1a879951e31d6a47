/*
 * Start-up screen that waits for runtime permissions before loading an ad. Below Android M it goes
 * straight to loadAdAndStart. From M on, checkPermissions requests whichever of write storage,
 * read storage and camera are missing, and onRequestPermissionsResult calls loadAdAndStart only
 * when all three are granted. loadAdAndStart starts loading an interstitial with SplashAdListener
 * and posts SplashTimeoutRunnable after 10 seconds. A denial shows a rationale dialog if Android
 * still allows asking, or else a toast pointing to settings.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import photo.editor.birthdaycakemaker.video.maker.R;

public class SplashActivity extends Activity {

    /**
     * Request code shared by checkPermissions and the matching case in onRequestPermissionsResult;
     * results with other codes are ignored.
     */
    private static final int REQUEST_PERMISSIONS = 102;
    /**
     * Starts false and becomes true once loadAdAndStart has begun loading the interstitial.
     */
    boolean adRequested = false;
    InterstitialAd interstitial;

    /**
     * OK and Cancel share one listener, which learns the pressed button only through its which
     * argument.
     */
    private void showPermissionDialog(String message, DialogInterface.OnClickListener onClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton("OK", onClickListener)
                .setNegativeButton("Cancel", onClickListener)
                .create();
        dialog.show();
    }

    private void loadAdAndStart() {
        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.intrestial));
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
        adRequested = true;
        interstitial.setAdListener(new SplashAdListener(this));

        // The 10000 ms runnable is posted whatever happens to the ad load, on a Handler bound to
        // this thread's Looper; each call of this method posts another one.
        new Handler().postDelayed(new SplashTimeoutRunnable(this), 10000L);
    }

    /**
     * Returns true only if all three permissions are already granted. Otherwise it asks for just
     * the missing ones and returns false, and the answer arrives later in
     * onRequestPermissionsResult. For example, with storage granted and camera not, the request
     * holds only CAMERA.
     */
    public boolean checkPermissions() {
        int writeStoragePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readStoragePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    REQUEST_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // Before Android M, permissions are granted at install, so the runtime check is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            loadAdAndStart();
            return;
        }
        // A false result means a request dialog is showing; loading then waits for
        // onRequestPermissionsResult.
        if (checkPermissions()) {
            loadAdAndStart();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int j;
        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                // All three start as granted, so permissions left out of the request because they
                // were granted earlier still pass; the loop then overwrites the ones that were
                // asked. For example, a request for CAMERA that is denied leaves only camera
                // denied and takes the else branch.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                // An empty result array, as when the request is interrupted, skips everything: no
                // ad load, no dialog and no toast.
                if (grantResults.length > 0) {
                    for (j = 0; j < permissions.length; j++)
                        perms.put(permissions[j], grantResults[j]);
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        loadAdAndStart();
                    } else {
                        // shouldShowRequestPermissionRationale is true for a permission the user
                        // denied without choosing not to be asked again, so the dialog appears
                        // only when a new request is still possible.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                            showPermissionDialog("Storage Permission required for this app", new SplashDialogListener(this));
                        } else {
                            // When none can be asked again, only a toast appears and the splash
                            // stays without loading anything.
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
        }
    }
}
