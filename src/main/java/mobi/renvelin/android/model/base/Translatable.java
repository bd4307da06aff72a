/*
 * Derives a two-letter tag from getLanguage. For example, "en-US" gives "en", while null, empty or
 * one-character values give an empty string.
 */
package mobi.renvelin.android.model.base;

import mobi.renvelin.android.utils.MGeneralUtils;

public interface Translatable {

    String getLanguage();

    default String getLanguageTag() {
        if (MGeneralUtils.isNullOrEmpty(getLanguage()) || getLanguage().length() < 2)
            return "";
        return getLanguage().substring(0, 2);
    }

}
