package beta.framework.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * FrameLayout whose content is cropped to the shape of its background (for example rounded
 * corners of a shape drawable).
 */
public class CroppedFrameLayout extends FrameLayout {

    public CroppedFrameLayout(Context context) {
        super(context);
        init();
    }

    public CroppedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CroppedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        setClipToOutline(true);
    }
}
