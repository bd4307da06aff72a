/*
 * Supplies fixed Ukrainian defaults ("uk", "uk-UA") and the device's system language, and picks
 * the Ukrainian entry from a list of translations.
 */
package mobi.renvelin.android.utils;

import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;

import beta.framework.android.util.LocaleUtils;

import java.util.ArrayList;
import java.util.Locale;

import mobi.renvelin.android.model.base.Translatable;

public class MLocaleUtils extends LocaleUtils {

    public static String getDefaultLanguageTag() {
        return "uk";
    }

    public static String getDefaultLocaleTag() {
        return "uk-UA";
    }

    public static String getLanguageTag() {
        return getSystemLocale().getLanguage();
    }

    public static Locale getSystemLocale() {
        // Reads the system configuration rather than the app's and takes the first locale in its
        // list.
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
    }

    public static <T extends Translatable> T getTranslation(ArrayList<? extends T> translations) {
        // Returns the first entry whose tag or language equals "uk-UA", or whose tag is "uk" or
        // "uk-UA" ignoring case; null when none match, whatever the system locale.
        for (T t : translations) {
            if(t.getLanguageTag().equals("uk-UA") ||
                    t.getLanguage().equals("uk-UA") ||
                    t.getLanguageTag().equalsIgnoreCase(MLocaleUtils.getDefaultLanguageTag())||
                    t.getLanguageTag().equalsIgnoreCase(MLocaleUtils.getDefaultLocaleTag())){
                return t;
            }
        }
        return null;
    }
}
