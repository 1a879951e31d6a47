/*
 * Runs the birthday card editor screen. A background frame image sits under movable text and
 * sticker views that are children of stickerContainer. Bottom panels of seek bars, font buttons
 * and color pickers act on whichever children currently show their border. Touch callbacks from
 * those children (onTouchDown, then onTouchUp) pick the selected view, copy its stored progress
 * values into the seek bars and reopen the matching panel. Text is created and edited in
 * TextActivity through a Bundle of shared keys that onActivityResult reads back, and camera or
 * gallery photos go to CropActivity, with onCropFinished adding CropActivity.resultBitmap as a
 * sticker. Done captures mainLayout into a bitmap and hands it to SaveImageTask on a worker thread
 * behind a modal progress dialog, so onCreate must run first to fill the view fields, preferences
 * and seek bars every other method touches.
 */
package photo.editor.birthdaycakemaker.video.maker.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import photo.editor.birthdaycakemaker.video.maker.R;
import photo.editor.birthdaycakemaker.video.maker.adapter.StickerAdapter;
import photo.editor.birthdaycakemaker.video.maker.adapter.FrameAdapter;
import photo.editor.birthdaycakemaker.video.maker.textmodule.AutofitTextRel;
import photo.editor.birthdaycakemaker.video.maker.textmodule.EditTextListener;
import photo.editor.birthdaycakemaker.video.maker.textmodule.TextActivity;
import photo.editor.birthdaycakemaker.video.maker.textmodule.TextInfo;
import photo.editor.birthdaycakemaker.video.maker.utility.BitmapUtils;
import photo.editor.birthdaycakemaker.video.maker.view.ResizableStickerView;
import photo.editor.birthdaycakemaker.video.maker.view.StickerInfo;
import photo.editor.birthdaycakemaker.video.maker.view.StickerTouchListener;

import uz.shift.colorpicker.LineColorPicker;

/**
 * The activity implements five listener interfaces itself, so buttons, seek bars and the text and
 * sticker child views all call back into this one instance. The only selection state they share is
 * each child's border visibility: every panel control loops over stickerContainer and changes just
 * the children whose border is showing.
 */
