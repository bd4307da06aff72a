package beta.framework.android.util;

import android.util.Log;

import com.google.gson.Gson;

/**
 * Global switch for debug output, shared by every caller in the process.
 */
public class DebugUtil {

    /**
     * Indicates whether debug logging is enabled or not
     */
    private static boolean debug = false;

    /**
     * Determine whether the log is visible or not
     *
     * @param isDebug {@link Boolean} value
     */
    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void log(String tag, String msg) {
        if (debug)
            Log.i(tag, msg);
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Gson wrapper whose output exists only for debug logging.
     */
    public static class GsonD {

        private final Gson gson;

        public GsonD() {
            gson = new Gson();
        }

        public String toJson(Object json) {
            // Skips serialization entirely when debug is off and returns an empty string, so
            // callers pay nothing for logging that will not be shown.
            if (!DebugUtil.debug) return "";
            return gson.toJson(json);
        }
    }
}
