package mobi.renvelin.android.api;

/**
 * Client for the version 3 endpoints.
 */
public class ApiV3 extends Api {

    private static final String V3 = "/api/v3/";

    /**
     * Получить экземпляр API с не аутентифицированными запросами
     *
     * @return API
     */
    public static ApiInterface getDefaultInstance() {
        // Must be set before the instance is fetched, because onBuildClient reads it to choose the
        // auth interceptor.
        instanceFlag = DEFAULT_INSTANCE;
        return (ApiInterface) getDefaultInstance(ApiV3.class);
    }

    /**
     * Получить экземпляр API с аутентифицированными запросами
     *
     * @return API
     */
    public static ApiInterface getAuthInstance() {
        instanceFlag = AUTH_INSTANCE;
        return (ApiInterface) getDefaultInstance(ApiV3.class);
    }

    @Override
    public String domain() {
        // The REST host with "/api/v3/" appended, so the result ends in a slash.
        return restBase() + V3;
    }
}
