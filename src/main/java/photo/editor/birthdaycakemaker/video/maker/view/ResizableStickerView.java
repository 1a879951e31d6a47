package photo.editor.birthdaycakemaker.video.maker.view;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import photo.editor.birthdaycakemaker.video.maker.R;
import photo.editor.birthdaycakemaker.video.maker.utility.BitmapUtils;

/**
 * A sticker on the canvas: the image inside a border, with a handle at each corner (delete, rotate,
 * flip, scale) and one on the right edge (resize). The border and handles show while the sticker
 * is selected. Touching the body drags it and reports onTouchDown / onTouchUp to the listener.
 * The X and Y tilt turn the whole sticker; the Z tilt, flip, hue, colour, alpha and scale act on
 * the image only, so the rotate handle and the flip keep their own values.
 */
public class ResizableStickerView extends RelativeLayout {
    ImageView mainImage;
    private ImageView borderImage;
    private ImageView deleteHandle;
    private ImageView rotateHandle;
    private ImageView flipHandle;
    private ImageView scaleHandle;
    private ImageView resizeHandle;
    Animation removeAnimation;
    /**
     * May be null; each call checks it first.
     */
    StickerTouchListener stickerListener;
    // Rotate handle state.
    float pivotX;
    float pivotY;
    float startRotation;
    double startAngle;
    double rotationOffset;
    double currentAngle;
    // Resize handle state; centerX and centerY are the sticker's center in raw screen terms.
    float resizeStartX;
    float resizeStartY;
    float lastTouchX;
    float lastTouchY;
    int resizeStartWidth;
    int resizeStartHeight;
    double centerX;
    double centerY;
    // Scale handle state.
    int scaleDownX;
    int scaleDownY;
    int scaleStartWidth;
    int scaleStartHeight;
    int startLeftMargin;
    int startTopMargin;
    /**
     * The size reached when a resize or scale handle is released.
     */
    int lastWidth;
    int lastHeight;
    /**
     * The scale handle keeps each side above this: two handles wide, so the corner handles never
     * overlap.
     */
    int minSize;
    // Body drag: the sticker's position minus the raw touch point at the down event.
    private float dragOffsetX;
    private float dragOffsetY;
    private String colorType;
    /**
     * Neutral defaults: the angle is 45 minus progress for X and Y and 180 minus progress for Z,
     * so these give 0 degrees; scale 10 is natural size.
     */
    private int alphaProg = 100;
    private int hueProg = 0;
    private int xRotateProg = 45;
    private int yRotateProg = 45;
    private int zRotateProg = 180;
    private int scaleProg = 10;

