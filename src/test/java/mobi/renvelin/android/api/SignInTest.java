/*
 * Drives AuthViewModel's login against one StandInServer shared by the whole class, and checks
 * what reaches SPManager or the view model's error LiveData. The class hooks start and stop the
 * server, and each time they clear the framework's cached API clients, so clients built later are
 * made afresh and not reused with an earlier address. Each test initialises FrameworkLoader,
 * builds a view model through signIn, and reads its LiveData with await, which runs the main
 * looper between checks. A good login shows as getSuccess turning TRUE plus a stored user and
 * tokens. A rejected one shows as an ErrorCodeException whose resource text is the server's
 * message.
 */
package mobi.renvelin.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import beta.framework.android.FrameworkLoader;
import mobi.renvelin.android.ui.screens.auth.AuthViewModel;
import mobi.renvelin.android.ui.screens.mclinic.base.ErrorCodeException;
import mobi.renvelin.android.utils.SPManager;
import stubs.StandInServer;

/**
 * The app's sign-in (AuthViewModel: authorize, then access-token, on ApiV3 as the app builds it)
 * against the stand-in backend that the renvelin.server setting points it at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInTest {
    private static final StandInServer server = new StandInServer();

    @BeforeClass
    public static void startServer() throws Exception {
        server.start();
        // Clearing after the server is up means any client the tests build next is made while this
        // server is running.
        dropApiClients();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
        // Clearing again after stop keeps clients built for this server from being reused by later
        // test classes in the same JVM, since the map is static.
        dropApiClients();
    }

    /** The framework keeps each API client with the address it was first built with. */
    private static void dropApiClients() throws ReflectiveOperationException {
        // The private static map is read by reflection, and get(null) works only because the field
        // is static. If the field is renamed, this throws NoSuchFieldException and the class setup
        // fails.
        Field apis = beta.framework.android.api.Api.class.getDeclaredField("apis");
        apis.setAccessible(true);
        ((Map<?, ?>) apis.get(null)).clear();
    }

    @Test
    public void seededDoctorSignsInAndIsStored() {
        // Called in each test because Robolectric gives each test a fresh application.
        FrameworkLoader.init(ApplicationProvider.getApplicationContext());
        AuthViewModel vm = signIn("+380501112233", "doctor-pass-1");

        // await returns null on timeout, so a login that never answers fails here with null
        // instead of hanging.
        assertEquals(Boolean.TRUE, await(vm.getSuccess()));
        assertEquals(101, SPManager.getUser().getId());
        assertEquals("Коваль", SPManager.getUser().getLastName());
        assertNotNull(SPManager.getAuthToken());
        assertNotNull(SPManager.getChatToken());
    }

    @Test
    public void wrongPasswordComesBackAsTheServersMessage() {
        FrameworkLoader.init(ApplicationProvider.getApplicationContext());
        AuthViewModel vm = signIn("+380501112233", "not-the-password");

        // Read the same way as success; a null after 10 s makes the instanceof check fail.
        Exception error = await(vm.getError());
        assertTrue(error instanceof ErrorCodeException);
        assertEquals("Невірний номер телефону або пароль",
                ((ErrorCodeException) error).getErrorRes(ApplicationProvider.getApplicationContext().getResources()));
        // Success must stay unset, showing that the failed login posted only the error.
        assertNull(vm.getSuccess().getValue());
    }

    private static AuthViewModel signIn(String phone, String password) {
        AuthViewModel vm = new AuthViewModel();
        vm.getPhone().setValue(phone);
        vm.getPassword().setValue(password);
        // Phone and password are set on the view model before login is called. The result is not
        // returned but posted later, so callers go through await.
        vm.login(null);
        return vm;
    }

    /** Runs the main looper (where the app's callbacks land) until the value is posted, for up to 10 s. */
    private static <T> T await(LiveData<T> data) {
        // Wall-clock deadline. A value posted after 3 s is returned then; if nothing is posted,
        // the loop stops near 10 000 ms and null is returned.
        long end = System.currentTimeMillis() + 10_000;
        while (data.getValue() == null && System.currentTimeMillis() < end) {
            // Runs the tasks already queued on the main looper, so callbacks posted there deliver
            // their values; the sleep gives background work time to post more.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting; the current value, which may be
                // null, is returned.
                Thread.currentThread().interrupt();
                break;
            }
        }
        return data.getValue();
    }
}
