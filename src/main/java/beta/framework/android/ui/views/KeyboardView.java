/*
 * Number pad view that inflates a layout and tags every non-container view with a running index in
 * depth-first layout order. Clicks become listener calls by that index: the first nine give the
 * digits 1 to 9, index 10 gives 0 and index 11 asks for a deletion.
 */
package beta.framework.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import beta.framework.android.R;

public class KeyboardView extends FrameLayout implements View.OnClickListener {
    /**
     * Next tag to assign. It keeps counting across nested groups, so the numbering follows the
     * order of views in the layout.
     */
    private int count;
    private ButtonClickListener mListener;

    public KeyboardView(Context context) {
        super(context);
        init();
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.keybord_view_layout, this);
        setClickListenerToViews(this);
    }


    /**
     * Only leaf views get the click listener and a tag; groups are walked into, so buttons in
     * nested rows are still numbered continuously.
     */
    private void setClickListenerToViews(ViewGroup rootView) {
        for (int i = 0; i < rootView.getChildCount(); i++) {
            View view = rootView.getChildAt(i);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                setClickListenerToViews(viewGroup);
            } else {
                view.setOnClickListener(this);
                view.setTag(count++);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are ignored.
        if (mListener == null) {
            return;
        }

        // Any tag not listed below, such as 9, leaves the text empty, and that empty text is still
        // passed to buttonClickedValue.
        String text = "";
        switch ((int)v.getTag()) {
            case 0:
                text = "1";
                break;
            case 1:
                text = "2";
                break;
            case 2:
                text = "3";
                break;
            case 3:
                text = "4";
                break;
            case 4:
                text = "5";
                break;
            case 5:
                text = "6";
                break;
            case 6:
                text = "7";
                break;
            case 7:
                text = "8";
                break;
            case 8:
                text = "9";
                break;
            case 10:
                text = "0";
                break;
            case 11:
                // Delete is reported on its own and returns before any value call is made.
                mListener.deleteClicked();
                return;
        }
        mListener.buttonClickedValue(text);
    }

    public void setButtonClickListener(ButtonClickListener listener){
        this.mListener = listener;
    }

    public interface ButtonClickListener{
        void buttonClickedValue(String value);
        void deleteClicked();
    }
}
