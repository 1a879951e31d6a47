/*
 * A plain mutable record of one text item's look and placement, with no logic beyond getters and
 * setters and no check on any value. The constructor fills text, font, colors, spacing, background
 * image and color, shadow offset, opacity, scale, font size, width, rotation, tag and padding.
 * Position, height, gravity, shadow color and the four rotate progress values are not constructor
 * arguments, so they stay at zero until their setters run.
 */
package photo.editor.birthdaycakemaker.video.maker.textmodule;

import android.graphics.Color;

/**
 * Holds the saved state of one text item; the constructor sets most fields, the setters the rest.
 */
public class TextInfo {
    /**
     * Every field with an initializer here is also assigned by the only constructor, so these
     * defaults never survive construction.
     */
    private int alpha = 100;
    private String backgroundImage = "0";
    /**
     * The constructor never sets gravity, so it stays 0 until setGravity is called.
     */
    private int gravity;
    private int letterSpacing = 0;
    private int lineSpacing = 0;
    private int opacity = 255;
    private int shadowOffset = 0;
    private float scaleX = 0.0f;
    private float scaleY = 0.0f;
    private float rotation;
    private String tag = "";
    private String text = "";
    private int textColor = Color.BLACK;
    private int width;
    private int fontSize;
    private String fontName = "";
    private int id;
    private int backgroundColor;
    /**
     * The padding fields are package-visible besides having setters, so classes in this package
     * can also change them directly.
     */
    int paddingLeft;
    int paddingTop;
    int paddingRight;
    int paddingBottom;
    /**
     * xPos and yPos stay 0 until setXPos and setYPos are called.
     */
    private float xPos;
    private float yPos;
    /**
     * Unlike width, height is not a constructor argument and stays 0 until setHeight.
     */
    private int height;
    private int shadowColor;
    /**
     * The four rotate progress values start at 0 and change only through their setters.
     */
    private int xRotateProg;
    private int yRotateProg;
    private int zRotateProg;
    private int curveRotateProg;

    /**
     * Arguments are stored as given with no range or null check. Many int parameters sit in a row,
     * so a swapped pair still compiles. The order runs text color, alpha, letter spacing, line
     * spacing, then background image. After tag comes background color, and the paddings come
     * last, in left, top, right, bottom order.
     */
    public TextInfo(int id, String text, String fontName, int textColor, int alpha, int letterSpacing, int lineSpacing, String backgroundImage, int shadowOffset, int opacity, float scaleX, float scaleY, int fontSize, int width, float rotation, String tag, int backgroundColor,int paddingLeft, int paddingTop ,int paddingRight,int paddingBottom) {
        this.id = id;
        this.text = text;
        this.fontName = fontName;
        this.textColor = textColor;
        this.alpha = alpha;
        this.letterSpacing = letterSpacing;
        this.lineSpacing = lineSpacing;
        this.backgroundImage = backgroundImage;
        this.shadowOffset = shadowOffset;
        this.opacity = opacity;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.fontSize = fontSize;
        this.width = width;
        this.rotation = rotation;
        this.tag = tag;
        this.backgroundColor = backgroundColor;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    /**
     * Setters only assign their field and notify nothing, so changing a TextInfo does not by
     * itself update any view.
     */
    public void setScaleX(float scale) {
        this.scaleX = scale;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public int getWidth() {
        return this.width;
    }

    public void setScaleY(float scale) {
        this.scaleY = scale;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFontName() {
        return this.fontName;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getText() {
        return this.text;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public int getAlpha() {
        return this.alpha;
    }

    public void setLetterSpacing(int letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public int getLineSpacing() {
        return this.lineSpacing;
    }

    public void setShadowOffset(int shadowOffset) {
        this.shadowOffset = shadowOffset;
    }

    public int getLetterSpacing() {
        return this.letterSpacing;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public String getBackgroundImage() {
        return this.backgroundImage;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getShadowOffset() {
        return this.shadowOffset;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getOpacity() {
        return this.opacity;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public float getRotation() {
        return this.rotation;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public String getTag() {
        return this.tag;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public int getGravity() {
        return this.gravity;
    }

    public int getId() {
        return this.id;
    }

    public int getPaddingLeft() {
        return this.paddingLeft;
    }

    public int getPaddingTop() {
        return this.paddingTop;
    }

    public int getPaddingRight() {
        return this.paddingRight;
    }

    public int getPaddingBottom() {
        return this.paddingBottom;
    }

    public float getXPos() {
        return this.xPos;
    }

    public void setXPos(float xPos) {
        this.xPos = xPos;
    }

    public float getYPos() {
        return this.yPos;
    }

    public void setYPos(float yPos) {
        this.yPos = yPos;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getShadowColor() {
        return this.shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getXRotateProg() {
        return this.xRotateProg;
    }

    public void setXRotateProg(int xRotateProg) {
        this.xRotateProg = xRotateProg;
    }

    public int getYRotateProg() {
        return this.yRotateProg;
    }

    public void setYRotateProg(int yRotateProg) {
        this.yRotateProg = yRotateProg;
    }

    public int getZRotateProg() {
        return this.zRotateProg;
    }

    public void setZRotateProg(int zRotateProg) {
        this.zRotateProg = zRotateProg;
    }

    public int getCurveRotateProg() {
        return this.curveRotateProg;
    }

    public void setCurveRotateProg(int curveRotateProg) {
        this.curveRotateProg = curveRotateProg;
    }
}
