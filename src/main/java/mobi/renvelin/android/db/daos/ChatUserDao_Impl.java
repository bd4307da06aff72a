/*
 * Implements ChatUserDao on a RoomDatabase. Writes go through an insertion adapter, a deletion
 * adapter or a shared DELETE statement, and each runs in its own transaction that is marked
 * successful only after the write returns. Reads run SQL through a Cursor and map the columns back
 * into new ChatUser objects. The profile is stored as text in the patient column, and
 * ChatUserConverters turns it into a String and back. The two LiveData queries register with the
 * invalidation tracker for chatuser, so any write made through these methods makes active
 * observers run the query again.
 */
package mobi.renvelin.android.db.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import mobi.renvelin.android.db.converters.ChatUserConverters;
import mobi.renvelin.android.model.entities.chat.ChatUser;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatUserDao_Impl implements ChatUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatUser> __insertionAdapterOfChatUser;

  private final EntityDeletionOrUpdateAdapter<ChatUser> __deletionAdapterOfChatUser;

  // A single prepared DELETE is reused across deleteAll calls: it is acquired before use and must
  // be released afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Serializes the profile object to and from the String kept in the patient column.
  private final ChatUserConverters __chatUserConverters = new ChatUserConverters();

  public ChatUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatUser = new EntityInsertionAdapter<ChatUser>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. For example, a
        // new ChatUser with id 0 gets the next free rowid, while one read back with id 7 replaces
        // row 7 because of OR REPLACE.
        return "INSERT OR REPLACE INTO `chatuser` (`id`,`chat_user_id`,`patient`,`conversant`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatUser value) {
        // The bind positions 1 to 4 must stay in the same order as the column list in createQuery.
        stmt.bindLong(1, value.id);
        if (value.chatUserId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.chatUserId);
        }
        final String _tmp;
        // A profile that serializes to null is stored as SQL NULL instead of a string.
        _tmp = __chatUserConverters.chatUserProfileToString(value.profile);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // conversant is stored as an integer, and the read queries filter on it being 0 or 1.
        stmt.bindLong(4, value.conversant);
      }
    };
    this.__deletionAdapterOfChatUser = new EntityDeletionOrUpdateAdapter<ChatUser>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by id, and the other fields of the passed object are ignored.
        return "DELETE FROM `chatuser` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatUser value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chatuser";
        return _query;
      }
    };
  }

  @Override
  public long add(final ChatUser chatUser) {
    // Room check that rejects this blocking call when it runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid that SQLite assigned to the inserted or replacing row.
      long _result = __insertionAdapterOfChatUser.insertAndReturnId(chatUser);
      // Marked successful only after the insert returns. If it throws, the finally block ends the
      // transaction without success and the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> add(final List<ChatUser> chatUsers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the same order as the input list. The whole batch shares one transaction,
      // so a failure on any element rolls back all of them.
      List<Long> _result = __insertionAdapterOfChatUser.insertAndReturnIdsList(chatUsers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChatUser chatUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were deleted, but that count is discarded here.
      __deletionAdapterOfChatUser.handle(chatUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<ChatUser> chatUsers) {
    // The outer transaction makes the default method's deleteAll and add, each of which opens a
    // nested transaction, commit together. If add throws, the deletion is rolled back as well and
    // the previous rows remain.
    __db.beginTransaction();
    try {
      ChatUserDao.super.updateAll(chatUsers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and given back in the finally block so the
    // next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ChatUser> getAll() {
    final String _sql = "SELECT * FROM chatuser WHERE conversant = 1";
    // The query has no bind arguments. The pooled statement is released in the finally block after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is used directly and is not first copied into memory.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, and the lookup throws if the column is
      // missing. The profile comes from the column named patient.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChatUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_user_id");
      final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "patient");
      final int _cursorIndexOfConversant = CursorUtil.getColumnIndexOrThrow(_cursor, "conversant");
      // The list is pre-sized to the row count so it does not grow while rows are added.
      final List<ChatUser> _result = new ArrayList<ChatUser>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatUser _item;
        _item = new ChatUser();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.chatUserId = _cursor.getString(_cursorIndexOfChatUserId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProfile);
        // Each row's text is turned back into a profile object by the same converter used when
        // binding.
        _item.profile = __chatUserConverters.stringToChatUserProfile(_tmp);
        _item.conversant = _cursor.getInt(_cursorIndexOfConversant);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ChatUser>> getAllLive() {
    final String _sql = "SELECT * FROM chatuser WHERE conversant = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs again whenever the chatuser table is invalidated while the LiveData has
    // observers. The false argument means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"chatuser"}, false, new Callable<List<ChatUser>>() {
      @Override
      public List<ChatUser> call() throws Exception {
        // The same statement is executed on every refresh, so only the cursor is closed here and
        // the statement is not released.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChatUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_user_id");
          final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "patient");
          final int _cursorIndexOfConversant = CursorUtil.getColumnIndexOrThrow(_cursor, "conversant");
          final List<ChatUser> _result = new ArrayList<ChatUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatUser _item;
            _item = new ChatUser();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.chatUserId = _cursor.getString(_cursorIndexOfChatUserId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfProfile);
            _item.profile = __chatUserConverters.stringToChatUserProfile(_tmp);
            _item.conversant = _cursor.getInt(_cursorIndexOfConversant);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is garbage-collected, because every
      // refresh reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ChatUser>> getNewAllLive() {
    // Identical to getAllLive except that it keeps the rows whose conversant is 0.
    final String _sql = "SELECT * FROM chatuser WHERE conversant = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"chatuser"}, false, new Callable<List<ChatUser>>() {
      @Override
      public List<ChatUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChatUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_user_id");
          final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "patient");
          final int _cursorIndexOfConversant = CursorUtil.getColumnIndexOrThrow(_cursor, "conversant");
          final List<ChatUser> _result = new ArrayList<ChatUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatUser _item;
            _item = new ChatUser();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.chatUserId = _cursor.getString(_cursorIndexOfChatUserId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfProfile);
            _item.profile = __chatUserConverters.stringToChatUserProfile(_tmp);
            _item.conversant = _cursor.getInt(_cursorIndexOfConversant);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ChatUser get(final String userId) {
    final String _sql = "SELECT * FROM chatuser WHERE chat_user_id=?";
    // One bind slot, for the chat_user_id parameter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId is bound as NULL. Because chat_user_id = NULL is never true in SQL, a null id
    // always produces a null result.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChatUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_user_id");
      final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "patient");
      final int _cursorIndexOfConversant = CursorUtil.getColumnIndexOrThrow(_cursor, "conversant");
      final ChatUser _result;
      // Only the first matching row is read, and no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new ChatUser();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.chatUserId = _cursor.getString(_cursorIndexOfChatUserId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfProfile);
        _result.profile = __chatUserConverters.stringToChatUserProfile(_tmp);
        _result.conversant = _cursor.getInt(_cursorIndexOfConversant);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
