package beta.framework.android.supportclass;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that reports only the new text, as a String, on every change.
 */
public abstract class STextWatcher implements TextWatcher {

    public abstract void onTextChanged(String text);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextChanged(s == null ? "" : s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
