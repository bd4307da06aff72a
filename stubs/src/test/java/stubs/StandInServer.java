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

    /**
     * One listening socket for the JVM, closed when it exits: the app's API clients keep the address they were
     * first built with, so every start() serves on the same port.
     */
    private static MockWebServer server;
    private static Services current;

    /** What one start() serves: a fresh store from the seed and the handlers over it. */
    private static final class Services {
        final Rest rest;
        final ChatSocket chat;
        final Partners partners;

        Services(String url) {
            Store store = new Store();
            rest = new Rest(store, url);
            chat = new ChatSocket(store);
            partners = new Partners(store);
        }
    }

    /** Serves a fresh copy of the seed on loopback; returns the base address, e.g. http://127.0.0.1:PORT. */
    public String start() throws IOException {
        synchronized (StandInServer.class) {
            stop();
            if (server == null) {
                server = new MockWebServer();
                server.setDispatcher(new Dispatcher() {
                    @Override
                    public MockResponse dispatch(RecordedRequest request) {
                        return StandInServer.dispatch(request);
                    }
                });
                server.start(InetAddress.getByName("127.0.0.1"), 0);
                MockWebServer running = server;
                Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                    try {
                        running.shutdown();
                    } catch (IOException ignored) {
                    }
                }));
            }
            String url = "http://127.0.0.1:" + server.getPort();
            current = new Services(url);
            System.setProperty(PROPERTY, url);
            return url;
        }
    }

    /** Stops serving: open chat sockets are closed and later calls are refused until the next start(). */
    public void stop() {
        synchronized (StandInServer.class) {
            if (current != null) {
                current.chat.closeAll();
                current = null;
                System.clearProperty(PROPERTY);
            }
        }
    }

    private static MockResponse dispatch(RecordedRequest request) {
        Services services;
        synchronized (StandInServer.class) {
            services = current;
        }
        if (services == null) {
            return new MockResponse().setResponseCode(503);
        }
        String path = request.getRequestUrl().encodedPath();
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(services.chat.listener());
        }
        if (path.startsWith("/crm/") || path.startsWith("/fishka/") || path.startsWith("/liki/")) {
            return services.partners.dispatch(request);
        }
        return services.rest.dispatch(request);
    }
}
