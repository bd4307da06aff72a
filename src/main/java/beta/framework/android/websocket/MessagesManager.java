/*
 * Queues outgoing messages, sends them in order on a background thread, and routes each incoming
 * JSON text frame back to listeners. send stores the message and an optional reply listener under
 * the call id, appends the id to sendingOrder and starts a SenderThread if none is running; that
 * thread drains the queue through sendNextMessage. Incoming frames are matched by their "method"
 * field to static listeners and the event listener, then by "request_id" to a one-shot bound
 * listener. The two LongSparseArrays are guarded by this object's monitor, while sendingOrder is a
 * concurrent queue polled without it.
 */
package beta.framework.android.websocket;

import androidx.collection.LongSparseArray;

import beta.framework.android.util.DebugUtil;
import beta.framework.android.websocket.models.Message;
import beta.framework.android.websocket.models.NoConnectionResponseMessage;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.neovisionaries.ws.client.WebSocketException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

final class MessagesManager implements TextMessageListener {

    private static final String TAG = "Api.MessagesManager";

    /**
     * One listener per method name; registering another listener for the same method replaces the
     * earlier one.
     */
    private final HashMap<String, MessageListener> staticListeners = new HashMap<>();
    /**
     * Set semantics mean a listener added twice is notified once; iteration order is not defined.
     */
    private final HashSet<SocketLifeCycleListener> socketLivecycleListeners = new HashSet<>();
    /**
     * Call ids in the order they were queued; the message bodies live in messageHashMap, so an id
     * whose message was cancelled is skipped when it comes up.
     */
    private final Queue<Long> sendingOrder = new ConcurrentLinkedQueue<>();
    private final LongSparseArray<Message> messageHashMap = new LongSparseArray<>();
    /**
     * One-shot reply listeners keyed by call id, removed as soon as a frame with that id arrives,
     * or on cancel or clear.
     */
    private final LongSparseArray<MessageListener> bindedListeners = new LongSparseArray<>();

    private SocketEventsListener eventListener;
    private SenderThread senderThread;
    private final MSocketConnection connection;
    private final JsonParser jsonParser;

    public MessagesManager(MSocketConnection connection) {
        this.connection = connection;
        // Registering here makes every frame and lifecycle event of the connection flow into this
        // manager.
        this.connection.setOnSocketMessageListener(this);
        jsonParser = new JsonParser();
    }

    @Override
    public void onSocketMessage(String message) {
        Utils.log(TAG, "onSocketMessage : " + message);

        if (message == null) {
            return;
        }

        JsonObject obj;
        try {
            // A frame that is not valid JSON, or that parses to something other than an object
            // (for example an array), lands in the catch and is dropped.
            obj = (JsonObject) jsonParser.parse(message);
        } catch (Exception e) {
            return;
        }

        //send to static listeners
        JsonElement methodElement = obj.get("method");
        if (methodElement != null) {
            String method = methodElement.getAsString();
            if (method != null) {
                MessageListener messageListener = staticListeners.get(method);
                if (messageListener != null) {
                    messageListener.onMessage(message);
                }

                if(eventListener != null) {
                    eventListener.onSocketMessage(method, message);
                }
            }
        }

        //remove methodListener
        long currentId;
        // A missing request_id maps to -1, which means no bound listener is looked up; an explicit
        // request_id of -1 is skipped the same way.
        JsonElement reqIDElement = obj.get("request_id");
        if(reqIDElement != null) {
            currentId = reqIDElement.getAsLong();
        } else {
            currentId = -1;
        }

        if (currentId == -1) {
            return;
        }

        MessageListener messageListener;
        // Lookup and removal happen together under the monitor, so a frame reaches its bound
        // listener at most once even if cancel or clear run concurrently; the callback itself runs
        // after the lock is released.
        synchronized (this) {
            messageListener = bindedListeners.get(currentId);
            if (messageListener == null) {
                return;
            }

            bindedListeners.remove(currentId);
        }

        // A listener marked canceled is still unbound above but receives nothing.
        if (!messageListener.isCanceled()) {
            messageListener.onMessage(message);
        }

    }

