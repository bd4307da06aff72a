/*
 * Lists the callbacks a connection delivers to its listener: text and binary frames, connect,
 * disconnect and errors.
 */
package beta.framework.android.websocket;

import com.neovisionaries.ws.client.WebSocketException;

public interface TextMessageListener {
    void onSocketMessage(String message);

    void onBinaryMessages(byte [] binary);

    void onConnected();

    void onDisconnected(boolean isServerResouce);

    void onError(WebSocketException exception);

}
