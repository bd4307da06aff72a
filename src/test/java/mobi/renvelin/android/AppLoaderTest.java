/*
 * Checks what AppLoader's onCreate sets up, then drives the token refresher against canned server
 * answers. A static TestServer is started before the class, which points the server setting at it
 * and drops API clients built earlier, and it is stopped afterwards. The refresh tests first seed
 * SPManager, then call refreshToken and wait with TestServer.await, which runs the main looper for
 * up to 10 s, for SPManager to change.
 */
package mobi.renvelin.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import beta.framework.android.FrameworkLoader;
import mobi.renvelin.android.db.AppDatabase;
import mobi.renvelin.android.model.entities.User;
import mobi.renvelin.android.repository.MaterialLocalRepository;
import mobi.renvelin.android.utils.SPManager;

/**
 * The start: Robolectric creates AppLoader from the manifest, as Android does. Then the token
 * refresh that onCreate builds, answered by a server the renvelin.server setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLoaderTest {

    /**
     * Static, so a single MockWebServer answers every test in this class.
     */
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
    public void onCreateSetsUpTheAppLayer() {
        // The cast holds only because the manifest names AppLoader as the Application.
        AppLoader app = (AppLoader) ApplicationProvider.getApplicationContext();

        assertEquals(BuildConfig.VERSION_NAME, FrameworkLoader.getAppVersion());
        assertEquals(app.getString(R.string.locale), FrameworkLoader.getLocale());
        assertTrue(FrameworkLoader.isVersionControlEnalbed());
        // The repository's first query opens the Room database.
        assertNull(MaterialLocalRepository.getInstance().getTestById(1));
        assertTrue(AppDatabase.get().getOpenHelper().getReadableDatabase().isOpen());
        assertNotNull(AppLoader.getTokenRefresher());
        assertNotNull(AppLoader.getTransportChannelWrapper());
    }

    @Test
    public void refreshSendsTheStoredTokenAndStoresTheNewOnes() throws Exception {
        SPManager.saveSessionTokens("old-access", "old-refresh");
        // A success envelope whose first item carries the three new tokens; the test expects each
        // one to be stored.
        server.answer("/api/v3/access-refresh", 200, "{\"success\":true,\"items\":[{\"access_token\":\"new-access\","
                + "\"refresh_token\":\"new-refresh\",\"chatToken\":\"new-chat\"}]}");

        AppLoader.getTokenRefresher().refreshToken(null, null);

        RecordedRequest request = server.request("/api/v3/access-refresh");
        // The request body must carry the stored refresh token, which shows that the refresher
        // reads what saveSessionTokens wrote.
        assertTrue(request.getBody().readUtf8().contains("\"refresh_token\":\"old-refresh\""));
        // The refresh is answered asynchronously, so the store is awaited before the other tokens
        // are checked.
        TestServer.await(() -> "new-access".equals(SPManager.getAuthToken()));
        assertEquals("new-refresh", SPManager.getRefreshToken());
        assertEquals("new-chat", SPManager.getChatToken());
    }

    @Test
    public void refreshAnswered401LogsOut() throws Exception {
        User user = new User();
        user.id = 7;
        SPManager.putUser(user);
        SPManager.saveSessionTokens("old-access", "old-refresh");
        // A 401 is expected to clear both tokens and reset the stored user to id 0.
        server.answer("/api/v3/access-refresh", 401, "{}");

        AppLoader.getTokenRefresher().refreshToken(null, null);

        TestServer.await(() -> SPManager.getAuthToken() == null);
        assertNull(SPManager.getRefreshToken());
        assertEquals(0, SPManager.getUser().getId());
    }
}
