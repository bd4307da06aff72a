package mobi.renvelin.android.api.fishka;

import mobi.renvelin.android.api.Api;
import mobi.renvelin.android.api.BaseApi;
import mobi.renvelin.android.model.entities.FishkaRequest;
import mobi.renvelin.android.model.response.FishkaValueResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Client of the Fishka loyalty service (the balance of a card).
 */
public class ApiFishka extends BaseApi<ApiFishka.FishkaInterface> {

    private static final String BASE_URL = "https://fishka.service.example/api/";

    public static FishkaInterface getInstance() {
        return (FishkaInterface) getDefaultInstance(ApiFishka.class);
    }

    @Override
    public String domain() {
        return Api.serviceBase(BASE_URL, "fishka");
    }

    @Override
    public String end() {
        return "";
    }

    @Override
    protected Class<FishkaInterface> onDeclareApiInterfaceClass() {
        return FishkaInterface.class;
    }

    public interface FishkaInterface {

        @POST("card-value")
        Call<FishkaValueResponse> getValue(@Body FishkaRequest request);
    }
}
