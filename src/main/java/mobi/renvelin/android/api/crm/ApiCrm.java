package mobi.renvelin.android.api.crm;

import mobi.renvelin.android.api.Api;
import mobi.renvelin.android.api.AuthenticationInterceptorRefreshToken;
import mobi.renvelin.android.api.BaseApi;
import mobi.renvelin.android.model.crmapi.request.CheckLikiWikiRequest;
import mobi.renvelin.android.model.crmapi.request.FishkaCheckCardRequest;
import mobi.renvelin.android.model.crmapi.request.TransactionFishkaRequest;
import mobi.renvelin.android.model.crmapi.request.TransactionRequest;
import mobi.renvelin.android.model.crmapi.response.CheckLikiWikiResponse;
import mobi.renvelin.android.model.crmapi.response.CheckQrResponse;
import mobi.renvelin.android.model.crmapi.response.FishkaCheckResponse;
import mobi.renvelin.android.model.crmapi.response.TransactionResponse;
import mobi.renvelin.android.model.request.VerificationCodeRequest;
import mobi.renvelin.android.model.response.CheckQrRequest;
import mobi.renvelin.android.model.response.SmsResponse;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Client of the CRM (points withdrawal, Fishka cards, LikiWiki accounts, SMS codes, QR checks).
 * Requests carry the user's session token.
 */
public class ApiCrm extends BaseApi<ApiCrm.CrmInterface> {

    private static final String BASE_URL = "https://crm.service.example/api/";

    public static CrmInterface getInstance() {
        return (CrmInterface) getDefaultInstance(ApiCrm.class);
    }

    @Override
    protected boolean onBuildClient(OkHttpClient.Builder builder) {
        super.onBuildClient(builder);
        builder.addInterceptor(new AuthenticationInterceptorRefreshToken());
        return true;
    }

    @Override
    public String domain() {
        return Api.serviceBase(BASE_URL, "crm");
    }

    @Override
    public String end() {
        return "";
    }

    @Override
    protected Class<CrmInterface> onDeclareApiInterfaceClass() {
        return CrmInterface.class;
    }

    public interface CrmInterface {

        @POST("verification-code")
        Call<SmsResponse> getVerificationCode(@Body VerificationCodeRequest request);

        @POST("transaction")
        Call<TransactionResponse> executeTransaction(@Body TransactionRequest request);

        @POST("transaction")
        Call<TransactionResponse> executeTransaction(@Body TransactionFishkaRequest request);

        @POST("fishka-check-card")
        Call<FishkaCheckResponse> fishkaCheckCard(@Body FishkaCheckCardRequest request);

        @POST("likiwiki-check-user")
        Call<CheckLikiWikiResponse> checkUserLikiWiki(@Body CheckLikiWikiRequest request);

        @POST("check-qr")
        Call<CheckQrResponse> checkQR(@Body CheckQrRequest request);
    }
}
