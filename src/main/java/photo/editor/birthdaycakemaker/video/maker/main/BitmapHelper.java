package photo.editor.birthdaycakemaker.video.maker.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.io.IOException;
import java.io.InputStream;

import photo.editor.birthdaycakemaker.video.maker.R;

/**
 * Fonts, panel animations, styled dialog text, bitmap loading and the scaling of the presets'
 * design values to the screen. The presets were laid out on a 1080 x 1605 canvas (a 1080 x 1920
 * screen less 105dp at 3x density); scaleHeight/scaleHeightValue take the preset's x and width,
 * scaleWidth/scaleWidthValue its y and height.
 */
public class BitmapHelper {
    private static final float DESIGN_WIDTH = 1080.0F;
    private static final float DESIGN_HEIGHT = 1605.0F;

    /**
     * Always Typeface.DEFAULT, whatever the context.
     */
    public static Typeface getDefaultTypeface(Context context) {
        return Typeface.DEFAULT;
    }

    // The name is the file name in assets, for example "ffont1.otf".
    public static Typeface loadTypeface(Context context, String fontName) {
        return Typeface.createFromAsset(context.getAssets(), fontName);
    }

    public static Animation loadSlideUpAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.bottom_up);
    }

    public static Animation loadSlideDownAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.bottom_down);
    }

    // The string resource drawn in the given typeface.
    public static SpannableString getStyledText(Context context, Typeface typeface, int resId) {
        SpannableString text = new SpannableString(context.getString(resId));
        // The span covers the whole string, so every character gets the typeface.
        text.setSpan(new TypefaceSpan(typeface), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    // Preset x: design pixels across to screen pixels across.
    public static float scaleHeight(float x) {
        // Reads screenWidth, which must be set before presets are placed. Example: on a 720-wide
        // screen, x 540 becomes 360.
        return x * Birthday_Creation_Activity.screenWidth / DESIGN_WIDTH;
    }

    // Preset y: design pixels down to screen pixels down.
    public static float scaleWidth(float y) {
        // Example: on a 1280-tall screen, y 802.5 becomes 640.
        return y * Birthday_Creation_Activity.screenHeight / DESIGN_HEIGHT;
    }

    // Preset width, scaled like x.
    public static float scaleHeightValue(float width) {
        return scaleHeight(width);
    }

    // Preset height, scaled like y.
    public static float scaleWidthValue(float height) {
        return scaleWidth(height);
    }

    // Scales the bitmap, keeping its aspect ratio, to the largest size that fits width x height.
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, int width, int height) {
        // Example: 2000 x 1000 fitted to 500 x 500 gives ratio 0.25 and 500 x 250. Neither side
        // drops below 1.
        float ratio = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int newWidth = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int newHeight = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    // Decodes the image at uri, subsampled by powers of two while it stays larger than
    // width x height.
    public static Bitmap loadScaledBitmap(Context context, Uri uri, float width, float height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size; no pixels are decoded.
        options.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        int sampleSize = 1;
        // Example: a 4000 x 3000 image for 1000 x 700 gives sample 4 and decodes at 1000 x 750.
        // Both sides stay at or above the target unless the image is already smaller.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        // Fresh options and a reopened stream are needed: the first pass consumed the stream, and
        // inJustDecodeBounds must be off to get pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        in = context.getContentResolver().openInputStream(uri);
        // Null if the data cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return bitmap;
    }

    /**
     * Draws the spanned text in a given typeface.
     */
    static class TypefaceSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        TypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            // Drawing reuses the measuring state, so text is drawn in the same typeface it was
            // measured in.
            updateMeasureState(paint);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.setTypeface(this.typeface);
            paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
    }
}
