package mobi.renvelin.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import beta.framework.android.util.VersionControl;
import mobi.renvelin.android.TestServer;
import mobi.renvelin.android.api.crm.ApiCrm;
import mobi.renvelin.android.model.crmapi.request.FishkaCheckCardRequest;
import mobi.renvelin.android.model.crmapi.response.FishkaCheckResponse;
import mobi.renvelin.android.model.entities.User;
import mobi.renvelin.android.model.response.UserResponse;
import mobi.renvelin.android.utils.SPManager;

/**
 * How MCallback (over the framework's NCallBack) turns the server's answers into onSuccess or
 * onFailure: the success envelope, an error envelope, a 400 error body, a 401 and a required
 * newer app version.
 */
@RunWith(RobolectricTestRunner.class)
public class MCallbackTest {

    private static final TestServer testServer = new TestServer();
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = testServer.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        testServer.stop();
    }

    @Test
    public void envelopeAndErrorsReachTheRightCallback() {
        server.enqueue(json(200, "{\"success\":true,\"items\":[{\"id\":5,\"last_name\":\"Bondar\"}]}"));
        assertEquals("success 5 Bondar", getUser());

        server.enqueue(json(200, "{\"success\":false,\"errors\":{\"message\":\"Not allowed\",\"code\":17}}"));
        assertEquals("failure 17 Not allowed", getUser());

        server.enqueue(json(400, "{\"success\":false,\"errors\":{\"message\":\"Wrong phone\",\"code\":3}}"));
        assertEquals("failure 3 Wrong phone", getUser());
    }

    @Test
    public void unauthorizedLogsOut() {
        User user = new User();
        user.id = 7;
        SPManager.putUser(user);
        SPManager.saveSessionTokens("access", "refresh");
        server.enqueue(new MockResponse().setResponseCode(401));

        assertEquals("failure 401 null", getUser());
        assertNull(SPManager.getAuthToken());
        assertEquals(0, SPManager.getUser().getId());
    }

    @Test
    public void requiredNewerVersionStopsTheCallback() throws Exception {
        server.enqueue(json(200, "{\"success\":true,\"items\":[],\"versions\":{\"android\":\"999.0\"}}"));
        AtomicReference<String> result = new AtomicReference<>();
        ApiV1.getAuthInstance().getUser("").enqueue(recording(result));

        server.takeRequest(10, TimeUnit.SECONDS);
        TestServer.await(VersionControl::isVersionInvalid);
        assertNull(result.get());
    }

    @Test
    public void crmCallsGoToTheCrmPathOfTheSetting() throws Exception {
        server.enqueue(json(200, "{\"status\":true}"));
        AtomicReference<String> result = new AtomicReference<>();
        ApiCrm.getInstance().fishkaCheckCard(new FishkaCheckCardRequest(7, "1234", "+380501112233"))
                .enqueue(new MCallback<FishkaCheckResponse>() {
                    @Override
                    protected void onSuccess(FishkaCheckResponse body) {
                        result.set("success");
                    }
                });

        assertEquals("/crm/fishka-check-card", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        TestServer.await(() -> result.get() != null);
    }

    private static String getUser() {
        AtomicReference<String> result = new AtomicReference<>();
        ApiV1.getAuthInstance().getUser("").enqueue(recording(result));
        TestServer.await(() -> result.get() != null);
        return result.get();
    }

    private static MCallback<UserResponse> recording(AtomicReference<String> result) {
        return new MCallback<UserResponse>() {
            @Override
            protected void onSuccess(UserResponse body) {
                result.set("success " + body.getUser().getId() + " " + body.getUser().getLastName());
            }

            @Override
            protected void onFailure(int responseStatus, String errorMsg) {
                result.set("failure " + responseStatus + " " + errorMsg);
            }
        };
    }

    private static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body);
    }
}
