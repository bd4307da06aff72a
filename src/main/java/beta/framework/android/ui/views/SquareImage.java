/*
 * Image view measured with the width constraint passed for both dimensions, so its height is
 * measured under the same limits as its width.
 */
package beta.framework.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImage extends AppCompatImageView {

    public SquareImage(Context context) {
        super(context);
    }

    public SquareImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact width of 200 px, both dimensions are measured against exactly 200 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
