package mobi.renvelin.android;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.shadows.ShadowLooper;

import mobi.renvelin.android.api.Api;

/**
 * A MockWebServer that the app's renvelin.server setting points at, answering each path with the
 * response a test set for it (404 otherwise). The app's API clients keep the address they were
 * built with, so start and stop drop the built clients.
 */
public final class TestServer {

    private final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private String previous;

    public void start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                MockResponse answer = answers.get(request.getPath().split("\\?")[0]);
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        previous = System.getProperty(Api.SERVER_PROPERTY);
        System.setProperty(Api.SERVER_PROPERTY, server.url("/").toString());
        dropApiClients();
    }

    public void stop() throws IOException {
        if (previous == null) System.clearProperty(Api.SERVER_PROPERTY);
        else System.setProperty(Api.SERVER_PROPERTY, previous);
        dropApiClients();
        server.shutdown();
    }

    /** Answers requests to path (without the query) with a JSON body. */
    public void answer(String path, int code, String json) {
        answers.put(path, new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(json));
    }

    /** The last request to path (without the query), waiting for it up to 10 s. */
    public RecordedRequest request(String path) {
        await(() -> last(path) != null);
        return last(path);
    }

    private RecordedRequest last(String path) {
        RecordedRequest found = null;
        for (RecordedRequest request : requests) {
            if (request.getPath().split("\\?")[0].equals(path)) found = request;
        }
        return found;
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
