package mobi.renvelin.android;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.shadows.ShadowLooper;

import mobi.renvelin.android.api.Api;

/**
 * A MockWebServer that the app's renvelin.server setting points at. The app's API clients keep
 * the address they were built with, so start and stop drop the built clients.
 */
public final class TestServer {

    private final MockWebServer server = new MockWebServer();
    private String previous;

    public MockWebServer start() throws IOException {
        server.start();
        previous = System.getProperty(Api.SERVER_PROPERTY);
        System.setProperty(Api.SERVER_PROPERTY, server.url("/").toString());
        dropApiClients();
        return server;
    }

    public void stop() throws IOException {
        if (previous == null) System.clearProperty(Api.SERVER_PROPERTY);
        else System.setProperty(Api.SERVER_PROPERTY, previous);
        dropApiClients();
        server.shutdown();
    }

    private static void dropApiClients() {
        try {
            Field apis = beta.framework.android.api.Api.class.getDeclaredField("apis");
            apis.setAccessible(true);
            ((Map<?, ?>) apis.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, for up to 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
