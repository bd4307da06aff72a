package mobi.renvelin.android.db.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import mobi.renvelin.android.model.entities.chat.ChatMessage;

/**
 * Interface that contains methods for accessing data in ChatMessage
 * */
@Dao
public interface ChatMessageDao {

    /** Returns message that should be sent for current chatId, or null if there is none. */
    default ChatMessage getNextMessageToSend(String chatId) {
        // Room yields 0 for a primitive long result when no row matches, so 0 below means nothing
        // is queued to send.
        long id;
        // A null chatId searches every chat instead of one.
        if (chatId == null) {
            id = getIdOfNextMessageToSend();
        } else {
            id = getIdOfNextMessageToSend(chatId);
        }
        if (id == 0) {
            return null;
        } else {
            return getChatMessageById(id);
        }
    }

    /** Stores chatMessage, reusing the id of a stored message with the same messageId. Returns {id, isUpdate}. */
    default Object[] addChatMessageToChat(ChatMessage chatMessage) {
        // getMessageId() is unboxed to long for this lookup, so it must not be null here.
        ChatMessage prev = getChatMessageByMessageId(chatMessage.getMessageId());
        boolean isUpdate = prev != null;
        if (isUpdate)
            chatMessage.id = prev.id;
        chatMessage.id = add(chatMessage);
        // Element 0 is the boxed row id and element 1 the boxed Boolean, so callers must cast
        // both.
        return new Object[]{chatMessage.id, isUpdate};
    }

    /** Stores chatMessages and splits them into two lists.
     * @param chatMessages messages to store
     * @param cms filled with messages that replaced stored ones (cms[0]) and new messages (cms[1])
     * */
    default void addChatMessagesToChat(ArrayList<ChatMessage> chatMessages, ArrayList<ChatMessage>[] cms) {
        // On empty input cms is left untouched, so cms[0] and cms[1] keep whatever the caller put
        // there.
        if (chatMessages.isEmpty()) return; // there are no new messages.
        HashSet<Long> needToUpdate = new HashSet<>();
        ChatMessage prev;
        for (ChatMessage chatMessage : chatMessages) {
            // Messages with no messageId never match a stored row and always end up in cms[1].
            if (chatMessage.getMessageId() == null) continue;
            prev = getChatMessageByMessageId(chatMessage.getMessageId());
            if (prev == null) continue;
            chatMessage.id = prev.id;
            // Holds local row ids of matched messages so that results can be sorted after the
            // batch insert.
            needToUpdate.add(chatMessage.getId());
        }
        // Room returns the ids in the same order as the input list, so ids.get(i) belongs to
        // chatMessages.get(i).
        List<Long> ids = add(chatMessages);
        ArrayList<ChatMessage> toUpdate = new ArrayList<>();
        ArrayList<ChatMessage> notAccepted = new ArrayList<>();
        cms[0] = toUpdate;
        cms[1] = notAccepted;
        for (int i = 0; i < chatMessages.size(); i++) {
            // take the row id assigned on insert
            ChatMessage chat = chatMessages.get(i);
            chat.id = ids.get(i);
            // A message counts as replacing a stored one only if its returned row id equals an id
            // taken from a stored message.
            if (needToUpdate.contains(chat.id)) {
                toUpdate.add(chat);
            } else {
                notAccepted.add(chat);
            }
        }
    }

    /**
     * Returns two lists: entry 0 is the initial page and entry 1 the latest page. Both entries are
     * the same list unless exactly limit messages were found around the first unread one.
     */
    default ArrayList<List<ChatMessage>> getInitialMessages(String uuid, long userId, int limit) {
        ArrayList<List<ChatMessage>> chatMessages = new ArrayList<>(2);
        ChatMessage firstUnread = getFirstUnreadChatMessage(uuid, userId);
        //if no unread messages are present we load default messages
        if (firstUnread == null) {
            // No unread message: the newest limit messages, oldest first, fill both entries.
            List<ChatMessage> loaded = getMessages(uuid, limit);
            chatMessages.add(loaded);
            chatMessages.add(loaded);
        } else {
            long messageCreated = firstUnread.dateCreated;
            long firstUnreadId = firstUnread.messageId;
            // Up to limit rows: messages created before the first unread one, plus messages with a
            // larger messageId. UNION drops duplicates.
            List<ChatMessage> startLoadedUnread = getMessages(uuid, firstUnreadId, messageCreated, limit);
            if (startLoadedUnread.size() > 1)
                Collections.sort(startLoadedUnread, (s, t1) -> t1.compareTo(s));
            int loadedIndex = startLoadedUnread.size();
            // Fewer than limit found, so top up. Example: limit 20 with 12 loaded asks for 8 more,
            // excluding those 12.
            if (loadedIndex != limit) {
                Long[] resultLoaded = new Long[loadedIndex];
                for (int i = 0; i < startLoadedUnread.size(); i++) {
                    ChatMessage msg = startLoadedUnread.get(i);
                    // A null element leaves a null slot in resultLoaded.
                    if (msg != null) {
                        resultLoaded[i] = msg.getMessageId();
                    }
                }
                List<ChatMessage> loaded = getMessages(uuid, resultLoaded, firstUnreadId, messageCreated, limit - loadedIndex);
                startLoadedUnread.addAll(loaded);
                chatMessages.add(startLoadedUnread); //initial load result list
                chatMessages.add(startLoadedUnread);
            } else {
                // Exactly limit rows around the unread one, so the latest page is loaded
                // separately for entry 1.
                List<ChatMessage> loadedLimit = getMessages(uuid, limit);
                chatMessages.add(startLoadedUnread);
                chatMessages.add(loadedLimit);
            }
        }
        return chatMessages;
    }

