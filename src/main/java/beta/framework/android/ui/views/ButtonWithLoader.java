package beta.framework.android.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import beta.framework.android.R;

/**
 * Button that shows either its text or, while showProgress(true), a progress wheel in the text's
 * place. The text comes from android:text or setButtonText. Without a background of its own it
 * takes the button background (enabled and disabled) and a minimum height of 48dp.
 */
public class ButtonWithLoader extends FrameLayout {

    private static final int[] ATTRS = {android.R.attr.text};

    protected TextView textView;
    protected ProgressBar progressBar;

    public ButtonWithLoader(Context context) {
        super(context);
        init(null);
    }

    public ButtonWithLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ButtonWithLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setDuplicateParentStateEnabled(true);
        textView.setTextColor(getContext().getColorStateList(R.color.button_with_loader_text));
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, ATTRS);
            try {
                CharSequence text = a.getText(0);
                if (text != null) textView.setText(text);
            } finally {
                a.recycle();
            }
        }
        setClickable(true);
        if (getBackground() == null) setBackgroundResource(R.drawable.button_with_loader_bg);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
    }

    public void setButtonText(String text) {
        textView.setText(text);
    }

    public void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        textView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }
}