@SuppressLint({"NewApi"})
public class Birthday_Creation_Activity
        extends AppCompatActivity
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, Refreshable, EditTextListener, StickerTouchListener {
    // Request codes
    private static final int PERMISSION_REQUEST_CODE = 100;
    // Request codes used with startActivityForResult and matched again in onActivityResult.
    // CAMERA, GALLERY and TEXT are also sent by openCamera, openGallery, openTextEditor and
    // editExistingText, while SAVE and PERMISSION_CHECK are only compared there.
    // PERMISSION_REQUEST_CODE is only compared in onRequestPermissionsResult.
    private static final int SAVE_REQUEST_CODE = 809;
    private static final int PERMISSION_CHECK_CODE = 101;
    private static final int CAMERA_REQUEST_CODE = 905;
    private static final int GALLERY_REQUEST_CODE = 907;
    private static final int TEXT_REQUEST_CODE = 908;
    protected static final String TAG = "ShiftPicker";
    // Assigned to the running activity in onCreate and never cleared in this class. Being static,
    // it can be read without holding a reference to the activity.
    public static Birthday_Creation_Activity instance;
    // Filled by initViews from the display size. The height has 105 dp taken off, and
    // addPresetTextView passes both values to each preset text as its parent size.
    public static int screenWidth;
    public static int screenHeight;
    // capturedBitmap holds the drawing of mainLayout taken on Done or on the SAVE result path.
    // croppedBitmap holds the scaled camera or gallery photo and is set just before CropActivity
    // is started.
    public static Bitmap capturedBitmap;
    public static Bitmap croppedBitmap;
    // Width divided by the reduced height, computed once in initViews. For example, 1080 by 1605
    // gives about 0.673.
    public static float screenRatio;
    // Resource id tables filled in the constructor, with 28 frames and 55 stickers. initRecyclers
    // hands them to FrameAdapter and StickerAdapter, so adapter positions index these arrays.
    private final int[] frameDrawables;
    private final int[] stickerDrawables;
    FrameAdapter frameAdapter;
    boolean imageCompressed = false;
    boolean imageSaved = false;
    private RelativeLayout centerLayout;
    private RelativeLayout effectsLayout;
    private RelativeLayout addStickerLayout;
    private RelativeLayout addTextLayout;
    LinearLayout textEditLayout;
    RelativeLayout stickerLayout;
    private RelativeLayout mainLayout;
    private RelativeLayout stickerContainer;
    private RelativeLayout userImageLayout;
    private RelativeLayout backgroundSelectLayout;
    RelativeLayout xRotateLayout;
    RelativeLayout yRotateLayout;
    RelativeLayout zRotateLayout;
    RelativeLayout scaleLayout;
    RelativeLayout xTranslateLayout;
    RelativeLayout yTranslateLayout;
    RelativeLayout zTranslateLayout;
    RelativeLayout curveRotateLayout;
    RelativeLayout colorLayout;
    RelativeLayout hueLayout;
    ImageView backgroundImage;
    ImageButton toggleUpButton;
    ImageButton toggleDownButton;
    RelativeLayout birthLayout;
    private LinearLayout seekBarContainer;
    ImageView doneButton;
    private SeekBar alphaSeekBar;
    private SeekBar hueSeekBar;
    private SeekBar xRotateSeekBar;
    private SeekBar yRotateSeekBar;
    private SeekBar zRotateSeekBar;
    private SeekBar scaleSeekBar;
    private SeekBar xTranslateSeekBar;
    private SeekBar yTranslateSeekBar;
    private SeekBar zTranslateSeekBar;
    private SeekBar curveRotateSeekBar;
    private Animation showAnimation;
    private Animation hideAnimation;
    // The bitmap the save step works from. On Done it is either capturedBitmap itself or the
    // result of BitmapUtils.addWatermark on it, depending on the "purchaseIs" preference.
    Bitmap previewBitmap;
    Typeface headerFont;
    // Display pixels from DisplayMetrics, with the height reduced by 105 dp, set in onCreate. They
    // bound photo loading and are also passed as filler arguments into the StickerInfo and
    // TextInfo constructors.
    float canvasWidth;
    float canvasHeight;
    String savedImagePath;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    boolean bool = false;
    // Both prefs and prefsEditor point at the "MY_PREFS_NAME" file. onCreate writes "r" as "yes",
    // and Done reads "purchaseIs".
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    SharedPreferences defaultPrefs;
    // Color type of the most recently added sticker, set in addStickerOfColorType and copied into
    // each new StickerInfo. The value "white" shows the color picker row, and any other value
    // shows the hue row.
    String colorType;
    // Thirty-one hex strings that onCreate parses with Color.parseColor and installs in both line
    // pickers. The first entry becomes their initial selection.
    String[] colorHexes;
    private LineColorPicker textColorPicker;
    private LineColorPicker stickerColorPicker;
    private RecyclerView backgroundRecycler;
    RecyclerView stickerRecycler;
    private StickerAdapter stickerAdapter;
    // The child view reported by the latest onTouchDown. onTouchUp acts on this field rather than
    // on its own argument, so the two calls must come as a pair.
    private View touchedView;
    private View selectedView;
    // Last value set on seekBar2 (text alpha). onTouchUp restores it only when it is not 0, so a
    // real alpha of 0 is treated the same as never set.
    private int textAlphaProgress;
    // Starting color for the three color wheel dialogs opened from onClick. It is white from the
    // constructor and no method here changes it.
    private int selectedColor;
    // Fifteen slots filled with txt1 to txt15 in initViews. highlightFontButton recolors only
    // these, although click handling covers font labels up to txt52.
    private TextView[] textViews = new TextView[15];
    // Target file for camera captures in the external storage root. openCamera recreates it, and
    // the camera result is read back from this path.
    private File tempPhotoFile = new File(Environment.getExternalStorageDirectory(), ".temp.jpg");
    // True from editExistingText until the next TEXT result arrives. It decides whether
    // onActivityResult rewrites the last text child or adds a new one, and it is reset on both OK
    // and other result codes.
    private boolean editingExistingText = false;
    SeekBar textAlphaSeekBar = null;
    private boolean permissionDenied = false;

    // Runs when the activity object is created, before onCreate, so it only fills plain arrays and
    // values; no views exist yet.
    public Birthday_Creation_Activity() {
        int[] arrayOfInt2 = new int[28];
        arrayOfInt2[0] = R.drawable.frame_1;
        arrayOfInt2[1] = R.drawable.frame_2;
        arrayOfInt2[2] = R.drawable.frame_3;
        arrayOfInt2[3] = R.drawable.frame_4;
        arrayOfInt2[4] = R.drawable.frame_5;
        arrayOfInt2[5] = R.drawable.frame_6;
        arrayOfInt2[6] = R.drawable.frame_7;
        arrayOfInt2[7] = R.drawable.frame_8;
        arrayOfInt2[8] = R.drawable.frame_9;
        arrayOfInt2[9] = R.drawable.frame_10;
        arrayOfInt2[10] = R.drawable.frame_11;
        arrayOfInt2[11] = R.drawable.frame_12;
        arrayOfInt2[12] = R.drawable.frame_13;
        arrayOfInt2[13] = R.drawable.frame_14;
        arrayOfInt2[14] = R.drawable.frame_15;
        arrayOfInt2[15] = R.drawable.frame_16;
        arrayOfInt2[16] = R.drawable.frame_17;
        arrayOfInt2[17] = R.drawable.frame_18;
        arrayOfInt2[18] = R.drawable.frame_19;
        arrayOfInt2[19] = R.drawable.frame_20;
        arrayOfInt2[20] = R.drawable.frame_21;
        arrayOfInt2[21] = R.drawable.frame_22;
        arrayOfInt2[22] = R.drawable.frame_23;
        arrayOfInt2[23] = R.drawable.frame_24;
        arrayOfInt2[24] = R.drawable.frame_25;
        arrayOfInt2[25] = R.drawable.frame_26;
        arrayOfInt2[26] = R.drawable.frame_27;
        arrayOfInt2[27] = R.drawable.frame_28;
        this.frameDrawables = arrayOfInt2;
        int[] arrayOfInt1 = new int[55];
        arrayOfInt1[0] = R.drawable.f_1;
        arrayOfInt1[1] = R.drawable.f_2;
        arrayOfInt1[2] = R.drawable.f_3;
        arrayOfInt1[3] = R.drawable.f_4;
        arrayOfInt1[4] = R.drawable.f_5;
        arrayOfInt1[5] = R.drawable.f_6;
        arrayOfInt1[6] = R.drawable.f_7;
        arrayOfInt1[7] = R.drawable.f_8;
        arrayOfInt1[8] = R.drawable.f_9;
        arrayOfInt1[9] = R.drawable.f_10;
        arrayOfInt1[10] = R.drawable.f_11;
        arrayOfInt1[11] = R.drawable.f_12;
        arrayOfInt1[12] = R.drawable.f_13;
        arrayOfInt1[13] = R.drawable.f_14;
        arrayOfInt1[14] = R.drawable.f_15;
        arrayOfInt1[15] = R.drawable.f_16;
        arrayOfInt1[16] = R.drawable.f_17;
        arrayOfInt1[17] = R.drawable.f_18;
        arrayOfInt1[18] = R.drawable.f_19;
        arrayOfInt1[19] = R.drawable.f_20;
        arrayOfInt1[20] = R.drawable.f_21;
        arrayOfInt1[21] = R.drawable.f_22;
        arrayOfInt1[22] = R.drawable.f_23;
        arrayOfInt1[23] = R.drawable.f_24;
        arrayOfInt1[24] = R.drawable.f_25;
        arrayOfInt1[25] = R.drawable.f_26;
        arrayOfInt1[26] = R.drawable.f_27;
        arrayOfInt1[27] = R.drawable.f_28;
        arrayOfInt1[28] = R.drawable.f_29;
        arrayOfInt1[29] = R.drawable.f_30;
        arrayOfInt1[30] = R.drawable.f_31;
        arrayOfInt1[31] = R.drawable.f_32;
        arrayOfInt1[32] = R.drawable.f_33;
        arrayOfInt1[33] = R.drawable.f_34;
        arrayOfInt1[34] = R.drawable.f_35;
        arrayOfInt1[35] = R.drawable.f_36;
        arrayOfInt1[36] = R.drawable.f_37;
        arrayOfInt1[37] = R.drawable.f_38;
        arrayOfInt1[38] = R.drawable.f_39;
        arrayOfInt1[39] = R.drawable.f_40;
        arrayOfInt1[40] = R.drawable.f_41;
        arrayOfInt1[41] = R.drawable.f_42;
        arrayOfInt1[42] = R.drawable.f_43;
        arrayOfInt1[43] = R.drawable.f_44;
        arrayOfInt1[44] = R.drawable.f_45;
        arrayOfInt1[45] = R.drawable.f_46;
        arrayOfInt1[46] = R.drawable.f_47;
        arrayOfInt1[47] = R.drawable.f_48;
        arrayOfInt1[48] = R.drawable.f_49;
        arrayOfInt1[49] = R.drawable.f_50;
        arrayOfInt1[50] = R.drawable.f_51;
        arrayOfInt1[51] = R.drawable.f_52;
        arrayOfInt1[52] = R.drawable.f_53;
        arrayOfInt1[53] = R.drawable.f_54;
        arrayOfInt1[54] = R.drawable.f_55;
        this.stickerDrawables = arrayOfInt1;
        // Thirty-one entries in all, and onCreate parses each one, so a malformed string here
        // would make Color.parseColor throw at startup.
        this.colorHexes = new String[]{"#75091a", "#ffffff", "#cccccc", "#999999", "#666666", "#333333", "#000000", "#ffee90", "#ffd700", "#daa520", "#b8860b", "#b8860b", "#ccff66", "#adff2f", "#00fa9a", "#00ff7f", "#00ff00", "#32cd32", "#3cb371", "#99cccc", "#66cccc", "#339999", "#669999", "#006666", "#336666", "#ffcccc", "#ff9999", "#ff6666", "#ff3333", "#ff0033", "#cc0033"};
        // Used as the initialColor of each color wheel dialog.
        this.selectedColor = Color.WHITE;
    }

    // Shows the four sticker rows (X, Y and Z rotation plus scale) and spins the toggle to -360
    // degrees over 500 ms. It swaps in the textlib_dec background. onClick treats xRotateLayout's
    // visibility as the open or closed state of this panel.
    private void expandUpperRotationPanel() {
        this.xRotateLayout.setVisibility(View.VISIBLE);
        this.yRotateLayout.setVisibility(View.VISIBLE);
        this.zRotateLayout.setVisibility(View.VISIBLE);
        this.scaleLayout.setVisibility(View.VISIBLE);
        this.toggleUpButton.animate().setDuration(500L).rotation(-360.0F).start();
        this.toggleUpButton.setBackgroundResource(R.drawable.textlib_dec);
    }

    // Reverse of the expand step: it hides the four sticker rows, turns the toggle to 180 degrees
    // over 500 ms and restores the textlib_inc background.
    private void collapseUpperRotationPanel() {
        this.xRotateLayout.setVisibility(View.GONE);
        this.yRotateLayout.setVisibility(View.GONE);
        this.scaleLayout.setVisibility(View.GONE);
        this.zRotateLayout.setVisibility(View.GONE);
        this.toggleUpButton.animate().setDuration(500L).rotation(180.0F).start();
        this.toggleUpButton.setBackgroundResource(R.drawable.textlib_inc);
    }

    // Opens the text transform rows. The Z translate row is set GONE here as in the collapse step,
    // so it stays hidden whichever way the panel is toggled; only X, Y and curve become visible.
    private void expandLowerRotationPanel() {
        this.xTranslateLayout.setVisibility(View.VISIBLE);
        this.yTranslateLayout.setVisibility(View.VISIBLE);
        this.zTranslateLayout.setVisibility(View.GONE);
        this.curveRotateLayout.setVisibility(View.VISIBLE);
        this.toggleDownButton.animate().setDuration(500L).rotation(-360.0F).start();
        this.toggleDownButton.setBackgroundResource(R.drawable.textlib_dec);
    }

    // Hides all four text transform rows and turns the lower toggle back to 180 degrees with the
    // textlib_inc background.
    private void collapseLowerRotationPanel() {
        this.xTranslateLayout.setVisibility(View.GONE);
        this.yTranslateLayout.setVisibility(View.GONE);
        this.zTranslateLayout.setVisibility(View.GONE);
        this.curveRotateLayout.setVisibility(View.GONE);
        this.toggleDownButton.animate().setDuration(500L).rotation(180.0F).start();
        this.toggleDownButton.setBackgroundResource(R.drawable.textlib_inc);
    }

    // Starts TextActivity for a new text with a 200 dp square centered in stickerContainer. For
    // example, with a 1080 px wide container and 100 dp converting to 300 px, X is 540 - 300 = 240
    // and wi is 600. The keys written here are the same ones onActivityResult reads back under
    // TEXT_REQUEST_CODE.
    private void openTextEditor() {
        Intent intent = new Intent(this, TextActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("X", stickerContainer.getWidth() / 2 - BitmapUtils.dpToPx(this, 100));
        bundle.putInt("Y", stickerContainer.getHeight() / 2 - BitmapUtils.dpToPx(this, 100));
        bundle.putInt("wi", BitmapUtils.dpToPx(this, 200));
        bundle.putInt("he", BitmapUtils.dpToPx(this, 200));
        // Starting values for a blank text. The result comes back as a new view because
        // editingExistingText is false on this path.
        bundle.putString("text", "");
        bundle.putString("fontName", "");
        bundle.putInt("tColor", Color.BLACK);
        bundle.putInt("tAlpha", 100);
        bundle.putInt("shadowColor", Color.WHITE);
        bundle.putInt("shadowProg", 0);
        bundle.putInt("bgDrawable", 0);
        bundle.putInt("bgColor", Color.BLACK);
        bundle.putInt("bgAlpha", 0);
        bundle.putFloat("rotation", 0.0F);
        bundle.putString("view", "mosaic");
        intent.putExtras(bundle);
        startActivityForResult(intent, TEXT_REQUEST_CODE);
    }

    // Closes the sticker list and, with a slide-down animation, the text panel and its toggle,
    // then removes every child's border. After that the panel controls act on no view until a
    // child is touched again.
    private void hideEditPanels() {
        this.stickerLayout.setVisibility(View.GONE);
        if (this.textEditLayout.getVisibility() == View.VISIBLE) {
            this.textEditLayout.startAnimation(this.hideAnimation);
            this.textEditLayout.setVisibility(View.GONE);
            this.toggleDownButton.startAnimation(this.hideAnimation);
            this.toggleDownButton.setVisibility(View.GONE);
        }
        clearStickerBorders();
    }

    // Builds a title-less dialog from R.layout.dialog. Its camera and gallery buttons get listener
    // objects that receive both this activity and the dialog.
    private void showPhotoSourceDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog);
        ((TextView) dialog.findViewById(R.id.txt_title)).setTypeface(BitmapHelper.getDefaultTypeface(this));
        ((ImageButton) dialog.findViewById(R.id.img_camera)).setOnClickListener(new OpenCameraListener(this, dialog));
        ((ImageButton) dialog.findViewById(R.id.img_gallery)).setOnClickListener(new OpenGalleryListener(this, dialog));
        dialog.show();
    }

    // Creates the Google Mobile Ads interstitial with the unit id from R.string.intrestial,
    // attaches AdCloseListener and starts the first load. onCreate calls it before any view is
    // looked up.
    private void loadInterstitialAd() {
        this.interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.intrestial));
        this.interstitialAd.setAdListener(new AdCloseListener(this));
        this.interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    // Starts another load on the same InterstitialAd object, so loadInterstitialAd must have run
    // first or interstitialAd is still null.
    final void reloadInterstitialAd() {
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    // Shows the ad only when a load has finished; otherwise the call does nothing and no retry is
    // queued here.
    final void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    // Draws the view into a new ARGB_8888 bitmap of the view's current size. A view that has not
    // been laid out (width or height 0) makes Bitmap.createBitmap throw; the finally block still
    // runs and the exception reaches the caller.
    private Bitmap captureViewBitmap(View view) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        } finally {
            view.destroyDrawingCache();
        }
        return bitmap;
    }

    // Replaces everything on the canvas with one preset text view. removeAllViews drops every
    // existing sticker and text first, so applying a template discards the user's work. The last
    // four int parameters are passed on only as TextInfo constructor filler.
    private void addPresetTextView(int x, int y, int width, int height, String text, String textFont, int textColor, int alphaProg, int shadowColor, int shadowProg, int bgcolor, String bgDrawable, int bgAlpha, float rotation, int unused1, int unused2, int unused3, int placeholder) {
        this.stickerContainer.removeAllViews();
        // The constructor is given the placeholder and rotation values as filler. The setters
        // below then assign the position, size, text, colors, alpha, background and rotation this
        // preset needs.
        TextInfo textInfo = new TextInfo(placeholder, bgDrawable, bgDrawable, placeholder, placeholder,
                placeholder, placeholder, bgDrawable, placeholder, placeholder, rotation,
                rotation, placeholder, placeholder, rotation, bgDrawable, placeholder,
                placeholder, placeholder, placeholder, placeholder);
        textInfo.setXPos(x);
        textInfo.setYPos(y);
        textInfo.setWidth(width);
        textInfo.setHeight(height);
        textInfo.setText(text);
        textInfo.setFontName(textFont);
        textInfo.setTextColor(textColor);
        textInfo.setAlpha(alphaProg);
        textInfo.setShadowColor(shadowColor);
        textInfo.setShadowOffset(shadowProg);
        textInfo.setBackgroundColor(bgcolor);
        textInfo.setBackgroundImage(bgDrawable);
        textInfo.setOpacity(bgAlpha);
        textInfo.setRotation(rotation);
        // Neutral progress values matching the text seek bar defaults: 45 for X and Y, 180 for Z
        // and 250 for curve. The seek bars are set to the same numbers so they agree with the new
        // view when it is touched.
        textInfo.setXRotateProg(45);
        textInfo.setYRotateProg(45);
        textInfo.setZRotateProg(180);
        textInfo.setCurveRotateProg(250);
        // These setProgress calls fire onProgressChanged, but the container was just emptied and
        // the new view is added after them, so the change reaches no view.
        this.xTranslateSeekBar.setProgress(45);
        this.yTranslateSeekBar.setProgress(45);
        this.zTranslateSeekBar.setProgress(180);
        this.curveRotateSeekBar.setProgress(250);
        // The parent size comes from screenWidth and screenHeight set in initViews. Texts from
        // TextActivity use mainLayout's measured size instead.
        final AutofitTextRel textAutofitRel = new AutofitTextRel(this);
        this.stickerContainer.addView(textAutofitRel);
        textAutofitRel.setTextInfo(textInfo, false);
        textAutofitRel.setOnTouchCallbackListener(this);
        textAutofitRel.setBorderVisibility(false);
        textAutofitRel.setParentSize(screenWidth, screenHeight);
        // The new view is the last child. Turning its border on and then off leaves the preset
        // unselected, so font, color and alpha controls skip it until the user touches it.
        int childCount = this.stickerContainer.getChildCount();
        if (childCount != 0) {
            View childView = this.stickerContainer.getChildAt(childCount - 1);
            if ((childView instanceof AutofitTextRel) && !((AutofitTextRel) childView).getBorderVisibility()) {
                ((AutofitTextRel) childView).setBorderVisibility(true);
                ((AutofitTextRel) childView).setBorderVisibility(false);
            }
        }
    }

    // Adds a sticker as a 200 dp square centered in mainLayout. Gallery stickers pass a drawable
    // id and a null bitmap; onCropFinished passes 0 and the cropped bitmap. For example, on a 1080
    // px wide layout where 100 dp is 300 px, the x position is 540 - 300 = 240.
    private void addStickerView(int resId, Bitmap bitmap) {
        // Constructor arguments are filler from resId, canvasHeight and colorType; the setters
        // that follow assign the position, size and the other fields this method needs.
        StickerInfo stickerInfo = new StickerInfo(resId, canvasHeight, canvasHeight,
                resId, resId, canvasHeight, canvasHeight, resId, null, bitmap, colorType,
                resId, resId, colorType, resId, resId, resId, resId, resId);
        stickerInfo.setXPos(this.mainLayout.getWidth() / 2 - BitmapUtils.dpToPx(this, 100));
        stickerInfo.setYPos(this.mainLayout.getHeight() / 2 - BitmapUtils.dpToPx(this, 100));
        stickerInfo.setWidth(BitmapUtils.dpToPx(this, 200));
        stickerInfo.setHeight(BitmapUtils.dpToPx(this, 200));
        stickerInfo.setRotation(0.0F);
        stickerInfo.setResId(resId);
        stickerInfo.setBitmap(bitmap);
        stickerInfo.setColorType(colorType);
        stickerInfo.setType("STICKER");
        // Alpha 100 with X, Y, Z and scale at 45, 45, 180 and 10, the same neutral values the
        // sticker seek bars use. A later onTouchDown therefore loads matching positions into them.
        stickerInfo.setAlphaProg(100);
        stickerInfo.setXRotateProg(45);
        stickerInfo.setYRotateProg(45);
        stickerInfo.setZRotateProg(180);
        stickerInfo.setScaleProg(10);
        final ResizableStickerView stickerView = new ResizableStickerView(this);
        stickerView.setComponentInfo(stickerInfo);
        this.stickerContainer.addView(stickerView);
        stickerView.setOnTouchCallbackListener(this);
        // The new sticker shows its border, so the alpha, hue, rotation and scale bars act on it
        // right away.
        stickerView.setBorderVisibility(true);
    }

    // Sets the font on each text child whose border is showing. If none is selected, the click
    // only changes the label colors in highlightFontButton.
    private void applySelectedTextFont(String fontName) {
        int childCount = this.stickerContainer.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View v = this.stickerContainer.getChildAt(i);
            if ((v instanceof AutofitTextRel) && (((AutofitTextRel) v).getBorderVisibility())) {
                ((AutofitTextRel) v).setTextFont(fontName);
            }
        }
    }

    // Resets the sticker seek bars to neutral before the sticker exists. It picks the color row
    // for "white" and the hue row otherwise, hides the effects and text panels, slides the sticker
    // panel in if it was hidden, and then adds the sticker. A null colorType would throw at
    // equals.
    private void addStickerOfColorType(String colorType, int drawableId) {
        this.xRotateSeekBar.setProgress(45);
        this.yRotateSeekBar.setProgress(45);
        this.zRotateSeekBar.setProgress(180);
        this.scaleSeekBar.setProgress(10);
        this.colorType = colorType;
        if (colorType.equals("white")) {
            this.colorLayout.setVisibility(View.VISIBLE);
            this.hueLayout.setVisibility(View.GONE);
        } else {
            this.colorLayout.setVisibility(View.GONE);
            this.hueLayout.setVisibility(View.VISIBLE);
        }
        this.effectsLayout.setVisibility(View.GONE);
        this.textEditLayout.setVisibility(View.GONE);
        this.toggleDownButton.setVisibility(View.GONE);
        if (this.seekBarContainer.getVisibility() == View.GONE) {
            this.seekBarContainer.setVisibility(View.VISIBLE);
            this.seekBarContainer.startAnimation(this.showAnimation);
            this.toggleUpButton.setVisibility(View.VISIBLE);
            this.toggleUpButton.startAnimation(this.showAnimation);
        }
        addStickerView(drawableId, null);
    }

    // Static entry point that forwards to the private instance method, for code holding only an
    // activity reference.
    static void addStickerOfColorType(Birthday_Creation_Activity activity, String colorType, int drawableId) {
        activity.addStickerOfColorType(colorType, drawableId);
    }

    // Static entry point that forwards to the private applyPresetTemplate on the given activity.
    static void applyPresetTemplate(Birthday_Creation_Activity activity, int pos) {
        activity.applyPresetTemplate(pos);
    }

    // Maps template positions 0 to 27 to one preset text each, with its own position, size, font
    // file, colors, alpha, shadow and rotation; any other position leaves the canvas as it is.
    // Each branch goes through addPresetTextView, which clears all existing stickers and texts
    // first.
    private void applyPresetTemplate(int pos) {
        // Position 0 uses exactly the arguments onCreate uses for the startup text, so choosing it
        // restores the initial canvas.
        if (pos == 0) {
            addPresetTextView((int) BitmapHelper.scaleHeight(240.16364F), (int) BitmapHelper.scaleWidth(660.5F),
                    (int) BitmapHelper.scaleHeightValue(519.0F), (int) BitmapHelper.scaleWidthValue(417.0F),
                    "Sunny", "ffont1.otf", -58072, 100, -1, 0, -16777216, "0", 0, 0.0F, 0, 0, 0, 0);
        } else if (pos == 1) {
            addPresetTextView((int) BitmapHelper.scaleHeight(284.1331F), (int) BitmapHelper.scaleWidth(396.88074F),
                    (int) BitmapHelper.scaleHeightValue(633.0F), (int) BitmapHelper.scaleWidthValue(377.0F),
                    "Juliy", "ffont2.otf", -58072, 100, -1, 0, -16777216, "0", 0, 0.0F, 0, 0, 0, 0);
        } else if (pos == 2) {
            addPresetTextView((int) BitmapHelper.scaleHeight(560.0F), (int) BitmapHelper.scaleWidth(637.1664F),
                    (int) BitmapHelper.scaleHeightValue(375.0F), (int) BitmapHelper.scaleWidthValue(375.0F),
                    "Nikol", "ffont1.otf", -android.R.color.white, 100, -1, 0, -16777216, "0", 0, 0.0F, 0, 0, 0, 0);
        } else if (pos == 3) {
            addPresetTextView((int) BitmapHelper.scaleHeight(450.06573F), (int) BitmapHelper.scaleWidth(579.9541F),
                    (int) BitmapHelper.scaleHeightValue(491.0F), (int) BitmapHelper.scaleWidthValue(471.0F),
                    "Nancy", "ffont3.ttf", -android.R.color.white, 100, -1, 0, -16777216, "0", 0, -44.890514F, 0, 0, 0, 0);
        } else if (pos == 4) {
            addPresetTextView((int) BitmapHelper.scaleHeight(280.00006F), (int) BitmapHelper.scaleWidth(921.0F),
                    (int) BitmapHelper.scaleHeightValue(500.0F), (int) BitmapHelper.scaleWidthValue(400.0F),
                    "Any  &  Joy", "ffont4.otf", -1, 100, -9894137, 3, -16777216, "0", 0, -9.787545F, 0, 0, 0, 0);
        } else if (pos == 5) {
            addPresetTextView((int) BitmapHelper.scaleHeight(457.0F), (int) BitmapHelper.scaleWidth(830.0F),
                    (int) BitmapHelper.scaleHeightValue(380.0F), (int) BitmapHelper.scaleWidthValue(380.0F),
                    "Lussi", "ffont5.ttf", -1112039, 100, -14941951, 4, -16777216, "0", 0, -0.0F, 0, 0, 0, 0);
        } else if (pos == 6) {
            addPresetTextView((int) BitmapHelper.scaleHeight(191.31335F), (int) BitmapHelper.scaleWidth(930.4569F),
                    (int) BitmapHelper.scaleHeightValue(695.0F), (int) BitmapHelper.scaleWidthValue(361.0F),
                    "Jumin", "ffont4.otf", -1941359, 100, -14941951, 0, -16777216, "0", 0, -0.0F, 0, 0, 0, 0);
        } else if (pos == 7) {
            addPresetTextView((int) BitmapHelper.scaleHeight(250.0F), (int) BitmapHelper.scaleWidth(820.4592F),
                    (int) BitmapHelper.scaleHeightValue(605.0F), (int) BitmapHelper.scaleWidthValue(489.0F),
                    "Emini & Joys", "ffont5.ttf", -1, 100, -9960687, 3, -16777216, "0", 0, 0.0F, 0, 0, 0, 0);
        } else if (pos == 8) {
            addPresetTextView((int) BitmapHelper.scaleHeight(222.99995F), (int) BitmapHelper.scaleWidth(698.5F),
                    (int) BitmapHelper.scaleHeightValue(585.0F), (int) BitmapHelper.scaleWidthValue(461.0F),
                    "Annaya", "ffont4.otf", -1, 100, -12449271, 4, -16777216, "0", 0, 0.0F, 0, 0, 0, 0);
        } else if (pos == 9) {
            addPresetTextView((int) BitmapHelper.scaleHeight(259.0F), (int) BitmapHelper.scaleWidth(948.0F),
                    (int) BitmapHelper.scaleHeightValue(477.0F), (int) BitmapHelper.scaleWidthValue(375.0F),
                    "Jack & Amy", "ffont4.otf", -1, 86, -12449271, 6, -16777216, "0", 0, -20.970566F, 0, 0, 0, 0);
        } else if (pos == 10) {
            addPresetTextView((int) BitmapHelper.scaleHeight(335.8939F), (int) BitmapHelper.scaleWidth(839.51373F),
                    (int) BitmapHelper.scaleHeightValue(603.0F), (int) BitmapHelper.scaleWidthValue(443.0F),
                    "Kumari", "ffont4.otf", -23898, 100, -12449271, 6, -16777216, "0", 0, 0.0F, 0, 0, 0, 0);
        } else if (pos == 11) {
            addPresetTextView((int) BitmapHelper.scaleHeight(295.45938F), (int) BitmapHelper.scaleWidth(852.061F),
                    (int) BitmapHelper.scaleHeightValue(551.0F), (int) BitmapHelper.scaleWidthValue(349.0F),
                    "Alice & Jons", "ffont6.otf", -1, 87, -12449271, 6, -16777216, "0", 0, -16.774908F, 0, 0, 0, 0);
        } else if (pos == 12) {
            addPresetTextView((int) BitmapHelper.scaleHeight(257.0F), (int) BitmapHelper.scaleWidth(935.0F),
                    (int) BitmapHelper.scaleHeightValue(500.0F), (int) BitmapHelper.scaleWidthValue(360.0F),
                    "John & Daisy", "ffont8.ttf", -9632503, 100, -12451840, 3, -16777216, "0", 0, 26.774908F, 0, 0, 0, 0);
        } else if (pos == 13) {
            addPresetTextView((int) BitmapHelper.scaleHeight(303.9999F), (int) BitmapHelper.scaleWidth(855.99994F),
                    (int) BitmapHelper.scaleHeightValue(775.0F), (int) BitmapHelper.scaleWidthValue(513.0F),
                    "Joya & Jimi", "ffont11.otf", -1, 90, -12451840, 7, -16777216, "0", 0, -26.166393F, 0, 0, 0, 0);
        } else if (pos == 14) {
            addPresetTextView((int) BitmapHelper.scaleHeight(327.00003F), (int) BitmapHelper.scaleWidth(521.0F),
                    (int) BitmapHelper.scaleHeightValue(439.0F), (int) BitmapHelper.scaleWidthValue(679.0F),
                    "Alexandria", "ffont3.ttf", -10157177, 90, -12451840, 3, -16777216, "0", 0, -27.169065F, 0, 0, 0, 0);
        } else if (pos == 15) {
            addPresetTextView((int) BitmapHelper.scaleHeight(337.3189F), (int) BitmapHelper.scaleWidth(818.51013F),
                    (int) BitmapHelper.scaleHeightValue(401.0F), (int) BitmapHelper.scaleWidthValue(393.0F),
                    "Sienna", "ffont6.otf", -6282861, 100, -1, 0, -16777216, "0", 0, 0.0F, 0, 0, 0, 0);
        } else if (pos == 16) {
            addPresetTextView((int) BitmapHelper.scaleHeight(351.0F), (int) BitmapHelper.scaleWidth(598.0F),
                    (int) BitmapHelper.scaleHeightValue(401.0F), (int) BitmapHelper.scaleWidthValue(401.0F),
                    "Lucia", "ffont6.otf", -3205884, 100, -14941951, 2, -16777216, "0", 0, 0.0F, 0, 0, 0, 0);
        } else if (pos == 17) {
            addPresetTextView((int) BitmapHelper.scaleHeight(190.0F), (int) BitmapHelper.scaleWidth(859.4371F),
                    (int) BitmapHelper.scaleHeightValue(731.0F), (int) BitmapHelper.scaleWidthValue(557.0F),
                    "Annabella", "ffont9.otf", -3205884, 100, -1, 0, -16777216, "0", 0, -0.0F, 0, 0, 0, 0);
        } else if (pos == 18) {
            addPresetTextView((int) BitmapHelper.scaleHeight(244.0F), (int) BitmapHelper.scaleWidth(665.34625F),
                    (int) BitmapHelper.scaleHeightValue(583.0F), (int) BitmapHelper.scaleWidthValue(409.0F),
                    "Kailey", "ffont8.ttf", -1, 100, -1, 0, -16777216, "0", 0, 0.0F, 0, 0, 0, 0);
        } else if (pos == 19) {
            addPresetTextView((int) BitmapHelper.scaleHeight(196.63754F), (int) BitmapHelper.scaleWidth(920.7469F),
                    (int) BitmapHelper.scaleHeightValue(629.0F), (int) BitmapHelper.scaleWidthValue(443.0F),
                    "Ammy", "ffont8.ttf", -3205884, 100, -1, 0, -16777216, "0", 0, 0.0F, 0, 0, 0, 0);
        } else if (pos == 20) {
            addPresetTextView((int) BitmapHelper.scaleHeight(246.88153F), (int) BitmapHelper.scaleWidth(643.05896F),
                    (int) BitmapHelper.scaleHeightValue(583.0F), (int) BitmapHelper.scaleWidthValue(559.0F),
                    "Miley", "ffont6.otf", -1112039, 93, -1, 0, -16777216, "0", 0, 0.0F, 0, 0, 0, 0);
        } else if (pos == 21) {
            addPresetTextView((int) BitmapHelper.scaleHeight(377.0F), (int) BitmapHelper.scaleWidth(796.0F),
                    (int) BitmapHelper.scaleHeightValue(401.0F), (int) BitmapHelper.scaleWidthValue(371.0F),
                    "Julie", "ffont6.otf", -1, 100, -3848617, 2, -16777216, "0", 0, 0.0F, 0, 0, 0, 0);
        } else if (pos == 22) {
            addPresetTextView((int) BitmapHelper.scaleHeight(204.3913F), (int) BitmapHelper.scaleWidth(982.9718F),
                    (int) BitmapHelper.scaleHeightValue(451.0F), (int) BitmapHelper.scaleWidthValue(361.0F),
                    "Olive", "ffont4.otf", -1, 94, -3848617, 2, -16777216, "0", 0, -26.815088F, 0, 0, 0, 0);
        } else if (pos == 23) {
            addPresetTextView((int) BitmapHelper.scaleHeight(579.48785F), (int) BitmapHelper.scaleWidth(648.0F),
                    (int) BitmapHelper.scaleHeightValue(335.0F), (int) BitmapHelper.scaleWidthValue(625.0F),
                    "Parker & Jasmin", "ffont4.otf", -android.R.color.white, 73, -14941951, 3, -16777216, "0", 0, 0.0F, 0, 0, 0, 0);
        } else if (pos == 24) {
            addPresetTextView((int) BitmapHelper.scaleHeight(198.99994F), (int) BitmapHelper.scaleWidth(606.0F),
                    (int) BitmapHelper.scaleHeightValue(635.0F), (int) BitmapHelper.scaleWidthValue(325.0F),
                    "Nathalie", "ffont6.otf", -10440394, 73, -14941951, 2, -16777216, "0", 0, 0.0F, 0, 0, 0, 0);
        } else if (pos == 25) {
            addPresetTextView((int) BitmapHelper.scaleHeight(260.00003F), (int) BitmapHelper.scaleWidth(1056.5F),
                    (int) BitmapHelper.scaleHeightValue(635.0F), (int) BitmapHelper.scaleWidthValue(325.0F),
                    "Bailee", "ffont5.ttf", -5501661, 73, -14941951, 3, -16777216, "0", 0, -37.933277F, 0, 0, 0, 0);
        } else if (pos == 26) {
            addPresetTextView((int) BitmapHelper.scaleHeight(427.0F), (int) BitmapHelper.scaleWidth(836.0F),
                    (int) BitmapHelper.scaleHeightValue(525.0F), (int) BitmapHelper.scaleWidthValue(525.0F),
                    "Minnie", "ffont4.otf", -1941359, 100, -14941951, 2, -16777216, "0", 0, 0.0F, 0, 0, 0, 0);
        } else if (pos == 27) {
            addPresetTextView((int) BitmapHelper.scaleHeight(302.17004F), (int) BitmapHelper.scaleWidth(784.89484F),
                    (int) BitmapHelper.scaleHeightValue(547.0F), (int) BitmapHelper.scaleWidthValue(371.0F),
                    "Tom & Jarry", "ffont11.otf", -7602174, 100, -1, 0, -16777216, "0", 0, 0.0F, 0, 0, 0, 0);
        }
    }

    // Shows a non-cancelable "please wait" dialog and runs SaveImageTask on a new thread with the
    // format flag and the dialog. Both callers in this class pass true.
    private void saveCompositeImage(boolean usePng) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.plzwait));
        dialog.setCancelable(false);
        dialog.show();
        new Thread(new SaveImageTask(this, usePng, dialog)).start();
        // The dismiss listener is attached after the worker thread has started;
        // ProgressDismissListener receives this activity.
        dialog.setOnDismissListener(new ProgressDismissListener(this));
    }

    // Sets the color on every selected child: text color for AutofitTextRel, setColor for
    // ResizableStickerView. With nothing selected it changes nothing.
    final void applyColorToSelected(int color) {
        int childCount = stickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = stickerContainer.getChildAt(i);
            if ((v instanceof AutofitTextRel) && ((AutofitTextRel) v).getBorderVisibility()) {
                ((AutofitTextRel) v).setTextColor(color);
            }
            if ((v instanceof ResizableStickerView) && ((ResizableStickerView) v).getBorderVisbilty()) {
                ((ResizableStickerView) v).setColor(color);
            }
        }
    }

    // Reads the display size into the static screen fields, binds the main layouts, panels, seek
    // bars and font labels, and registers this activity as their listener. It must run before any
    // method that touches these fields, which is why onCreate calls it right after loading the ad.
    private void initViews() {
        Display localDisplay = getWindowManager().getDefaultDisplay();
        Point localPoint = new Point();
        localDisplay.getSize(localPoint);
        screenWidth = localPoint.x;
        // The 105 dp removed here is the same amount onCreate removes from canvasHeight. For
        // example, on a 1920 px tall display where dpToPx gives 315, screenHeight becomes 1605.
        screenHeight = localPoint.y - BitmapUtils.dpToPx(this, 105);
        screenRatio = (float) screenWidth / screenHeight;
        this.centerLayout = ((RelativeLayout) findViewById(R.id.center_rel));
        this.mainLayout = ((RelativeLayout) findViewById(R.id.main_rel));
        this.backgroundImage = ((ImageView) findViewById(R.id.background_img));
        this.stickerContainer = ((RelativeLayout) findViewById(R.id.txt_stkr_rel));
        this.userImageLayout = ((RelativeLayout) findViewById(R.id.user_image));
        this.backgroundSelectLayout = ((RelativeLayout) findViewById(R.id.select_backgnd));
        this.addStickerLayout = ((RelativeLayout) findViewById(R.id.add_sticker));
        this.addTextLayout = ((RelativeLayout) findViewById(R.id.add_text));
        this.stickerLayout = ((RelativeLayout) findViewById(R.id.lay_sticker));
        this.seekBarContainer = ((LinearLayout) findViewById(R.id.seekbar_container));
        this.alphaSeekBar = ((SeekBar) findViewById(R.id.alpha_seekBar));
        this.hueSeekBar = ((SeekBar) findViewById(R.id.hue_seekBar));
        this.effectsLayout = ((RelativeLayout) findViewById(R.id.lay_effects));
        this.alphaSeekBar.setOnSeekBarChangeListener(this);
        this.hueSeekBar.setOnSeekBarChangeListener(this);
        this.doneButton = ((ImageView) findViewById(R.id.btn_done));
        this.doneButton.setOnClickListener(this);
        this.userImageLayout.setOnClickListener(this);
        this.backgroundSelectLayout.setOnClickListener(this);
        this.addStickerLayout.setOnClickListener(this);
        this.addTextLayout.setOnClickListener(this);
        this.centerLayout.setOnClickListener(this);
        this.textEditLayout = ((LinearLayout) findViewById(R.id.lay_textEdit));
        // One slide-up and one slide-down animation are shared by every panel that appears or
        // disappears in this class.
        this.showAnimation = BitmapHelper.loadSlideUpAnimation(this);
        this.hideAnimation = BitmapHelper.loadSlideDownAnimation(this);
        this.textViews[0] = (TextView) findViewById(R.id.txt1);
        this.textViews[1] = (TextView) findViewById(R.id.txt2);
        this.textViews[2] = (TextView) findViewById(R.id.txt3);
        this.textViews[3] = (TextView) findViewById(R.id.txt4);
        this.textViews[4] = (TextView) findViewById(R.id.txt5);
        this.textViews[5] = (TextView) findViewById(R.id.txt6);
        this.textViews[6] = (TextView) findViewById(R.id.txt7);
        this.textViews[7] = (TextView) findViewById(R.id.txt8);
        this.textViews[8] = (TextView) findViewById(R.id.txt9);
        this.textViews[9] = (TextView) findViewById(R.id.txt10);
        this.textViews[10] = (TextView) findViewById(R.id.txt11);
        this.textViews[11] = (TextView) findViewById(R.id.txt12);
        this.textViews[12] = (TextView) findViewById(R.id.txt13);
        this.textViews[13] = (TextView) findViewById(R.id.txt14);
        // After this last slot, the blocks below give txt1 to txt52 (there is no txt19) their own
        // font and a click listener. onClick maps each id back to the same font file name, so a
        // label added to one list must be added to the other.
        this.textViews[14] = (TextView) findViewById(R.id.txt15);
        ((TextView) findViewById(R.id.txt1)).setTypeface(BitmapHelper.loadTypeface(this, "ffont1.otf"));
        ((TextView) findViewById(R.id.txt2)).setTypeface(BitmapHelper.loadTypeface(this, "ffont2.otf"));
        ((TextView) findViewById(R.id.txt3)).setTypeface(BitmapHelper.loadTypeface(this, "ffont3.ttf"));
        ((TextView) findViewById(R.id.txt4)).setTypeface(BitmapHelper.loadTypeface(this, "ffont4.otf"));
        ((TextView) findViewById(R.id.txt5)).setTypeface(BitmapHelper.loadTypeface(this, "ffont5.ttf"));
        ((TextView) findViewById(R.id.txt6)).setTypeface(BitmapHelper.loadTypeface(this, "ffont6.otf"));
        ((TextView) findViewById(R.id.txt7)).setTypeface(BitmapHelper.loadTypeface(this, "ffont7.ttf"));
        ((TextView) findViewById(R.id.txt8)).setTypeface(BitmapHelper.loadTypeface(this, "ffont8.ttf"));
        ((TextView) findViewById(R.id.txt9)).setTypeface(BitmapHelper.loadTypeface(this, "ffont9.otf"));
        ((TextView) findViewById(R.id.txt10)).setTypeface(BitmapHelper.loadTypeface(this, "ffont10.ttf"));
        ((TextView) findViewById(R.id.txt11)).setTypeface(BitmapHelper.loadTypeface(this, "ffont11.otf"));
        ((TextView) findViewById(R.id.txt12)).setTypeface(BitmapHelper.loadTypeface(this, "ffont12.ttf"));
        ((TextView) findViewById(R.id.txt13)).setTypeface(BitmapHelper.loadTypeface(this, "ffont13.ttf"));
        ((TextView) findViewById(R.id.txt14)).setTypeface(BitmapHelper.loadTypeface(this, "ffont14.ttf"));
        ((TextView) findViewById(R.id.txt15)).setTypeface(BitmapHelper.loadTypeface(this, "ffont15.ttf"));
        ((TextView) findViewById(R.id.txt16)).setTypeface(BitmapHelper.loadTypeface(this, "ffont16.ttf"));
        ((TextView) findViewById(R.id.txt17)).setTypeface(BitmapHelper.loadTypeface(this, "ffont17.ttf"));
        ((TextView) findViewById(R.id.txt18)).setTypeface(BitmapHelper.loadTypeface(this, "ffont18.otf"));
        ((TextView) findViewById(R.id.txt20)).setTypeface(BitmapHelper.loadTypeface(this, "ffont20.ttf"));
        ((TextView) findViewById(R.id.txt21)).setTypeface(BitmapHelper.loadTypeface(this, "ffont21.ttf"));
        ((TextView) findViewById(R.id.txt22)).setTypeface(BitmapHelper.loadTypeface(this, "ffont22.ttf"));
        ((TextView) findViewById(R.id.txt23)).setTypeface(BitmapHelper.loadTypeface(this, "ffont23.ttf"));
        ((TextView) findViewById(R.id.txt24)).setTypeface(BitmapHelper.loadTypeface(this, "ffont24.ttf"));
        ((TextView) findViewById(R.id.txt25)).setTypeface(BitmapHelper.loadTypeface(this, "ffont25.ttf"));
        ((TextView) findViewById(R.id.txt26)).setTypeface(BitmapHelper.loadTypeface(this, "ffont26.ttf"));
        ((TextView) findViewById(R.id.txt27)).setTypeface(BitmapHelper.loadTypeface(this, "ffont27.ttf"));
        ((TextView) findViewById(R.id.txt28)).setTypeface(BitmapHelper.loadTypeface(this, "ffont28.ttf"));
        ((TextView) findViewById(R.id.txt29)).setTypeface(BitmapHelper.loadTypeface(this, "ffont29.ttf"));
        ((TextView) findViewById(R.id.txt30)).setTypeface(BitmapHelper.loadTypeface(this, "ffont30.ttf"));
        ((TextView) findViewById(R.id.txt31)).setTypeface(BitmapHelper.loadTypeface(this, "ffont31.ttf"));
        ((TextView) findViewById(R.id.txt32)).setTypeface(BitmapHelper.loadTypeface(this, "ffont32.ttf"));
        ((TextView) findViewById(R.id.txt33)).setTypeface(BitmapHelper.loadTypeface(this, "ffont33.ttf"));
        ((TextView) findViewById(R.id.txt34)).setTypeface(BitmapHelper.loadTypeface(this, "ffont34.ttf"));
        ((TextView) findViewById(R.id.txt35)).setTypeface(BitmapHelper.loadTypeface(this, "ffont35.ttf"));
        ((TextView) findViewById(R.id.txt36)).setTypeface(BitmapHelper.loadTypeface(this, "ffont36.ttf"));
        ((TextView) findViewById(R.id.txt37)).setTypeface(BitmapHelper.loadTypeface(this, "ffont37.ttf"));
        ((TextView) findViewById(R.id.txt38)).setTypeface(BitmapHelper.loadTypeface(this, "ffont38.ttf"));
        ((TextView) findViewById(R.id.txt39)).setTypeface(BitmapHelper.loadTypeface(this, "ffont39.otf"));
        ((TextView) findViewById(R.id.txt40)).setTypeface(BitmapHelper.loadTypeface(this, "ffont40.ttf"));
        ((TextView) findViewById(R.id.txt41)).setTypeface(BitmapHelper.loadTypeface(this, "ffont41.otf"));
        ((TextView) findViewById(R.id.txt42)).setTypeface(BitmapHelper.loadTypeface(this, "ffont42.ttf"));
        ((TextView) findViewById(R.id.txt43)).setTypeface(BitmapHelper.loadTypeface(this, "ffont43.ttf"));
        ((TextView) findViewById(R.id.txt44)).setTypeface(BitmapHelper.loadTypeface(this, "ffont44.ttf"));
        ((TextView) findViewById(R.id.txt45)).setTypeface(BitmapHelper.loadTypeface(this, "ffont45.ttf"));
        ((TextView) findViewById(R.id.txt46)).setTypeface(BitmapHelper.loadTypeface(this, "ffont46.otf"));
        ((TextView) findViewById(R.id.txt47)).setTypeface(BitmapHelper.loadTypeface(this, "ffont47.ttf"));
        ((TextView) findViewById(R.id.txt48)).setTypeface(BitmapHelper.loadTypeface(this, "ffont48.ttf"));
        ((TextView) findViewById(R.id.txt49)).setTypeface(BitmapHelper.loadTypeface(this, "ffont49.ttf"));
        ((TextView) findViewById(R.id.txt50)).setTypeface(BitmapHelper.loadTypeface(this, "ffont50.ttf"));
        ((TextView) findViewById(R.id.txt51)).setTypeface(BitmapHelper.loadTypeface(this, "ffont51.ttf"));
        ((TextView) findViewById(R.id.txt52)).setTypeface(BitmapHelper.loadTypeface(this, "ffont52.ttf"));
        ((TextView) findViewById(R.id.txt1)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt2)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt3)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt4)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt5)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt6)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt7)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt8)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt9)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt10)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt11)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt12)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt13)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt14)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt15)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt16)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt17)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt18)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt20)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt21)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt22)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt23)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt24)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt25)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt26)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt27)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt28)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt29)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt30)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt31)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt32)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt33)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt34)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt35)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt36)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt37)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt38)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt39)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt40)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt41)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt42)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt43)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt44)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt45)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt46)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt47)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt48)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt49)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt50)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt51)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt52)).setOnClickListener(this);
        // seekBar2 is the text alpha bar. Its changes set textAlphaProgress and reach selected
        // text views in onProgressChanged.
        this.textAlphaSeekBar = ((SeekBar) findViewById(R.id.seekBar2));
        this.textAlphaSeekBar.setOnSeekBarChangeListener(this);
        // picker is the text color line and picker1 the sticker one. onCreate fills both with the
        // parsed colorHexes and gives them one shared listener.
        this.textColorPicker = ((LineColorPicker) findViewById(R.id.picker));
        this.stickerColorPicker = ((LineColorPicker) findViewById(R.id.picker1));
        this.colorLayout = ((RelativeLayout) findViewById(R.id.lay_color));
        this.hueLayout = ((RelativeLayout) findViewById(R.id.lay_hue));
        // The sticker panel starts hidden; addStickerOfColorType, onTouchUp and onCropFinished
        // slide it in.
        this.seekBarContainer.setVisibility(View.GONE);
    }

    // Sets up the frame list and the sticker list as horizontal RecyclerViews. this.prefs must
    // already be assigned, because FrameAdapter receives it here; onCreate therefore calls this
    // after reading the preferences. Clicks on frames go to SetBackgroundListener, sticker clicks
    // go to AddStickerListener and birthLayout opens the sticker list.
    private void initRecyclers() {
        this.birthLayout = ((RelativeLayout) findViewById(R.id.layBirth));
        this.backgroundRecycler = ((RecyclerView) findViewById(R.id.sticker_bakgrnds));
        this.stickerRecycler = ((RecyclerView) findViewById(R.id.sticker_Bdayrecyclerview));
        this.stickerRecycler.setHasFixedSize(true);
        this.backgroundRecycler.setHasFixedSize(true);
        LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(this);
        localLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.backgroundRecycler.setLayoutManager(localLinearLayoutManager);
        localLinearLayoutManager = new LinearLayoutManager(this);
        localLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.stickerRecycler.setLayoutManager(localLinearLayoutManager);
        LinearLayoutManager localLinearLayoutManager1 = new LinearLayoutManager(this);
        localLinearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.frameAdapter = new FrameAdapter(this, this.frameDrawables, this.prefs);
        this.stickerAdapter = new StickerAdapter(this, this.stickerDrawables);
        this.backgroundRecycler.setAdapter(this.frameAdapter);
        this.stickerRecycler.setAdapter(this.stickerAdapter);
        this.stickerRecycler.setVisibility(View.VISIBLE);
        this.birthLayout.setOnClickListener(new ShowStickerListListener(this));
        this.frameAdapter.setOnItemClickListener(new SetBackgroundListener(this));
        this.stickerAdapter.setOnItemClickListener(new AddStickerListener(this));
    }

    // Required by an implemented interface; does nothing here.
    @Override
    public void onImageUriSelected(View view, Uri uri) {
    }

    // Colors the label whose id matches with R.color.textcolor and the rest white. Only the
    // fifteen slots in textViews are checked, so clicking txt20, for example, matches none and all
    // fifteen turn white.
    public void highlightFontButton(int viewId) {
        for (int i = 0; i < this.textViews.length; i++) {
            if (this.textViews[i].getId() == viewId) {
                this.textViews[i].setTextColor(getResources().getColor(R.color.textcolor));
            } else {
                this.textViews[i].setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    // Handles results from TextActivity, the camera and the gallery. An OK result first hides the
    // sticker panel. The SAVE and TEXT branches lower down run only when the result is not
    // RESULT_OK.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code falls through to the branches below.
        if (resultCode == RESULT_OK) {
            this.seekBarContainer.setVisibility(View.GONE);
            this.toggleUpButton.setVisibility(View.GONE);

            // A missing Intent is allowed for the camera, which writes to tempPhotoFile, and is
            // not checked for text. Any other request with no data gets a message dialog instead
            // of being processed.
            if ((data == null) && (requestCode != CAMERA_REQUEST_CODE) && (requestCode != TEXT_REQUEST_CODE)) {
                AlertDialog alert = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog)
                        .setMessage(BitmapHelper.getStyledText(this, this.headerFont, R.string.picUpImg))
                        .setPositiveButton(BitmapHelper.getStyledText(this, this.headerFont, R.string.ok), new CancelDialogListener(this)).create();
                // Sets the window animation style on the dialog window before show.
                alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
                alert.show();
            } else {
                // Rebuilds a TextInfo from the Bundle keys written by openTextEditor or
                // editExistingText. The TextInfo constructor is again given filler values only.
                if (requestCode == TEXT_REQUEST_CODE) {
                    Bundle localBundle = data.getExtras();
                    TextInfo localTextInfo = new TextInfo(resultCode, this.colorType, this.colorType, resultCode, resultCode, resultCode, resultCode, this.colorType, resultCode, resultCode, this.canvasHeight, this.canvasHeight, resultCode, resultCode, this.canvasHeight, this.colorType, resultCode, resultCode, resultCode, resultCode, resultCode);
                    // Each getInt or getString supplies its own default when TextActivity left a
                    // key out, such as a 200 dp square, alpha 100 and bgAlpha 255.
                    localTextInfo.setXPos(localBundle.getInt("X", 0));
                    localTextInfo.setYPos(localBundle.getInt("Y", 0));
                    localTextInfo.setWidth(localBundle.getInt("wi", BitmapUtils.dpToPx(this, 200)));
                    localTextInfo.setHeight(localBundle.getInt("he", BitmapUtils.dpToPx(this, 200)));
                    localTextInfo.setText(localBundle.getString("text", ""));
                    localTextInfo.setFontName(localBundle.getString("fontName", ""));
                    localTextInfo.setTextColor(localBundle.getInt("tColor", Color.parseColor("#4149b6")));
                    localTextInfo.setAlpha(localBundle.getInt("tAlpha", 100));
                    localTextInfo.setShadowColor(localBundle.getInt("shadowColor", Color.parseColor("#7641b6")));
                    localTextInfo.setShadowOffset(localBundle.getInt("shadowProg", 5));
                    localTextInfo.setBackgroundColor(localBundle.getInt("bgColor", 0));
                    localTextInfo.setBackgroundImage(localBundle.getString("bgDrawable", "0"));
                    localTextInfo.setOpacity(localBundle.getInt("bgAlpha", 255));
                    localTextInfo.setRotation(localBundle.getFloat("rotation", 0.0F));
                    // Editing rewrites the container's last child, which editExistingText also
                    // read from. That child must still be an AutofitTextRel when the result
                    // arrives, or the casts throw ClassCastException. The view keeps its previous
                    // X, Y, Z and curve progress, and the seek bars are set to match.
                    if (this.editingExistingText) {
                        localTextInfo.setXRotateProg(((AutofitTextRel) this.stickerContainer.getChildAt(this.stickerContainer.getChildCount() - 1)).getXRotateProg());
                        localTextInfo.setYRotateProg(((AutofitTextRel) this.stickerContainer.getChildAt(this.stickerContainer.getChildCount() - 1)).getYRotateProg());
                        localTextInfo.setZRotateProg(((AutofitTextRel) this.stickerContainer.getChildAt(this.stickerContainer.getChildCount() - 1)).getZRotateProg());
                        localTextInfo.setCurveRotateProg(((AutofitTextRel) this.stickerContainer.getChildAt(this.stickerContainer.getChildCount() - 1)).getCurveRotateProg());
                        this.xTranslateSeekBar.setProgress(((AutofitTextRel) this.stickerContainer.getChildAt(this.stickerContainer.getChildCount() - 1)).getXRotateProg());
                        this.yTranslateSeekBar.setProgress(((AutofitTextRel) this.stickerContainer.getChildAt(this.stickerContainer.getChildCount() - 1)).getYRotateProg());
                        this.zTranslateSeekBar.setProgress(((AutofitTextRel) this.stickerContainer.getChildAt(this.stickerContainer.getChildCount() - 1)).getZRotateProg());
                        this.curveRotateSeekBar.setProgress(((AutofitTextRel) this.stickerContainer.getChildAt(this.stickerContainer.getChildCount() - 1)).getCurveRotateProg());
                        ((AutofitTextRel) this.stickerContainer.getChildAt(this.stickerContainer.getChildCount() - 1)).setTextInfo(localTextInfo, false);
                        // Turns the border off and then on when the getter reports it hidden. This
                        // leaves the edited text selected for the font, color and alpha controls.
                        int childCount = this.stickerContainer.getChildCount();
                        if (childCount != 0) {
                            View lastChild = this.stickerContainer.getChildAt(childCount - 1);
                            if ((lastChild instanceof AutofitTextRel)) {
                                ((AutofitTextRel) lastChild).setBorderVisibility(false);
                                if (!((AutofitTextRel) lastChild).getBorderVisibility()) {
                                    ((AutofitTextRel) lastChild).setBorderVisibility(true);
                                }
                            }
                        }
                        this.editingExistingText = false;
                    } else {
                        // A new text stores curve progress 0 while the curve bar is set to 250.
                        // onTouchDown turns a stored 0 into 250, so both describe the same neutral
                        // curve.
                        localTextInfo.setXRotateProg(45);
                        localTextInfo.setYRotateProg(45);
                        localTextInfo.setZRotateProg(180);
                        localTextInfo.setCurveRotateProg(0);
                        this.xTranslateSeekBar.setProgress(45);
                        this.yTranslateSeekBar.setProgress(45);
                        this.zTranslateSeekBar.setProgress(180);
                        this.curveRotateSeekBar.setProgress(250);
                        // The new view is appended last and sized against mainLayout's measured
                        // width and height, unlike presets, which use screenWidth and
                        // screenHeight.
                        AutofitTextRel textAutofitRel = new AutofitTextRel(this);
                        this.stickerContainer.addView(textAutofitRel);
                        textAutofitRel.setTextInfo(localTextInfo, false);
                        textAutofitRel.setOnTouchCallbackListener(this);
                        textAutofitRel.setBorderVisibility(false);
                        textAutofitRel.setParentSize(this.mainLayout.getWidth(), this.mainLayout.getHeight());
                        // Shows the border on the just-added text, since it is the last child, so
                        // the panel opened below acts on it.
                        int childCount = this.stickerContainer.getChildCount();
                        if (childCount != 0) {
                            View lastChild = this.stickerContainer.getChildAt(childCount - 1);
                            if ((lastChild instanceof AutofitTextRel) && (!((AutofitTextRel) lastChild).getBorderVisibility())) {
                                ((AutofitTextRel) lastChild).setBorderVisibility(true);
                            }
                        }
                    }
                    // Slides in the text panel and its toggle only when they are hidden, so a
                    // repeat result does not replay the animation.
                    if (this.textEditLayout.getVisibility() == View.GONE) {
                        this.textEditLayout.setVisibility(View.VISIBLE);
                        this.textEditLayout.startAnimation(this.showAnimation);
                        this.toggleDownButton.setVisibility(View.VISIBLE);
                        this.toggleDownButton.startAnimation(this.showAnimation);
                    }
                }
                // Loads the picked image bounded by canvasWidth and canvasHeight, scales it with
                // canvasWidth as both target sizes, stores it in croppedBitmap and starts
                // CropActivity. Any exception is logged and shown as a short "Photo not loaded"
                // toast, and the crop screen is not opened.
                if (requestCode == GALLERY_REQUEST_CODE) {
                    try {
                        croppedBitmap = BitmapHelper.scaleBitmapToFit(BitmapHelper.loadScaledBitmap(this, data.getData(), this.canvasWidth, this.canvasHeight), (int) this.canvasWidth, (int) this.canvasWidth);
                        startActivity(new Intent(this, CropActivity.class));
                    } catch (Exception localException) {
                        localException.printStackTrace();
                        Toast.makeText(this, "Photo not loaded", Toast.LENGTH_SHORT).show();
                    }
                }
                // Same flow as the gallery branch, but it reads the file the camera wrote at
                // tempPhotoFile through a file Uri rather than from the returned Intent.
                if (requestCode == CAMERA_REQUEST_CODE) {
                    try {
                        croppedBitmap = BitmapHelper.scaleBitmapToFit(BitmapHelper.loadScaledBitmap(this, Uri.fromFile(this.tempPhotoFile), this.canvasWidth, this.canvasHeight), (int) this.canvasWidth, (int) this.canvasWidth);
                        startActivity(new Intent(this, CropActivity.class));
                    } catch (Exception localException) {
                        localException.printStackTrace();
                        Toast.makeText(this, "Photo not loaded", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (requestCode == SAVE_REQUEST_CODE) {
            // On the SAVE result this path always passes capturedBitmap through
            // BitmapUtils.addWatermark. Done checks the "purchaseIs" preference first.
            capturedBitmap = captureViewBitmap(this.mainLayout);
            this.previewBitmap = BitmapUtils.addWatermark(capturedBitmap);
            saveCompositeImage(true);
        } else if (requestCode == TEXT_REQUEST_CODE) {
            this.editingExistingText = false;
        }
        if ((requestCode == PERMISSION_CHECK_CODE) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) && (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)) {
            checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    // Each press closes only the first visible panel, in the order text panel, sticker list,
    // effects. The activity finishes only when none of the three is open.
    @Override
    public void onBackPressed() {
        if (this.textEditLayout.getVisibility() == View.VISIBLE) {
            this.textEditLayout.startAnimation(this.hideAnimation);
            this.textEditLayout.setVisibility(View.GONE);
            this.toggleDownButton.startAnimation(this.hideAnimation);
            this.toggleDownButton.setVisibility(View.GONE);
        } else if (this.stickerLayout.getVisibility() == View.VISIBLE) {
            this.stickerLayout.setVisibility(View.GONE);
        } else if (this.effectsLayout.getVisibility() == View.VISIBLE) {
            this.effectsLayout.startAnimation(this.hideAnimation);
            this.effectsLayout.setVisibility(View.GONE);
        } else finish();
    }

    // Dispatches every click registered in initViews and onCreate by view id. Toolbar actions hide
    // the other panels and clear all borders before opening their own, so only one tool panel is
    // active at a time.
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Deselects everything and closes the panels before capturing, so borders and panels
            // are not drawn into the saved image.
            case R.id.btn_done:
                this.effectsLayout.setVisibility(View.GONE);
                clearStickerBorders();
                if (this.textEditLayout.getVisibility() == View.VISIBLE) {
                    this.textEditLayout.startAnimation(this.hideAnimation);
                    this.textEditLayout.setVisibility(View.GONE);
                    this.toggleDownButton.startAnimation(this.hideAnimation);
                    this.toggleDownButton.setVisibility(View.GONE);
                }
                SharedPreferences localSharedPreferences = this.prefs;
                localSharedPreferences.getString("r", null);
                // The capture happens after the border and panel changes above. Those changes only
                // take effect on the next draw, so what gets captured depends on when the views
                // redraw.
                capturedBitmap = captureViewBitmap(this.mainLayout);
                // Unpurchased exports get the processed preview bitmap
                if (localSharedPreferences.getString("purchaseIs", null) == null) {
                    this.previewBitmap = BitmapUtils.addWatermark(capturedBitmap);
                } else {
                    this.previewBitmap = capturedBitmap;
                }
                saveCompositeImage(true);
                break;
            // A tap on the empty canvas area closes every panel and clears all borders through
            // hideEditPanels.
            case R.id.center_rel:
                this.effectsLayout.setVisibility(View.GONE);
                this.seekBarContainer.setVisibility(View.GONE);
                this.toggleUpButton.setVisibility(View.GONE);
                hideEditPanels();
                break;
            // The visibility of xRotateLayout is the only record of whether the upper panel is
            // open. The expand and collapse methods keep all four of its rows in step with it.
            case R.id.btn_up_down:
                if (this.xRotateLayout.getVisibility() == View.VISIBLE) {
                    collapseUpperRotationPanel();
                } else {
                    expandUpperRotationPanel();
                }
                break;
            // Opens a flower-style color wheel at density 12 starting from selectedColor. btnColor
            // and btn_txtColor1 use the same three listener classes, and btn_txtColor uses the
            // "Two" variants.
            case R.id.btnColor:
                com.flask.colorpicker.builder.ColorPickerDialogBuilder.with(this).setTitle("Choose color").initialColor(this.selectedColor).wheelType(com.flask.colorpicker.ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener(new ColorPickerNoOpListener(this)).setPositiveButton("ok", new ColorSwatchClickListener(this)).setNegativeButton("cancel", new NoOpDialogClickListener2(this)).build().show();
                break;
            case R.id.btn_txtColor1:
                com.flask.colorpicker.builder.ColorPickerDialogBuilder.with(this).setTitle("Choose color").initialColor(this.selectedColor).wheelType(com.flask.colorpicker.ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener(new ColorPickerNoOpListener(this)).setPositiveButton("ok", new ColorSwatchClickListener(this)).setNegativeButton("cancel", new NoOpDialogClickListener2(this)).build().show();
                break;
            case R.id.btn_up_down1:
                if (this.xTranslateLayout.getVisibility() == View.VISIBLE) {
                    collapseLowerRotationPanel();
                } else {
                    expandLowerRotationPanel();
                }
                break;
            case R.id.btn_txtColor:
                com.flask.colorpicker.builder.ColorPickerDialogBuilder.with(this).setTitle("Choose color").initialColor(this.selectedColor).wheelType(com.flask.colorpicker.ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener(new ColorPickerNoOpListenerTwo(this)).setPositiveButton("ok", new ColorSwatchClickListenerTwo(this)).setNegativeButton("cancel", new NoOpDialogClickListenerTwo(this)).build().show();
                break;
            // Toggles the frame panel with an animation, after clearing borders and closing the
            // sticker and text panels, so it never opens alongside them.
            case R.id.select_backgnd:
                clearStickerBorders();
                this.seekBarContainer.setVisibility(View.GONE);
                this.toggleUpButton.setVisibility(View.GONE);
                this.stickerLayout.setVisibility(View.GONE);
                if (this.effectsLayout.getVisibility() != View.VISIBLE) {
                    this.effectsLayout.setVisibility(View.VISIBLE);
                    this.effectsLayout.startAnimation(this.showAnimation);
                } else {
                    this.effectsLayout.startAnimation(this.hideAnimation);
                    this.effectsLayout.setVisibility(View.GONE);
                }
                if (this.textEditLayout.getVisibility() == View.VISIBLE) {
                    this.textEditLayout.startAnimation(this.hideAnimation);
                    this.textEditLayout.setVisibility(View.GONE);
                    this.toggleDownButton.startAnimation(this.hideAnimation);
                    this.toggleDownButton.setVisibility(View.GONE);
                }
                break;
            // Closes every panel and clears all borders before asking for the photo source. The
            // chosen photo later comes back through onActivityResult and CropActivity.
            case R.id.user_image:
                clearStickerBorders();
                this.seekBarContainer.setVisibility(View.GONE);
                this.effectsLayout.setVisibility(View.GONE);
                this.stickerLayout.setVisibility(View.GONE);
                this.toggleUpButton.setVisibility(View.GONE);
                if (this.textEditLayout.getVisibility() == View.VISIBLE) {
                    this.textEditLayout.startAnimation(this.hideAnimation);
                    this.textEditLayout.setVisibility(View.GONE);
                    this.toggleDownButton.startAnimation(this.hideAnimation);
                    this.toggleDownButton.setVisibility(View.GONE);
                }
                showPhotoSourceDialog();
                break;
            // Opens TextActivity for a new text. editingExistingText stays false on this path, so
            // the result is added as a new view.
            case R.id.add_text:
                clearStickerBorders();
                this.seekBarContainer.setVisibility(View.GONE);
                this.toggleUpButton.setVisibility(View.GONE);
                this.effectsLayout.setVisibility(View.GONE);
                this.stickerLayout.setVisibility(View.GONE);
                openTextEditor();
                break;
            // Toggles the sticker list after closing the other panels. A sticker picked from it
            // reaches addStickerOfColorType through AddStickerListener.
            case R.id.add_sticker:
                clearStickerBorders();
                this.seekBarContainer.setVisibility(View.GONE);
                this.effectsLayout.setVisibility(View.GONE);
                this.toggleUpButton.setVisibility(View.GONE);
                if (this.textEditLayout.getVisibility() == View.VISIBLE) {
                    this.textEditLayout.startAnimation(this.hideAnimation);
                    this.textEditLayout.setVisibility(View.GONE);
                    this.toggleDownButton.startAnimation(this.hideAnimation);
                    this.toggleDownButton.setVisibility(View.GONE);
                }
                if (this.stickerLayout.getVisibility() != View.VISIBLE) {
                    this.stickerLayout.setVisibility(View.VISIBLE);
                    this.stickerLayout.startAnimation(this.showAnimation);
                } else {
                    this.stickerLayout.startAnimation(this.hideAnimation);
                    this.stickerLayout.setVisibility(View.GONE);
                }
                break;

            // Each font case highlights its label and applies the file name that initViews gave
            // that label's typeface. Both lists skip txt19.
            case R.id.txt1:
                highlightFontButton(R.id.txt1);
                applySelectedTextFont("ffont1.otf");
                break;
            case R.id.txt2:
                highlightFontButton(R.id.txt2);
                applySelectedTextFont("ffont2.otf");
                break;
            case R.id.txt3:
                highlightFontButton(R.id.txt3);
                applySelectedTextFont("ffont3.ttf");
                break;
            case R.id.txt4:
                highlightFontButton(R.id.txt4);
                applySelectedTextFont("ffont4.otf");
                break;
            case R.id.txt5:
                highlightFontButton(R.id.txt5);
                applySelectedTextFont("ffont5.ttf");
                break;
            case R.id.txt6:
                highlightFontButton(R.id.txt6);
                applySelectedTextFont("ffont6.otf");
                break;
            case R.id.txt7:
                highlightFontButton(R.id.txt7);
                applySelectedTextFont("ffont7.ttf");
                break;
            case R.id.txt8:
                highlightFontButton(R.id.txt8);
                applySelectedTextFont("ffont8.ttf");
                break;
            case R.id.txt9:
                highlightFontButton(R.id.txt9);
                applySelectedTextFont("ffont9.otf");
                break;
            case R.id.txt10:
                highlightFontButton(R.id.txt10);
                applySelectedTextFont("ffont10.ttf");
                break;
            case R.id.txt11:
                highlightFontButton(R.id.txt11);
                applySelectedTextFont("ffont11.otf");
                break;
            case R.id.txt12:
                highlightFontButton(R.id.txt12);
                applySelectedTextFont("ffont12.ttf");
                break;
            case R.id.txt13:
                highlightFontButton(R.id.txt13);
                applySelectedTextFont("ffont13.ttf");
                break;
            case R.id.txt14:
                highlightFontButton(R.id.txt14);
                applySelectedTextFont("ffont14.ttf");
                break;
            case R.id.txt15:
                highlightFontButton(R.id.txt15);
                applySelectedTextFont("ffont15.ttf");
                break;
            case R.id.txt16:
                highlightFontButton(R.id.txt16);
                applySelectedTextFont("ffont16.ttf");
                break;
            case R.id.txt17:
                highlightFontButton(R.id.txt17);
                applySelectedTextFont("ffont17.ttf");
                break;
            case R.id.txt18:
                highlightFontButton(R.id.txt18);
                applySelectedTextFont("ffont18.otf");
                break;
            case R.id.txt20:
                highlightFontButton(R.id.txt20);
                applySelectedTextFont("ffont20.ttf");
                break;
            case R.id.txt21:
                highlightFontButton(R.id.txt21);
                applySelectedTextFont("ffont21.ttf");
                break;
            case R.id.txt22:
                highlightFontButton(R.id.txt22);
                applySelectedTextFont("ffont22.ttf");
                break;
            case R.id.txt23:
                highlightFontButton(R.id.txt23);
                applySelectedTextFont("ffont23.ttf");
                break;
            case R.id.txt24:
                highlightFontButton(R.id.txt24);
                applySelectedTextFont("ffont24.ttf");
                break;
            case R.id.txt25:
                highlightFontButton(R.id.txt25);
                applySelectedTextFont("ffont25.ttf");
                break;
            case R.id.txt26:
                highlightFontButton(R.id.txt26);
                applySelectedTextFont("ffont26.ttf");
                break;
            case R.id.txt27:
                highlightFontButton(R.id.txt27);
                applySelectedTextFont("ffont27.ttf");
                break;
            case R.id.txt28:
                highlightFontButton(R.id.txt28);
                applySelectedTextFont("ffont28.ttf");
                break;
            case R.id.txt29:
                highlightFontButton(R.id.txt29);
                applySelectedTextFont("ffont29.ttf");
                break;
            case R.id.txt30:
                highlightFontButton(R.id.txt30);
                applySelectedTextFont("ffont30.ttf");
                break;
            case R.id.txt31:
                highlightFontButton(R.id.txt31);
                applySelectedTextFont("ffont31.ttf");
                break;
            case R.id.txt32:
                highlightFontButton(R.id.txt32);
                applySelectedTextFont("ffont32.ttf");
                break;
            case R.id.txt33:
                highlightFontButton(R.id.txt33);
                applySelectedTextFont("ffont33.ttf");
                break;
            case R.id.txt34:
                highlightFontButton(R.id.txt34);
                applySelectedTextFont("ffont34.ttf");
                break;
            case R.id.txt35:
                highlightFontButton(R.id.txt35);
                applySelectedTextFont("ffont35.ttf");
                break;
            case R.id.txt36:
                highlightFontButton(R.id.txt36);
                applySelectedTextFont("ffont36.ttf");
                break;
            case R.id.txt37:
                highlightFontButton(R.id.txt37);
                applySelectedTextFont("ffont37.ttf");
                break;
            case R.id.txt38:
                highlightFontButton(R.id.txt38);
                applySelectedTextFont("ffont38.ttf");
                break;
            case R.id.txt39:
                highlightFontButton(R.id.txt39);
                applySelectedTextFont("ffont39.otf");
                break;
            case R.id.txt40:
                highlightFontButton(R.id.txt40);
                applySelectedTextFont("ffont40.ttf");
                break;
            case R.id.txt41:
                highlightFontButton(R.id.txt41);
                applySelectedTextFont("ffont41.otf");
                break;
            case R.id.txt42:
                highlightFontButton(R.id.txt42);
                applySelectedTextFont("ffont42.ttf");
                break;
            case R.id.txt43:
                highlightFontButton(R.id.txt43);
                applySelectedTextFont("ffont43.ttf");
                break;
            case R.id.txt44:
                highlightFontButton(R.id.txt44);
                applySelectedTextFont("ffont44.ttf");
                break;
            case R.id.txt45:
                highlightFontButton(R.id.txt45);
                applySelectedTextFont("ffont45.ttf");
                break;
            case R.id.txt46:
                highlightFontButton(R.id.txt46);
                applySelectedTextFont("ffont46.otf");
                break;
            case R.id.txt47:
                highlightFontButton(R.id.txt47);
                applySelectedTextFont("ffont47.ttf");
                break;
            case R.id.txt48:
                highlightFontButton(R.id.txt48);
                applySelectedTextFont("ffont48.ttf");
                break;
            case R.id.txt49:
                highlightFontButton(R.id.txt49);
                applySelectedTextFont("ffont49.ttf");
                break;
            case R.id.txt50:
                highlightFontButton(R.id.txt50);
                applySelectedTextFont("ffont50.ttf");
                break;
            case R.id.txt51:
                highlightFontButton(R.id.txt51);
                applySelectedTextFont("ffont51.ttf");
                break;
            case R.id.txt52:
                highlightFontButton(R.id.txt52);
                applySelectedTextFont("ffont52.ttf");
                break;
            default:
                break;

        }
    }

    // The order here matters. initViews must come before the color pickers and background are
    // used, prefs before initRecyclers, and the seek bars must be found before addPresetTextView
    // sets their progress.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen window flags are set before setContentView inflates the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.birthday_creation_main);
        getSupportActionBar().hide();
        loadInterstitialAd();
        this.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        initViews();
        instance = this;
        // The editor and the reader point at the same private preferences file; the reader must be
        // set before initRecyclers passes it to FrameAdapter.
        this.prefsEditor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
        this.prefs = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        // Pixel size used as the bounds for loading photos. For example, a 1080 by 1920 display
        // with 105 dp equal to 315 px gives 1080 by 1605.
        this.canvasWidth = localDisplayMetrics.widthPixels;
        this.canvasHeight = (localDisplayMetrics.heightPixels - BitmapUtils.dpToPx(this, 105));
        this.headerFont = BitmapHelper.getDefaultTypeface(this);
        ((TextView) findViewById(R.id.txtheader)).setTypeface(this.headerFont);
        // Parses the hex strings into ARGB ints for both pickers, one entry per string.
        int[] colors = new int[this.colorHexes.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.parseColor(this.colorHexes[i]);
        }
        this.textColorPicker.setColors(colors);
        this.stickerColorPicker.setColors(colors);
        this.textColorPicker.setSelectedColor(colors[0]);
        this.stickerColorPicker.setSelectedColor(colors[0]);
        int textColor = this.textColorPicker.getColor();
        int stickerColor = this.stickerColorPicker.getColor();
        // Applying the picker colors here reaches only children already showing a border. This
        // class has added no text or sticker yet at this point.
        applyColorToSelected(textColor);
        applyColorToSelected(stickerColor);
        // A single ColorPickerListener instance serves both line pickers.
        ColorPickerListener colorPickerListener = new ColorPickerListener(this);
        this.textColorPicker.setOnColorChangedListener(colorPickerListener);
        this.stickerColorPicker.setOnColorChangedListener(colorPickerListener);
        // Starts on frame_1, the first entry of frameDrawables.
        this.backgroundImage.setImageResource(R.drawable.frame_1);
        initRecyclers();
        // The toggle buttons are found here rather than in initViews, so any method that animates
        // them must not run before this point.
        this.toggleUpButton = ((ImageButton) findViewById(R.id.btn_up_down));
        this.toggleDownButton = ((ImageButton) findViewById(R.id.btn_up_down1));
        this.xRotateSeekBar = ((SeekBar) findViewById(R.id.XRote_seekBar));
        this.yRotateSeekBar = ((SeekBar) findViewById(R.id.YRote_seekBar));
        this.zRotateSeekBar = ((SeekBar) findViewById(R.id.ZRote_seekBar));
        this.scaleSeekBar = ((SeekBar) findViewById(R.id.Scale_seekBar));
        this.xTranslateSeekBar = ((SeekBar) findViewById(R.id.XTRote_seekBar));
        this.yTranslateSeekBar = ((SeekBar) findViewById(R.id.YTRote_seekBar));
        this.zTranslateSeekBar = ((SeekBar) findViewById(R.id.ZTRote_seekBar));
        this.curveRotateSeekBar = ((SeekBar) findViewById(R.id.CurveTRote_seekBar));
        this.xRotateLayout = ((RelativeLayout) findViewById(R.id.lay_XRoatate));
        this.yRotateLayout = ((RelativeLayout) findViewById(R.id.lay_YRoatate));
        this.zRotateLayout = ((RelativeLayout) findViewById(R.id.lay_ZRoatate));
        this.scaleLayout = ((RelativeLayout) findViewById(R.id.lay_Scale));
        this.xTranslateLayout = ((RelativeLayout) findViewById(R.id.lay_XTRoatate));
        this.yTranslateLayout = ((RelativeLayout) findViewById(R.id.lay_YTRoatate));
        this.zTranslateLayout = ((RelativeLayout) findViewById(R.id.lay_ZTRoatate));
        this.curveRotateLayout = ((RelativeLayout) findViewById(R.id.lay_CurveTRoatate));
        // Listeners are registered before the initial setProgress calls. Those calls therefore go
        // through onProgressChanged, which changes only children showing a border.
        this.xRotateSeekBar.setOnSeekBarChangeListener(this);
        this.yRotateSeekBar.setOnSeekBarChangeListener(this);
        this.zRotateSeekBar.setOnSeekBarChangeListener(this);
        this.scaleSeekBar.setOnSeekBarChangeListener(this);
        this.xTranslateSeekBar.setOnSeekBarChangeListener(this);
        this.yTranslateSeekBar.setOnSeekBarChangeListener(this);
        this.zTranslateSeekBar.setOnSeekBarChangeListener(this);
        this.curveRotateSeekBar.setOnSeekBarChangeListener(this);
        // Neutral positions are 45 for X and Y, 180 for Z, 10 for scale and 250 for curve. The
        // snapping windows in onProgressChanged are centered on these values.
        this.xRotateSeekBar.setProgress(45);
        this.yRotateSeekBar.setProgress(45);
        this.zRotateSeekBar.setProgress(180);
        this.scaleSeekBar.setProgress(10);
        this.xTranslateSeekBar.setProgress(45);
        this.yTranslateSeekBar.setProgress(45);
        this.zTranslateSeekBar.setProgress(180);
        this.curveRotateSeekBar.setProgress(250);
        // Registering click listeners on the two panels makes them clickable, so taps inside them
        // are handled by the panel instead of reaching views behind it.
        this.textEditLayout.setOnClickListener(new NoOpClickListener(this));
        this.seekBarContainer.setOnClickListener(new EmptyClickListener(this));
        // Places the startup text with the same values as template 0. It needs the text seek bars
        // found above, because addPresetTextView sets their progress.
        addPresetTextView((int) BitmapHelper.scaleHeight(240.16364F), (int) BitmapHelper.scaleWidth(660.5F), (int) BitmapHelper.scaleHeightValue(519.0F), (int) BitmapHelper.scaleWidthValue(417.0F), "Sunny", "ffont1.otf", -58072, 100, -1, 0, -16777216, "0", 0, 0.0F, 0, 0, 0, 0);
        // commit writes the "r" flag synchronously before onCreate returns.
        this.prefsEditor.putString("r", "yes");
        this.prefsEditor.commit();
    }

    // Applies a seek bar change to every child of the matching type whose border is showing.
    // Alpha, hue, rotation and scale go to stickers; text alpha, translate and curve go to text
    // views. The calls happen for user drags and for programmatic setProgress alike.
    @Override
    public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
        switch (paramSeekBar.getId()) {

            // Stores the value so onTouchUp can restore it, then sets the alpha on each selected
            // text view.
            case R.id.seekBar2: {
                this.textAlphaProgress = paramInt;
                int i = this.stickerContainer.getChildCount();
                for (int j = 0; j < i; j++) {
                    View localView = this.stickerContainer.getChildAt(j);
                    if ((localView instanceof AutofitTextRel) && (((AutofitTextRel) localView).getBorderVisibility())) {
                        ((AutofitTextRel) localView).setTextAlpha(paramInt);
                    }
                }
                break;
            }
            // Passes the raw progress as sticker alpha. It applies even at 0, unlike the rotation
            // and scale bars below.
            case R.id.alpha_seekBar: {
                int i = this.stickerContainer.getChildCount();
                for (int j = 0; j < i; j++) {
                    View localView = this.stickerContainer.getChildAt(j);
                    if ((localView instanceof ResizableStickerView) && (((ResizableStickerView) localView).getBorderVisbilty())) {
                        ((ResizableStickerView) localView).setAlphaProg(paramInt);
                    }
                }
                break;
            }
            // Passes the raw progress as the hue of each selected sticker.
            case R.id.hue_seekBar: {
                int i = this.stickerContainer.getChildCount();
                for (int j = 0; j < i; j++) {
                    View localView = this.stickerContainer.getChildAt(j);
                    if ((localView instanceof ResizableStickerView) && (((ResizableStickerView) localView).getBorderVisbilty())) {
                        ((ResizableStickerView) localView).setHueProg(paramInt);
                    }
                }
                break;
            }
            // Each axis value sent to applyRotation is its neutral position minus the progress: 45
            // - x, 45 - y and 180 - z. For example, X at 60 with Y and Z neutral gives (-15, 0,
            // 0), followed by the three raw progress values.
            case R.id.XRote_seekBar:
                // Progress 0 is ignored on this and the other rotation, scale and curve bars, so
                // the far end of the range never reaches a view.
                if (paramInt != 0) {
                    int i = this.stickerContainer.getChildCount();
                    for (int j = 0; j < i; j++) {
                        View localView = this.stickerContainer.getChildAt(j);
                        if ((localView instanceof ResizableStickerView) && (((ResizableStickerView) localView).getBorderVisbilty())) {
                            // Snap to the neutral position near the middle
                            if ((paramInt >= 42) && (paramInt <= 48)) {
                                // Within 42 to 48 the bar snaps to 45 and a 0 offset is sent.
                                // setProgress(45) re-enters this method once with 45, which lands
                                // in the window again and stops because the progress no longer
                                // changes.
                                this.xRotateSeekBar.setProgress(45);
                                ((ResizableStickerView) localView).applyRotation(0, 45 - this.yRotateSeekBar.getProgress(), 180 - this.zRotateSeekBar.getProgress(), this.xRotateSeekBar.getProgress(), this.yRotateSeekBar.getProgress(), this.zRotateSeekBar.getProgress());
                            } else {
                                ((ResizableStickerView) localView).applyRotation(45 - paramInt, 45 - this.yRotateSeekBar.getProgress(), 180 - this.zRotateSeekBar.getProgress(), this.xRotateSeekBar.getProgress(), this.yRotateSeekBar.getProgress(), this.zRotateSeekBar.getProgress());
                            }
                        }
                    }
                }
                break;
            // Same scheme for Y: 45 minus progress, with a snap to 45 inside 42 to 48.
            case R.id.YRote_seekBar:
                if (paramInt != 0) {
                    int i = this.stickerContainer.getChildCount();
                    for (int j = 0; j < i; j++) {
                        View localView = this.stickerContainer.getChildAt(j);
                        if ((localView instanceof ResizableStickerView) && (((ResizableStickerView) localView).getBorderVisbilty())) {
                            if ((paramInt >= 42) && (paramInt <= 48)) {
                                this.yRotateSeekBar.setProgress(45);
                                ((ResizableStickerView) localView).applyRotation(45 - this.xRotateSeekBar.getProgress(), 0, 180 - this.zRotateSeekBar.getProgress(), this.xRotateSeekBar.getProgress(), this.yRotateSeekBar.getProgress(), this.zRotateSeekBar.getProgress());
                            } else {
                                ((ResizableStickerView) localView).applyRotation(45 - this.xRotateSeekBar.getProgress(), 45 - paramInt, 180 - this.zRotateSeekBar.getProgress(), this.xRotateSeekBar.getProgress(), this.yRotateSeekBar.getProgress(), this.zRotateSeekBar.getProgress());
                            }
                        }
                    }
                }
                break;
            // Z has its neutral point at 180 and a wider snap window of 175 to 185. For example,
            // 200 sends -20 and 178 sends 0 after snapping.
            case R.id.ZRote_seekBar:
                if (paramInt != 0) {
                    int i = this.stickerContainer.getChildCount();
                    for (int j = 0; j < i; j++) {
                        View localView = this.stickerContainer.getChildAt(j);
                        if ((localView instanceof ResizableStickerView) && (((ResizableStickerView) localView).getBorderVisbilty())) {
                            if ((paramInt >= 175) && (paramInt <= 185)) {
                                this.zRotateSeekBar.setProgress(180);
                                ((ResizableStickerView) localView).applyRotation(45 - this.xRotateSeekBar.getProgress(), 45 - this.yRotateSeekBar.getProgress(), 0, this.xRotateSeekBar.getProgress(), this.yRotateSeekBar.getProgress(), this.zRotateSeekBar.getProgress());
                            } else {
                                ((ResizableStickerView) localView).applyRotation(45 - this.xRotateSeekBar.getProgress(), 45 - this.yRotateSeekBar.getProgress(), 180 - paramInt, this.xRotateSeekBar.getProgress(), this.yRotateSeekBar.getProgress(), this.zRotateSeekBar.getProgress());
                            }
                        }
                    }
                }
                break;
            // Sends the raw scale progress; 0 is skipped like the rotation bars.
            case R.id.Scale_seekBar:
                if (paramInt != 0) {
                    int i = this.stickerContainer.getChildCount();
                    for (int j = 0; j < i; j++) {
                        View localView = this.stickerContainer.getChildAt(j);
                        if ((localView instanceof ResizableStickerView) && (((ResizableStickerView) localView).getBorderVisbilty())) {
                            ((ResizableStickerView) localView).setScaleViewProg(paramInt);
                        }
                    }
                }
                break;
            // Text views use the same offsets as stickers, plus the curve pair (250 - curve,
            // curve). For example, X at 30 with the rest neutral gives (15, 0, 0, 30, 45, 180, 0,
            // 250).
            case R.id.XTRote_seekBar:
                if (paramInt != 0) {
                    int i = this.stickerContainer.getChildCount();
                    for (int j = 0; j < i; j++) {
                        View localView = this.stickerContainer.getChildAt(j);
                        if ((localView instanceof AutofitTextRel) && (((AutofitTextRel) localView).getBorderVisibility())) {
                            if ((paramInt >= 42) && (paramInt <= 48)) {
                                this.xTranslateSeekBar.setProgress(45);
                                ((AutofitTextRel) localView).applyRotation(0, 45 - this.yTranslateSeekBar.getProgress(), 180 - this.zTranslateSeekBar.getProgress(), this.xTranslateSeekBar.getProgress(), this.yTranslateSeekBar.getProgress(), this.zTranslateSeekBar.getProgress(), 250 - this.curveRotateSeekBar.getProgress(), this.curveRotateSeekBar.getProgress());
                            } else {
                                ((AutofitTextRel) localView).applyRotation(45 - paramInt, 45 - this.yTranslateSeekBar.getProgress(), 180 - this.zTranslateSeekBar.getProgress(), this.xTranslateSeekBar.getProgress(), this.yTranslateSeekBar.getProgress(), this.zTranslateSeekBar.getProgress(), 250 - this.curveRotateSeekBar.getProgress(), this.curveRotateSeekBar.getProgress());
                            }
                        }
                    }
                }
                break;
            // Y translate for text follows the X rules: 45 minus progress, with a snap to 45
            // inside 42 to 48.
            case R.id.YTRote_seekBar:
                if (paramInt != 0) {
                    int i = this.stickerContainer.getChildCount();
                    for (int j = 0; j < i; j++) {
                        View localView = this.stickerContainer.getChildAt(j);
                        if ((localView instanceof AutofitTextRel) && (((AutofitTextRel) localView).getBorderVisibility())) {
                            if ((paramInt >= 42) && (paramInt <= 48)) {
                                this.yTranslateSeekBar.setProgress(45);
                                ((AutofitTextRel) localView).applyRotation(45 - this.xTranslateSeekBar.getProgress(), 0, 180 - this.zTranslateSeekBar.getProgress(), this.xTranslateSeekBar.getProgress(), this.yTranslateSeekBar.getProgress(), this.zTranslateSeekBar.getProgress(), 250 - this.curveRotateSeekBar.getProgress(), this.curveRotateSeekBar.getProgress());
                            } else {
                                ((AutofitTextRel) localView).applyRotation(45 - this.xTranslateSeekBar.getProgress(), 45 - paramInt, 180 - this.zTranslateSeekBar.getProgress(), this.xTranslateSeekBar.getProgress(), this.yTranslateSeekBar.getProgress(), this.zTranslateSeekBar.getProgress(), 250 - this.curveRotateSeekBar.getProgress(), this.curveRotateSeekBar.getProgress());
                            }
                        }
                    }
                }
                break;
            // Z for text snaps to 180 inside 175 to 185 and otherwise sends 180 minus progress.
            case R.id.ZTRote_seekBar:
                if (paramInt != 0) {
                    int i = this.stickerContainer.getChildCount();
                    for (int j = 0; j < i; j++) {
                        View localView = this.stickerContainer.getChildAt(j);
                        if ((localView instanceof AutofitTextRel) && (((AutofitTextRel) localView).getBorderVisibility())) {
                            if ((paramInt >= 175) && (paramInt <= 185)) {
                                this.zTranslateSeekBar.setProgress(180);
                                ((AutofitTextRel) localView).applyRotation(45 - this.xTranslateSeekBar.getProgress(), 45 - this.yTranslateSeekBar.getProgress(), 0, this.xTranslateSeekBar.getProgress(), this.yTranslateSeekBar.getProgress(), this.zTranslateSeekBar.getProgress(), 250 - this.curveRotateSeekBar.getProgress(), this.curveRotateSeekBar.getProgress());
                            } else {
                                ((AutofitTextRel) localView).applyRotation(45 - this.xTranslateSeekBar.getProgress(), 45 - this.yTranslateSeekBar.getProgress(), 180 - paramInt, this.xTranslateSeekBar.getProgress(), this.yTranslateSeekBar.getProgress(), this.zTranslateSeekBar.getProgress(), 250 - this.curveRotateSeekBar.getProgress(), this.curveRotateSeekBar.getProgress());
                            }
                        }
                    }
                }
                break;
            // Sends the curve as its offset from the neutral 250 together with the raw value. For
            // example, progress 100 sends (150, 100), and 250 sends (0, 250).
            case R.id.CurveTRote_seekBar:
                if (paramInt != 0) {
                    int i = this.stickerContainer.getChildCount();
                    for (int j = 0; j < i; j++) {
                        View localView = this.stickerContainer.getChildAt(j);
                        if ((localView instanceof AutofitTextRel) && (((AutofitTextRel) localView).getBorderVisibility())) {
                            ((AutofitTextRel) localView).applyCurve(250 - paramInt, paramInt);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    // Flags a denial on API 23 and later when any one of the camera, read storage and write
    // storage permissions is still missing, whatever the first grant result says. grantResults
    // must hold at least one entry, or indexing it throws.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && (checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
                    this.permissionDenied = true;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && (checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
                this.permissionDenied = true;
            }
        }
    }

    // Touch start and stop on a seek bar need no handling; all updates happen in
    // onProgressChanged.
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    // Called when a child view is pressed. Selecting a different view clears all borders,
    // remembers it and loads its stored progress values into the matching seek bars. Pressing the
    // same view again skips the reload and only hides the panels.
    @Override
    public void onTouchDown(View touchedView) {
        // A reference comparison, so the seek bars are reloaded only when a different view
        // instance is touched.
        if (touchedView != this.touchedView) {
            clearStickerBorders();
            this.touchedView = touchedView;
            if ((this.touchedView instanceof ResizableStickerView)) {
                this.alphaSeekBar.setProgress(((ResizableStickerView) this.touchedView).getAlphaProg());
                this.hueSeekBar.setProgress(((ResizableStickerView) this.touchedView).getHueProg());
                this.xRotateSeekBar.setProgress(((ResizableStickerView) this.touchedView).getXRotateProg());
                this.yRotateSeekBar.setProgress(((ResizableStickerView) this.touchedView).getYRotateProg());
                this.zRotateSeekBar.setProgress(((ResizableStickerView) this.touchedView).getZRotateProg());
                this.scaleSeekBar.setProgress(((ResizableStickerView) this.touchedView).getScaleProg());
            } else if ((this.touchedView instanceof AutofitTextRel)) {
                this.xTranslateSeekBar.setProgress(((AutofitTextRel) this.touchedView).getXRotateProg());
                this.yTranslateSeekBar.setProgress(((AutofitTextRel) this.touchedView).getYRotateProg());
                this.zTranslateSeekBar.setProgress(((AutofitTextRel) this.touchedView).getZRotateProg());
                // A stored curve of 0 means a text created through TextActivity, and it is shown
                // as the neutral 250 on the bar.
                if (((AutofitTextRel) this.touchedView).getCurveRotateProg() == 0) {
                    this.curveRotateSeekBar.setProgress(250);
                } else {
                    this.curveRotateSeekBar.setProgress(((AutofitTextRel) this.touchedView).getCurveRotateProg());
                }
            } else {
                // For any other view type the sticker panel and its toggle are hidden, and no seek
                // bar is reloaded.
                this.seekBarContainer.setVisibility(View.GONE);
                this.toggleUpButton.setVisibility(View.GONE);
            }
        }
        // While a sticker or text is pressed every panel is hidden; onTouchUp brings back the one
        // that fits the view.
        if ((this.touchedView instanceof ResizableStickerView)) {
            this.effectsLayout.setVisibility(View.GONE);
            this.textEditLayout.setVisibility(View.GONE);
            this.stickerLayout.setVisibility(View.GONE);
            this.seekBarContainer.setVisibility(View.GONE);
            this.toggleDownButton.setVisibility(View.GONE);
            this.toggleUpButton.setVisibility(View.GONE);
        }
        if ((this.touchedView instanceof AutofitTextRel)) {
            this.effectsLayout.setVisibility(View.GONE);
            this.textEditLayout.setVisibility(View.GONE);
            this.stickerLayout.setVisibility(View.GONE);
            this.seekBarContainer.setVisibility(View.GONE);
            this.toggleDownButton.setVisibility(View.GONE);
            this.toggleUpButton.setVisibility(View.GONE);
        }
    }

    // This acts on the view remembered by onTouchDown, not on view.
    @Override
    public void onTouchUp(View view) {
        // On release over a text, the text panel slides in if hidden, and the stored alpha is put
        // back on seekBar2. That setProgress then applies the alpha through onProgressChanged to
        // each selected text.
        if ((this.touchedView instanceof AutofitTextRel)) {
            if (this.textEditLayout.getVisibility() == View.GONE) {
                this.textEditLayout.setVisibility(View.VISIBLE);
                this.textEditLayout.startAnimation(this.showAnimation);
                this.toggleDownButton.setVisibility(View.VISIBLE);
                this.toggleDownButton.startAnimation(this.showAnimation);
            }
            if (this.textAlphaProgress != 0)
                this.textAlphaSeekBar.setProgress(this.textAlphaProgress);
        }
        if ((this.touchedView instanceof ResizableStickerView)) {
            // Concatenating with "" turns a null color type into the string "null", so equals
            // cannot throw and such a sticker shows the hue row.
            String colorType = "" + ((ResizableStickerView) this.touchedView).getColorType();
            if (colorType.equals("white")) {
                this.colorLayout.setVisibility(View.VISIBLE);
                this.hueLayout.setVisibility(View.GONE);
            } else {
                this.colorLayout.setVisibility(View.GONE);
                this.hueLayout.setVisibility(View.VISIBLE);
            }
            // The sticker panel slides in only when hidden, so a second tap on the same sticker
            // does not replay the animation.
            if (this.seekBarContainer.getVisibility() == View.GONE) {
                this.seekBarContainer.setVisibility(View.VISIBLE);
                this.seekBarContainer.startAnimation(this.showAnimation);
                this.toggleUpButton.setVisibility(View.VISIBLE);
                this.toggleUpButton.startAnimation(this.showAnimation);
            }
        }
    }

    // Hides both edit panels and both toggles at once, without animation and without changing any
    // border.
    @Override
    public void hideEditControls() {
        this.seekBarContainer.setVisibility(View.GONE);
        this.textEditLayout.setVisibility(View.GONE);
        this.toggleUpButton.setVisibility(View.GONE);
        this.toggleDownButton.setVisibility(View.GONE);
    }

    // Starts TextActivity to edit the container's last child, which must be an AutofitTextRel or
    // the cast throws ClassCastException. All borders are cleared first, and the flag is set so
    // the result overwrites that child. The keys match those openTextEditor writes, except "view".
    @Override
    public void editExistingText() {
        clearStickerBorders();
        this.editingExistingText = true;
        TextInfo localTextInfo = ((AutofitTextRel) this.stickerContainer.getChildAt(this.stickerContainer.getChildCount() - 1)).getTextInfo();
        Intent intent = new Intent(this, TextActivity.class);
        Bundle localBundle = new Bundle();
        localBundle.putInt("X", (int) localTextInfo.getXPos());
        localBundle.putInt("Y", (int) localTextInfo.getYPos());
        localBundle.putInt("wi", localTextInfo.getWidth());
        localBundle.putInt("he", localTextInfo.getHeight());
        localBundle.putString("text", localTextInfo.getText());
        localBundle.putString("fontName", localTextInfo.getFontName());
        localBundle.putInt("tColor", localTextInfo.getTextColor());
        localBundle.putInt("tAlpha", localTextInfo.getAlpha());
        localBundle.putInt("shadowColor", localTextInfo.getShadowColor());
        localBundle.putInt("shadowProg", localTextInfo.getShadowOffset());
        localBundle.putString("bgDrawable", localTextInfo.getBackgroundImage());
        localBundle.putInt("bgColor", localTextInfo.getBackgroundColor());
        localBundle.putInt("bgAlpha", localTextInfo.getOpacity());
        localBundle.putFloat("rotation", localTextInfo.getRotation());
        intent.putExtras(localBundle);
        startActivityForResult(intent, TEXT_REQUEST_CODE);
    }

    // Hides the border of every text and sticker child, which deselects them for all panel
    // controls. Other child types are left alone.
    public void clearStickerBorders() {
        int childCount = this.stickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = this.stickerContainer.getChildAt(i);
            if (childAt instanceof AutofitTextRel) {
                ((AutofitTextRel) childAt).setBorderVisibility(false);
            }
            if (childAt instanceof ResizableStickerView) {
                ((ResizableStickerView) childAt).setBorderVisibility(false);
            }
        }
    }

    // Asks a camera app to write a full-size image into tempPhotoFile through a FileProvider
    // content Uri. FileProvider throws if no provider with this authority is declared or the
    // file's directory is not one it serves.
    public void openCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        this.tempPhotoFile = new File(Environment.getExternalStorageDirectory(), ".temp.jpg");
        intent.putExtra("output", FileProvider.getUriForFile(this, "photo.editor.birthdaycakemaker.video.maker.provider", this.tempPhotoFile));
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    // Opens a chooser for the PICK action filtered to image types. The picked Uri returns in the
    // Intent's data for the GALLERY branch of onActivityResult.
    public void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.PICK");
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), GALLERY_REQUEST_CODE);
    }

    // Closes the effects and text panels, opens the sticker panel if hidden and adds the cropped
    // bitmap as a sticker. It is read from the static CropActivity.resultBitmap, which must
    // already hold the crop result.
    @Override
    public void onCropFinished() {
        this.effectsLayout.setVisibility(View.GONE);
        this.textEditLayout.setVisibility(View.GONE);
        if (this.seekBarContainer.getVisibility() == View.GONE) {
            this.seekBarContainer.setVisibility(View.VISIBLE);
            this.seekBarContainer.startAnimation(this.showAnimation);
            this.toggleUpButton.setVisibility(View.VISIBLE);
            this.toggleUpButton.startAnimation(this.showAnimation);
        }
        // Resource id 0 marks a sticker built from a bitmap rather than from stickerDrawables.
        addStickerView(0, CropActivity.resultBitmap);
    }
}
