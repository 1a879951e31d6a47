/*
 * Home screen that shows a banner and loads an interstitial with MainAdListener. Its two image
 * buttons go to MainToCreationListener and MainToVideoListener, and back opens Activity_Exit and
 * finishes this activity. requestAd restarts loading on the same interstitial, and
 * showInterstitial shows it only once it is loaded.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import photo.editor.birthdaycakemaker.video.maker.R;

@SuppressLint("NewApi")
public class MainActivity extends Activity {

    InterstitialAd interstitial;

    ImageView creationButton;
    ImageView startButton;


    /**
     * finish removes this screen from the back stack, so the exit page does not sit on top of it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(MainActivity.this, Activity_Exit.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        initAds();
        startButton = (ImageView) findViewById(R.id.btn_start);
        creationButton = (ImageView) findViewById(R.id.btn_creation);
        // startButton is paired with MainToCreationListener and creationButton with
        // MainToVideoListener; the names cross, so check these lines before swapping them.
        startButton.setOnClickListener(new MainToCreationListener(this));
        creationButton.setOnClickListener(new MainToVideoListener(this));
    }

    private void initAds() {
        AdView adView = (AdView) findViewById(R.id.google_ad_banner);
        AdRequest bannerRequest = new AdRequest.Builder().build();
        adView.loadAd(bannerRequest);

        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.intrestial));
        interstitial.setAdListener(new MainAdListener(this));
        // Create ad request.
        AdRequest interstitialRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitial.loadAd(interstitialRequest);
    }

    /**
     * Starts a new load on the existing interstitial, so a later showInterstitial can find an ad
     * ready.
     */
    final void requestAd() {
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the ad only if a load has completed; otherwise the call has no effect.
     */
    final void showInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
