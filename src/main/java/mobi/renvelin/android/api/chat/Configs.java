package mobi.renvelin.android.api.chat;

import mobi.renvelin.android.BuildConfigs;
import mobi.renvelin.android.api.Api;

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
     * The websocket host plus an explicit port, for example PROD_BASE followed by ":443"; or the
     * address of Api.SERVER_PROPERTY.
     */
    public static String getHost() {
        // With the server setting, the socket is that address's "/chat" path (http becomes ws).
        String server = Api.serverOverride();
        if (server != null) return "ws" + server.substring(4) + "/chat";
        return BuildConfigs.isProd() ? PROD_BASE + PROD_PORT : DEV_BASE + DEV_PORT;
    }

    public static String getHttpHost() {
        return BuildConfigs.isProd() ? PROD_HTTP : DEV_HTTP;
    }

}
