/*
 * Room DAO for the chatuser table: it inserts or replaces rows, deletes them, swaps the whole
 * table in one call, and reads rows split by the conversant flag or looked up by chat_user_id.
 */
package mobi.renvelin.android.db.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import mobi.renvelin.android.model.entities.chat.ChatUser;

@Dao
public interface ChatUserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long add(ChatUser chatUser);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> add(List<ChatUser> chatUsers);

    @Delete
    void delete(ChatUser chatUser);

    /**
     * Empties the table, then sets each user's chatUserId from its profile before the bulk insert,
     * so that get(userId) can find it. Every element needs a non-null profile. An empty list
     * leaves the table empty.
     */
    default void updateAll(List<ChatUser> chatUsers) {
        deleteAll();
        for (ChatUser chatUser : chatUsers) {
            chatUser.chatUserId = chatUser.profile.getChatUserId();
        }
        add(chatUsers);
    }

    @Query("DELETE FROM chatuser")
    void deleteAll();

    /**
     * conversant = 1 selects existing conversation partners, and getNewAllLive below selects rows
     * with conversant = 0.
     */
    @Query("SELECT * FROM chatuser WHERE conversant = 1")
    List<ChatUser> getAll();

    @Query("SELECT * FROM chatuser WHERE conversant = 1")
    LiveData<List<ChatUser>> getAllLive();

    @Query("SELECT * FROM chatuser WHERE conversant = 0")
    LiveData<List<ChatUser>> getNewAllLive();

    @Query("SELECT * FROM chatuser WHERE chat_user_id=:userId")
    ChatUser get(String userId);
}