    /**
     * REPLACE deletes a row with a clashing key and inserts this one. The returned row id is
     * assigned to the message by callers.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long add(ChatMessage chatMessage);

    /**
     * Ids come back in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> add(List<ChatMessage> chatMessages);

    @Delete
    void delete(ChatMessage chatMessage);

    @Query("DELETE FROM chatmessage")
    void deleteAll();

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM chatmessage WHERE id = :id")
    ChatMessage getChatMessageById(long id);

    @Query("SELECT * FROM chatmessage WHERE messageId = :messageId")
    ChatMessage getChatMessageByMessageId(long messageId);

    /**
     * The inner query picks the newest limit rows. The outer query reorders them oldest first.
     */
    @Query("SELECT * FROM (SELECT * FROM chatmessage WHERE chatId = :complexChatId ORDER BY dateCreated DESC LIMIT :limit) ORDER BY dateCreated ASC")
    List<ChatMessage> getMessages(String complexChatId, int limit );

    /**
     * Rows whose messageId is in includeIds are excluded, not included.
     */
    @Query("SELECT * FROM chatmessage WHERE chatId = :complexChatId AND messageId < :startMessageId " +
            "AND messageId NOT IN (:includeIds) ORDER BY dateCreated ASC LIMIT :limit")
    List<ChatMessage> getMessagesPrev(String complexChatId, Long[] includeIds, long startMessageId, int limit );

    /**
     * The final ORDER BY and LIMIT apply to the whole UNION, so the result has at most limit rows
     * in total.
     */
    @Query("SELECT * FROM (SELECT * FROM chatmessage WHERE chatId = :complexChatId AND " +
            "dateCreated < :dateCreated ORDER BY dateCreated DESC LIMIT :limit) UNION SELECT * FROM chatmessage " +
            "WHERE chatId = :complexChatId AND messageId > :startMessageId ORDER BY dateCreated ASC " +
            "LIMIT :limit")
    List<ChatMessage> getMessages(String complexChatId, long startMessageId, long dateCreated, int limit);

    /**
     * Same shape as above, but the first part skips only startMessageId and has no date bound.
     * Rows in includeIds are excluded from the second part only.
     */
    @Query("SELECT * FROM (SELECT * FROM chatmessage WHERE chatId = :complexChatId AND " +
            "messageId != :startMessageId ORDER BY dateCreated DESC LIMIT :limit) " +
            "UNION SELECT * FROM chatmessage WHERE chatId = :complexChatId AND messageId > :startMessageId " +
            "AND messageId NOT IN (:includeIds) ORDER BY dateCreated ASC LIMIT :limit")
    List<ChatMessage> getMessages(String complexChatId, Long[] includeIds, long startMessageId, int limit);

    /**
     * Like the overload above, with the first part also bounded to dateCreated <= the given value.
     */
    @Query("SELECT * FROM (SELECT * FROM chatmessage WHERE chatId = :complexChatId AND messageId != :startMessageId " +
            "AND dateCreated <= :dateCreated ORDER BY dateCreated DESC LIMIT :limit) UNION SELECT * FROM chatmessage WHERE " +
            "chatId = :complexChatId AND messageId > :startMessageId AND messageId NOT IN (:includeIds) ORDER BY dateCreated " +
            "ASC LIMIT :limit")
    List<ChatMessage> getMessages(String complexChatId, Long[] includeIds, long startMessageId, long dateCreated, int limit);

    /** Returns id of the message that should be sent now, or 0 if there is none. */
    @Query("SELECT id FROM chatmessage WHERE " +
                "userId != 0 AND messageId = 0 AND dateSent < 0 " +
                "ORDER BY dateSent ASC LIMIT 1")
    long getIdOfNextMessageToSend();

    /** Returns id of the message that should be sent now for desired chatId, or 0 if there is none. */
    @Query("SELECT id FROM chatmessage WHERE chatId = :chatId AND " +
                "userId != 0 AND messageId = 0 AND dateSent < 0 " +
                "ORDER BY dateSent ASC LIMIT 1")
    long getIdOfNextMessageToSend(String chatId);

    /** Returns oldest id from messages */
    @Query("SELECT messageId FROM chatmessage WHERE chatId = :chatId AND messageId > 0 ORDER BY dateCreated ASC LIMIT 1")
    long getOldestMessageId(String chatId);

    /**
     * Earliest message from anyone other than userId whose status is neither 1 nor 3.
     */
    @Query("SELECT * FROM chatmessage WHERE userId != :userId AND chatId = :uuid AND status != 3 AND status != 1 " +
            "ORDER BY dateCreated LIMIT 1")
    ChatMessage getFirstUnreadChatMessage(String uuid, long userId);
}
