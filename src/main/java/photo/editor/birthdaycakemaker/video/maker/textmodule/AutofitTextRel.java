package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import photo.editor.birthdaycakemaker.video.maker.R;

/**
 * A text box on the canvas: its background, the fitted text, a border and four handles (delete at
 * the top left, rotate at the top right, edit at the bottom left, resize at the bottom right), shown
 * while the box is selected. The body's touch drags the box by its margins. Its values come from a
 * TextInfo and getTextInfo hands them back with the box's current place, size and look.
 */
public class AutofitTextRel extends RelativeLayout implements View.OnClickListener {
    Context context;
    EditTextListener editTextListener;
    ImageView backgroundView;
    ImageView borderView;
    AutoResizeTextView contentView;
    ImageView deleteButton;
    ImageView rotateButton;
    ImageView resizeButton;
    ImageView editButton;
    Animation removeAnimation;
    private TextInfo textInfo;
    /**
     * "0" means no background image. setBgDrawable clears the image for this value.
     */
    String bgDrawable = "0";
    /**
     * An empty name means the default typeface.
     */
    private String fontName = "";
    private int textColor;
    /**
     * Text alpha runs from 0 to 100, not 0 to 255.
     */
    private int textAlpha = 100;
    /**
     * These defaults are the bar midpoints. setTextInfo maps 45, 45 and 180 to 0 degrees of
     * rotation.
     */
    private int xRotateProg = 45;
    private int yRotateProg = 45;
    private int zRotateProg = 180;
    /**
     * A curve of 0 keeps the text straight.
     */
    private int curveRotateProg = 0;
    /**
     * These are set only in setTextInfo. setBgDrawable sizes its tiled bitmap from them, not from
     * the current layout size.
     */
    int savedWidth;
    int savedHeight;
    int minSize;
    int maxWidth;
    int maxHeight;
    // Touch state shared with the drag below and the rotate and resize handles.
    int touchStartX;
    int touchStartY;
    int startWidth;
    int startHeight;
    int startLeftMargin;
    int startTopMargin;
    float centerX;
    float centerY;
    float startRotation;
    double startAngle;
    double angleOffset;
    double currentAngle;

