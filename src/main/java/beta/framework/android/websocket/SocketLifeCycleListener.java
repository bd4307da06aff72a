/*
 * Supplies empty connect, disconnect and error callbacks so subclasses override only those they
 * need.
 */
package beta.framework.android.websocket;

import com.neovisionaries.ws.client.WebSocketException;

public class SocketLifeCycleListener {
    public void onSocketConnected(){}
    public void onSocketDisconnected(boolean isServerResource){}
    public void onSocketError(WebSocketException exception){}
}
