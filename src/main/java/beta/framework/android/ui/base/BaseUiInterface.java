/*
 * Gives fragments fallback status and navigation bar colors from their host.
 */
package beta.framework.android.ui.base;

import androidx.annotation.ColorInt;

public interface BaseUiInterface {
    @ColorInt
    int getDefaultStatusBarColor();

    @ColorInt
    int getDefaultNavigationBarColor();
}
