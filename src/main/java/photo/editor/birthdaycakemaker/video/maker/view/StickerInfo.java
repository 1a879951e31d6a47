/*
 * Holds the saved state of one sticker or text item as plain fields with accessors. The
 * constructor fills the text-style fields (font, size, colors, shadow, stroke, alignment, gravity)
 * and the image source as a Uri or Bitmap. Placement (position, size, rotation), layer, resource
 * id, color type, type and the progress values are not constructor arguments and keep their zero
 * or null defaults until their setters run.
 */
package photo.editor.birthdaycakemaker.video.maker.view;

import android.graphics.Bitmap;
import android.net.Uri;

public class StickerInfo {
    private int backgroundColor;
    private int fontSize;
    private float scale;
    private float offsetX;
    private int colorIndex;
    private int fontIndex;
    private float shadowRadius;
    private float shadowAlpha;
    private Uri imageUri;
    private Bitmap bitmap;
    private int layer;
    /**
     * The constructor always replaces this initial value with its text argument, so passing null
     * leaves text null.
     */
    private String text = "";
    private int alignment;
    private int flipMode;
    private String fontName;
    private int style;
    /**
     * These four fields have package access, so classes in this package can read and write them
     * directly as well as through the accessors.
     */
    int strokeColor;
    int strokeWidth;
    int gravity;
    int borderColor;
    private float xPos;
    private float yPos;
    private int width;
    private int height;
    private float rotation;
    private int resId;
    private String colorType;
    private String type;
    /**
     * The progress values are stored exactly as given; this class applies no clamping, so any
     * range must be kept by the callers.
     */
    private int alphaProg;
    private int xRotateProg;
    private int yRotateProg;
    private int zRotateProg;
    private int scaleProg;
    /**
     * Arguments are positional and many share a type; strokeColor, strokeWidth, gravity and
     * borderColor are all ints, so swapping two of them still compiles and silently stores the
     * wrong values.
     */
    public StickerInfo(int fontSize, float scale, float offsetX, int colorIndex, int fontIndex, float shadowRadius, float shadowAlpha,int backgroundColor,Uri imageUri,Bitmap bitmap,String text,int alignment,int flipMode,String fontName,int style,int strokeColor,int strokeWidth,int gravity,int borderColor) {
        this.fontSize = fontSize;
        this.scale = scale;
        this.offsetX = offsetX;
        this.colorIndex = colorIndex;
        this.fontIndex = fontIndex;
        this.shadowRadius = shadowRadius;
        this.shadowAlpha = shadowAlpha;
        this.backgroundColor = backgroundColor;
        this.imageUri = imageUri;
        // Keeps a reference to the caller's Bitmap, so changes made to that object later are
        // visible through getBitmap.
        this.bitmap = bitmap;
        this.text = text;
        this.alignment = alignment;
        this.flipMode = flipMode;
        this.fontName = fontName;
        this.style = style;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.gravity = gravity;
        this.borderColor = borderColor;
    }

    /**
     * layer is not set by the constructor, so this reads 0 until setLayer is called.
     */
    public int getLayer() {
        return layer;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public float getScale() {
        return scale;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setShadowAlpha(float shadowAlpha) {
        this.shadowAlpha = shadowAlpha;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public String getText() {
        return text;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setFontIndex(int fontIndex) {
        this.fontIndex = fontIndex;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public void setFlipMode(int flipMode) {
        this.flipMode = flipMode;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getFontIndex() {
        return fontIndex;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getShadowAlpha() {
        return shadowAlpha;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public int getFlipMode() {
        return flipMode;
    }

    public int getStyle() {
        return style;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public String getFontName() {
        return fontName;
    }

    public int getGravity() {
        return gravity;
    }

    public int getBorderColor() {
        return borderColor;
    }

    /**
     * Position, size and rotation all read 0 until their setters run, since the constructor does
     * not take them.
     */
    public float getXPos() {
        return xPos;
    }

    public void setXPos(float xPos) {
        this.xPos = xPos;
    }

    public float getYPos() {
        return yPos;
    }

    public void setYPos(float yPos) {
        this.yPos = yPos;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    /**
     * Reads 0 until setResId is called.
     */
    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * Reads null until setColorType is called.
     */
    public String getColorType() {
        return colorType;
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Reads 0 until setAlphaProg is called; the same holds for the rotation and scale progress
     * values below.
     */
    public int getAlphaProg() {
        return alphaProg;
    }

    public void setAlphaProg(int alphaProg) {
        this.alphaProg = alphaProg;
    }

    public int getXRotateProg() {
        return xRotateProg;
    }

    public void setXRotateProg(int xRotateProg) {
        this.xRotateProg = xRotateProg;
    }

    public int getYRotateProg() {
        return yRotateProg;
    }

    public void setYRotateProg(int yRotateProg) {
        this.yRotateProg = yRotateProg;
    }

    public int getZRotateProg() {
        return zRotateProg;
    }

    public void setZRotateProg(int zRotateProg) {
        this.zRotateProg = zRotateProg;
    }

    /**
     * Reads 0 until setScaleProg is called, like the other progress fields.
     */
    public int getScaleProg() {
        return scaleProg;
    }

    public void setScaleProg(int scaleProg) {
        this.scaleProg = scaleProg;
    }
}
