package mobi.renvelin.android.api;

/**
 * Client for the version 1 endpoints.
 */
public class ApiV1 extends Api {

    private static final String V1 = "/api/v1/";

    /**
     * Получить экземпляр API с не аутентифицированными запросами
     *
     * @return API
     */
    public static ApiInterface getDefaultInstance() {
        // Must be set before the instance is fetched, because onBuildClient reads it to choose the
        // auth interceptor.
        instanceFlag = DEFAULT_INSTANCE;
        return (ApiInterface) getDefaultInstance(ApiV1.class);
    }

    /**
     * Получить экземпляр API с аутентифицированными запросами
     *
     * @return API
     */
    public static ApiInterface getAuthInstance() {
        instanceFlag = AUTH_INSTANCE;
        return (ApiInterface) getDefaultInstance(ApiV1.class);
    }

    /**
     * The authenticated instance of the version 2 endpoints.
     */
    public static ApiInterface getAuthInstanceV2() {
        return ApiV2.getAuthInstance();
    }

    @Override
    public String domain() {
        // The REST host with "/api/v1/" appended, so the result ends in a slash.
        return restBase() + V1;
    }
}
