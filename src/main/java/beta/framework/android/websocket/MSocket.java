/*
 * Wraps one nv-websocket-client WebSocket to a host and can add an application-level encryption
 * handshake on top of it. connect() uses isConnecting to refuse overlapping attempts, drops any
 * existing socket, then builds and connects a new one on a background thread. When the
 * SecurityOperator enables encryption, the connect URL carries a payload produced by
 * SecurityAgent. The first server text frame flagged "0" delivers the session key, and later
 * frames flagged "1" are decrypted before they reach the TextMessageListener. The inner
 * SocketListener stamps lastActivity on every frame, so hasConnection() can treat a silent but
 * open socket as dead.
 */
package beta.framework.android.websocket;

import beta.framework.android.util.GeneralUtils;
import beta.framework.android.websocket.models.EncrypionInfoMessage;

import com.google.gson.Gson;
import com.neovisionaries.ws.client.ProxySettings;
import com.neovisionaries.ws.client.ThreadType;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

class MSocket implements SocketI {

    private static final String TAG = "Api.MSocket";
    /**
     * Used both as the TCP connect timeout and as the ping expiry window.
     */
    private static final int CONNECTION_TIMEOUT = 9000;

    /**
     * The library sends pings at this 6000 ms interval, inside the 9000 ms expiry window, so each
     * answered ping refreshes lastActivity through onPongFrame before pingExpired would trip.
     */
    private static final int PING_INTERVAL = 6000;

    private static final int PING_EXPIRE_INTERVAL = CONNECTION_TIMEOUT;

    private static final String FLAG_ENCRYPTED = "1";//0:init, 1:encrypted
    /**
     * A server text frame starting with this flag carries session key data and is routed to
     * readSessionData.
     */
    private static final String FLAG_INIT_ENCRYPTION = "0";

    private final Gson gson = new Gson();
    private final String host;
    private final SecurityOperator securityOperator;
    private final SSLContext sslContext;
    private final ProxySettingsI mProxySettings;

    private final SecurityAgent agent;
    /**
     * Volatile because createSocket assigns it on a worker thread while send and the status checks
     * read it from callers' threads.
     */
    private volatile WebSocket webSocket;
    /**
     * Set under lock in connect and cleared in createSocket's finally block. A second connect
     * during an attempt is therefore a no-op, and hasConnection reports true meanwhile.
     */
    private volatile boolean isConnecting;
    /**
     * Fixed at construction: true only when a SecurityOperator is given and its useEncryption
     * returns true.
     */
    private boolean useEncryption;
    /**
     * Time in ms of the last connect event or frame seen, which pingExpired compares against the
     * current time.
     */
    private volatile long lastActivity;
    private TextMessageListener listener;
    /**
     * Guards only the check-and-set of isConnecting, not the socket itself.
     */
    private final Object lock = new Object();

    MSocket(String host, TextMessageListener listener) {
        this(host, listener, null, null, null);
    }

    MSocket(String host, TextMessageListener listener, SecurityOperator securityOperator, SSLContext sslContext, ProxySettingsI mProxySettings) {
        this.host = host;
        this.listener = listener;
        this.securityOperator = securityOperator;
        this.useEncryption = securityOperator != null && securityOperator.useEncryption();
        this.sslContext = sslContext;
        this.mProxySettings = mProxySettings;
        // The agent is built even when securityOperator is null, but it is only consulted when
        // useEncryption is true.
        this.agent = new SecurityAgent(securityOperator);
    }

    @Override
    public void connect() {
        // The check and the set happen atomically, so two concurrent connect calls cannot both
        // start an attempt.
        synchronized (lock) {
            if (this.isConnecting) {
                return;
            }
            this.isConnecting = true;
        }
        // disconnect also nulls webSocket, so the old socket's frames stop matching the current
        // one in onPingFrame and onPongFrame.
        if (this.webSocket != null) {
            disconnect();
        }
        // createSocket starts yet another thread, so this one only spawns it and connect returns
        // at once.
        new Thread(this::createSocket).start();
    }

    private void setConnectingFalse() {
        this.isConnecting = false;
    }

    private void createSocket() {
        Thread thread = new Thread(() -> {
            try {
                WebSocketFactory wsf = new WebSocketFactory();
                // SSLContext.getDefault can throw NoSuchAlgorithmException, which is caught below.
                wsf.setSSLContext(this.sslContext == null ? SSLContext.getDefault() : this.sslContext);
                wsf.setConnectionTimeout(CONNECTION_TIMEOUT);
                String encryptedStr = "";
                String encodedStr = "";
                // A fresh handshake value from agent.recreate is encrypted by the operator,
                // URL-encoded and appended directly to host as "p=..." with no separator added
                // here. If encrypt returns null, the bare host is used.
                if (useEncryption) {
                    encodedStr = agent.recreate();
                    encodedStr = securityOperator.encrypt(encodedStr);
                    if (encodedStr != null) {
                        encryptedStr = "p=" + URLEncoder.encode(encodedStr, "UTF-8");
                    }
                }
                attachProxySettings(wsf, mProxySettings);
                // The field is assigned before connect() runs, so getConnection may return a
                // socket that is not yet open. isConnectedAndReady checks isOpen for that reason.
                webSocket = wsf.createSocket(this.host + encryptedStr);
                webSocket.addListener(new SocketListener());
                webSocket.setPingInterval(PING_INTERVAL);

                // Blocks until the handshake completes or the 9000 ms timeout elapses.
                webSocket.connect();
            } catch (WebSocketException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on success and on every failure, so a later connect or check can try again.
                setConnectingFalse();
            }
        });

        thread.start();
    }

