/*
 * Keeps chat messages in the local database and announces each change on the message transport
 * channel. Writes run on AsyncWorker background tasks through ChatMessageDao: incoming messages
 * are decrypted before they are stored, and the next outgoing message is encrypted before it is
 * handed to the sender. After a write, an event is published whose key is [chat id, event name,
 * message id], usually followed by one "new_messages" event for the chat. Last-seen and
 * last-update markers are kept in ChatsSPManager, and reads return DAO results through AsyncWorker
 * callbacks.
 */
package mobi.renvelin.android.repository;

import beta.framework.android.util.async.AsyncWorker;
import beta.framework.android.websocket.SocketCall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mobi.renvelin.android.AppLoader;
import mobi.renvelin.android.db.AppDatabase;
import mobi.renvelin.android.db.daos.ChatMessageDao;
import mobi.renvelin.android.model.entities.chat.ChatMessage;
import mobi.renvelin.android.security.EncryptionManager;
import mobi.renvelin.android.transport.TransportChannelName;
import mobi.renvelin.android.transport.TransportLink;
import mobi.renvelin.android.utils.SPManager;
import mobi.renvelin.android.utils.SyncTime;

public final class Repository {

    /**
     * Event names sent as the second element of a transport key; "added_prev" marks messages
     * prepended as older history.
     */
    private final static String EVENT_NEW_MESSAGES = "new_messages";
    private final static String EVENT_NEW_ADDED = "new_added";
    private final static String EVENT_UPDATED = "updated";
    private final static String EVENT_ADDED = "added";
    private final static String EVENT_ADDED_TOP = "added_prev";


    private final static String EVENT_REMOVED = "removed";

    private final AppDatabase database = AppDatabase.get();
    private final ChatMessageDao chatMessageDao = database.getChatMessageDao();

    private final TransportLink messagesTransport = AppLoader.getTransportChannelWrapper().getTransport(TransportChannelName.MESSAGE);

    private static Repository instance;

    /**
     * Checks for null both before and inside the lock, so calls after the first skip locking.
     */
    public static Repository get() {
        if (instance==null) {
            synchronized (Repository.class) {
                if (instance==null) {
                    instance = new Repository();
                }
            }
        }
        return instance;
    }

    /**
     * A null call is ignored.
     */
    private void cancelCall(SocketCall socketCall) {
        if (socketCall != null) {
            socketCall.cancel();
        }
    }

    /**
     * The message object itself is sent as the payload of the "removed" event, so listeners still
     * get its data after the row is deleted.
     */
    public void deleteMessage(ChatMessage cm, AsyncWorker.Callback<Void> callback) {
        AsyncWorker.createAndPost(() -> {
            chatMessageDao.delete(cm);
            messagesTransport.notify(new String[] {cm.getComplexChatId(), EVENT_REMOVED, cm.getStringId()}, cm);
            return null;
        }, callback);
    }

    public void deleteMessage(ChatMessage cm) {
        deleteMessage(cm, null);
    }

    /**
     * The "chat_seen_update" key has no message id and no payload; listeners must read the saved
     * values from ChatsSPManager.
     */
    public void updateLastSeen(String complexId, long seenMessageUser1, long seenMessageUser2) {
        ChatsSPManager.saveLastSeen(complexId, seenMessageUser1, seenMessageUser2);
        messagesTransport.notify(new String[]{complexId, "chat_seen_update"}, null);
    }

    public void updateSyncTime(final long deltaTime) {
        SyncTime.updateDeltaTime(deltaTime);
    }

    public long getUserId() {
        return SPManager.getUserId();
    }

    /**
     * The callback gets null when the DAO has nothing queued for this chat; otherwise it gets the
     * message already encrypted.
     */
    public AsyncWorker<ChatMessage> getNextMessageToSend(String complexChatId, AsyncWorker.Callback<ChatMessage> callback) {
        return AsyncWorker.createAndPost(() -> {
            ChatMessage cm = chatMessageDao.getNextMessageToSend(complexChatId);
            if (cm!=null) {
                new EncryptionManager().encryptAesMessageSync(cm);
            }
            return cm;
        }, callback);
    }

