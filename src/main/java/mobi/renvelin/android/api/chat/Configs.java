package mobi.renvelin.android.api.chat;

import mobi.renvelin.android.BuildConfigs;

public final class Configs {

    /**
     * Prod and dev values are the same. BuildConfigs.isProd() still selects which set is used.
     */
    public static final String PROD_HTTP = "https://chat.service.example";
    public static final String PROD_BASE = "wss://chat.service.example";
    public static final String PROD_PORT = ":443";

    public static final String DEV_HTTP = "https://chat.service.example";
    public static final String DEV_BASE = "wss://chat.service.example";
    public static final String DEV_PORT = ":443";

    /**
     * The websocket host plus an explicit port, for example PROD_BASE followed by ":443".
     */
    public static String getHost() {
        return BuildConfigs.isProd() ? PROD_BASE + PROD_PORT : DEV_BASE + DEV_PORT;
    }

    public static String getHttpHost() {
        return BuildConfigs.isProd() ? PROD_HTTP : DEV_HTTP;
    }

}