    public AutofitTextRel(Context context) {
        super(context);
        this.context = context;
        // For example, at a density of 2.0 the handle is 50 px and the inset 25 px.
        int handleSize = dpToPx(context, 25);
        // The frame sits half a handle inside the box, so each handle is centred on a corner.
        int inset = handleSize / 2;
        this.minSize = dpToPx(context, 50);
        this.backgroundView = new ImageView(context);
        this.backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(this.backgroundView, insetParams(inset));
        this.contentView = new AutoResizeTextView(context);
        this.contentView.setGravity(Gravity.CENTER);
        // Padding of another half handle keeps the text clear of the border and the handles.
        this.contentView.setPadding(inset, inset, inset, inset);
        addView(this.contentView, insetParams(inset));
        this.borderView = new ImageView(context);
        this.borderView.setBackgroundResource(R.drawable.textlib_border);
        // Children added later draw on top and get touches first. So the border covers the text,
        // and the handles, added last, sit above everything.
        addView(this.borderView, insetParams(inset));
        this.deleteButton = addHandle(R.drawable.textlib_delete, handleSize, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_TOP);
        this.rotateButton = addHandle(R.drawable.textlib_rotate, handleSize, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_TOP);
        this.editButton = addHandle(R.drawable.textlib_edit, handleSize, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.resizeButton = addHandle(R.drawable.textlib_scale, handleSize, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.deleteButton.setOnClickListener(new RemoveClickListener(this));
        this.rotateButton.setOnTouchListener(new RotateTouchListener(this));
        this.resizeButton.setOnTouchListener(new ResizeTouchListener(this));
        this.editButton.setOnClickListener(this);
        // The box shrinks into its centre before RemoveAnimationListener takes it away.
        this.removeAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.removeAnimation.setDuration(300);
    }

    private RelativeLayout.LayoutParams insetParams(int inset) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(inset, inset, inset, inset);
        return params;
    }

    private ImageView addHandle(int drawableId, int size, int horizontalRule, int verticalRule) {
        ImageView handle = new ImageView(this.context);
        handle.setImageResource(drawableId);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(horizontalRule);
        params.addRule(verticalRule);
        addView(handle, params);
        return handle;
    }

    public int dpToPx(Context context, int dp) {
        // The cast truncates: 25 dp at a density of 1.5 becomes 37 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public void setOnTouchCallbackListener(EditTextListener listener) {
        this.editTextListener = listener;
    }

    /**
     * Places and styles the box from the info. The flag is not used: every caller passes false.
     */
    public void setTextInfo(TextInfo textInfo, boolean isDefault) {
        this.textInfo = textInfo;
        // These must be set before setBgDrawable below, which builds a bitmap of exactly this
        // size. A zero size makes Bitmap.createBitmap throw.
        this.savedWidth = textInfo.getWidth();
        this.savedHeight = textInfo.getHeight();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(textInfo.getWidth(), textInfo.getHeight());
        // The position is held as margins. Float positions are truncated to whole pixels.
        params.leftMargin = (int) textInfo.getXPos();
        params.topMargin = (int) textInfo.getYPos();
        setLayoutParams(params);
        setRotation(textInfo.getRotation());
        this.contentView.setText(textInfo.getText());
        setTextFont(textInfo.getFontName());
        setTextColor(textInfo.getTextColor());
        setTextAlpha(textInfo.getAlpha());
        // The shadow amount is the blur radius; 0 draws no shadow.
        this.contentView.setShadowLayer(textInfo.getShadowOffset(), 0.0f, 0.0f, textInfo.getShadowColor());
        this.backgroundView.setBackgroundColor(textInfo.getBackgroundColor());
        // Opacity runs from 0 to 255. For example, 128 gives an alpha of about 0.5.
        this.backgroundView.setAlpha(textInfo.getOpacity() / 255.0f);
        setBgDrawable(textInfo.getBackgroundImage());
        // A stored curve of 0 means the curve bar was never moved, so the text stays straight.
        int curve = textInfo.getCurveRotateProg() == 0 ? 0 : 250 - textInfo.getCurveRotateProg();
        // Each angle is the midpoint minus the progress. For example, x progress 45 gives 0
        // degrees, 0 gives 45 and 90 gives -45. z progress 180 gives 0.
        applyRotation(45 - textInfo.getXRotateProg(), 45 - textInfo.getYRotateProg(), 180 - textInfo.getZRotateProg(), textInfo.getXRotateProg(), textInfo.getYRotateProg(), textInfo.getZRotateProg(), curve, textInfo.getCurveRotateProg());
    }

    public TextInfo getTextInfo() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        // This needs setTextInfo first. It writes into the same TextInfo object it was given and
        // returns that object, so anyone holding the object sees the update.
        this.textInfo.setXPos(params.leftMargin);
        this.textInfo.setYPos(params.topMargin);
        // This is the current layout size, which can differ from the saved size the background
        // bitmap was built for.
        this.textInfo.setWidth(params.width);
        this.textInfo.setHeight(params.height);
        this.textInfo.setRotation(getRotation());
        this.textInfo.setFontName(this.fontName);
        this.textInfo.setTextColor(this.textColor);
        this.textInfo.setAlpha(this.textAlpha);
        this.textInfo.setBackgroundImage(this.bgDrawable);
        this.textInfo.setXRotateProg(this.xRotateProg);
        this.textInfo.setYRotateProg(this.yRotateProg);
        this.textInfo.setZRotateProg(this.zRotateProg);
        this.textInfo.setCurveRotateProg(this.curveRotateProg);
        return this.textInfo;
    }

    /**
     * "0" clears the image so the background colour shows; any other value names a drawable whose
     * image is tiled over a bitmap of the box's saved size.
     */
    public void setBgDrawable(String bgDrawable) {
        this.bgDrawable = bgDrawable;
        if (bgDrawable.equals("0")) {
            this.backgroundView.setImageBitmap(null);
            return;
        }
        // The name is looked up as a drawable resource of this package.
        Bitmap tile = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(bgDrawable, "drawable", this.context.getPackageName()));
        Bitmap bitmap = Bitmap.createBitmap(this.savedWidth, this.savedHeight, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // REPEAT on both axes tiles the image. For example, a 100x100 tile over a 300x200 box
        // gives 3x2 copies.
        paint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        new Canvas(bitmap).drawRect(0.0f, 0.0f, this.savedWidth, this.savedHeight, paint);
        this.backgroundView.setImageBitmap(bitmap);
    }

