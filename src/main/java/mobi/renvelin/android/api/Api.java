package mobi.renvelin.android.api;

import okhttp3.OkHttpClient;

public abstract class Api extends BaseApi<ApiInterface> {
    protected static final int DEFAULT_INSTANCE = 0;
    protected static final int AUTH_INSTANCE = 1;
    protected static final String BASE_URL = "https://api.service.example";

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
