/*
 * Downloads one chat's messages page by page from the chat socket API, starting after a
 * lastUpdateMessage cursor. start() sends the first request. Each successful page reports
 * last-seen ids, adds its messages to one list, moves the cursor forward and requests again. An
 * empty page ends paging, and the whole list then goes to the Callback in one call. cancel() stops
 * the chain, and a failed request marks the task finished without delivering anything.
 */
package mobi.renvelin.android.repository.dataupdaters;

import beta.framework.android.websocket.SocketCall;

import java.util.ArrayList;

import mobi.renvelin.android.api.chat.ApiCalls;
import mobi.renvelin.android.api.chat.MApi;
import mobi.renvelin.android.api.chat.MListener;
import mobi.renvelin.android.model.entities.chat.ChatMessage;
import mobi.renvelin.android.model.ws.request.GetChatMessagesRequest;
import mobi.renvelin.android.model.ws.response.GetChatMessagesResponse;

public class MessagesUpdateTask {

    public interface Callback {

        void onMessages(ArrayList<ChatMessage> messages);

        void onLastSeen(long[] lastSeenIds);
    }

    private final String complexChatId;
    private ApiCalls apiCalls;
    /**
     * Holds the messages from every page so that onMessages receives them all in one list.
     */
    private ArrayList<ChatMessage> result = new ArrayList<>();
    private final Callback callback;
    private boolean isFinished, isCanceled, isStarted;

    private SocketCall getMessagesCall;
    /**
     * Cursor sent with each request; after each non-empty page it becomes the lastUpdateMessage of
     * that page's last message.
     */
    private long lastUpdateMessage;

    public MessagesUpdateTask(final String complexChatId, Callback callback){
        this(complexChatId, 0L, callback);
    }

    public MessagesUpdateTask(final String complexChatId, final long lastUpdateMessage, Callback callback){
        this.complexChatId = complexChatId;
        this.apiCalls = MApi.Instance();
        this.callback = callback;
        this.lastUpdateMessage = lastUpdateMessage;
    }

    public void cancel(){
        isCanceled = true;
        if (getMessagesCall != null) getMessagesCall.cancel();
    }

    public void start(){
        // Stops a second start() from launching a parallel chain of requests.
        if (isStarted) return;
        isStarted = true;

        nextUpdate();
    }

    private void nextUpdate(){

        getMessagesCall = apiCalls.chatGetChatMessages(new GetChatMessagesRequest(complexChatId, lastUpdateMessage), new MListener<GetChatMessagesResponse>() {
            @Override
            protected void onSuccess(GetChatMessagesResponse data) {
                // A response that arrives after cancel() is dropped, so nothing is reported and
                // the chain stops here.
                if (isCanceled) return;
                GetChatMessagesResponse.Data data1 = data.getData();
                ArrayList<ChatMessage> messages = data1.getMessages();

                if (callback != null) {
                    callback.onLastSeen(new long[] {
                            data1.getIdSeenMessageUser1(),
                            data1.getIdSeenMessageUser2()});
                }

                result.addAll(messages);

                int messagesSize = messages.size();

                // An empty page ends paging. For example, starting from cursor 0, a page whose
                // last message has lastUpdateMessage 120 makes the next request use 120; when that
                // request returns nothing, finish() delivers everything collected.
                if (messagesSize == 0) {
                    finish();
                }else {
                    lastUpdateMessage = messages.get(messagesSize-1).lastUpdateMessage;
                    nextUpdate();
                }
            }

            @Override
            protected void onFail(int errorCode) {
                super.onFail(errorCode);
                // The task is marked finished without calling onMessages, so messages from pages
                // already fetched are not delivered.
                isFinished = true;
            }
        });
    }

    private void finish(){
        if (this.callback != null && !isCanceled) {
            this.callback.onMessages(result);
        }
        isFinished = true;
    }

    public String getComplexChatId() {
        return complexChatId;
    }

    public boolean isFinished() {
        return isFinished;
    }
}