    public void setBorderVisibility(boolean visible) {
        // INVISIBLE rather than GONE, so the border and handles keep their space and nothing
        // shifts when selection changes.
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        this.borderView.setVisibility(visibility);
        this.deleteButton.setVisibility(visibility);
        this.rotateButton.setVisibility(visibility);
        this.resizeButton.setVisibility(visibility);
        this.editButton.setVisibility(visibility);
    }

    public boolean getBorderVisibility() {
        return this.borderView.getVisibility() == View.VISIBLE;
    }

    public void setParentSize(int width, int height) {
        this.maxWidth = width;
        this.maxHeight = height;
    }

    /**
     * An empty name is the default font; any other is a font file in assets.
     */
    public void setTextFont(String fontName) {
        this.fontName = fontName;
        if (fontName.equals("")) {
            this.contentView.setTypeface(Typeface.DEFAULT);
        } else {
            this.contentView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), fontName));
        }
    }

    public void setTextColor(int color) {
        this.textColor = color;
        this.contentView.setTextColor(color);
    }

    /**
     * Text alpha runs from 0 (invisible) to 100 (opaque).
     */
    public void setTextAlpha(int alpha) {
        this.textAlpha = alpha;
        // For example, 50 gives a view alpha of 0.5.
        this.contentView.setAlpha(alpha / 100.0f);
    }

    /**
     * Tilts the text and its background by x, y and z degrees about the three axes, keeps the bar
     * progresses for the getters, and bends the text by the curve.
     */
    public void applyRotation(int x, int y, int z, int xProg, int yProg, int zProg, int curve, int curveProg) {
        this.xRotateProg = xProg;
        this.yRotateProg = yProg;
        this.zRotateProg = zProg;
        // The text and its background tilt together. The border and handles stay flat.
        this.contentView.setRotationX(x);
        this.contentView.setRotationY(y);
        // This rotates the children only. The box's own rotation, saved by getTextInfo, is
        // separate.
        this.contentView.setRotation(z);
        this.backgroundView.setRotationX(x);
        this.backgroundView.setRotationY(y);
        this.backgroundView.setRotation(z);
        applyCurve(curve, curveProg);
    }

    public void applyCurve(int curve, int curveProg) {
        this.curveRotateProg = curveProg;
        this.contentView.setCurve(curve);
    }

    public int getXRotateProg() {
        return this.xRotateProg;
    }

    public int getYRotateProg() {
        return this.yRotateProg;
    }

    public int getZRotateProg() {
        return this.zRotateProg;
    }

    public int getCurveRotateProg() {
        return this.curveRotateProg;
    }

    /**
     * The edit handle: the host edits the last child, so the box comes to the front first.
     */
    @Override
    public void onClick(View view) {
        bringToFront();
        if (this.editTextListener != null) {
            this.editTextListener.editExistingText();
        }
    }

    /**
     * A touch on the body selects the box (the host hears of it first, then the border shows), brings
     * it to the front and drags it by its margins.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (this.editTextListener != null) {
                    this.editTextListener.onTouchDown(this);
                }
                bringToFront();
                setBorderVisibility(true);
                // Raw screen coordinates are used so the delta does not change as the box moves
                // under the finger.
                this.touchStartX = (int) event.getRawX();
                this.touchStartY = (int) event.getRawY();
                this.startLeftMargin = params.leftMargin;
                this.startTopMargin = params.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a start margin of 100 with the finger moving from 400 to 430 gives
                // a margin of 130.
                params.leftMargin = this.startLeftMargin + ((int) event.getRawX() - this.touchStartX);
                params.topMargin = this.startTopMargin + ((int) event.getRawY() - this.touchStartY);
                setLayoutParams(params);
                break;
            case MotionEvent.ACTION_UP:
                if (this.editTextListener != null) {
                    this.editTextListener.onTouchUp(this);
                }
                break;
        }
        // Consuming every event keeps the move and up events coming to this view.
        return true;
    }
}
