package mobi.renvelin.android.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with three looks set by setState: 0 empty (grey underline), 1 filled (primary) and
 * 2 error (red).
 */
public class TripleStateEditText extends AppCompatEditText {

    public static final int STATE_EMPTY = 0;
    public static final int STATE_FILLED = 1;
    public static final int STATE_ERROR = 2;

    private static final int[] STATE_COLORS = {Color.parseColor("#9E9E9E"), Color.parseColor("#2E7D32"), Color.parseColor("#D32F2F")};

    public TripleStateEditText(Context context) {
        super(context);
        setState(STATE_EMPTY);
    }

    public TripleStateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setState(STATE_EMPTY);
    }

    public TripleStateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setState(STATE_EMPTY);
    }

    /**
     * Out-of-range states are ignored.
     */
    public void setState(int state) {
        if (state < STATE_EMPTY || state > STATE_ERROR) return;
        setSupportBackgroundTintList(ColorStateList.valueOf(STATE_COLORS[state]));
    }

    /**
     * The text as a String, never null.
     */
    public String getSText() {
        return getText() == null ? "" : getText().toString();
    }
}
