/*
 * Crop screen for the picture Birthday_Creation_Activity leaves in its static croppedBitmap.
 * onCreate loads an interstitial, puts the bitmap into CropImageView and slides up the footer of
 * ratio buttons. It then gives each control its own listener class: back, done, a free-ratio
 * button and sixteen fixed ratios from 1:1 to 16:9. Each listener receives this activity.
 * showInterstitial shows the ad once it has loaded, and scaleBitmap fits a bitmap to the screen
 * above a reserved strip.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import photo.editor.birthdaycakemaker.video.maker.R;
import photo.editor.birthdaycakemaker.video.maker.crop.CropImageView;

public class CropActivity extends Activity {
    Bitmap bitmap;
    Button squareButton;
    Button ratio1Button;
    Button ratio2Button;
    Button ratio3Button;
    Button ratio5Button;
    Button ratio4Button;
    Button ratio6Button;
    Button ratio7Button;
    Button ratio8Button;
    Button ratio9Button;
    Button ratio10Button;
    Button ratio11Button;
    Button ratio12Button;
    Button ratio13Button;
    Button ratio14Button;
    Button ratio15Button;
    Button customButton;
    CropImageView cropImageView;
    Animation slideUpAnim;
    Animation slideDownAnim;
    InterstitialAd interstitial;
    ImageView doneView;
    RelativeLayout footer,header,relLayout;
    /**
     * Static, so a value put here outlives this activity instance; it stays null until some code
     * assigns it.
     */
    public static Bitmap resultBitmap = null;
    /**
     * Read from Birthday_Creation_Activity.instance at creation, so that activity must have set
     * its instance first, or this stays null.
     */
    Refreshable creationRef;
    TextView headerText;
    Typeface boldTypeface;
    Typeface headerTypeface;

    private void initAds() {
        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.intrestial));
        interstitial.setAdListener(new CropAdListener(this));
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
    }

    /**
     * Shows the interstitial only after loading has finished; if it is called earlier, nothing
     * happens.
     */
    final void showInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Fits the bitmap to the screen width and to the screen height minus reservedHeight, keeping
     * its aspect ratio. Example: a 1080x1920 screen with reservedHeight=200 gives a 1720 height
     * limit. A 2000x1000 bitmap becomes 1080x540, and a 600x1200 bitmap becomes 860x1720 (scaled
     * up).
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int reservedHeight) {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float windowWidth = displayMetrics.widthPixels;
        float windowHeight = ((float) displayMetrics.heightPixels) - ((float) reservedHeight);
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float widthToHeight = width / height;
        float heightToWidth = height / width;
        // Too wide: width is pinned to the screen width and height follows the bitmap's ratio.
        // This test comes first, so width decides when both sides are too big, e.g. 2160x4000 on a
        // 1080 by 1720 area becomes 1080x2000.
        if (width > windowWidth) {
            windowHeight = heightToWidth * windowWidth;
        } else if (height > windowHeight) {
            windowWidth = windowHeight * widthToHeight;
        } else if (widthToHeight > 0.75f) {
            windowHeight = heightToWidth * windowWidth;
        } else if (heightToWidth > 1.5f) {
            windowWidth = windowHeight * widthToHeight;
        } else {
            windowHeight = heightToWidth * windowWidth;
        }
        // Sizes are truncated to int, and filter false skips bilinear smoothing. A reservedHeight
        // at or above the screen height can yield a zero or negative size, which
        // createScaledBitmap rejects with IllegalArgumentException.
        return Bitmap.createScaledBitmap(bitmap, (int) windowWidth, (int) windowHeight, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.crop_main);
        initAds();
        creationRef = Birthday_Creation_Activity.instance;

        header = (RelativeLayout) findViewById(R.id.header);
        relLayout = (RelativeLayout) findViewById(R.id.rel);
        footer = (RelativeLayout) findViewById(R.id.footer);
        // The footer is hidden here and made visible only when its slide-up animation starts
        // further down.
        footer.setVisibility(View.INVISIBLE);
        cropImageView = (CropImageView) findViewById(R.id.cropimage);
        doneView = (ImageView) findViewById(R.id.done);
        customButton = (Button) findViewById(R.id.cutom);
        squareButton = (Button) findViewById(R.id.square);
        ratio1Button = (Button) findViewById(R.id.ratio1);
        ratio2Button = (Button) findViewById(R.id.ratio2);
        ratio3Button = (Button) findViewById(R.id.ratio3);
        ratio4Button = (Button) findViewById(R.id.ratio4);
        ratio5Button = (Button) findViewById(R.id.ratio5);
        ratio6Button = (Button) findViewById(R.id.ratio6);
        ratio7Button = (Button) findViewById(R.id.ratio7);
        ratio8Button = (Button) findViewById(R.id.ratio8);
        ratio9Button = (Button) findViewById(R.id.ratio9);
        ratio10Button = (Button) findViewById(R.id.ratio10);
        ratio11Button = (Button) findViewById(R.id.ratio11);
        ratio12Button = (Button) findViewById(R.id.ratio12);
        ratio13Button = (Button) findViewById(R.id.ratio13);
        ratio14Button = (Button) findViewById(R.id.ratio14);
        ratio15Button = (Button) findViewById(R.id.ratio15);
        headerText = (TextView) findViewById(R.id.headertext);

        slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.bottom_up);
        slideDownAnim = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.bottom_down);
        footer.setVisibility(View.VISIBLE);
        footer.startAnimation(slideUpAnim);
        // Both typefaces come from the same helper. Only the header, custom and square buttons
        // receive them; the fifteen numbered ratio buttons keep their layout font.
        boldTypeface = BitmapHelper.getDefaultTypeface(this);
        headerTypeface = BitmapHelper.getDefaultTypeface(this);
        headerText.setTypeface(headerTypeface);
        customButton .setTypeface(boldTypeface, Typeface.BOLD);
        squareButton  .setTypeface(boldTypeface, Typeface.BOLD);
        // The source bitmap comes from a static field, so Birthday_Creation_Activity must fill
        // croppedBitmap before starting this screen.
        this.bitmap = Birthday_Creation_Activity.croppedBitmap;
        cropImageView.setImageBitmap(this.bitmap);

        findViewById(R.id.btn_bck).setOnClickListener(
                new CropCancelListener(this));
        doneView.setOnClickListener(new CropDoneListener(this));
        customButton.setOnClickListener(new CropFreeRatioListener(this));
        squareButton  .setOnClickListener(new CropRatio1x1Listener(this));
        // Button numbers do not follow the ratio order: ratio1 gives 1:2, ratio4 gives 3:2 and
        // ratio15 gives 16:9, so the mapping exists only in these lines.
        ratio1Button.setOnClickListener(new CropRatio1x2Listener(this));
        ratio2Button.setOnClickListener(new CropRatio2x1Listener(this));
        ratio3Button.setOnClickListener(new CropRatio2x3Listener(this));
        ratio4Button.setOnClickListener(new CropRatio3x2Listener(this));
        ratio5Button.setOnClickListener(new CropRatio3x4Listener(this));
        ratio6Button.setOnClickListener(new CropRatio3x5Listener(this));
        ratio7Button.setOnClickListener(new CropRatio4x3Listener(this));
        ratio8Button.setOnClickListener(new CropRatio4x5Listener(this));
        ratio9Button.setOnClickListener(new CropRatio4x7Listener(this));
        ratio10Button.setOnClickListener(new CropRatio5x3Listener(this));
        ratio11Button.setOnClickListener(new CropRatio5x4Listener(this));
        ratio12Button.setOnClickListener(new CropRatio5x6Listener(this));
        ratio13Button.setOnClickListener(new CropRatio5x7Listener(this));
        ratio14Button.setOnClickListener(new CropRatio9x16Listener(this));
        ratio15Button.setOnClickListener(new CropRatio16x9Listener(this));

    }

}
