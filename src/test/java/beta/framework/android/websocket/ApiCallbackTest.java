/*
 * Tests the websocket Api through its non-public constructor, with a SocketCreator that hands back
 * an in-memory socket which records every text frame sent. Each test reads the Api's
 * MSocketConnection by reflection so it can push incoming frames straight into onSocketMessage.
 * The flow is: a call goes through the EchoService proxy, the test reads the request_id from the
 * JSON the socket recorded, then replays a reply with that id. Afterwards it idles the Robolectric
 * main looper so callbacks posted there run before the asserts. Recorder keeps the success text,
 * the fail code and how many times onFinally ran.
 */
package beta.framework.android.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import beta.framework.android.FrameworkLoader;
import beta.framework.android.websocket.annotations.Body;
import beta.framework.android.websocket.annotations.CallInfo;
import beta.framework.android.websocket.annotations.Callback;
import beta.framework.android.websocket.models.ResponseMessage;

/**
 * The websocket Api matches each reply to the call that sent it by request_id and hands it to that
 * call's callback only, once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiCallbackTest {

    /**
     * Payload of a call; the assert on the sent JSON shows its text field is written as data.text.
     */
    public static class Echo {
        String text;
    }

    /**
     * Reply type named in CallInfo; Recorder reads the reply's data object back as an Echo through
     * getData().
     */
    public static class EchoReply extends ResponseMessage<Echo> {
    }

    public interface EchoService {
        /**
         * The CallInfo method string is sent as the JSON "method" field, as the first test
         * asserts.
         */
        @CallInfo(method = "echo", response = EchoReply.class)
        SocketCall echo(@Body Echo body, @Callback MessageListener<EchoReply> callback);

        @CallInfo(method = "ping", response = EchoReply.class)
        SocketCall pingWithoutCallback(@Body Echo body);
    }

    /**
     * Keeps the outcome of a single call; finals counts onFinally, so a reply delivered twice
     * would show as 2.
     */
    static class Recorder extends MessageListener<EchoReply> {
        String text;
        Integer failCode;
        int finals;

        @Override
        protected void onSuccess(EchoReply reply) {
            text = reply.getData().text;
        }

        @Override
        protected void onFail(int code) {
            failCode = code;
        }

        @Override
        protected void onFinally() {
            finals++;
        }
    }

    /** A connected socket that keeps what is sent. */
    static class FakeSocket implements SocketI {
        /**
         * A concurrent list, because the test thread polls its size while sends may be added from
         * another thread.
         */
        final List<String> sent = new CopyOnWriteArrayList<>();
        /**
         * Starts false and only connect sets it; the close test checks that it is still false
         * after the looper has run.
         */
        boolean connected;

        public void connect() { connected = true; }
        public void send(String message) { sent.add(message); }
        public void send(byte[] message) { }
        public boolean hasConnection() { return connected; }
        public void close() { connected = false; }
        public Object getConnection() { return null; }
        public boolean isConnectedAndReady() { return connected; }
    }

    /**
     * JUnit makes a new test instance per test, so sent starts empty in every test.
     */
    private final FakeSocket socket = new FakeSocket();
    private MSocketConnection connection;
    private EchoService service;

    @Before
    public void setUp() throws Exception {
        Constructor<Api> ctor = Api.class.getDeclaredConstructor(String.class, boolean.class, SocketEventsListener.class, SocketCreator.class);
        ctor.setAccessible(true);
        // The creator always returns this test's socket, so whatever the Api sends ends up in
        // socket.sent.
        Api api = ctor.newInstance("wss://chat.test", false, null, new SocketCreator() {
            @Override
            SocketI create() {
                return socket;
            }
        });
        // Read by reflection so that replies can be injected as if the server had sent them.
        Field f = Api.class.getDeclaredField("mSocketConnection");
        f.setAccessible(true);
        connection = (MSocketConnection) f.get(api);
        service = api.create(EchoService.class);
    }

    private static Echo echo(String text) {
        Echo e = new Echo();
        e.text = text;
        return e;
    }

    /**
     * Polls for up to 5 s for the index-th sent message; if it never arrives, get(index) throws
     * instead of waiting longer.
     */
    private long requestIdOfSent(int index) throws InterruptedException {
        long until = System.currentTimeMillis() + 5000;
        while (socket.sent.size() <= index && System.currentTimeMillis() < until) Thread.sleep(10);
        JsonObject sent = JsonParser.parseString(socket.sent.get(index)).getAsJsonObject();
        return sent.get("request_id").getAsLong();
    }

    /**
     * The json fragment must be bare key/value pairs; for example id 12 with "\"result\":true"
     * gives {"method":"echo","request_id":12,"result":true}, and idling then runs callbacks posted
     * to the main looper.
     */
    private void reply(long requestId, String json) {
        connection.onSocketMessage("{\"method\":\"echo\",\"request_id\":" + requestId + "," + json + "}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void repliesReachTheirOwnCallbackOnce() throws Exception {
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        service.echo(echo("a"), first);
        // The id is read right after each send, so index 0 belongs to the first call and index 1
        // to the second.
        long firstId = requestIdOfSent(0);
        service.echo(echo("b"), second);
        long secondId = requestIdOfSent(1);

        JsonObject body = JsonParser.parseString(socket.sent.get(0)).getAsJsonObject();
        assertEquals("echo", body.get("method").getAsString());
        assertEquals("a", body.getAsJsonObject("data").get("text").getAsString());

        // Replies arrive in the other order and still reach the call that sent them.
        reply(secondId, "\"result\":true,\"data\":{\"text\":\"B\"}");
        reply(firstId, "\"result\":true,\"data\":{\"text\":\"A\"}");
        assertEquals("A", first.text);
        assertEquals("B", second.text);

        // A second reply with the same id, or one with an unknown id, reaches nobody.
        reply(firstId, "\"result\":true,\"data\":{\"text\":\"again\"}");
        reply(secondId + 1000, "\"result\":true,\"data\":{\"text\":\"stray\"}");
        assertEquals("A", first.text);
        // One onFinally each shows that neither the duplicate nor the stray reply triggered a
        // second completion.
        assertEquals(1, first.finals);
        assertEquals(1, second.finals);
    }

    @Test
    public void errorReplyAndCanceledCall() throws Exception {
        Recorder failing = new Recorder();
        service.echo(echo("x"), failing);
        // An error envelope (result false, error.code 42) must reach onFail with 42 and never
        // onSuccess, so text stays null.
        reply(requestIdOfSent(0), "\"result\":false,\"error\":{\"code\":42,\"msg\":\"bad\"}");
        assertEquals(Integer.valueOf(42), failing.failCode);
        assertNull(failing.text);

        Recorder canceled = new Recorder();
        SocketCall call = service.echo(echo("y"), canceled);
        long id = requestIdOfSent(1);
        // Cancelled after the send but before the reply; the late reply must reach neither
        // onSuccess nor onFinally.
        call.cancel();
        reply(id, "\"result\":true,\"data\":{\"text\":\"late\"}");
        assertNull(canceled.text);
        assertEquals(0, canceled.finals);
    }

    @Test
    public void closedConnectionStaysClosedWhenAskedLater() throws Exception {
        connection.closeConnection();
        // As if the close was longer than one check interval ago.
        Field last = MSocketConnection.class.getDeclaredField("lastConnectionCheck");
        last.setAccessible(true);
        // A zero timestamp makes the last check look old, so isConnected runs a fresh check and
        // must still report closed without reconnecting.
        last.setLong(connection, 0L);

        assertFalse(connection.isConnected());
        // Runs every main-looper task due within 6 s; if any of them reconnected, connected would
        // turn true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(socket.connected);
    }

    @Test
    public void callWithoutCallbackOrStaticListenerIsRejected() {
        try {
            service.pingWithoutCallback(echo("p"));
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("pingWithoutCallback"));
            return;
        }
        // Reached only when the call returned without throwing.
        throw new AssertionError("expected IllegalArgumentException");
    }

    @Test
    public void sendThatThrowsReachesTheCallbackAsFailure() throws Exception {
        // The failure reply reads its text from the framework's resources.
        FrameworkLoader.init(ApplicationProvider.getApplicationContext());
        Constructor<Api> ctor = Api.class.getDeclaredConstructor(String.class, boolean.class, SocketEventsListener.class, SocketCreator.class);
        ctor.setAccessible(true);
        // A separate Api whose socket throws on every text send, so the failure has to come back
        // through the callback.
        Api api = ctor.newInstance("wss://chat.test", false, null, new SocketCreator() {
            @Override
            SocketI create() {
                return new FakeSocket() {
                    @Override
                    public void send(String message) {
                        throw new IllegalStateException("AES key not set");
                    }
                };
            }
        });
        Recorder failing = new Recorder();
        api.create(EchoService.class).echo(echo("x"), failing);

        long until = System.currentTimeMillis() + 5000;
        // Each pass idles the main looper so a failure posted there gets delivered; the loop ends
        // at the first fail code or after 5 s.
        while (failing.failCode == null && System.currentTimeMillis() < until) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The test expects exactly -5 as the code for a send that throws.
        assertEquals(Integer.valueOf(-5), failing.failCode);
    }
}
