/*
 * Key names for the shared-preferences file and for the stored auth token and minimum app version.
 */
package beta.framework.android.constants;

public class PrefsBundleKeys {

    public static final String SHARED_PREFERENCES = "shared_preferences";

    public static final String BUNDLE_KEY_AUTH_TOKEN = "bundle_key_token";
    public static final String BUNDLE_KEY_MIN_APP_VERSION = "bundle_key_min_app_version";

}