    public ResizableStickerView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // At density 2.0 a handle is 50 px and minSize 100 px.
        int handleSize = dpToPx(context, 25);
        this.minSize = handleSize * 2;
        this.mainImage = new ImageView(context);
        this.borderImage = new ImageView(context);
        this.deleteHandle = new ImageView(context);
        this.rotateHandle = new ImageView(context);
        this.flipHandle = new ImageView(context);
        this.scaleHandle = new ImageView(context);
        this.resizeHandle = new ImageView(context);
        // The image and its border sit half a handle in from each side, so the handles straddle
        // the border's corners.
        LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageParams.setMargins(handleSize / 2, handleSize / 2, handleSize / 2, handleSize / 2);
        this.mainImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Children added later draw on top and get touches first, so the handles are added after
        // the image and border.
        addView(this.mainImage, imageParams);
        LayoutParams borderParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        borderParams.setMargins(handleSize / 2, handleSize / 2, handleSize / 2, handleSize / 2);
        this.borderImage.setImageResource(R.drawable.sticker_border);
        this.borderImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(this.borderImage, borderParams);
        addHandle(this.deleteHandle, R.drawable.sticker_delete, handleSize, ALIGN_PARENT_LEFT, ALIGN_PARENT_TOP);
        addHandle(this.rotateHandle, R.drawable.sticker_rotate, handleSize, ALIGN_PARENT_RIGHT, ALIGN_PARENT_TOP);
        addHandle(this.flipHandle, R.drawable.sticker_flip, handleSize, ALIGN_PARENT_LEFT, ALIGN_PARENT_BOTTOM);
        addHandle(this.scaleHandle, R.drawable.sticker_scale, handleSize, ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM);
        addHandle(this.resizeHandle, R.drawable.sticker_resize, handleSize, ALIGN_PARENT_RIGHT, CENTER_VERTICAL);
        // Delete and flip act on a click; rotate, scale and resize follow the raw touches.
        this.deleteHandle.setOnClickListener(new DeleteClickListener(this));
        this.rotateHandle.setOnTouchListener(new RotateTouchListener(this));
        this.flipHandle.setOnClickListener(new FlipClickListener(this));
        this.scaleHandle.setOnTouchListener(new ScaleTouchListener(this));
        this.resizeHandle.setOnTouchListener(new ResizeTouchListener(this));
        this.removeAnimation = AnimationUtils.loadAnimation(context, R.anim.sticker_delete);
    }

    private void addHandle(ImageView handle, int drawableId, int size, int horizontalRule, int verticalRule) {
        // Each handle is a square of size px, pinned by the two rules.
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(horizontalRule);
        params.addRule(verticalRule);
        handle.setImageResource(drawableId);
        addView(handle, params);
    }

    /**
     * Places and sizes the sticker from the info and shows its image: the info's bitmap when it
     * has one (the cropped photo), otherwise its drawable resource.
     */
    public void setComponentInfo(StickerInfo stickerInfo) {
        setLayoutParams(new LayoutParams(stickerInfo.getWidth(), stickerInfo.getHeight()));
        setX(stickerInfo.getXPos());
        setY(stickerInfo.getYPos());
        // This turns the whole view; the Z tilt below turns the image alone.
        setRotation(stickerInfo.getRotation());
        if (stickerInfo.getBitmap() != null) {
            this.mainImage.setImageBitmap(stickerInfo.getBitmap());
        } else {
            this.mainImage.setImageResource(stickerInfo.getResId());
        }
        this.colorType = stickerInfo.getColorType();
        setAlphaProg(stickerInfo.getAlphaProg());
        // X progress 45 gives 0 degrees, 0 gives 45 and 90 gives -45; Z progress 180 gives 0.
        applyRotation(45 - stickerInfo.getXRotateProg(), 45 - stickerInfo.getYRotateProg(), 180 - stickerInfo.getZRotateProg(), stickerInfo.getXRotateProg(), stickerInfo.getYRotateProg(), stickerInfo.getZRotateProg());
        // Scale acts on the image, so the sticker keeps the info's width and height.
        setScaleViewProg(stickerInfo.getScaleProg());
    }

    public void setOnTouchCallbackListener(StickerTouchListener stickerTouchListener) {
        this.stickerListener = stickerTouchListener;
    }

    public void setBorderVisibility(boolean visible) {
        // INVISIBLE handles get no touches, so a sticker that is not selected can't be deleted,
        // rotated, flipped, scaled or resized, while its layout stays the same.
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        this.borderImage.setVisibility(visibility);
        this.deleteHandle.setVisibility(visibility);
        this.rotateHandle.setVisibility(visibility);
        this.flipHandle.setVisibility(visibility);
        this.scaleHandle.setVisibility(visibility);
        this.resizeHandle.setVisibility(visibility);
    }

    public boolean getBorderVisbilty() {
        // The handles always change with the border, so the border stands for all of them.
        return this.borderImage.getVisibility() == View.VISIBLE;
    }

    /**
     * The listener hears onTouchDown before the border is shown, so the host can clear every
     * other selection first.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // With a second finger down, getAction() carries the pointer index, so those events match
        // no case and are ignored.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (this.stickerListener != null) {
                    this.stickerListener.onTouchDown(this);
                }
                setBorderVisibility(true);
                // Raw coordinates are used because view-local ones shift as the view moves under
                // the finger.
                this.dragOffsetX = getX() - motionEvent.getRawX();
                this.dragOffsetY = getY() - motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A sticker at x 100 pressed at raw x 150 gets an offset of -50; at raw x 200 it
                // moves to x 150.
                setX(motionEvent.getRawX() + this.dragOffsetX);
                setY(motionEvent.getRawY() + this.dragOffsetY);
                break;
            case MotionEvent.ACTION_UP:
                if (this.stickerListener != null) {
                    this.stickerListener.onTouchUp(this);
                }
                break;
        }
        // Taking the down keeps the rest of the gesture coming here.
        return true;
    }

    /**
     * Tints the image with the colour (the colour row shown for "white" stickers).
     */
    public void setColor(int color) {
        // This and setHueProg share the image's one colour filter, so each replaces the other;
        // hueProg keeps its value either way.
        this.mainImage.setColorFilter(color);
    }

    public String getColorType() {
        return this.colorType;
    }

    /**
     * 0 to 100, 100 being opaque.
     */
    public void setAlphaProg(int alphaProg) {
        this.alphaProg = alphaProg;
        // 50 gives 0.5, half transparent.
        this.mainImage.setAlpha(alphaProg / 100.0f);
    }

    public int getAlphaProg() {
        return this.alphaProg;
    }

    /**
     * Turns the image's hue by the progress in degrees, keeping its luminance (the standard hue
     * rotation matrix).
     */
    public void setHueProg(int hueProg) {
        this.hueProg = hueProg;
        // At 0 degrees the matrix is the identity; each row sums to 1, so grey stays grey at any
        // angle.
        double radians = Math.toRadians(hueProg);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float lumR = 0.213f;
        float lumG = 0.715f;
        float lumB = 0.072f;
        this.mainImage.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                lumR + cos * (1 - lumR) + sin * (-lumR), lumG + cos * (-lumG) + sin * (-lumG), lumB + cos * (-lumB) + sin * (1 - lumB), 0, 0,
                lumR + cos * (-lumR) + sin * 0.143f, lumG + cos * (1 - lumG) + sin * 0.140f, lumB + cos * (-lumB) + sin * (-0.283f), 0, 0,
                lumR + cos * (-lumR) + sin * (-(1 - lumR)), lumG + cos * (-lumG) + sin * lumG, lumB + cos * (1 - lumB) + sin * lumB, 0, 0,
                0, 0, 0, 1, 0})));
    }

    public int getHueProg() {
        return this.hueProg;
    }

    /**
     * x, y and z are the angles in degrees; the progresses are kept for the seek bars.
     */
    public void applyRotation(int x, int y, int z, int xProg, int yProg, int zProg) {
        this.xRotateProg = xProg;
        this.yRotateProg = yProg;
        this.zRotateProg = zProg;
        setRotationX(x);
        setRotationY(y);
        this.mainImage.setRotation(z);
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

    /**
     * A progress of 10 is the natural size; 20 doubles the image.
     */
    public void setScaleViewProg(int scaleProg) {
        this.scaleProg = scaleProg;
        // 15 gives 1.5 times the size, 5 half the size.
        this.mainImage.setScaleX(scaleProg / 10.0f);
        this.mainImage.setScaleY(scaleProg / 10.0f);
    }

    public int getScaleProg() {
        return this.scaleProg;
    }

    public double getDistance(double x1, double y1, double x2, double y2) {
        // (0, 0) to (3, 4) gives 5.
        return Math.sqrt(Math.pow(x2 - x1, 2.0d) + Math.pow(y2 - y1, 2.0d));
    }

    public int dpToPx(Context context, int dp) {
        return BitmapUtils.dpToPx(context, dp);
    }
}
