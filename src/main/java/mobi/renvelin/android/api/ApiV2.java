package mobi.renvelin.android.api;

/**
 * Client for the version 2 endpoints.
 */
public class ApiV2 extends Api {

    private static final String V2 = "/api/v2/";

    /**
     * Получить экземпляр API с не аутентифицированными запросами
     *
     * @return API
     */
    public static ApiInterface getDefaultInstance() {
        // Must be set before the instance is fetched, because onBuildClient reads it to choose the
        // auth interceptor.
        instanceFlag = DEFAULT_INSTANCE;
        return (ApiInterface) getDefaultInstance(ApiV2.class);
    }

    /**
     * Получить экземпляр API с аутентифицированными запросами
     *
     * @return API
     */
    public static ApiInterface getAuthInstance() {
        instanceFlag = AUTH_INSTANCE;
        return (ApiInterface) getDefaultInstance(ApiV2.class);
    }

    @Override
    public String domain() {
        // The REST host with "/api/v2/" appended, so the result ends in a slash.
        return restBase() + V2;
    }
}
