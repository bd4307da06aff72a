/*
 * Draws a horizontal track with two circular thumbs that the user drags to pick a sub-range, and
 * reports it both as raw fractions from 0 to 1 and scaled into minValue..maxValue. init reads
 * styled attributes, sizes padding for an optional shadow and links the two Slider objects so the
 * first can never pass the second. onMeasure fixes the pixel ends of the track. onDraw turns each
 * slider's fraction into a pixel position and hit rectangle, and onTouchEvent uses those
 * rectangles to pick a slider and turn finger movement into fraction changes. The single paint
 * object is shared by every draw step, so each step sets its own color first.
 */
package beta.framework.android.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import beta.framework.android.R;
import beta.framework.android.util.MathU;
import beta.framework.android.util.UIUtils;

public class DoubleRangeSeekbar extends View {
    private int bgHeight;
    private int sliderSize;
    private int sliderColor;
    private int bgHalfHeight;
    private int bgColor;
    private int progressColor;
    private Paint paint;
    private float firstSliderRange = 0;
    private float secondSliderRange = 1;
    /**
     * Pixel x of the track's left and right ends, indexed by S_1 and S_2; they are the slider
     * centers for raw values 0 and 1 and are set in onMeasure.
     */
    private int[] bounds = new int[2];
    private final Slider[] sliders = new Slider[2];
    /**
     * Slider being dragged between ACTION_DOWN and ACTION_UP or ACTION_CANCEL; it is null when no
     * drag is active, so the rest of that gesture is ignored.
     */
    private Slider slidingSlider;
    private float minValue, maxValue;
    /**
     * Last x handled during a drag, so each move adds only the distance since the previous event.
     */
    private float lastTouchX;
    private int sliderSecondaryColor;
    private float sliderSecondaryCircleSize;
    private boolean castShadow;
    private int shadowColor;
    private int verticalOffset;
    /**
     * Horizontal padding in pixels beyond the slider's edge at each end; it grows by the shadow
     * radius when castShadow is on so the shadow is not cut off. verticalOffset does the same job
     * above and below.
     */
    private int offset;
    private int shadowRadius;
    private int shadowVerticalOffset;
    private OnValueChangeListener listener;

    private final static int S_1 = 0;
    private final static int S_2 = 1;
    private final static int X = 0;
    private final static int Y = 1;

    private static final float DEFAULT_MIN_RANGE = 0;
    private static final float DEFAULT_MAX_RANGE = 1.f;
    private static final int DEFAULT_BG_HEIGHT = 4;
    private static final int DEFAULT_SLIDER_SIZE = 24;
    private static final int DEFAULT_BG_COLOR = Color.GRAY;
    private static final int DEFAULT_PROGRESS_COLOR = Color.BLACK;
    private static final int DEFAULT_SLIDER_COLOR = Color.BLACK;
    private static final int SHADOW_COLOR_RES = R.color.shadow_color;
    private static final int DEFAULT_OFFSET = 1;

    private static final int SHADOW_OFFSET = 6;
    private static final int SHADOW_RADIUS = 4;
    private static final int SHADOW_VERTICAL_OFFSET = 2;

    public DoubleRangeSeekbar(Context context) {
        super(context);
        init(null);
    }

