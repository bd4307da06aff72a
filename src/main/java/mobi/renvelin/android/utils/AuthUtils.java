/*
 * Attaches text watchers that keep input fields and a loader button in step with what the user
 * types. One method switches a field between state 0 (blank) and state 1 (has text). The button
 * overloads mark the button selected only while all passed fields hold text. Each check trims
 * first, so whitespace-only input counts as blank.
 */
package mobi.renvelin.android.utils;

import android.widget.EditText;

import beta.framework.android.supportclass.STextWatcher;
import beta.framework.android.ui.views.ButtonWithLoader;

import mobi.renvelin.android.ui.views.TripleStateEditText;

public class AuthUtils {

    public static void setEditTextWatcher(final TripleStateEditText editText) {
        editText.addTextChangedListener(new STextWatcher() {

            @Override
            public void onTextChanged(String text) {
                // Example: "  " trims to empty and gives state 0, while " a " gives state 1.
                if (!text.trim().isEmpty()) {
                    editText.setState(1);
                } else {
                    editText.setState(0);
                }
            }
        });
    }

    /**
     * Only edits to editText1 re-run the check; editText2 and editText3 are read at that moment,
     * so typing in them alone leaves the button's selected state as it was.
     */
    public static void setButtonTextWatcher(TripleStateEditText editText1, TripleStateEditText editText2, TripleStateEditText editText3,
                                       final ButtonWithLoader button) {
        editText1.addTextChangedListener(new STextWatcher() {

            @Override
            public void onTextChanged(String text) {
                if (!text.trim().isEmpty() && !editText2.getSText().trim().isEmpty() && !editText3.getSText().trim().isEmpty()) {
                    button.setSelected(true);
                } else {
                    button.setSelected(false);
                }
            }
        });
    }

    public static void setButtonTextWatcher(TripleStateEditText editText1, TripleStateEditText editText2,
                                       final ButtonWithLoader button) {
        editText1.addTextChangedListener(new STextWatcher() {

            @Override
            public void onTextChanged(String text) {
                if (!text.trim().isEmpty() && !editText2.getSText().trim().isEmpty()) {
                    button.setSelected(true);
                } else {
                    button.setSelected(false);
                }
            }
        });
    }

    /**
     * Takes a plain EditText, so it works on fields that are not TripleStateEditText.
     */
    public static void setButtonTextWatcher(EditText editText1, final ButtonWithLoader button) {
        editText1.addTextChangedListener(new STextWatcher() {

            @Override
            public void onTextChanged(String text) {
                if (!text.trim().isEmpty()) {
                    button.setSelected(true);
                } else {
                    button.setSelected(false);
                }
            }
        });
    }
}
