/* Stand-in for the Krop crop-view library (not served here): shows a bitmap with a square crop frame in the middle that the user drags the picture under. Called members only. */
package com.avito.android.krop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class KropView extends View {
    private final Paint overlay = new Paint();
    private Bitmap bitmap;
    private float scale;
    private float left;
    private float top;
    private float lastX;
    private float lastY;

    public KropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlay.setColor(Color.argb(160, 0, 0, 0));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutBitmap();
        invalidate();
    }

    /** The part of the bitmap under the crop frame, or null before a bitmap is set. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || scale <= 0) {
            return null;
        }
        RectF frame = frame();
        int x = clamp((int) ((frame.left - left) / scale), bitmap.getWidth() - 1);
        int y = clamp((int) ((frame.top - top) / scale), bitmap.getHeight() - 1);
        int size = Math.max(1, Math.min((int) (frame.width() / scale), Math.min(bitmap.getWidth() - x, bitmap.getHeight() - y)));
        return Bitmap.createBitmap(bitmap, x, y, size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutBitmap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || scale <= 0) {
            return;
        }
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();
        Path shade = new Path();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        shade.addRect(frame(), Path.Direction.CW);
        canvas.drawPath(shade, overlay);
    }

    /**
     * Touches only drag the picture, following the first pointer. There is no pinch zoom as in the
     * library, so the scale stays at the cover fit set by layoutBitmap().
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            left += event.getX() - lastX;
            top += event.getY() - lastY;
            keepFrameCovered();
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    private RectF frame() {
        float side = Math.min(getWidth(), getHeight());
        float x = (getWidth() - side) / 2f;
        float y = (getHeight() - side) / 2f;
        return new RectF(x, y, x + side, y + side);
    }

    /** Scaled so the bitmap covers the frame, and centred on it. */
    private void layoutBitmap() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF frame = frame();
        scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        left = frame.centerX() - bitmap.getWidth() * scale / 2f;
        top = frame.centerY() - bitmap.getHeight() * scale / 2f;
    }

    private void keepFrameCovered() {
        RectF frame = frame();
        left = Math.min(frame.left, Math.max(frame.right - bitmap.getWidth() * scale, left));
        top = Math.min(frame.top, Math.max(frame.bottom - bitmap.getHeight() * scale, top));
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }
}
