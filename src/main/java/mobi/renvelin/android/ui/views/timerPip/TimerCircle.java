/*
 * Paints a round timer face: a faint full disc, then an opaque pie sector whose sweep is the
 * current angle. setAngle is the only way to change the sweep, and it requests a redraw.
 */
package mobi.renvelin.android.ui.views.timerPip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round timer: a filled sector of the given angle (360 = full), starting at 12 o'clock and
 * running clockwise, over a faint full circle.
 */
public class TimerCircle extends View {

    /**
     * Android measures arc angles from 3 o'clock going clockwise, so -90 starts the sector at 12
     * o'clock.
     */
    private static final float START_ANGLE = -90f;

    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float angle = 360f;

    public TimerCircle(Context context) {
        this(context, null);
    }

    public TimerCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        sectorPaint.setColor(Color.parseColor("#2E7D32"));
        backgroundPaint.setColor(Color.parseColor("#1F000000"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The disc is the largest square inside the padding, centred on the longer side: a 200x100
        // view without padding gives size 100, left 50, top 0.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        rect.set(left, top, left + size, top + size);
        canvas.drawOval(rect, backgroundPaint);
        // useCenter true joins the arc's ends to the centre, making a pie slice; an angle of 180
        // fills the right half.
        canvas.drawArc(rect, START_ANGLE, angle, true, sectorPaint);
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
        // Without invalidate, the new angle would show only when something else redrew the view.
        invalidate();
    }
}
