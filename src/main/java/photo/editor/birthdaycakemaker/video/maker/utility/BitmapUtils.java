package photo.editor.birthdaycakemaker.video.maker.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * dp to pixel conversion and the watermark put on unpurchased exports.
 */
public class BitmapUtils {
    /**
     * Alpha 160 of 255 lets the image show through the band.
     */
    private static final int WATERMARK_COLOR = Color.argb(160, 0, 0, 0);
    private static final String WATERMARK_TEXT = "WATERMARK";

    public static int dpToPx(Context context, int dp) {
        // 25 dp at density 2.0 gives 50 px; at density 1.5, 37.5 rounds to 38.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // Returns a copy of the bitmap with a dark band across its lower right corner and the word
    // WATERMARK written in white on it; the given bitmap is left as it is.
    public static Bitmap addWatermark(Bitmap bitmap) {
        // Canvas needs a mutable bitmap, hence the mutable copy.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        int width = result.getWidth();
        int height = result.getHeight();
        // A 1200 px tall image gets a 100 px band; below 144 px tall the band stays 12 px.
        float bandHeight = Math.max(12.0F, height / 12.0F);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(WATERMARK_COLOR);
        canvas.drawRect(width / 2.0F, height - bandHeight, width, height, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(bandHeight * 0.6F);
        paint.setTextAlign(Paint.Align.CENTER);
        // Centred at three quarters of the width, the middle of the band, with the baseline 0.3
        // band heights above the bottom.
        canvas.drawText(WATERMARK_TEXT, width * 0.75F, height - bandHeight * 0.3F, paint);
        return result;
    }
}
