package beta.framework.android.util;

import android.app.Activity;

/**
 * Keyboard helpers under the name some callers use; the work is done by UIUtils.
 */
public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        UIUtils.hideKeyboard(activity);
    }
}
