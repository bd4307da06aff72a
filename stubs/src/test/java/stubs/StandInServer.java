/* Stand-in backend (not the real service): one loopback server for the REST API, the chat socket (/chat) and the
   CRM / Fishka / LikiWiki services (/crm/, /fishka/, /liki/). start() sets the system property renvelin.server that
   the app reads its server addresses from. */
package stubs;

import java.io.IOException;
import java.net.InetAddress;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandInServer {
    public static final String PROPERTY = "renvelin.server";

    /** Kept for the JVM: the app's API clients keep the address they were first built with. */
    private static int port;

    private MockWebServer server;
    private Store store;

    /**
     * Starts on loopback with a fresh store from the seed (on a free port the first time, on the same port after
     * that); returns the base address, e.g. http://127.0.0.1:PORT.
     */
    public synchronized String start() throws IOException {
        stop();
        store = new Store();
        server = new MockWebServer();
        for (int attempt = 0; ; attempt++) {
            try {
                server.start(InetAddress.getByName("127.0.0.1"), port);
                break;
            } catch (java.net.BindException e) {
                // The port of the last run can take a moment to come free.
                if (attempt == 40) {
                    throw e;
                }
                server = new MockWebServer();
                sleep();
            }
        }
        port = server.getPort();
        String url = "http://127.0.0.1:" + server.getPort();
        Rest rest = new Rest(store, url);
        ChatSocket chat = new ChatSocket(store);
        Partners partners = new Partners(store);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                    return new MockResponse().withWebSocketUpgrade(chat.listener());
                }
                if (path.startsWith("/crm/") || path.startsWith("/fishka/") || path.startsWith("/liki/")) {
                    return partners.dispatch(request);
                }
                return rest.dispatch(request);
            }
        });
        System.setProperty(PROPERTY, url);
        return url;
    }

    public synchronized void stop() throws IOException {
        if (server != null) {
            server.shutdown();
            server = null;
            System.clearProperty(PROPERTY);
        }
    }

    private static void sleep() throws IOException {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }
}
