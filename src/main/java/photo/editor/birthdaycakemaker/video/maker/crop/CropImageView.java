/*
 * setImageBitmap places the first frame, and the ratio setters place it again whenever a fixed
 * ratio is on. Each draw and each touch calls scale(), which refits the bitmap into the current
 * view size and refreshes imageRect, so the mapping between view and bitmap pixels stays current.
 * A touch-down picks the drag mode from where the finger lands. The moves that follow use
 * touchMode and the last touch point to move or resize cropRect, and getCroppedImage reads
 * cropRect to cut the result.
 */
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
    /**
     * Touch tolerance around edges and corners in dp; onTouchEvent converts it to bitmap pixels
     * with density and the bitmap-per-view scale.
     */
    private static final float HANDLE_DP = 24.0f;
    /**
     * Smallest frame side in dp, converted to bitmap pixels the same way before resizeFrame uses
     * it.
     */
    private static final float MIN_FRAME_DP = 40.0f;
    /**
     * LEFT, TOP, RIGHT and BOTTOM are bit flags, so a corner is two of them ORed together, for
     * example LEFT | TOP = 6. MOVE shares no bit with them.
     */
    private static final int NONE = 0, MOVE = 1, LEFT = 2, TOP = 4, RIGHT = 8, BOTTOM = 16;

    private Bitmap bitmap;
    /**
     * Kept in bitmap pixels, not view pixels, so it does not depend on the view size.
     */
    private final RectF cropRect = new RectF();
    /**
     * The bitmap's fitted place in view pixels; only scale() writes it.
     */
    private final RectF imageRect = new RectF();
    private boolean fixedAspectRatio = false;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private int touchMode = NONE;
    /**
     * The previous touch point in bitmap pixels; moveFrame uses the difference from it.
     */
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
        // Semi-transparent black laid over the part of the image outside the frame.
        dimPaint.setColor(0xAA000000);
        handlePaint.setColor(0xFFFFC107);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Any earlier frame is replaced by the starting frame for the new bitmap.
        initCropFrame();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        // Turning the fixed ratio off leaves the current frame as it is.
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
        // Rounds the frame to whole pixels, for example left 99.6 becomes 100, and keeps the cut
        // inside the bitmap.
        int left = Math.max(0, Math.round(cropRect.left));
        int top = Math.max(0, Math.round(cropRect.top));
        // The width is at least 1 and at most what is left of the bitmap right of left, so
        // createBitmap gets a valid size.
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(cropRect.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(cropRect.height())));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    private float ratio() {
        // The float cast prevents integer division: 2 by 3 gives 0.667, not 0.
        return ((float) aspectRatioX) / aspectRatioY;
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
            // Example: an 800 x 600 bitmap at 16:9 gives min(800, 1066.7) = 800 wide and 450 high,
            // so the frame runs from y 75 to 525.
            float frameWidth = Math.min(w, h * ratio());
            float frameHeight = frameWidth / ratio();
            cropRect.set((w - frameWidth) / 2.0f, (h - frameHeight) / 2.0f, (w + frameWidth) / 2.0f, (h + frameHeight) / 2.0f);
        } else {
            // Example: 1000 x 500 gives (100, 50, 900, 450).
            cropRect.set(w * 0.1f, h * 0.1f, w * 0.9f, h * 0.9f);
        }
        invalidate();
    }

    // Bitmap pixels per view pixel, and where the fitted bitmap lies in the view.
    private float scale() {
        // Example: a 1080 x 1200 view and a 2000 x 1000 bitmap give fit = min(0.54, 1.2) = 0.54.
        // The bitmap shows at 1080 x 540 from y 330, and the method returns about 1.85.
        float fit = Math.min(((float) getWidth()) / bitmap.getWidth(), ((float) getHeight()) / bitmap.getHeight());
        float shownWidth = bitmap.getWidth() * fit;
        float shownHeight = bitmap.getHeight() * fit;
        imageRect.set((getWidth() - shownWidth) / 2.0f, (getHeight() - shownHeight) / 2.0f, (getWidth() + shownWidth) / 2.0f, (getHeight() + shownHeight) / 2.0f);
        // A zero fit would divide by zero, so it falls back to 1.
        return fit > 0 ? 1.0f / fit : 1.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // View pixels per bitmap pixel, used to map the frame onto the shown image.
        float toView = 1.0f / scale();
        canvas.drawBitmap(bitmap, null, imageRect, null);
        float l = imageRect.left + cropRect.left * toView;
        float t = imageRect.top + cropRect.top * toView;
        float r = imageRect.left + cropRect.right * toView;
        float b = imageRect.top + cropRect.bottom * toView;
        // Four dim bands surround the frame. The top and bottom bands span the full width, and the
        // side bands run only between t and b, so no area is darkened twice.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, t, dimPaint);
        canvas.drawRect(imageRect.left, b, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, t, l, b, dimPaint);
        canvas.drawRect(r, t, imageRect.right, b, dimPaint);
        canvas.drawRect(l, t, r, b, framePaint);
        float handleRadius = 5.0f * density;
        canvas.drawCircle(l, t, handleRadius, handlePaint);
        canvas.drawCircle(r, t, handleRadius, handlePaint);
        canvas.drawCircle(l, b, handleRadius, handlePaint);
        canvas.drawCircle(r, b, handleRadius, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed while there is nothing to crop or the view
        // has no size.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float toBitmap = scale();
        // Touch point in bitmap pixels.
        float x = (event.getX() - imageRect.left) * toBitmap;
        float y = (event.getY() - imageRect.top) * toBitmap;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The handle radius is given in bitmap pixels, so it matches cropRect.
                touchMode = findHandle(x, y, HANDLE_DP * density * toBitmap);
                lastX = x;
                lastY = y;
                // A down outside the frame and its margin returns false, so this gesture sends no
                // further events here.
                return touchMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MOVE) {
                    moveFrame(x - lastX, y - lastY);
                } else if (touchMode != NONE) {
                    // Resizing works from the absolute touch point, not the delta.
                    resizeFrame(x, y, MIN_FRAME_DP * density * toBitmap);
                }
                // Stored after every move so the next delta is measured from this point.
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
        // Outside the frame grown by the radius on every side, the touch grabs nothing.
        if (x < cropRect.left - radius || x > cropRect.right + radius
                || y < cropRect.top - radius || y > cropRect.bottom + radius) {
            return NONE;
        }
        int mode = NONE;
        // When the frame is narrower than twice the radius, both edges can be in reach; left is
        // checked first and wins, and top wins over bottom the same way.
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
        // A touch inside the frame that is not near an edge moves the whole frame.
        return mode == NONE ? MOVE : mode;
    }

    // The frame keeps its size and is stopped at the bitmap's edges.
    private void moveFrame(float dx, float dy) {
        // Example: left at 20 and a drag of -50 clamps dx to -20, so the frame stops at the
        // bitmap's left edge.
        dx = Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, dx));
        dy = Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    // The dragged sides follow the touch; the opposite sides stay put. The frame stays inside
    // the bitmap and no smaller than minSize (or the bitmap, if that is smaller).
    private void resizeFrame(float x, float y, float minSize) {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        // On a bitmap smaller than minSize the minimum shrinks to the bitmap, so the clamps below
        // always leave a range.
        float minW = Math.min(minSize, w);
        float minH = Math.min(minSize, h);
        if (!fixedAspectRatio) {
            if ((touchMode & LEFT) != 0) {
                // The left edge stays between 0 and minW short of the right edge.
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
        float aspect = ratio();
        boolean horizontal = (touchMode & (LEFT | RIGHT)) != 0;
        boolean vertical = (touchMode & (TOP | BOTTOM)) != 0;
        // The fixed side (or the centre line, for an edge) the frame grows from.
        float anchorX = (touchMode & LEFT) != 0 ? cropRect.right : (touchMode & RIGHT) != 0 ? cropRect.left : cropRect.centerX();
        float anchorY = (touchMode & TOP) != 0 ? cropRect.bottom : (touchMode & BOTTOM) != 0 ? cropRect.top : cropRect.centerY();
        // Room for the frame in each direction from the anchor.
        float roomW = (touchMode & LEFT) != 0 ? anchorX : (touchMode & RIGHT) != 0 ? w - anchorX : w;
        float roomH = (touchMode & TOP) != 0 ? anchorY : (touchMode & BOTTOM) != 0 ? h - anchorY : h;
        float frameWidth = horizontal ? Math.abs(x - anchorX) : 0;
        float touchHeight = vertical ? Math.abs(y - anchorY) : 0;
        // The larger of the horizontal pull and the vertical pull converted to a width decides the
        // size.
        frameWidth = Math.max(frameWidth, touchHeight * aspect);
        frameWidth = Math.max(frameWidth, Math.max(minW, minH * aspect));
        // The room limit is applied last, so it wins over the minimum size when they conflict.
        frameWidth = Math.min(frameWidth, Math.min(roomW, roomH * aspect));
        // Example: a 1000 x 800 bitmap at 1:1, dragging BOTTOM | RIGHT from anchor (100, 100) to
        // (600, 400). Width is max(500, 300) = 500, below the room min(900, 700), so the frame
        // becomes (100, 100, 600, 600).
        float frameHeight = frameWidth / aspect;
        float left = (touchMode & LEFT) != 0 ? anchorX - frameWidth : (touchMode & RIGHT) != 0 ? anchorX : anchorX - frameWidth / 2.0f;
        float top = (touchMode & TOP) != 0 ? anchorY - frameHeight : (touchMode & BOTTOM) != 0 ? anchorY : anchorY - frameHeight / 2.0f;
        // An edge drag grows the frame about its centre line; shift it back inside if needed.
        left = Math.max(0, Math.min(w - frameWidth, left));
        top = Math.max(0, Math.min(h - frameHeight, top));
        cropRect.set(left, top, left + frameWidth, top + frameHeight);
    }
}
