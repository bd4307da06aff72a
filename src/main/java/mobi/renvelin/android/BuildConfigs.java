package mobi.renvelin.android;

/**
 * Wraps generated build flags so callers do not read BuildConfig directly.
 */
public final class BuildConfigs {

    /**
     * @return is PROD or DEV product flavour (address)
     */
    public static boolean isProd() {
        return BuildConfig.isProd;
    }

    /**
     * @return always OPPOSITE from isProd()
     */
    public static boolean enableLogs() {
        return !BuildConfig.isProd;
    }
}
