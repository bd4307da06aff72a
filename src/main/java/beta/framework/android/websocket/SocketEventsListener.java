/*
 * Extends the lifecycle callbacks with empty hooks for text messages by method and binary frames.
 */
package beta.framework.android.websocket;

public class SocketEventsListener extends SocketLifeCycleListener {

    public void onSocketMessage(String method, String message) {}
    public void onBinaryMessage(byte[] message) {}
}
