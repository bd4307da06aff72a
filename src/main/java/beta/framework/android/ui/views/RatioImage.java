/*
 * Image view whose height follows its measured width through a ratio that each subclass supplies.
 */
package beta.framework.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class RatioImage extends AppCompatImageView {

    public RatioImage(Context context) {
        super(context);
    }

    public RatioImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected abstract float ratioHeightToWidth();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float ratio = ratioHeightToWidth();

        int measuredWidth = getMeasuredWidth();
        // Height is width times the ratio, truncated: a 400 px width with a ratio of 0.75 gives
        // 300 px. The final height does not depend on the parent's height constraint.
        setMeasuredDimension(measuredWidth, (int) (measuredWidth * ratio));
    }
}