    @Override
    public void onBinaryMessages(byte[] binary) {
        if(eventListener != null) {
            eventListener.onBinaryMessage(binary);
        }
    }

    @Override
    public void onConnected() {
        Utils.log(TAG, "onConnected");
        for (SocketLifeCycleListener listener : socketLivecycleListeners) {
            listener.onSocketConnected();
        }
    }

    @Override
    public void onDisconnected(boolean isServerResouce) {
        Utils.log(TAG, "onDisconnected, by server : " + isServerResouce);
        for (SocketLifeCycleListener listener : socketLivecycleListeners) {
            listener.onSocketDisconnected(isServerResouce);
        }


    }

    @Override
    public void onError(WebSocketException exception) {
        Utils.log(TAG, "onError, by server : " + exception.getMessage());
        for (SocketLifeCycleListener listener : socketLivecycleListeners) {
            listener.onSocketError(exception);
        }


    }

    /**
     * With fake false, each pending non-canceled bound listener first receives a synthetic
     * no-connection response for its method and id; with fake true pending calls are dropped
     * silently. Either way all bound listeners, queued ids and queued messages are discarded.
     */
    synchronized void clear(boolean fake) {
        if (!fake) {
            for (int i = 0; i < bindedListeners.size(); i++) {
                MessageListener listener = bindedListeners.valueAt(i);
                if (listener != null && !listener.isCanceled()) {
                    listener.onMessage(new NoConnectionResponseMessage(listener.getMethod(), bindedListeners.keyAt(i)).getMessage());
                }
            }
        }

        bindedListeners.clear();
        sendingOrder.clear();
        messageHashMap.clear();
        DebugUtil.log(TAG, "clear. Listeners size " + bindedListeners.size() + ". Sending order size : " + sendingOrder.size() + ". Messages count : " + messageHashMap.size());
    }

    /**
     * Discards pending work without notifying the waiting listeners.
     */
    void clear() {
        clear(true);
    }

    /**
     * Posts the same error code to each bound listener; an exception thrown along the way stops
     * the loop and is swallowed, so later listeners may not be told.
     */
    private synchronized void notifyUndeclinedError() {
        try {
            for (int i = 0; i < bindedListeners.size(); i++) {
                MessageListener listener = bindedListeners.get(bindedListeners.keyAt(i));
                listener.postError(-100);
            }
        } catch (Exception ignored) { }
    }

