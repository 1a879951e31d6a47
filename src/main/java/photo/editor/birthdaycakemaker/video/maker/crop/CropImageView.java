package photo.editor.birthdaycakemaker.video.maker.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted inside the view with a crop frame over it. The frame is kept in bitmap
 * pixels and always lies inside the bitmap. Dragging inside the frame moves it, dragging an edge
 * or a corner resizes it; with a fixed aspect ratio the frame keeps that ratio while resizing.
 */
public class CropImageView extends View {
    private static final float HANDLE_DP = 24.0f;
    private static final float MIN_FRAME_DP = 40.0f;
    private static final int NONE = 0, MOVE = 1, LEFT = 2, TOP = 4, RIGHT = 8, BOTTOM = 16;

    private Bitmap bitmap;
    private final RectF cropRect = new RectF();
    private final RectF imageRect = new RectF();
    private boolean fixedAspectRatio = false;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private int touchMode = NONE;
    private float lastX;
    private float lastY;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2.0f * density);
        framePaint.setColor(Color.WHITE);
        dimPaint.setColor(0xAA000000);
        handlePaint.setColor(0xFFFFC107);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        initCropFrame();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        if (fixedAspectRatio) {
            initCropFrame();
        }
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        if (fixedAspectRatio) {
            initCropFrame();
        }
    }

    /**
     * The pixels inside the crop frame, at the bitmap's own resolution.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.max(0, Math.round(cropRect.left));
        int top = Math.max(0, Math.round(cropRect.top));
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(cropRect.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(cropRect.height())));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    private float ratio() {
        return ((float) aspectRatioX) / ((float) aspectRatioY);
    }

    // Free: the bitmap inset by a tenth on each side. Fixed: the largest frame of the ratio,
    // centred in the bitmap.
    private void initCropFrame() {
        if (bitmap == null) {
            return;
        }
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        if (fixedAspectRatio) {
            float fw = Math.min(w, h * ratio());
            float fh = fw / ratio();
            cropRect.set((w - fw) / 2.0f, (h - fh) / 2.0f, (w + fw) / 2.0f, (h + fh) / 2.0f);
        } else {
            cropRect.set(w * 0.1f, h * 0.1f, w * 0.9f, h * 0.9f);
        }
        invalidate();
    }

    // Bitmap pixels per view pixel, and where the fitted bitmap lies in the view.
    private float scale() {
        float s = Math.min(((float) getWidth()) / bitmap.getWidth(), ((float) getHeight()) / bitmap.getHeight());
        float dw = bitmap.getWidth() * s;
        float dh = bitmap.getHeight() * s;
        imageRect.set((getWidth() - dw) / 2.0f, (getHeight() - dh) / 2.0f, (getWidth() + dw) / 2.0f, (getHeight() + dh) / 2.0f);
        return s > 0 ? 1.0f / s : 1.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float s = 1.0f / scale();
        canvas.drawBitmap(bitmap, null, imageRect, null);
        float l = imageRect.left + cropRect.left * s;
        float t = imageRect.top + cropRect.top * s;
        float r = imageRect.left + cropRect.right * s;
        float b = imageRect.top + cropRect.bottom * s;
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, t, dimPaint);
        canvas.drawRect(imageRect.left, b, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, t, l, b, dimPaint);
        canvas.drawRect(r, t, imageRect.right, b, dimPaint);
        canvas.drawRect(l, t, r, b, framePaint);
        float hs = 5.0f * density;
        canvas.drawCircle(l, t, hs, handlePaint);
        canvas.drawCircle(r, t, hs, handlePaint);
        canvas.drawCircle(l, b, hs, handlePaint);
        canvas.drawCircle(r, b, hs, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float k = scale();
        // Touch point in bitmap pixels.
        float x = (event.getX() - imageRect.left) * k;
        float y = (event.getY() - imageRect.top) * k;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = findHandle(x, y, HANDLE_DP * density * k);
                lastX = x;
                lastY = y;
                return touchMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MOVE) {
                    moveFrame(x - lastX, y - lastY);
                } else if (touchMode != NONE) {
                    resizeFrame(x, y, MIN_FRAME_DP * density * k);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = NONE;
                return true;
            default:
                return true;
        }
    }

    private int findHandle(float x, float y, float radius) {
        if (x < cropRect.left - radius || x > cropRect.right + radius
                || y < cropRect.top - radius || y > cropRect.bottom + radius) {
            return NONE;
        }
        int mode = NONE;
        if (Math.abs(x - cropRect.left) <= radius) {
            mode |= LEFT;
        } else if (Math.abs(x - cropRect.right) <= radius) {
            mode |= RIGHT;
        }
        if (Math.abs(y - cropRect.top) <= radius) {
            mode |= TOP;
        } else if (Math.abs(y - cropRect.bottom) <= radius) {
            mode |= BOTTOM;
        }
        return mode == NONE ? MOVE : mode;
    }

    // The frame keeps its size and is stopped at the bitmap's edges.
    private void moveFrame(float dx, float dy) {
        dx = Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, dx));
        dy = Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    // The dragged sides follow the touch; the opposite sides stay put. The frame stays inside
    // the bitmap and no smaller than minSize (or the bitmap, if that is smaller).
    private void resizeFrame(float x, float y, float minSize) {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float minW = Math.min(minSize, w);
        float minH = Math.min(minSize, h);
        if (!fixedAspectRatio) {
            if ((touchMode & LEFT) != 0) {
                cropRect.left = Math.max(0, Math.min(x, cropRect.right - minW));
            }
            if ((touchMode & RIGHT) != 0) {
                cropRect.right = Math.min(w, Math.max(x, cropRect.left + minW));
            }
            if ((touchMode & TOP) != 0) {
                cropRect.top = Math.max(0, Math.min(y, cropRect.bottom - minH));
            }
            if ((touchMode & BOTTOM) != 0) {
                cropRect.bottom = Math.min(h, Math.max(y, cropRect.top + minH));
            }
            return;
        }
        float r = ratio();
        boolean horizontal = (touchMode & (LEFT | RIGHT)) != 0;
        boolean vertical = (touchMode & (TOP | BOTTOM)) != 0;
        // The fixed side (or the centre line, for an edge) the frame grows from.
        float ax = (touchMode & LEFT) != 0 ? cropRect.right : (touchMode & RIGHT) != 0 ? cropRect.left : cropRect.centerX();
        float ay = (touchMode & TOP) != 0 ? cropRect.bottom : (touchMode & BOTTOM) != 0 ? cropRect.top : cropRect.centerY();
        // Room for the frame in each direction from the anchor.
        float roomW = (touchMode & LEFT) != 0 ? ax : (touchMode & RIGHT) != 0 ? w - ax : w;
        float roomH = (touchMode & TOP) != 0 ? ay : (touchMode & BOTTOM) != 0 ? h - ay : h;
        float fw = horizontal ? Math.abs(x - ax) : 0;
        float fh = vertical ? Math.abs(y - ay) : 0;
        fw = Math.max(fw, fh * r);
        fw = Math.max(fw, Math.max(minW, minH * r));
        fw = Math.min(fw, Math.min(roomW, roomH * r));
        float fh2 = fw / r;
        float left = (touchMode & LEFT) != 0 ? ax - fw : (touchMode & RIGHT) != 0 ? ax : ax - fw / 2.0f;
        float top = (touchMode & TOP) != 0 ? ay - fh2 : (touchMode & BOTTOM) != 0 ? ay : ay - fh2 / 2.0f;
        // An edge drag grows the frame about its centre line; shift it back inside if needed.
        left = Math.max(0, Math.min(w - fw, left));
        top = Math.max(0, Math.min(h - fh2, top));
        cropRect.set(left, top, left + fw, top + fh2);
    }
}
