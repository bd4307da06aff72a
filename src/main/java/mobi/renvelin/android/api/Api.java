package mobi.renvelin.android.api;

import okhttp3.OkHttpClient;

public abstract class Api extends BaseApi<ApiInterface> {
    protected static final int DEFAULT_INSTANCE = 0;
    protected static final int AUTH_INSTANCE = 1;
    protected static final String BASE_URL = "https://api.service.example";

    /**
     * System property that points every server of the app (REST, chat, CRM, Fishka, LikiWiki) at
     * one address, e.g. "http://127.0.0.1:8080". Unset, each keeps the address its code names.
     */
    public static final String SERVER_PROPERTY = "renvelin.server";

    /**
     * The address set in SERVER_PROPERTY without a trailing slash, or null when it is unset.
     */
    public static String serverOverride() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) return null;
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    /**
     * The REST host: the override, else BASE_URL. The /api/vN/ path follows it.
     */
    public static String restBase() {
        String server = serverOverride();
        return server == null ? BASE_URL : server;
    }

    /**
     * Base URL of an outside service: the override followed by "/" + path + "/", else
     * defaultBase.
     */
    public static String serviceBase(String defaultBase, String path) {
        String server = serverOverride();
        return server == null ? defaultBase : server + "/" + path + "/";
    }

    /**
     * Shared by every subclass. The static getters set it just before fetching an instance, and
     * onBuildClient reads it to decide whether the auth interceptor is added.
     */
    protected static int instanceFlag;

    @Override
    protected Class<ApiInterface> onDeclareApiInterfaceClass() {
        return ApiInterface.class;
    }

    @Override
    protected boolean onBuildClient(OkHttpClient.Builder builder) {
        super.onBuildClient(builder);
        if (instanceFlag == AUTH_INSTANCE) {
            appendAuthInterceptor(builder);
        }
        return true;
    }

    protected void appendAuthInterceptor(OkHttpClient.Builder builder) {
        builder.addInterceptor(new AuthenticationInterceptorRefreshToken());
    }

    @Override
    public String end() {
        return "";
    }
}
