package mobi.renvelin.android.ui.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Phone number field. getSText gives the number as typed without spaces, brackets or dashes
 * (only digits and '+'), e.g. "+38 (050) 123-45-67" gives "+380501234567".
 */
public class PhoneEditText extends TripleStateEditText {

    public PhoneEditText(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    public String getSText() {
        return super.getSText().replaceAll("[^0-9+]", "");
    }
}
