package beta.framework.android.api;

import beta.framework.android.constants.Constants;
import beta.framework.android.exceptions.api.ApiInterfaceCreateException;

import com.google.gson.GsonBuilder;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base for one Retrofit API. A subclass supplies domain, end and the interface class. One instance
 * per subclass is cached by class name.
 */
public abstract class Api<I> {

    /**
     * Keyed by class name. It is read without a lock and replaced by an updated copy only inside
     * the lock in init.
     */
    private static volatile HashMap<String, Api> apis = new HashMap<>();

    private String baseUrl;


    /**
     * The base URL is fixed here using the default locale at construction time. domain() and end()
     * run before subclass field initializers, so they should return constants.
     */
    public Api() {
        this.baseUrl = createBaseUrl(domain(), end());
    }


    /**
     * Initialize {@code Api} for {@code ApiClass} class if not initialized
     *
     * @param apiClass - class that extends {@code Api}
     * @param <A>      - class that extends {@code Api}
     */
    private static <A extends Api> void init(Class<A> apiClass) {
        // On any exception nothing is stored and the exception is rethrown, so a subclass needs a
        // public no-argument constructor.
        String path = apiClass.getName();
        if (!Api.apis.containsKey(path)) {
            synchronized (Api.class) {
                // Checked again under the lock so that two threads cannot both construct and store
                // an instance.
                if (!Api.apis.containsKey(path)) {
                    try {
                        Constructor<A> constructor = apiClass.getConstructor();
                        HashMap<String, Api> copy = new HashMap<>(Api.apis);
                        copy.put(path, constructor.newInstance());
                        Api.apis = copy;
                    } catch (Exception e) {
                        throw new RuntimeException("Cannot create " + path, e);
                    }
                }
            }
        }
    }

    /**
     * Creates base url of api by {@code domain} and {@code end} values and support multi-lingual.
     *
     * @param domain - domain of api
     * @param end    - end point of api (Path)
     * @return base url
     */
    private String createBaseUrl(String domain, String end) {
        // The language path is either empty or ends in "/". Domain "D", path "en/" and end "E"
        // give "Den/E"; with no language they give "DE".
        return domain + ApiHelper.getMultilingualPath() + end;
    }

    /**
     * Generates and returns {@code ApiInterface} instance that serializes all fields
     *
     * @param apiClass - class that extends {@code Api}
     * @param <A>      - class that extends {@code Api}
     * @return ApiInterface for {@code apiClass} class
     */
    protected static <A extends Api> Object getDefaultInstance(Class<A> apiClass) {
        String path = apiClass.getName();
        if (!Api.apis.containsKey(path)) {
            init(apiClass);
        }
        OkHttpClient.Builder clientBuilder = defaultClientBuilder(apis.get(path));
        return apis.get(path).getInstance(clientBuilder);
    }

    /**
     * Generates and returns {@code ApiInterface} instance that serializes only fields with {@code Expose} annotation
     *
     * @param apiClass - class that extends {@code Api}
     * @param <A>      - class that extends {@code Api}
     * @return ApiInterface for {@code apiClass} class
     */
    protected static <A extends Api> Object getExposeInstance(Class<A> apiClass) {
        String path = apiClass.getName();
        if (!Api.apis.containsKey(path)) {
            init(apiClass);
        }
        OkHttpClient.Builder clientBuilder = defaultClientBuilder(apis.get(path));
        return apis.get(path).getExposeInstanceL(clientBuilder);
    }

    /**
     * Implement instance of retrofit 2 interface
     *
     * @param clientBuilder - {@code OkHttpClient.Builder} that used by {@code Retrofit.Builder}
     * @return Interface what declared by {@code onDeclareApiInterfaceClass} method
     *
     * @throws ApiInterfaceCreateException
     *
     * @see #onDeclareApiInterfaceClass()
     * @see #getDefaultInstance(Class)
     */
    protected I getInstance(OkHttpClient.Builder clientBuilder) throws ApiInterfaceCreateException {

        Class<I> ApiInterfaceClass = onDeclareApiInterfaceClass();
        if (ApiInterfaceClass == null)
            throw new ApiInterfaceCreateException();
        Retrofit.Builder builder = new Retrofit.Builder();
        // Returning true means the subclass configured the builder alone. The base URL, client and
        // converter below are then not applied, so the subclass must set its own base URL.
        if (onBuildRetrofitClient(builder))
            return builder.build().create(ApiInterfaceClass);
        {
            // Null fields are written as JSON null instead of being omitted.
            builder.baseUrl(baseUrl)
                    .client(clientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()));

            return builder.build().create(ApiInterfaceClass);
        }
    }

    /**
     * Implement instance of retrofit 2 interface
     *
     * @param clientBuilder - {@code OkHttpClient.Builder} that used by {@code Retrofit.Builder}
     * @return Interface what declared by {@code onDeclareApiInterfaceClass} method
     * @throws ApiInterfaceCreateException
     * @see #onDeclareApiInterfaceClass()
     * @see #getExposeInstance(Class)
     */
    protected I getExposeInstanceL(OkHttpClient.Builder clientBuilder) throws ApiInterfaceCreateException {

        Class<I> ApiInterfaceClass = onDeclareApiInterfaceClass();
        if (ApiInterfaceClass == null)
            throw new ApiInterfaceCreateException();
        Retrofit.Builder builder = new Retrofit.Builder();
        if (onBuildRetrofitClient(builder))
            return builder.build().create(ApiInterfaceClass);
        {
            // As above, but only fields marked with @Expose are serialized.
            builder.baseUrl(baseUrl)
                    .client(clientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .serializeNulls()
                            .excludeFieldsWithoutExposeAnnotation()
                            .create()));

            return builder.build().create(ApiInterfaceClass);
        }
    }

    /**
     * Creates instance of {@code OkHttpClient.Builder}.
     *
     * If {@code onBuildClient} method not implemented,
     * sets {@link Constants#CONNECT_TIMEOUT} and {@link Constants#READ_TIMEOUT} values for wait times
     *
     * @param api - instance of Api that {@code onBuildClient} implemented or not.
     * @return OkHttpClient.Builder
     *
     */
    protected static OkHttpClient.Builder defaultClientBuilder(Api api) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Returning true skips the default connect and read timeouts.
        if (api.onBuildClient(clientBuilder))
            return clientBuilder;
        {
            clientBuilder
                    .connectTimeout(Constants.CONNECT_TIMEOUT.intValue(), TimeUnit.SECONDS)
                    .readTimeout(Constants.READ_TIMEOUT.intValue(), TimeUnit.SECONDS);
            return clientBuilder;
        }
    }

    /**
     * Implement OkHttpClient.Builder
     *
     * @param builder - {@code OkHttpClient.Builder} instance
     * @return {@code true} if method implemented, {@code false} oherwise
     */
    protected boolean onBuildClient(OkHttpClient.Builder builder) {
        return false;
    }

    /**
     * Implement Retrofit.Builder
     *
     * @param builder - {@code Retrofit.Builder} instance
     * @return {@code true} if method implemented, {@code false} oherwise
     */
    protected boolean onBuildRetrofitClient(Retrofit.Builder builder) {
        return false;
    }


    /**
     * Implement domain url in this method.
     *
     * @return domain url as string
     */
    public abstract String domain();

    /**
     * Implement final part of api url in this method.
     *
     * @return end part of api url as string
     */
    public abstract String end();

    /**
     * Implement ApiInterface class in this method.
     *
     * @return ApiInterface class
     */
    protected abstract Class<I> onDeclareApiInterfaceClass();
}