    public DoubleRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DoubleRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public DoubleRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Software rendering lets the shadow layer set in Slider.draw show under the drawn
        // circles.
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
        setWillNotDraw(false);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DoubleRangeSeekbar);

            bgColor = a.getColor(R.styleable.DoubleRangeSeekbar_bgColor, DEFAULT_BG_COLOR);
            progressColor = a.getColor(R.styleable.DoubleRangeSeekbar_progressColor, DEFAULT_PROGRESS_COLOR);
            bgHeight = (int) a.getDimension(R.styleable.DoubleRangeSeekbar_bgHeight, UIUtils.convertDpToPx(getContext(), DEFAULT_BG_HEIGHT));

            sliderColor = a.getColor(R.styleable.DoubleRangeSeekbar_sliderColor, DEFAULT_SLIDER_COLOR);
            sliderSize = (int) a.getDimension(R.styleable.DoubleRangeSeekbar_sliderSize, UIUtils.convertDpToPx(getContext(), DEFAULT_SLIDER_SIZE));

            minValue = a.getFloat(R.styleable.DoubleRangeSeekbar_minValue, DEFAULT_MIN_RANGE);
            maxValue = a.getFloat(R.styleable.DoubleRangeSeekbar_maxValue, DEFAULT_MAX_RANGE);

            sliderSecondaryColor = a.getColor(R.styleable.DoubleRangeSeekbar_sliderSecondaryColor, DEFAULT_SLIDER_COLOR);
            // Read as a fraction of the slider radius for the inner circle; it is clamped to 0..1
            // below, and 0 means no inner circle is drawn.
            sliderSecondaryCircleSize = a.getFloat(R.styleable.DoubleRangeSeekbar_sliderSecondaryCircleSize, 0);
            castShadow = a.getBoolean(R.styleable.DoubleRangeSeekbar_castShadow, false);


            a.recycle();
        } else {
            sliderSize = UIUtils.convertDpToPx(getContext(), DEFAULT_SLIDER_SIZE);
            bgHeight = UIUtils.convertDpToPx(getContext(), DEFAULT_BG_HEIGHT);
            bgColor = DEFAULT_BG_COLOR;
            progressColor = DEFAULT_PROGRESS_COLOR;
            sliderColor = DEFAULT_SLIDER_COLOR;
            sliderSecondaryColor = DEFAULT_SLIDER_COLOR;
            minValue = DEFAULT_MIN_RANGE;
            maxValue = DEFAULT_MAX_RANGE;
        }

        shadowColor = getResources().getColor(SHADOW_COLOR_RES);
        // Example at a density of 3: with the shadow on, offset is (1+4)dp = 15 px and
        // verticalOffset is (1+6)dp = 21 px; with it off, both are 3 px.
        offset = UIUtils.convertDpToPx(getContext(), DEFAULT_OFFSET + (castShadow ? SHADOW_RADIUS : 0));
        verticalOffset = UIUtils.convertDpToPx(getContext(), DEFAULT_OFFSET + (castShadow ? SHADOW_OFFSET : 0));
        shadowRadius = UIUtils.convertDpToPx(getContext(), SHADOW_RADIUS);
        shadowVerticalOffset = UIUtils.convertDpToPx(getContext(), SHADOW_VERTICAL_OFFSET);

        sliderSecondaryCircleSize = MathU.clamp(sliderSecondaryCircleSize, 0, 1);

        bgHalfHeight = bgHeight / 2;

        // Leaves room for the full slider plus padding and shadow above and below.
        setMinimumHeight(sliderSize + verticalOffset * 2);

        // Sliders are built only after sliderSize is known, because each one captures half of it
        // when created.
        sliders[S_1] = new Slider(firstSliderRange);
        sliders[S_2] = new Slider(secondSliderRange);

        // These links make the first slider's upper bound the second's value and the second's
        // lower bound the first's value, which keeps first <= second.
        sliders[S_1].setUpperLimiter(sliders[S_2]);
        sliders[S_2].setLowLimiter(sliders[S_1]);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Example: a width of 300 px, offset 3 px and sliderSize 72 px give ends at 39 and 261, so
        // a slider at either extreme still fits inside the view.
        bounds[S_1] = offset + sliderSize / 2;
        bounds[S_2] = getMeasuredWidth() - offset - sliderSize / 2;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getFirstValue() {
        // Maps the 0..1 fraction linearly into the value range; with min 10, max 50 and raw 0.25
        // the result is 20.
        return minValue + getFirstRawValue() * (maxValue - minValue);
    }

    public float getSecondValue() {
        return minValue + getSecondRawValue() * (maxValue - minValue);
    }

    public float getFirstRawValue() {
        return sliders[S_1].getCurrentValue();
    }

    public float getSecondRawValue() {
        return sliders[S_2].getCurrentValue();
    }

    /**
     * The first value is set again after the second because each call clamps against the other
     * slider's current value. Example going from (0.2, 0.3) to (0.6, 0.9): first is clamped to
     * 0.3, second becomes 0.9, and only the repeat lets first reach 0.6. No listener is called
     * here.
     */
    public void setRawValues(float first, float second) {
        sliders[S_1].setCurrentValue(first);
        sliders[S_2].setCurrentValue(second);
        sliders[S_1].setCurrentValue(first);
        invalidate();
    }

    public void setValues(float first, float second) {
        // Turns range values into fractions before clamping; with min 10 and max 50, a first value
        // of 20 gives 0.25.
        setRawValues((first - minValue) / (maxValue - minValue), (second - minValue) / (maxValue - minValue));
    }

    /**
     * Only stores the range. The raw fractions are kept, so getFirstValue and getSecondValue
     * report newly scaled values, and nothing is redrawn or sent to the listener.
     */
    public void setMinMaxValue(float min, float max){
        minValue = min;
        maxValue = max;
    }

    private void lockContainersRecursive(boolean lock){
        lockContainersRecursive(getParent(), lock);
    }

    /**
     * Walks up every ancestor and asks each ViewGroup to stop or resume intercepting touches, so
     * scrolling containers do not take over a drag in progress.
     */
    private void lockContainersRecursive(ViewParent parent, boolean lock){
        if (parent == null){
            return;
        }

        if (parent instanceof ViewGroup){
            ((ViewGroup) parent).requestDisallowInterceptTouchEvent(lock);
        }

        ViewParent grandParent = parent.getParent();

        lockContainersRecursive(grandParent, lock);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        if (event.getAction() == MotionEvent.ACTION_DOWN){

            // When both sliders sit on the same value they overlap, and only the first slider's
            // rectangle is tested.
            if (sliders[S_1].currentValue == sliders[S_2].currentValue) {
                if (sliders[S_1].isPointerOnSlider((int) x, (int) y)) {
                    // Picks the slider that still has room to move. At 0.8 the first slider is
                    // taken and can only move left; at 0.3 the second is taken and can only move
                    // right.
                    if (sliders[S_1].currentValue > .5f) {
                        slidingSlider = sliders[S_1];
                    } else {
                        slidingSlider = sliders[S_2];
                    }
                    lastTouchX = x;
                    lockContainersRecursive(true);
                }
                // Returning true on ACTION_DOWN, even when no slider is hit, keeps the rest of the
                // gesture's events coming to this view.
                return true;
            }

            for (Slider slider : sliders) {
                if (slider.isPointerOnSlider((int) x, (int) y)) {
                    lastTouchX = x;
                    slidingSlider = slider;
                    lockContainersRecursive(true);
                    break;
                }
            }
            return true;
        }

        // Events of a gesture that did not start on a slider are consumed with no effect.
        if (slidingSlider == null) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                slidingSlider = null;

                lockContainersRecursive(false);

                break;
            case MotionEvent.ACTION_CANCEL:
                slidingSlider = null;

                lockContainersRecursive(false);

                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = x - lastTouchX;
                // Dividing the pixel delta by the track width turns it into a fraction. On a 400
                // px track a 20 px move adds 0.05, which setCurrentValue then clamps.
                int width = bounds[S_2] - bounds[S_1];
                slidingSlider.addValue(dx / width);
                if (listener != null){
                    // The listener is told after every move event, raw fractions first and scaled
                    // values second, even when clamping left the values unchanged.
                    listener.rawValueChanged(sliders[S_1].currentValue, sliders[S_2].currentValue);
                    listener.valueChanged(minValue + sliders[S_1].currentValue * (maxValue - minValue),
                            minValue + sliders[S_2].currentValue * (maxValue - minValue));
                }
                invalidate();
                // Updated even when clamping stopped the slider, so a finger moving back moves the
                // slider at once instead of first covering the overshoot.
                lastTouchX = x;
                break;
            }
            default:
                // Any other action is reported as not handled.
                return false;
        }

        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(getSolidColor());

        // Slider positions are refreshed before drawing because drawProgress reads them and touch
        // hit tests use the rectangles computed here. Before the first draw the rectangles are
        // empty, so no slider can be grabbed.
        int verticalCenter = canvas.getHeight() / 2;

        sliders[S_1].updatePosition(verticalCenter);
        sliders[S_2].updatePosition(verticalCenter);

        // This drawing order puts the progress bar over the track and the sliders over both.
        drawBg(canvas, verticalCenter);
        drawProgress(canvas, verticalCenter);
        drawFirstSlider(canvas);
        drawSecondSlider(canvas);
    }

    private void drawSecondSlider(Canvas canvas) {
        sliders[S_2].draw(canvas);
    }

    private void drawFirstSlider(Canvas canvas) {
        sliders[S_1].draw(canvas);
    }

    private void drawProgress(Canvas canvas, int verticalCenter) {
        paint.setColor(progressColor);

        int start = sliders[S_1].position[X];
        int end = sliders[S_2].position[X];

        // The progress bar spans between the two slider centers, at the same height as the track.
        canvas.drawRect(new Rect(start, verticalCenter - bgHalfHeight, end, verticalCenter + bgHalfHeight), paint);
    }

    private void drawBg(Canvas canvas, int verticalCenter) {
        paint.setColor(bgColor);

        canvas.drawRect(new Rect(
                bounds[S_1],
                verticalCenter - bgHalfHeight,
                bounds[S_2],
                verticalCenter + bgHalfHeight), paint);
    }

    public void setOnValueCangeListener(OnValueChangeListener mListener) {
        this.listener = mListener;
    }

    /**
     * valueChanged receives the scaled values and rawValueChanged the 0..1 fractions; both are
     * called only from drags, not from setValues or setRawValues.
     */
    public interface OnValueChangeListener {
        void valueChanged(float min, float max);
        default void rawValueChanged(float min, float max){}
    }

    /**
     * One thumb: it holds its fraction in 0..1, its last drawn center and the square used for hit
     * testing.
     */
    private class Slider {
        /**
         * Taken once, at construction, from the sliderSize read in init.
         */
        private final int halfSize = sliderSize / 2;
        private final int[] position = new int[2];
        private final Rect rect = new Rect();
        private float currentValue;
        private Slider lowLimiter;
        private Slider upperLimiter;

        Slider(float currentValue) {
            this.currentValue = currentValue;
        }

        void addValue(float value) {
            setCurrentValue(currentValue + value);
        }

        /**
         * Clamps into the range set by the linked sliders, or 0..1 on a side with no link, so a
         * value past the other slider stops at that slider's position.
         */
        void setCurrentValue(float value) {
            this.currentValue = MathU.clamp(value,
                    lowLimiter == null ? 0 : lowLimiter.currentValue,
                    upperLimiter == null ? 1 : upperLimiter.currentValue);
        }

        float getCurrentValue() {
            return currentValue;
        }

        void setUpperLimiter(Slider slider) {
            this.upperLimiter = slider;
        }

        void setLowLimiter(Slider slider) {
            this.lowLimiter = slider;
        }

        void updatePosition(int verticalCenter) {
            // offset + halfSize equals bounds[S_1], so value 0 lands on the left end and 1 on the
            // right end; on the 39..261 track, 0.5 gives 39 + 111 = 150.
            position[X] = offset + halfSize + (int) (currentValue * (bounds[S_2] - bounds[S_1]));
            position[Y] = verticalCenter;

            // A square with side sliderSize around the center; touches inside it count as hits.
            rect.set(position[X] - halfSize,
                    verticalCenter - halfSize,
                    position[X] + halfSize,
                    verticalCenter + halfSize);
        }

        boolean isPointerOnSlider(int x, int y) {
            return rect.contains(x, y);
        }

        void draw(Canvas canvas) {
            if (castShadow) {
                // The shadow goes only on the outer circle and is cleared right after, since the
                // same paint then draws the inner circle, the track and the progress bar.
                paint.setShadowLayer(shadowRadius, 0, shadowVerticalOffset, shadowColor);
            }
            paint.setColor(sliderColor);
            canvas.drawCircle(position[X], position[Y], halfSize, paint);
            paint.setShadowLayer(0, 0, 0, 0);

            if (sliderSecondaryCircleSize > 0){
                paint.setColor(sliderSecondaryColor);
                // The inner circle's radius is the outer radius times the 0..1 fraction, so 0.5
                // gives a circle half as wide.
                canvas.drawCircle(position[X], position[Y], halfSize * sliderSecondaryCircleSize, paint);
            }
        }
    }
}
