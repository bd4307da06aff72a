/*
 * Owns the current SocketI for a host and keeps it alive with a periodic check on an Android
 * Handler. openConnection replaces any socket with a new MSocket, or with one from a
 * SocketCreator, and schedules checkConnectionRunnable every 5000 ms. Each run reopens the socket
 * when it is missing or reports no connection, then reschedules itself. The class registers itself
 * as the socket's TextMessageListener and forwards every callback to the listener set by
 * setOnSocketMessageListener. closeConnection cancels the check and drops the socket.
 */
package beta.framework.android.websocket;

import android.os.Handler;

import com.neovisionaries.ws.client.WebSocketException;

import javax.net.ssl.SSLContext;

class MSocketConnection implements TextMessageListener {

    private static final long CONNECTION_CHECK_INTERVAL = 5000;
    private SocketCreator socketCreator;
    private SSLContext sslContext;
    private String host;
    private Handler socketConnectionHandler;

    private volatile SocketI socketI;
    private volatile TextMessageListener listener;

    private long lastConnectionCheck;

    private SecurityOperator securityOperator;

    private ProxySettingsI mProxySettings;

    public MSocketConnection(String host) {
        this.host = host;
        // The no-argument Handler binds to the constructing thread's Looper, so construction needs
        // a Looper thread, and the checks run on it.
        socketConnectionHandler = new Handler();
    }

    private void startCheckConnection() {
        // Records when the check was scheduled, which isConnected uses to detect a stalled
        // checker.
        lastConnectionCheck = System.currentTimeMillis();
        // Removing any pending run first keeps at most one check queued.
        stopCheckConnection();
        socketConnectionHandler.postDelayed(checkConnectionRunnable, CONNECTION_CHECK_INTERVAL);
    }

    private void stopCheckConnection() {
        socketConnectionHandler.removeCallbacks(checkConnectionRunnable);
    }

    public MSocketConnection(String host, SocketCreator socketCreator) {
        this(host);
        this.socketCreator = socketCreator;
    }


    public MSocketConnection(String host, SSLContext sslContext) {
        this(host);
        this.sslContext = sslContext;
    }

    public MSocketConnection(String host, SSLContext sslContext, SecurityOperator securityOperator) {
        this(host, sslContext);
        this.securityOperator = securityOperator;
    }

    public MSocketConnection(String host, SSLContext sslContext, SecurityOperator securityOperator, ProxySettingsI proxySettings) {
        this(host, sslContext, securityOperator);
        mProxySettings = proxySettings;
    }

    // Periodically reopens the connection when it is lost
    private Runnable checkConnectionRunnable = () -> {
        // Inside the lambda, this is the enclosing MSocketConnection, so the check shares a
        // monitor with openConnection and closeConnection.
        synchronized (this) {
            if (socketI == null || !socketI.hasConnection()) {
                openConnection();
            }
            startCheckConnection();
        }
    };

    public synchronized void openConnection() {
        if (socketI != null) {
            socketI.close();
        }
        try {

            // A SocketCreator, when set, replaces MSocket entirely and the SSL, security and proxy
            // settings here are not passed to it.
            socketI = this.socketCreator == null ? new MSocket(host, this, securityOperator, sslContext, mProxySettings) : this.socketCreator.create();

            socketI.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Scheduled even when creation or connect threw, so a retry happens 5000 ms later.
        startCheckConnection();
    }

    public synchronized void closeConnection() {
        stopCheckConnection();
        if (socketI != null) {
            socketI.close();
            // Nulling the socket stops isConnected from restarting the checker.
            socketI = null;
        }
    }

    public void setOnSocketMessageListener(TextMessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSocketMessage(String message) {
        if (listener != null) {
            listener.onSocketMessage(message);
        }
    }

    @Override
    public void onBinaryMessages(byte[] msgs) {

        if (listener != null) {
            listener.onBinaryMessages(msgs);
        }
    }

    @Override
    public void onConnected() {
        if (listener != null) {
            listener.onConnected();
        }
    }

    @Override
    public void onDisconnected(boolean wasServer) {
        if (listener != null) {
            listener.onDisconnected(wasServer);
        }
    }

    @Override
    public void onError(WebSocketException cause) {
        if (listener != null) {
            listener.onError(cause);
        }
    }

    public boolean isConnected() {
        // If no check has been scheduled for over 5100 ms, calling this restarts the checker. After
        // closeConnection there is no socket, so a closed connection stays closed.
        if (socketI != null && System.currentTimeMillis() - lastConnectionCheck > CONNECTION_CHECK_INTERVAL + 100) {
            startCheckConnection();
        }

        // A local copy keeps a concurrent closeConnection from nulling the field between the null
        // check and the call.
        SocketI socket = socketI;
        return socket != null && socket.isConnectedAndReady();
    }

    public void send(String msg) {
        SocketI socket = socketI;
        if (socket != null) {
            socket.send(msg);
        }
    }

    public void send(byte[] msg) {
        SocketI socket = socketI;
        if (socket != null) {
            socket.send(msg);
        }
    }

}
