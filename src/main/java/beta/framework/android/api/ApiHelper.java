package beta.framework.android.api;

import beta.framework.android.util.GeneralUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ApiHelper {

    /**
     * Raw codes as registered. They are read only when supportedLanguages is first built, so
     * addLanguage must run before the first getMultilingualPath.
     */
    private static final HashMap<String, String> supportedLanguagesCodes = new HashMap<>();
    private static volatile HashMap<String, String> supportedLanguages;
    private static volatile String defaultLanguage = "";

    /**
     * Gives default language for api. if user selected language not in supported languages list
     *
     * {@code defaultLanguage} replaces value so language in path.
     *
     * @param defaultLanguage - iso639-1 code of default language
     */
    public void setDefaultLanguage(String defaultLanguage) {
        ApiHelper.defaultLanguage = defaultLanguage;
    }

    protected static String getDefaultLanguage() {
        return defaultLanguage;
    }

    /**
     * Add supported languages into supported languages list
     *
     * @param languageCode Example: fa_IR , en_US or en
     * @param path
     */
    protected static void addLanguage(String languageCode, String path) {
        supportedLanguagesCodes.put(languageCode, path);
    }

    /**
     * Order of fallback: "path/" for the device language, then "default/", then "".
     */
    public static String getMultilingualPath() {
        // Built once. Languages added afterwards are ignored.
        if (supportedLanguages == null) {
            supportedLanguages = generateSupportedLanguages();
        }
        final String selectedLanguageCode =
                Locale.getDefault().getLanguage();
        if (supportedLanguages.containsKey(selectedLanguageCode)) {
            return supportedLanguages.get(selectedLanguageCode) + "/";
        }

        return GeneralUtils.isNullOrEmpty(getDefaultLanguage()) ? "" : (getDefaultLanguage() + "/");
    }

    private static HashMap<String, String> generateSupportedLanguages() {
        HashMap<String, String> supportedLanguages = new HashMap<>();

        for (Map.Entry<String, String> entry : supportedLanguagesCodes.entrySet()) {
            String languageCode = entry.getKey();
            String path = entry.getValue();
            boolean pathNullOrEmpty = GeneralUtils.isNullOrEmpty(path);
            boolean languageCodeNullOrEmpty = GeneralUtils.isNullOrEmpty(languageCode);
            if (languageCodeNullOrEmpty || pathNullOrEmpty) continue;
            // Only the language part before any region is kept, so "fa_IR" is stored as "fa"
            // and can equal the device language.
            String parsedLanguageCode = new Locale(entry.getKey().split("[_-]")[0]).getLanguage();
            if (GeneralUtils.isNullOrEmpty(parsedLanguageCode)) continue;
            supportedLanguages.put(parsedLanguageCode, path);
        }
        return supportedLanguages;
    }

}
