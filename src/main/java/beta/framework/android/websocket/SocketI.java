/*
 * Describes a socket connection: connect, send text or bytes, check state, close and expose its
 * underlying object.
 */
package beta.framework.android.websocket;

public interface SocketI {
    public void connect();
    public void send(String message);
    public void send(byte[] message);
    public boolean hasConnection();
    public void close();
    public Object getConnection();

    public boolean isConnectedAndReady();
}
