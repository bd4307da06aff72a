/*
 * Builds a Locale from the language string supplied by FrameworkLoader, with no country or
 * variant.
 */
package beta.framework.android.util;

import beta.framework.android.FrameworkLoader;

import java.util.Locale;

public class LocaleUtils {

    public static Locale getLocale() {
        return new Locale(FrameworkLoader.getLocale());
    }
}
