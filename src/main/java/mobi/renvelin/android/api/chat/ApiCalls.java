/*
 * Declares the chat websocket protocol as an interface, which the framework websocket Api turns
 * into a working object in MApi.Instance. Each @CallInfo gives the server method string and the
 * response class to decode. Methods with @Body and @Callback send a request, return a SocketCall
 * and deliver the matching response to the given MListener. Methods with a staticListener take no
 * callback and tie that server method to a fixed listener class. The lifecycle method ties
 * SocketLifecycleListener to connect, disconnect and error events.
 */
package mobi.renvelin.android.api.chat;

import beta.framework.android.websocket.SocketCall;
import beta.framework.android.websocket.annotations.Body;
import beta.framework.android.websocket.annotations.CallInfo;
import beta.framework.android.websocket.annotations.Callback;
import beta.framework.android.websocket.annotations.SocketLifecycle;

import mobi.renvelin.android.api.chat.staticlisteners.NewMessageListener;
import mobi.renvelin.android.api.chat.staticlisteners.OnlineListener;
import mobi.renvelin.android.api.chat.staticlisteners.SeenListener;
import mobi.renvelin.android.api.chat.staticlisteners.TimeSyncListener;
import mobi.renvelin.android.api.chat.staticlisteners.UnreadListener;
import mobi.renvelin.android.model.ws.events.NewMessageEvent;
import mobi.renvelin.android.model.ws.events.SeenMessagesEvent;
import mobi.renvelin.android.model.ws.events.TimeSyncEvent;
import mobi.renvelin.android.model.ws.request.DeleteMessageRequest;
import mobi.renvelin.android.model.ws.request.GetChatMessagesRequest;
import mobi.renvelin.android.model.ws.request.SeenMessagesRequest;
import mobi.renvelin.android.model.ws.request.SendMessageRequest;
import mobi.renvelin.android.model.ws.request.SubscribeRequest;
import mobi.renvelin.android.model.ws.response.DeleteMessageResponse;
import mobi.renvelin.android.model.ws.response.GetChatMessagesResponse;
import mobi.renvelin.android.model.ws.response.OnlineEmitResponse;
import mobi.renvelin.android.model.ws.response.SeenMessagesResponse;
import mobi.renvelin.android.model.ws.response.SendMessageResponse;
import mobi.renvelin.android.model.ws.response.SubscribeEmitResponse;
import mobi.renvelin.android.model.ws.response.SubscribeResponse;

public interface ApiCalls {

    /**
     * No call is made through this method; its annotation registers SocketLifecycleListener for
     * socket connect, disconnect and error events.
     */
    @SocketLifecycle(listener = SocketLifecycleListener.class)
    void lifecycle();

    @CallInfo(method = "chat.subscribe", response = SubscribeResponse.class)
    SocketCall subscribe(@Body SubscribeRequest request, @Callback MListener<SubscribeResponse> listener);

    @CallInfo(method = "chat.getMessages", response = GetChatMessagesResponse.class)
    SocketCall chatGetChatMessages(@Body GetChatMessagesRequest request, @Callback MListener<GetChatMessagesResponse> listener);

    /**
     * Takes no request body or callback; replies decoded as OnlineEmitResponse go to
     * OnlineListener.
     */
    @CallInfo(method = "chat.online", response = OnlineEmitResponse.class, staticListener = OnlineListener.class)
    SocketCall chatOnline();

    /**
     * Declared void with no arguments, so it returns no SocketCall; NewMessageEvent data for
     * chat.newMessage is tied to NewMessageListener.
     */
    @CallInfo(method = "chat.newMessage", response = NewMessageEvent.class, staticListener = NewMessageListener.class)
    void onNewMessage();

    /**
     * The Java name differs from the wire name: this maps to the server method chat.unreadCount,
     * whose SubscribeEmitResponse goes to UnreadListener.
     */
    @CallInfo(method = "chat.unreadCount", response = SubscribeEmitResponse.class, staticListener = UnreadListener.class)
    SocketCall chatSubscribe();

    /**
     * Ties pushed chat.emitSeenMessages events to SeenListener, while chatSeenMessages below is
     * the request that reports seen messages.
     */
    @CallInfo(method = "chat.emitSeenMessages", response = SeenMessagesEvent.class, staticListener = SeenListener.class)
    void seenListener();

    @CallInfo(method = "chat.seenMessages", response = SeenMessagesResponse.class)
    SocketCall chatSeenMessages(@Body SeenMessagesRequest request, @Callback MListener<SeenMessagesResponse> listener);

    @CallInfo(method = "chat.sendMessage", response = SendMessageResponse.class)
    SocketCall chatSendMessage(@Body SendMessageRequest request, @Callback MListener<SendMessageResponse> listener);

    @CallInfo(method = "chat.deleteMessage", response = DeleteMessageResponse.class)
    SocketCall deleteMessage(@Body DeleteMessageRequest request, @Callback MListener<DeleteMessageResponse> listener);

    /**
     * Ties server.Data messages, decoded as TimeSyncEvent, to TimeSyncListener.
     */
    @CallInfo(method = "server.Data", response = TimeSyncEvent.class, staticListener = TimeSyncListener.class)
    void syncTimeReceived();
}
