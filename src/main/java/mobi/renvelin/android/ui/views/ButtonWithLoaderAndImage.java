package mobi.renvelin.android.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import beta.framework.android.ui.views.ButtonWithLoader;

/**
 * ButtonWithLoader with an icon (android:src) at its start; the icon hides with the text while
 * the progress shows.
 */
public class ButtonWithLoaderAndImage extends ButtonWithLoader {

    private static final int[] ATTRS = {android.R.attr.src};

    private ImageView imageView;

    public ButtonWithLoaderAndImage(Context context) {
        super(context);
    }

    public ButtonWithLoaderAndImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initImage(attrs);
    }

    public ButtonWithLoaderAndImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initImage(attrs);
    }

    private void initImage(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, ATTRS);
        Drawable drawable;
        try {
            drawable = a.getDrawable(0);
        } finally {
            a.recycle();
        }
        if (drawable == null) return;
        imageView = new ImageView(getContext());
        imageView.setImageDrawable(drawable);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size, Gravity.CENTER_VERTICAL | Gravity.START);
        lp.setMarginStart(size / 2);
        addView(imageView, lp);
    }

    @Override
    public void showProgress(boolean show) {
        super.showProgress(show);
        if (imageView != null) imageView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }
}
