/*
 * Lets the user edit a text item's string, font, text colour and background, then returns the
 * edited values to the caller. onCreate keeps the incoming extras and posts TextActionRunnable,
 * which runs only after onCreate has returned. setupViews wires the tabs and lists and fills the
 * views from those extras. setFont, applyColor and onItemClick keep the working values in
 * fontName, textColor, bgDrawable and bgColor. OK copies the incoming bundle, overwrites those
 * keys and finishes with RESULT_OK.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;

import photo.editor.birthdaycakemaker.video.maker.R;

/**
 * The text screen: the user types the text and picks its font, its colour and its background.
 * OK hands back every value of the incoming bundle, with the text, font, colour and background
 * changed; back closes the screen without a result.
 */
public class TextActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Last colour given to applyColor, whether for the text or the background.
     */
    int currentColor;
    /**
     * "0" means no background image; any other value is a drawable entry name, which setupViews
     * resolves with getIdentifier.
     */
    String bgDrawable = "0";
    int bgColor;
    ImageView bgPreview;
    Button firstTabButton;
    private Bundle bundle;
    private AutoFitEditText editText;
    /**
     * An empty name means the default typeface; it goes back under "fontName".
     */
    private String fontName = "";
    private int textColor;
    private View fontList;
    private View colorLayout;
    private View backgroundLayout;
    /**
     * Asset file names; a position in font_list indexes this same array, which TextListAdapter
     * also renders, so rows and fonts stay in step.
     */
    private final String[] fontNames = {"ffont1.otf", "ffont2.otf", "ffont3.ttf", "ffont4.otf", "ffont5.ttf", "ffont6.otf", "ffont7.ttf", "ffont8.ttf", "ffont9.otf", "ffont10.ttf", "ffont11.otf", "ffont12.ttf", "ffont13.ttf", "ffont14.ttf", "ffont15.ttf", "ffont16.ttf", "ffont17.ttf", "ffont18.otf", "ffont20.ttf", "ffont21.ttf", "ffont22.ttf", "ffont23.ttf", "ffont24.ttf", "ffont25.ttf", "ffont26.ttf", "ffont27.ttf", "ffont28.ttf", "ffont29.ttf", "ffont30.ttf", "ffont31.ttf", "ffont32.ttf", "ffont33.ttf", "ffont34.ttf", "ffont35.ttf", "ffont36.ttf", "ffont37.ttf", "ffont38.ttf", "ffont39.otf", "ffont40.ttf", "ffont41.otf", "ffont42.ttf", "ffont43.ttf", "ffont44.ttf", "ffont45.ttf", "ffont46.otf", "ffont47.ttf", "ffont48.ttf", "ffont49.ttf", "ffont50.ttf", "ffont51.ttf", "ffont52.ttf"};
    /**
     * Shared by the text colour list and the background colour list, each of which gets its own
     * ColorListAdapter.
     */
    private final String[] colors = {"#ffffff", "#000000", "#f44336", "#e91e63", "#9c27b0", "#3f51b5", "#2196f3", "#00bcd4", "#009688", "#4caf50", "#8bc34a", "#ffeb3b", "#ffc107", "#ff9800", "#795548", "#9e9e9e"};
    /**
     * A position in bg_image_list indexes this array in onItemClick.
     */
    private final int[] bgImages = {R.drawable.textlib_bg1, R.drawable.textlib_bg2, R.drawable.textlib_bg3, R.drawable.textlib_bg4, R.drawable.textlib_bg5, R.drawable.textlib_bg6};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.libtext_activity_text);
        getSupportActionBar().hide();
        // setupViews and OK read this bundle without a null check, so the caller must start the
        // screen with extras.
        this.bundle = getIntent().getExtras();
        // A Handler made here posts to the main thread, so the runnable runs on a later pass of
        // the message loop.
        new Handler().post(new TextActionRunnable(this));
    }

    /**
     * Joins the views to their lists and listeners and fills them with the incoming values.
     */
    void setupViews() {
        this.editText = (AutoFitEditText) findViewById(R.id.auto_fit_edit_text);
        this.bgPreview = (ImageView) findViewById(R.id.bg_preview);
        this.firstTabButton = (Button) findViewById(R.id.tab_text);
        this.colorLayout = findViewById(R.id.lay_color);
        this.backgroundLayout = findViewById(R.id.lay_background);
        this.firstTabButton.setOnClickListener(this);
        findViewById(R.id.tab_font).setOnClickListener(this);
        findViewById(R.id.tab_color).setOnClickListener(this);
        findViewById(R.id.tab_background).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_text_color).setOnClickListener(new TextColorClickListener(this));
        findViewById(R.id.btn_bg_color).setOnClickListener(new BackgroundColorClickListener(this));
        // The font list and bg_image_list share this activity as their listener; onItemClick tells
        // them apart by the parent's id.
        HorizontalListView fontListView = (HorizontalListView) findViewById(R.id.font_list);
        fontListView.setAdapter(new TextListAdapter(this, this.fontNames));
        fontListView.setOnItemClickListener(this);
        this.fontList = fontListView;
        ColorListAdapter colorAdapter = new ColorListAdapter(this, this.colors);
        HorizontalListView colorList = (HorizontalListView) findViewById(R.id.color_list);
        colorList.setAdapter(colorAdapter);
        colorList.setOnItemClickListener(new TextColorItemClickListener(this, colorAdapter));
        ColorListAdapter bgColorAdapter = new ColorListAdapter(this, this.colors);
        HorizontalListView bgColorList = (HorizontalListView) findViewById(R.id.bg_color_list);
        bgColorList.setAdapter(bgColorAdapter);
        bgColorList.setOnItemClickListener(new BackgroundColorItemClickListener(this, bgColorAdapter));
        HorizontalListView bgImageList = (HorizontalListView) findViewById(R.id.bg_image_list);
        bgImageList.setAdapter(new ImageResourceAdapter(this, this.bgImages));
        bgImageList.setOnItemClickListener(this);

        this.editText.setText(this.bundle.getString("text", ""));
        // Puts the cursor after the last character, so typing continues the existing text.
        this.editText.setSelection(this.editText.getText().length());
        setFont(this.bundle.getString("fontName", ""));
        // Mode 2 sets the text colour, and also currentColor; with no "tColor" key the text starts
        // black.
        applyColor(this.bundle.getInt("tColor", Color.BLACK), 2);
        // A new text's bundle holds bgDrawable as an int; read as a String it falls back to "0".
        this.bgDrawable = this.bundle.getString("bgDrawable", "0");
        this.bgColor = this.bundle.getInt("bgColor", 0);
        this.bgPreview.setBackgroundColor(this.bgColor);
        // The bundle stores the image's entry name rather than its id, so the id is looked up at
        // run time; the background colour set just above stays under the image.
        if (!this.bgDrawable.equals("0")) {
            this.bgPreview.setImageResource(getResources().getIdentifier(this.bgDrawable, "drawable", getPackageName()));
        }
        // A background alpha of 0 means no background is shown yet.
        this.bgPreview.setVisibility(this.bundle.getInt("bgAlpha", 255) == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Every non-empty name loads a new Typeface from assets.
     */
    private void setFont(String fontName) {
        this.fontName = fontName;
        if (fontName.equals("")) {
            this.editText.setTypeface(Typeface.DEFAULT);
        } else {
            this.editText.setTypeface(Typeface.createFromAsset(getAssets(), fontName));
        }
    }

    /**
     * Mode 2 sets the text colour, mode 1 the background colour (which replaces any image).
     */
    void applyColor(int color, int mode) {
        // Set for every mode value; a mode other than 1 or 2 changes only this field.
        this.currentColor = color;
        if (mode == 2) {
            this.textColor = color;
            this.editText.setTextColor(color);
        } else if (mode == 1) {
            // Reset to "0" so that OK saves no image along with the new colour.
            this.bgDrawable = "0";
            this.bgColor = color;
            this.bgPreview.setImageBitmap(null);
            this.bgPreview.setBackgroundColor(color);
            this.bgPreview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each of the three panels is shown only when it is the argument. Null means the text tab:
     * every panel is hidden and the keyboard comes up on the edit field; any other panel hides the
     * keyboard.
     */
    private void showPanel(View panel) {
        this.fontList.setVisibility(panel == this.fontList ? View.VISIBLE : View.GONE);
        this.colorLayout.setVisibility(panel == this.colorLayout ? View.VISIBLE : View.GONE);
        this.backgroundLayout.setVisibility(panel == this.backgroundLayout ? View.VISIBLE : View.GONE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (panel == null) {
            this.editText.requestFocus();
            imm.showSoftInput(this.editText, 0);
        } else {
            imm.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_text:
                showPanel(null);
                break;
            case R.id.tab_font:
                showPanel(this.fontList);
                break;
            case R.id.tab_color:
                showPanel(this.colorLayout);
                break;
            case R.id.tab_background:
                showPanel(this.backgroundLayout);
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_ok:
                // Keys this screen does not edit go back as they came.
                Bundle result = new Bundle(this.bundle);
                // The text, font and text colour are always written, even when unchanged.
                result.putString("text", this.editText.getText().toString());
                result.putString("fontName", this.fontName);
                result.putInt("tColor", this.textColor);
                result.putString("bgDrawable", this.bgDrawable);
                result.putInt("bgColor", this.bgColor);
                // A background chosen over none must be seen, so it gets full alpha.
                if (this.bgPreview.getVisibility() == View.VISIBLE && this.bundle.getInt("bgAlpha", 255) == 0) {
                    result.putInt("bgAlpha", 255);
                }
                Intent intent = new Intent();
                intent.putExtras(result);
                // The result must be set before finish, or the caller does not receive it.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * The font list sets the font; the background image list sets the background image by its
     * drawable name.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any parent other than the font list is taken to be the background image list.
        if (parent.getId() == R.id.font_list) {
            setFont(this.fontNames[position]);
        } else {
            // Stores the entry name of the chosen image; setupViews later turns that name back
            // into an id. The preview's background colour stays under the image.
            this.bgDrawable = getResources().getResourceEntryName(this.bgImages[position]);
            this.bgPreview.setImageResource(this.bgImages[position]);
            this.bgPreview.setVisibility(View.VISIBLE);
        }
    }
}
