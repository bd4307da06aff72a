/*
 * Wraps a queued message and its id so the caller can later cancel it through the manager's
 * delegate.
 */
package beta.framework.android.websocket;

import beta.framework.android.websocket.models.Message;

public class SocketCall {

    private final long id;
    private final Message message;
    private transient MessagesManager messagesManager;
    /**
     * Transient keeps the delegate out of serialization; a deserialized copy has a null delegate,
     * so its cancel does nothing.
     */
    private transient MessagesManager.MessagesManagerDelegate delegate;

    SocketCall(long id, Message message, MessagesManager.MessagesManagerDelegate delegate) {
        this.id = id;
        this.message = message;
        this.delegate = delegate;
    }

    public void cancel() {
        if (delegate != null) {
            delegate.cancel(id);
        }
    }

}
