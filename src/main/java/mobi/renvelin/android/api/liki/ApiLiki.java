/*
 * Declares a Retrofit client for a bonus endpoint. getInstance returns the shared LikiInterface
 * obtained through BaseApi, domain supplies the base address built from BASE_URL and the "liki"
 * key, and onDeclareApiInterfaceClass tells BaseApi which interface to build.
 */
package mobi.renvelin.android.api.liki;

import mobi.renvelin.android.api.Api;
import mobi.renvelin.android.api.BaseApi;
import mobi.renvelin.android.model.entities.LikiWikiToken;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Client of the LikiWiki service (the user's bonus); the caller passes the service token.
 */
public class ApiLiki extends BaseApi<ApiLiki.LikiInterface> {

    private static final String BASE_URL = "https://liki.service.example/api/";

    public static LikiInterface getInstance() {
        return (LikiInterface) getDefaultInstance(ApiLiki.class);
    }

    @Override
    public String domain() {
        return Api.serviceBase(BASE_URL, "liki");
    }

    @Override
    public String end() {
        return "";
    }

    @Override
    protected Class<LikiInterface> onDeclareApiInterfaceClass() {
        return LikiInterface.class;
    }

    public interface LikiInterface {

        /**
         * Posts the request body to the bonus path with the caller's token as the Authorization
         * header, and returns the raw response body so the caller does its own parsing.
         */
        @POST("bonus")
        Call<ResponseBody> getBonus(@Header("Authorization") String token, @Body LikiWikiToken request);
    }
}