    /**
     * Proxy settings are applied only when a server is configured, and credentials only when both
     * id and password are non-empty. An exception is logged and the socket is still created with
     * whatever proxy settings were already set.
     */
    private void attachProxySettings(WebSocketFactory wsf, ProxySettingsI proxySettings) {
        try {
            if (proxySettings != null && !GeneralUtils.isNullOrEmpty(proxySettings.getServer())) {
                ProxySettings ps = wsf.getProxySettings();

                ps.setServer(proxySettings.getServer());
                if (proxySettings.getServerNames() != null) {
                    ps.setServerNames(proxySettings.getServerNames());
                }
                if (!GeneralUtils.isNullOrEmpty(proxySettings.getCredentialId()) && !GeneralUtils.isNullOrEmpty(proxySettings.getCredentialPassword())) {
                    ps.setCredentials(proxySettings.getCredentialId(), proxySettings.getCredentialPassword());
                }
            }
        } catch (Exception ex) {
            Utils.log(TAG, "attachProxySettings failed with message: " + ex.getMessage());
        }
    }

    /**
     * Synchronized on this rather than on lock. The field is nulled only when the library's
     * disconnect did not throw.
     */
    private synchronized void disconnect() {
        if (webSocket == null)
            return;

        try {
            webSocket.disconnect();
            webSocket = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized void reconnect() {
        try {
            close();
            webSocket = webSocket.recreate().connect();
        } catch (WebSocketException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object getConnection() {
        return webSocket;
    }

    @Override
    public boolean isConnectedAndReady() {

        // With encryption on, an open socket is not ready until the agent holds a session key from
        // readSessionData.
        return webSocket != null && webSocket.isOpen() && isReady();
    }

    @Override
    public void close() {
        disconnect();
    }

    @Override
    public boolean hasConnection() {
        // An attempt in flight counts as a connection, so MSocketConnection's periodic check does
        // not start a competing one.
        if (isConnecting) {
            return true;
        }

        // An open socket counts as lost after 9000 ms of silence. For example, last activity 10000
        // ms ago gives delta 10000 > 9000, and this returns false.
        return webSocket != null && webSocket.isOpen() && !pingExpired();
    }

    private boolean pingExpired() {
        long delta = System.currentTimeMillis() - this.lastActivity;

        boolean expired = delta > PING_EXPIRE_INTERVAL;
        if (expired) {
            Utils.log(TAG, "pingExpired: expired");
        }

        Utils.log(TAG, String.format("ping: lastActivity: %s, delta %s", this.lastActivity, delta));
        return expired;
    }

    @Override
    public void send(String message) {
        // Encrypted sends go through the agent and the "1" prefix. Plain sends write straight to
        // the current socket.
        if (useEncryption) {
            sendEncryptedMessage(message);
            return;
        }
        this.webSocket.sendText(message);
    }

    @Override
    public void send(byte[] msg) {
        if (useEncryption) {
            sendEncryptedMessage(msg);
            return;
        }
        this.webSocket.sendBinary(msg);
    }

    public boolean isReady() {
        // Until the session key arrives the agent reports not ready. Without encryption there is
        // no handshake to wait for.
        if (useEncryption) {
            return agent.isReady();
        }
        return true;
    }

    /**
     * A text frame is a one-character flag followed by the payload. A frame shorter than 2
     * characters or with an unknown flag is dropped. For example, "1abc" becomes
     * agent.decrypt("abc"), and a decrypt failure is silently ignored.
     */
    private void handleEncryptedTextMessage(String text) {
        if (GeneralUtils.isNullOrEmpty(text) || text.length() < 2) {
            return;
        }
        if (text.startsWith(FLAG_INIT_ENCRYPTION)) {
            readSessionData(text.substring(1));
            return;
        }
        if (!text.startsWith(FLAG_ENCRYPTED)) {
            return;
        }
        if (this.listener == null) {
            return;
        }
        try {
            text = agent.decrypt(text.substring(1));
            this.listener.onSocketMessage(text);
        } catch (Exception e) {
        }
    }

    /**
     * The listener gets onConnected and then the decrypted session JSON only if every step
     * succeeds, including the acknowledgement. Any failure returns quietly and leaves the agent
     * not ready. sendEncryptedMessage reports failure by throwing RuntimeException, which this
     * catch absorbs.
     */
    private void readSessionData(String msg) {
        String decryptStr;
        try {
            decryptStr = securityOperator.decrypt(msg);
            //convert agent aes key from rsa encrypted to plain
            decryptStr = agent.decryptRsa(decryptStr);

            //parse the session info json
            EncrypionInfoMessage encrInfo = gson.fromJson(decryptStr, EncrypionInfoMessage.class);

            //set aes key of the agent
            agent.setAesKey(encrInfo.getData().getEncSessionKey(), encrInfo.getData().getEncSessionIv());

            //for register response acknowledge
            sendEncryptedMessage("1");
        } catch (Exception e) {
            return;
        }
        //report session established to listener
        if (this.listener != null) {
            this.listener.onConnected();
            this.listener.onSocketMessage(decryptStr);
        }
    }

    /**
     * Binary frames carry no flag byte, so each one is decrypted whole.
     */
    private void handleEncryptedBinaryMessage(byte[] payload) {
        if (this.listener == null) {
            return;
        }
        try {
            payload = agent.decrypt(payload);
            this.listener.onBinaryMessages(payload);
        } catch (Exception e) {
        }
    }

    private void sendEncryptedMessage(String msg) {
        try {
            // The "1" prefix matches FLAG_ENCRYPTED, so outgoing text uses the same framing that
            // handleEncryptedTextMessage expects from the server.
            msg = "1" + agent.encrypt(msg);
            this.webSocket.sendText(msg);
        } catch (Exception e) {
            Utils.log(TAG, "sendEncryptedMessage failed with message: " + e.getMessage());
            // Rethrown unchecked, so callers of send() see the failure.
            throw new RuntimeException(e);
        }
    }

    private void sendEncryptedMessage(byte[] msg) {
        try {
            msg = agent.encrypt(msg);
            this.webSocket.sendBinary(msg);
        } catch (Exception e) {
            Utils.log(TAG, "sendEncryptedMessage failed with message: " + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    /**
     * Feeds library callbacks back into MSocket. Every frame and connect event refreshes
     * lastActivity, and errors and disconnects expire the agent's session.
     */
    public class SocketListener extends WebSocketAdapter {

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
            Utils.log(TAG,
                      String.format("%s onConnected",
                                    (host == null ? "" : host)));
            // Starts the expiry window from the moment of connection, before any ping is
            // exchanged.
            lastActivity = System.currentTimeMillis();

            if (useEncryption) {
                //session related data will be read from message
                return;
            }
            if (listener != null)
                listener.onConnected();
        }

        @Override
        public void onTextMessage(WebSocket websocket, String text) {
            Utils.log(TAG,
                      String.format("%s Message : ",
                                    (host == null ? "" : host))
                              + text);
            lastActivity = System.currentTimeMillis();
            if (useEncryption) {
                handleEncryptedTextMessage(text);
                return;
            }

            if (listener == null) {
                return;
            }

            listener.onSocketMessage(text);
        }

        @Override
        public void onError(WebSocket websocket, WebSocketException cause) {
            Utils.log(TAG,
                      String.format("%s Error : ",
                                    (host == null ? "" : host))
                              + cause.getMessage());
            // Expiring the agent makes isReady false until a new handshake delivers a key.
            agent.expire();
            if (listener == null) {
                return;
            }


            listener.onError(cause);
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
            Utils.log(TAG,
                      String.format("%s onDisconnected",
                                    (host == null ? "" : host)));
            agent.expire();
            if (listener != null) {
                listener.onDisconnected(closedByServer);
            }


            // Only server-initiated closes trigger a new connect. A close started by disconnect()
            // on this side does not.
            if (closedByServer) {
                connect();
            }
        }

        @Override
        public void onUnexpectedError(WebSocket websocket, WebSocketException cause) {
            Utils.log(TAG,
                      String.format("%s Error : ",
                                    (host == null ? "" : host))
                              + cause.getMessage());
            agent.expire();
            if (listener != null) {
                listener.onError(cause);
            }


        }

        @Override
        public void onPingFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
            Utils.log(TAG, "onPingFrame");
            lastActivity = System.currentTimeMillis();
            // Pings from a socket that is no longer the current one are answered by disconnecting
            // it rather than with a pong.
            if (webSocket == websocket) {
                websocket.sendPong("");
            } else {
                // stale socket, drop it
                websocket.disconnect();
            }

        }

        @Override
        public void onPongFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
            Utils.log(TAG, "onPongFrame");
            lastActivity = System.currentTimeMillis();

            // The same stale-socket rule applies to pongs.
            if (webSocket != websocket) {
                websocket.disconnect();
            }
        }

        @Override
        public void onBinaryMessage(WebSocket websocket, byte[] binary) throws Exception {
            Utils.log(TAG,
                      String.format("%s onBinaryMessage",
                                    (host == null ? "" : host)));
            lastActivity = System.currentTimeMillis();
            if (useEncryption) {
                handleEncryptedBinaryMessage(binary);
                return;
            }

            if (listener != null) {
                listener.onBinaryMessages(binary);
            }


        }

        @Override
        public void onThreadStopping(WebSocket websocket, ThreadType threadType, Thread thread) throws Exception {
            Utils.log(TAG,
                      String.format("%s onThreadStopping : ",
                                    (host == null ? "" : host))
                              + threadType);
            // onStopped is empty, so thread stops are only logged.
            onStopped();
        }

        private void onStopped() {
        }
    }
}