    /**
     * A null message calls the callback with null at once and writes nothing. Otherwise the insert
     * runs on a worker, and its row id is copied onto the message before events are sent. Events
     * are sent only when the row id is positive, but the callback receives the row id in every
     * case.
     */
    public void addChatMessage(final ChatMessage chatMessage, AsyncWorker.Callback<Long> callback) {
        if (chatMessage==null) {
            if (callback != null) {
                callback.done(null);
            }
            return;
        }

        AsyncWorker.createAndPost(() -> chatMessageDao.add(chatMessage), rowId -> {
            if (rowId > 0) {
                chatMessage.id = rowId;
                messagesTransport.notify(new String[]{chatMessage.getComplexChatId(), EVENT_NEW_ADDED, chatMessage.getStringId()}, chatMessage);
                messagesTransport.notify(new String[]{chatMessage.getComplexChatId(), EVENT_NEW_MESSAGES}, null);
            }

            if (callback != null) {
                callback.done(rowId);
            }
        });
    }

    /**
     * Runs on the caller's thread. The DAO returns an array whose element 1 is a Boolean telling
     * whether an existing row was updated. A deleted message that was not already stored sends no
     * events. A deleted message that replaces an existing row still sends "updated".
     */
    public void addChatMessageToChatSync(ChatMessage cm) {
        if (cm==null) {
            return;
        }

        new EncryptionManager().decryptAesMessageSync(cm);

        Object[] result = chatMessageDao.addChatMessageToChat(cm);
        boolean updated = (Boolean) result[1];
        if (!updated && cm.isDeleted()) {
            return;
        }

        messagesTransport.notify(new String[]{cm.getComplexChatId(), updated ? EVENT_UPDATED : EVENT_ADDED, cm.getStringId()}, cm);
        messagesTransport.notify(new String[]{cm.getComplexChatId(), EVENT_NEW_MESSAGES}, null);
    }

    public void addChatMessagesToChat(final ArrayList<ChatMessage> list, boolean prepend) {
        addChatMessagesToChat(list, prepend, false);
    }

    public void addChatMessagesToChat(final ArrayList<ChatMessage> list, boolean prepend, boolean byInit) {
        addChatMessagesToChat(list, prepend, byInit, null);
    }

    /**
     * A null message returns without calling the callback. Otherwise the message is decrypted,
     * written with add and announced as "updated".
     */
    public void updateChatMessage(final ChatMessage cm, AsyncWorker.Callback<Void> callback) {
        if (cm==null) {
            return;
        }
        AsyncWorker.createAndPost(() -> {
            new EncryptionManager().decryptAesMessageSync(cm);
            chatMessageDao.add(cm);
            messagesTransport.notify(new String[] {cm.getComplexChatId(), EVENT_UPDATED, cm.getStringId()}, cm);
            return null;
        }, callback);
    }

