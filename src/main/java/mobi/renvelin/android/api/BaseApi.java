/*
 * Shared OkHttp client setup for the app's REST API classes, built on the framework Api base.
 * onBuildClient sets connect and read timeouts in seconds and adds a body-level logging
 * interceptor only in debug builds. It then always adds the user-agent interceptor, and subclasses
 * call it through super before adding their own.
 */
package mobi.renvelin.android.api;

import beta.framework.android.constants.Constants;

import java.util.concurrent.TimeUnit;

import mobi.renvelin.android.BuildConfig;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class BaseApi<I> extends beta.framework.android.api.Api<I> {

    /**
     * Read once at class load. Boolean.parseBoolean(null) gives false, so with the BuildConfig
     * shown no logging interceptor is added.
     */
    private static final boolean IS_DEBUG_BUILD = BuildConfig.DEBUG;

    @Override
    protected boolean onBuildClient(OkHttpClient.Builder builder) {
        builder.connectTimeout(Constants.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(Constants.READ_TIMEOUT, TimeUnit.SECONDS);

        // Request and response bodies carry session tokens, so they are only logged in debug builds
        if (IS_DEBUG_BUILD) {
            builder.addInterceptor(createLoggingInterceptor());
        }

        // Interceptors run in the order they are added, so the logger, when present, sees each
        // request before UserAgentInterceptor.
        builder.addInterceptor(new UserAgentInterceptor());
        return true;
    }

    private HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

}
