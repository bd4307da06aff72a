/*
 * Stores the auth token and the minimum app version in one private preferences file. SP() opens
 * that file lazily from the framework's application context and caches it statically. Getters
 * return null when nothing is stored.
 */
package beta.framework.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import beta.framework.android.FrameworkLoader;

public class SharedPreferencesManager {

    @SuppressWarnings("unused")
    private final static String TAG = "SharedPreferences";

    private static SharedPreferences sharedPreferences;

    protected static SharedPreferences SP() {
        if (sharedPreferences == null) {
            sharedPreferences = FrameworkLoader.getContext().getSharedPreferences("shared_preferences", Context.MODE_PRIVATE);
        }

        return sharedPreferences;
    }

    public static String getAuthToken() {
        return SP().getString("bundle_key_token", null);
    }

    public static void putAuthToken(String token) {
        // commit writes synchronously, so the token is on disk when this returns; the min version
        // uses apply, which writes in the background.
        SP().edit().putString("bundle_key_token", token).commit();
    }

    public static void setMinAppVersion(String minAppVersion) {
        SP().edit().putString("bundle_key_min_app_version", minAppVersion).apply();
    }

    public static String getMinAppVersion() {
        return SP().getString("bundle_key_min_app_version", null);
    }
}