    /**
     * Does nothing and never calls the callback for a null or empty list. The last-update time and
     * the chat id are read from the last element before sorting, so they follow the caller's
     * order. The DAO sorts the messages into updated and added lists. Every updated message is
     * announced, but deleted messages among the added ones are skipped. The batch ends with one
     * "new_messages" event.
     */
    public void addChatMessagesToChat(final ArrayList<ChatMessage> list, boolean prepend, boolean byInit, AsyncWorker.Callback<Void> callback) {
        if (list == null || list.isEmpty()) {
            return;
        }

        AsyncWorker.createAndPost(() -> {
            final EncryptionManager enc = new EncryptionManager();
            for (ChatMessage msg : list) {
                enc.decryptAesMessageSync(msg);
            }

            // get data for update last update message
            ChatMessage lastMsg = list.get(list.size() - 1);
            long lastUpdateMessage = lastMsg.lastUpdateMessage;
            String chatId = lastMsg.getComplexChatId();
            if (list.size() > 1) {
                // When prepending, the comparator is reversed, so the list runs opposite to
                // compareTo's order. Otherwise it follows compareTo's order.
                Collections.sort(list, (a1, a2) -> prepend ? a2.compareTo(a1) : a1.compareTo(a2));
            }

            // filled by the dao: [0] updated messages, [1] added messages
            ArrayList[] updatedAndAdded = new ArrayList[2];

            chatMessageDao.addChatMessagesToChat(list, updatedAndAdded);
            if (!prepend) {
                // Only batches that are not prepended move the saved last-update marker, so
                // loading older history leaves it where it was.
                ChatsSPManager.saveLastUpdate(chatId, lastUpdateMessage);
            }

            for (ChatMessage cm : (ArrayList<ChatMessage>)updatedAndAdded[0]) {
                messagesTransport.notify(new String[]{cm.getComplexChatId(), EVENT_UPDATED, cm.getStringId()}, cm);
            }
            for (ChatMessage cm : (ArrayList<ChatMessage>)updatedAndAdded[1]) {
                if (!cm.isDeleted()) {
                    messagesTransport.notify(new String[]{cm.getComplexChatId(), prepend ? EVENT_ADDED_TOP : EVENT_ADDED, cm.getStringId()}, cm);
                }
            }
            messagesTransport.notify(new String[]{lastMsg.getComplexChatId(), EVENT_NEW_MESSAGES}, null);
            return null;
        }, callback);
    }

    /**
     * Returns the DAO list and a separate copy holding the same elements, so one list can be
     * reordered or trimmed without changing the other.
     */
    public AsyncWorker<ArrayList<List<ChatMessage>>> getLatestMessages(String complexId, int limit, AsyncWorker.Callback<ArrayList<List<ChatMessage>>> callback) {
        return AsyncWorker.createAndPost(() -> {
            List<ChatMessage> originalList = chatMessageDao.getMessages(complexId, limit);
            List<ChatMessage> copyList = new ArrayList<>(originalList);
            ArrayList<List<ChatMessage>> resultList = new ArrayList<>();
            resultList.add(originalList);
            resultList.add(copyList);
            return resultList;
        }, callback);
    }

    /**
     * Passes the current user id from SPManager so the DAO can pick the initial messages for this
     * user.
     */
    public AsyncWorker<ArrayList<List<ChatMessage>>> getChatMessages(String complexId, int limit, AsyncWorker.Callback<ArrayList<List<ChatMessage>>> callback) {
        return AsyncWorker.createAndPost(() -> chatMessageDao.getInitialMessages(complexId, getUserId(), limit), callback);
    }

    /**
     * For the top position the DAO's previous-page result is returned as is; otherwise the newer
     * page is sorted with a reversed comparator, opposite to compareTo's order.
     */
    public AsyncWorker<List<ChatMessage>> getChatMessages(String complexId, Long[] notInList, long startTimestamp, int limit, boolean isTopPosition, AsyncWorker.Callback<List<ChatMessage>> callback) {
        return AsyncWorker.createAndPost(() -> {
            if (isTopPosition) {
                return chatMessageDao.getMessagesPrev(complexId, notInList, startTimestamp, limit);
            } else {
                List<ChatMessage> list = chatMessageDao.getMessages(complexId, notInList, startTimestamp, limit);
                Collections.sort(list, (a1, a2) -> a2.compareTo(a1));
                return list;
            }
        }, callback);
    }

    public AsyncWorker<Long> getOldestMessageId(String chatId, AsyncWorker.Callback<Long> callback) {
        return AsyncWorker.createAndPost(() -> {
            return chatMessageDao.getOldestMessageId(chatId);
        }, callback);
    }

    /**
     * Deletes every stored message and clears the chat preferences on a worker, with no callback
     * to report completion.
     */
    public void logout() {
        AsyncWorker.createAndPost(() -> {
            chatMessageDao.deleteAll();
            ChatsSPManager.logout();
            return null;
        }, null);
    }

    public interface Callback<T> {
        void updated(T data);
    }
}
