/*
 * Runs real API calls against a TestServer answer per path and checks which MCallback method
 * fires. Each test sets a canned response, enqueues a call and uses TestServer.await to run the
 * main looper until the callback has written into an AtomicReference, failing after 10 s.
 * recording() turns the result into one string, "success id lastName" or "failure status message",
 * so a single equality check proves both which callback ran and its arguments. The server setting
 * is pointed at the MockWebServer before the class and restored after it.
 */
package mobi.renvelin.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.atomic.AtomicReference;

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
 * newer app version. The calls go through the instance without the auth interceptor, so that
 * MCallback alone handles the 401.
 */
@RunWith(RobolectricTestRunner.class)
public class MCallbackTest {

    /**
     * The server matches on the path with any query stripped, so the empty getUser argument does
     * not change which answer is used.
     */
    private static final String USER = "/api/v1/user";
    private static final TestServer server = new TestServer();

    @BeforeClass
    public static void startServer() throws Exception {
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void envelopeAndErrorsReachTheRightCallback() {
        // A success envelope; the first element of items becomes the user, giving "success 5
        // Bondar".
        server.answer(USER, 200, "{\"success\":true,\"items\":[{\"id\":5,\"last_name\":\"Bondar\"}]}");
        assertEquals("success 5 Bondar", getUser());

        // A 200 with success false is expected to reach onFailure with errors.code and
        // errors.message, giving "failure 17 Not allowed".
        server.answer(USER, 200, "{\"success\":false,\"errors\":{\"message\":\"Not allowed\",\"code\":17}}");
        assertEquals("failure 17 Not allowed", getUser());

        // The same error body under status 400 is expected to give the same kind of failure, taken
        // from the error body.
        server.answer(USER, 400, "{\"success\":false,\"errors\":{\"message\":\"Wrong phone\",\"code\":3}}");
        assertEquals("failure 3 Wrong phone", getUser());
    }

    @Test
    public void unauthorizedLogsOut() {
        User user = new User();
        user.id = 7;
        SPManager.putUser(user);
        SPManager.saveSessionTokens("access", "refresh");
        server.answer(USER, 401, "{}");

        // A 401 reaches onFailure with status 401 and a null message, and it also clears the auth
        // token and resets the user to id 0.
        assertEquals("failure 401 null", getUser());
        assertNull(SPManager.getAuthToken());
        assertEquals(0, SPManager.getUser().getId());
    }

    @Test
    public void requiredNewerVersionStopsTheCallback() {
        // The android version in versions is above the app's, so a newer version is required.
        server.answer(USER, 200, "{\"success\":true,\"items\":[],\"versions\":{\"android\":\"999.0\"}}");
        AtomicReference<String> result = new AtomicReference<>();
        ApiV1.getDefaultInstance().getUser("").enqueue(recording(result));

        TestServer.await(VersionControl::isVersionInvalid);
        // Checked once the invalid-version flag is set; null means that neither onSuccess nor
        // onFailure ran.
        assertNull(result.get());
    }

    @Test
    public void crmCallsGoToTheCrmPathOfTheSetting() {
        server.answer("/crm/fishka-check-card", 200, "{\"status\":true}");
        AtomicReference<String> result = new AtomicReference<>();
        // Only onSuccess is overridden, so only a success answer sets the result and ends the
        // wait.
        ApiCrm.getInstance().fishkaCheckCard(new FishkaCheckCardRequest(7, "1234", "+380501112233"))
                .enqueue(new MCallback<FishkaCheckResponse>() {
                    @Override
                    protected void onSuccess(FishkaCheckResponse body) {
                        result.set("success");
                    }
                });

        TestServer.await(() -> result.get() != null);
        // The request fields must be serialized as user_id, card_number and phone, in that order,
        // as the exact string compare demands.
        assertEquals("{\"user_id\":7,\"card_number\":\"1234\",\"phone\":\"+380501112233\"}",
                server.request("/crm/fishka-check-card").getBody().readUtf8());
    }

    private static String getUser() {
        AtomicReference<String> result = new AtomicReference<>();
        ApiV1.getDefaultInstance().getUser("").enqueue(recording(result));
        TestServer.await(() -> result.get() != null);
        return result.get();
    }

    /**
     * A null errorMsg is printed as "null", which is what the 401 test compares against.
     */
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

    @Test
    public void errorBodyOf400StillEndsInOnFinally() {
        server.answer(USER, 400, "{\"success\":false,\"errors\":{\"message\":\"Wrong phone\",\"code\":3}}");
        AtomicReference<String> result = new AtomicReference<>();
        // onSuccess is left empty and only onFinally records, so the test passes only if a 400
        // error body still ends in onFinally.
        ApiV1.getDefaultInstance().getUser("").enqueue(new MCallback<UserResponse>() {
            @Override
            protected void onSuccess(UserResponse body) {
            }

            @Override
            protected void onFinally() {
                result.set("finally");
            }
        });

        TestServer.await(() -> result.get() != null);
        assertEquals("finally", result.get());
    }
}
