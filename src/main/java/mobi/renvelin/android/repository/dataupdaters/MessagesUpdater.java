/*
 * Moves chat messages between the local Repository and the chat socket API. Outgoing messages are
 * queued in the repository and sent one at a time by a chain that asks the repository for the next
 * unsent message after each result. Incoming messages are fetched for one chat at a time by a
 * MessagesUpdateTask. Delete and seen actions write the server's answer back into the repository.
 * The priority chat id is refreshed by updateAll, and changing it restarts the send chain.
 */
package mobi.renvelin.android.repository.dataupdaters;

import beta.framework.android.util.GeneralUtils;
import beta.framework.android.websocket.SocketCall;

import java.util.ArrayList;

import mobi.renvelin.android.api.chat.ApiCalls;
import mobi.renvelin.android.api.chat.MApi;
import mobi.renvelin.android.api.chat.MListener;
import mobi.renvelin.android.model.entities.chat.ChatMessage;
import mobi.renvelin.android.model.entities.chat.CmFile;
import mobi.renvelin.android.model.ws.request.DeleteMessageRequest;
import mobi.renvelin.android.model.ws.request.SeenMessagesRequest;
import mobi.renvelin.android.model.ws.request.SendMessageRequest;
import mobi.renvelin.android.model.ws.response.DeleteMessageResponse;
import mobi.renvelin.android.model.ws.response.SeenMessagesResponse;
import mobi.renvelin.android.model.ws.response.SendMessageResponse;
import mobi.renvelin.android.repository.ChatsSPManager;
import mobi.renvelin.android.repository.Repository;

public class MessagesUpdater implements DataUpdaterI {

    private Repository repository;
    private ApiCalls apiCalls;
    private SocketCall sendChatMessageCall;
    private SocketCall deleteMessageCall;
    private SocketCall seenMessagesCall;
    /**
     * Only one fetch task is kept; starting a fetch for another chat cancels the current one.
     */
    private MessagesUpdateTask messagesUpdateTask;

    private String priorityComplexChatId;

    public MessagesUpdater(){
        repository = Repository.get();
        apiCalls = MApi.Instance();
    }

    @Override
    public void updateAll() {
        sendNextChatMessage();
        if (priorityComplexChatId != null) {
            updateChatMessages(priorityComplexChatId);
        }
    }

    @Override
    public void cancelAll() {
        cancelMessageSend();
    }

    private void cancelMessageSend() {
        cancelCall(sendChatMessageCall);
    }

    public void deleteMessage(ChatMessage cm) {
        // A message without a server id exists only locally, so it is removed from the repository
        // without a server call.
        if (cm.messageId == null) {
            repository.deleteMessage(cm);
            return;
        }
        deleteMessageCall = MApi.Instance().deleteMessage(new DeleteMessageRequest(
                cm.getComplexChatId(),
                cm.getMessageId()), new MListener<DeleteMessageResponse>() {
            @Override
            protected void onSuccess(DeleteMessageResponse data) {
                ChatMessage message = data.getData().getMessage();
                // Copies the local id onto the server's copy so the server's version is stored
                // under the existing local id.
                message.id = cm.id;
                repository.updateChatMessage(message, null);
            }
        });
    }

    public void seenMessages(String complexChatId) {
        // Only the latest seen request is kept; an earlier pending one is cancelled.
        cancelCall(seenMessagesCall);

        seenMessagesCall = MApi.Instance().chatSeenMessages(new SeenMessagesRequest(
                complexChatId
        ), new MListener<SeenMessagesResponse>() {
            @Override
            protected void onSuccess(SeenMessagesResponse data) {
                SeenMessagesResponse.Data data1 = data.getData();
                repository.updateLastSeen(
                        data1.getComplexChatId(),
                        data1.getIdSeenMessageUser1(),
                        data1.getIdSeenMessageUser2()
                );
            }
        });
    }