    /**
     * Returns false only when nothing could be taken from the queue, which lets SenderThread
     * decide whether to stop; a consumed id returns true even if its message was cancelled and
     * nothing was sent.
     */
    private boolean sendNextMessage() {
        if (sendingOrder.isEmpty()) {
            return false;
        }

        Long currentId;
        try {
            currentId = sendingOrder.poll();
        } catch (Exception e) {
            notifyUndeclinedError();
            clear();
            return false;
        }

        if (currentId == null) {
            return false;
        }
        Message currentOut = null;
        // Reading and removing under the monitor keeps this step consistent with send and cancel,
        // which change the same array under the same lock.
        synchronized (this) {
            try {
                currentOut = messageHashMap.get(currentId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            messageHashMap.remove(currentId);
        }

        if (currentOut == null) {
            return true;
        }

        Utils.log(TAG, "sendNextMessage : " + currentOut.getMessage());

        // When the socket is down nothing is sent; a no-connection response is passed to
        // onSocketMessage as though it had arrived from the socket, so listeners learn of it
        // through the normal incoming path.
        if (connection.isConnected()) {

            try {
                if (currentOut.isBytesMessage()) {
                    connection.send(currentOut.getBytesMessage());
                } else {
                    connection.send(currentOut.getMessage());
                }
            } catch (RuntimeException e) {
                // A send that fails is answered like a missing connection, so the caller learns of it.
                onSocketMessage(new NoConnectionResponseMessage(currentOut.getMethod(), currentOut.getId()).getMessage());
            }

        } else {
            onSocketMessage(new NoConnectionResponseMessage(currentOut.getMethod(), currentOut.getId()).getMessage());
        }

        return true;
    }

    /**
     * The listener's getMethod() value becomes the key matched against the incoming "method"
     * field.
     */
    public void addStaticListener(MessageListener staticListener) {
        staticListeners.put(staticListener.getMethod(), staticListener);
    }

    public void addLifeCylceListener(SocketLifeCycleListener socketLifeCycleListener) {
        socketLivecycleListeners.add(socketLifeCycleListener);
    }

    /**
     * Synchronized like the stop check in run, so an id queued just as the thread decides to stop
     * is either seen by that thread or causes a new one. Example: the thread finds the queue empty
     * and sets isRunning false; send then adds an id, startSending sees a stopped thread and
     * starts a fresh one.
     */
    private synchronized void startSending() {
        if (senderThread == null || !senderThread.isRunning()) {
            senderThread = new SenderThread();
            senderThread.startSend();
        }
    }

    /**
     * The event listener also receives connect, disconnect and error callbacks by sitting in the
     * lifecycle set; the previous event listener is taken out of that set before the new one is
     * added.
     */
    public void setEventListener(SocketEventsListener to) {
        if(eventListener != null) {
            if( socketLivecycleListeners.contains(eventListener)) {
                socketLivecycleListeners.remove(eventListener);
            }
        }

        eventListener = to;
        socketLivecycleListeners.add(to);
    }

    /**
     * Binds the optional listener and the message under currentId, queues the id and makes sure a
     * sender thread runs. LongSparseArray.append is cheapest when ids increase; a repeated id
     * replaces the earlier entries in both arrays.
     */
    public synchronized SocketCall send(long currentId, Message message, MessageListener messageListener) {

        if (messageListener != null) {
            bindedListeners.append(currentId, messageListener);
        }

        messageHashMap.append(currentId, message);

        try {
            sendingOrder.add(currentId);
        } catch (Exception e) {
            messageHashMap.remove(currentId);
            bindedListeners.remove(currentId);
        }

        // The returned call cancels through a delegate bound to this manager.
        SocketCall socketCall = new SocketCall(currentId, message, new MessagesManagerDelegate());
        Utils.log(TAG, "Added message to the queue: " + message.getMessage());
        startSending();

        return socketCall;
    }

    /**
     * Inner class so cancel reaches the enclosing manager's arrays: removing the message makes the
     * sender skip it, and marking and unbinding the listener means a later frame with that id
     * finds no one. The id stays in sendingOrder until the sender polls it.
     */
    class MessagesManagerDelegate {
        public void cancel(long callId) {
            synchronized (MessagesManager.this) {
                messageHashMap.remove(callId);
                MessageListener handler = bindedListeners.get(callId);
                if(handler != null) {
                    handler.cancel();
                }
                bindedListeners.remove(callId);
            }
        }
    }

    /**
     * Drains sendingOrder until a check under the manager's monitor finds it empty, then ends; a
     * new instance is made for each burst of sends because a Thread can be started only once.
     */
    private final class SenderThread extends Thread {
        private volatile boolean isRunning;

        @Override
        public void run() {
            // sendNextMessage returns true while ids remain, so the loop runs through the queue
            // without waiting between messages.
            while (isRunning) {
                if (!sendNextMessage()) {
                    synchronized (MessagesManager.this) {
                        this.isRunning = !sendingOrder.isEmpty();
                    }
                }
            }
        }

        public void setRunning(boolean running) {
            isRunning = running;
        }

        public boolean isRunning() {
            return isRunning;
        }

        /**
         * The flag is set before start() so the first loop test in run already sees it true.
         */
        public void startSend() {
            setRunning(true);
            start();
        }
    }

}