    public void sendMessage(ChatMessage cm) {
        // Messages with no chat id, or with neither text nor files, are ignored.
        if (GeneralUtils.isNullOrEmpty(cm.complexChatId)) return;
        if (GeneralUtils.isNullOrEmpty(cm.text)
                && (cm.files == null || cm.files.isEmpty())) return;

        // Storing the message queues it, and the send chain starts once the repository reports the
        // insert.
        repository.addChatMessage(cm, l -> sendNextChatMessage());
    }

    public void updateChatMessages(String complexChatId) {

        if (messagesUpdateTask != null) {
            // An unfinished task already fetching this chat is left running, so repeated calls do
            // not restart paging.
            if (!messagesUpdateTask.isFinished() &&
                    GeneralUtils.compareStrings(messagesUpdateTask.getComplexChatId(), complexChatId)) {
                return;
            }
            messagesUpdateTask.cancel();
        }
        // Fetching resumes from the cursor saved for this chat. The last argument to
        // addChatMessagesToChat is true only when that saved cursor is 0.
        long lastUpdateMessage = ChatsSPManager.getLastUpdate(complexChatId);

        messagesUpdateTask = new MessagesUpdateTask(complexChatId, lastUpdateMessage,  new MessagesUpdateTask.Callback() {
            @Override
            public void onMessages(ArrayList<ChatMessage> messages) {
                repository.addChatMessagesToChat(messages, false, lastUpdateMessage == 0);
            }

            @Override
            public void onLastSeen(long[] lastSeenIds) {
                repository.updateLastSeen(complexChatId, lastSeenIds[0], lastSeenIds[1]);
            }
        });
        messagesUpdateTask.start();
    }

    private void sendNextChatMessage(){

        // Each success or failure callback asks for the next queued message, so the chain runs
        // until the repository returns null.
        repository.getNextMessageToSend(null, chatMessage -> {

            if (chatMessage == null) return;

            ArrayList<String> attachments = new ArrayList<>();
            // A null file list is replaced with an empty one, and only the file URLs are sent as
            // attachments.
            if (chatMessage.files == null) {
                chatMessage.files = new ArrayList<>();
            }
            for (CmFile f: chatMessage.files) {
                attachments.add(f.getUrl());
            }

            this.sendChatMessageCall = apiCalls.chatSendMessage(new SendMessageRequest(
                    chatMessage.getComplexChatId(), chatMessage.getText(), attachments),
                    new MListener<SendMessageResponse>() {
                        @Override
                        protected void onSuccess(SendMessageResponse data) {
                            ChatMessage message = data.getData().getMessage();
                            // The local id is kept so the stored message is updated with the
                            // server's copy; after that the next message is sent unless this call
                            // was cancelled.
                            message.id = chatMessage.id;
                            repository.updateChatMessage(message, v -> {
                                if (isCanceled()) return;
                                sendNextChatMessage();
                            });
                        }

                        @Override
                        protected void onFail(int errorCode) {
                            // Error code -5 ends the chain. A positive code deletes the local
                            // message and moves on. Any other code asks for the next message again
                            // unless the call was cancelled.
                            if (errorCode == -5) return;
                            if (errorCode > 0) {
                                repository.deleteMessage(chatMessage, v -> sendNextChatMessage());
                            }else {
                                if (isCanceled()) return;
                                sendNextChatMessage();
                            }
                        }
            });
        });
    }

    public void setPriorityComplexChatId(String priorityComplexChatId) {
        String currentChatId = this.priorityComplexChatId;
        this.priorityComplexChatId = priorityComplexChatId;
        // Only a change to a different, non-null chat cancels the in-flight send and restarts the
        // send chain.
        if (priorityComplexChatId != null && !GeneralUtils.compareStrings(priorityComplexChatId, currentChatId)) {
            cancelMessageSend();
            sendNextChatMessage();
        }
    }

    public void setChatMessagesSeen(String complexChatId) {

    }

    private void cancelCall(SocketCall call) {
        if (call != null) call.cancel();
    }

    /**
     * True when the given chat id matches the priority chat id.
     */
    public boolean isInChat(String complexChatId) {
        return GeneralUtils.compareStrings(priorityComplexChatId, complexChatId);
    }
}
