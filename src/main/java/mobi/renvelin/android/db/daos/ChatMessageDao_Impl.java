/*
 * Maps ChatMessage objects to and from rows of the chatmessage table. An insert-or-replace adapter
 * writes all fourteen columns, a delete adapter removes rows by id, and a shared statement clears
 * the whole table. Read methods bind their arguments to a pooled query, walk the cursor and
 * rebuild each ChatMessage field by field, turning the files JSON back into objects and the 0/1
 * column back into a boolean. Write methods, and the interface default methods they wrap, run
 * inside a transaction that is marked successful only if no exception escapes and is ended in
 * finally. Every query closes its cursor and releases its statement in finally, so a failure while
 * mapping a row does not leave them open.
 */
package mobi.renvelin.android.db.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import mobi.renvelin.android.db.converters.ChatMessageConverters;
import mobi.renvelin.android.model.entities.chat.ChatMessage;

/**
 * Implements each ChatMessageDao method against the database passed to the constructor. The
 * adapters and the shared statement are created once per instance and reused for every call on it.
 */
@SuppressWarnings("unchecked")
public final class ChatMessageDao_Impl implements ChatMessageDao {
  /**
   * Database that every statement, cursor and transaction in this class goes through; each
   * beginTransaction here is paired with an endTransaction on this same object.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter shared by both add overloads; it turns one ChatMessage into the fourteen bound
   * values listed in createQuery.
   */
  private final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage;

  /**
   * Removes rows by primary key only, so every other field of the message passed to delete is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ChatMessage> __deletionAdapterOfChatMessage;

  /**
   * Reusable DELETE statement for the whole table; each acquire must be matched by a release, as
   * deleteAll does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One converter instance serves both directions: fromFilesToJson when binding inserts and
   * fromJsonToFiles in every read method below.
   */
  private final ChatMessageConverters chatMessageConverters = new ChatMessageConverters();

  /**
   * Only builds the three statement holders around the given database; no SQL is executed here.
   */
  public ChatMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites an existing row that conflicts on a key instead of failing the
        // insert. nullif(?, 0) turns an id of 0 into NULL, so a message whose id is still 0 is
        // written with no id and the database supplies the key, while any other id targets that
        // exact row.
        return "INSERT OR REPLACE INTO `chatmessage` (`id`,`text`,`complex_chat_id`,`sender_id`,`date_updated`,`date_created`,`message_id`,`status`,`delete_status`,`files`,`type`,`content_id`,`last_update_message`,`is_emit_message`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        // Always bound as a number; the value 0 is the one case the SQL turns into NULL.
        stmt.bindLong(1, value.id);
        if (value.text == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.text);
        }
        if (value.complexChatId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.complexChatId);
        }
        if (value.senderId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.senderId);
        }
        // Both dates are primitives, so they are always stored as numbers and never as NULL.
        stmt.bindLong(5, value.dateUpdated);
        stmt.bindLong(6, value.dateCreated);
        // messageId is a boxed Long, so a null value is stored as NULL; the message_id IS NULL and
        // IS NOT NULL filters in the queries below depend on this.
        if (value.messageId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.messageId);
        }
        stmt.bindLong(8, value.status);
        stmt.bindLong(9, value.deleteStatus);
        final String _tmp;
        // The files field is stored as JSON text produced by the converter; when the converter
        // returns null the column gets NULL, and reads then pass that null back to
        // fromJsonToFiles.
        _tmp = chatMessageConverters.fromFilesToJson(value.files);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        stmt.bindLong(11, value.type);
        if (value.contentId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.contentId);
        }
        stmt.bindLong(13, value.lastUpdateMessage);
        final int _tmp_1;
        // The boolean is stored as 1 or 0; reads treat any nonzero value as true.
        _tmp_1 = value.isEmitMessage ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
      }
    };
    this.__deletionAdapterOfChatMessage = new EntityDeletionOrUpdateAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        // Matches one row by id; a message whose id is still 0 only deletes a row that really has
        // id 0.
        return "DELETE FROM `chatmessage` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Shared statement compiled from this query and reused by deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM chatmessage";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one message in its own transaction and returns the row id reported for
   * that insert.
   */
  @Override
  public long add(final ChatMessage chatMessage) {
    // Room check that rejects this blocking call while a suspending transaction is in progress;
    // each query method below repeats it before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the write back.
      long _result = __insertionAdapterOfChatMessage.insertAndReturnId(chatMessage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every message in one transaction, so a failure on any element undoes the whole batch.
   * The returned ids follow the order of the input list.
   */
  @Override
  public List<Long> add(final List<ChatMessage> chatMessages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfChatMessage.insertAndReturnIdsList(chatMessages);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with this message's id inside a transaction; a message with no matching row
   * changes nothing.
   */
  @Override
  public void delete(final ChatMessage chatMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatMessage.handle(chatMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default implementation inside one transaction, so every read and write it
   * makes on this database commits together or not at all.
   */
  @Override
  public ChatMessage getNextMessageToSend(final String complexChatId) {
    __db.beginTransaction();
    try {
      // ChatMessageDao.super selects the interface's default body. Calling getNextMessageToSend
      // directly here would recurse into this override.
      ChatMessage _result = ChatMessageDao.super.getNextMessageToSend(complexChatId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapping as above: the default addChatMessageToChat runs in one transaction, and its
   * Object[] result is returned unchanged.
   */
  @Override
  public Object[] addChatMessageToChat(final ChatMessage chatMessage) {
    __db.beginTransaction();
    try {
      // If the default method throws, nothing it wrote is committed, because the success flag is
      // set only after it returns.
      Object[] _result = ChatMessageDao.super.addChatMessageToChat(chatMessage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The default addChatMessagesToChat runs in one transaction, so a failure part way through the
   * list leaves none of its writes in place.
   */
  @Override
  public void addChatMessagesToChat(final ArrayList<ChatMessage> chatMessages,
      final ArrayList<ChatMessage>[] cms) {
    __db.beginTransaction();
    try {
      ChatMessageDao.super.addChatMessagesToChat(chatMessages,cms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The default getInitialMessages runs in one transaction, so all the reads it combines into its
   * result see the same committed state.
   */
  @Override
  public ArrayList<List<ChatMessage>> getInitialMessages(final String complexChatId,
      final long userId, final int limit) {
    __db.beginTransaction();
    try {
      ArrayList<List<ChatMessage>> _result = ChatMessageDao.super.getInitialMessages(complexChatId,userId,limit);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in a transaction using the shared statement.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after
    // endTransaction, both from the finally path, so it is handed back even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded; deleting from an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Looks up one row by primary key and returns null when no row has that id.
   */
  @Override
  public ChatMessage getChatMessageById(final long id) {
    final String _sql = "SELECT * FROM chatmessage WHERE id = ?";
    // Pooled query object sized for one argument; it goes back to the pool in finally after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Passes no cancellation signal, so the query runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read; a missing column
      // throws instead of silently reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfComplexChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "complex_chat_id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_status");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLastUpdateMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_message");
      final int _cursorIndexOfIsEmitMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_emit_message");
      final ChatMessage _result;
      // moveToFirst returns false on an empty result, which makes the method return null instead
      // of a blank message.
      if(_cursor.moveToFirst()) {
        _result = new ChatMessage();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.complexChatId = _cursor.getString(_cursorIndexOfComplexChatId);
        _result.senderId = _cursor.getString(_cursorIndexOfSenderId);
        _result.dateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
        _result.dateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
        // Checked for NULL first because getLong cannot represent it; a NULL column leaves
        // messageId null, mirroring how the insert stores a null messageId.
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _result.messageId = null;
        } else {
          _result.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        }
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.deleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFiles);
        // Feeds the stored JSON text, or null, back through the same converter used on insert.
        _result.files = chatMessageConverters.fromJsonToFiles(_tmp);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.contentId = _cursor.getString(_cursorIndexOfContentId);
        _result.lastUpdateMessage = _cursor.getLong(_cursorIndexOfLastUpdateMessage);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEmitMessage);
        // Any nonzero value reads as true, so only a stored 0 yields false.
        _result.isEmitMessage = _tmp_1 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the normal and the exception path; the cursor is closed before its statement
      // returns to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same row mapping as getChatMessageById but matched on message_id. With no ORDER BY, if several
   * rows share a message_id the one returned is whichever the cursor yields first; rows whose
   * message_id is NULL never match.
   */
  @Override
  public ChatMessage getChatMessageByMessageId(final long messageId) {
    final String _sql = "SELECT * FROM chatmessage WHERE message_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfComplexChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "complex_chat_id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_status");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLastUpdateMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_message");
      final int _cursorIndexOfIsEmitMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_emit_message");
      final ChatMessage _result;
      if(_cursor.moveToFirst()) {
        _result = new ChatMessage();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.complexChatId = _cursor.getString(_cursorIndexOfComplexChatId);
        _result.senderId = _cursor.getString(_cursorIndexOfSenderId);
        _result.dateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
        _result.dateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _result.messageId = null;
        } else {
          _result.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        }
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.deleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFiles);
        _result.files = chatMessageConverters.fromJsonToFiles(_tmp);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.contentId = _cursor.getString(_cursorIndexOfContentId);
        _result.lastUpdateMessage = _cursor.getLong(_cursorIndexOfLastUpdateMessage);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEmitMessage);
        _result.isEmitMessage = _tmp_1 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the smallest id among rows with status 0 in any chat.
   */
  @Override
  public long getIdOfNextMessageToSend() {
    final String _sql = "SELECT MIN(id) FROM chatmessage WHERE status = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // MIN always produces exactly one row, so moveToFirst succeeds even when no row has status
      // 0. In that case the value is NULL and the result comes from how getLong reads NULL, not
      // from the 0L branch.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as above but limited to one chat. A null complexChatId binds NULL, and complex_chat_id =
   * NULL is never true in SQL, so no row matches.
   */
  @Override
  public long getIdOfNextMessageToSend(final String complexChatId) {
    final String _sql = "SELECT MIN(id) FROM chatmessage WHERE status = 0 AND complex_chat_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (complexChatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, complexChatId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the id, not the message_id, of the earliest-created row in the chat whose message_id
   * is set. For example, given a row created at 100 with a NULL message_id and a row with id 3
   * created at 200 with message_id 7, the result is 3.
   */
  @Override
  public long getOldestMessageId(final String complexChatId) {
    final String _sql = "SELECT id FROM chatmessage WHERE complex_chat_id =? AND message_id IS NOT NULL ORDER BY date_created ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (complexChatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, complexChatId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Unlike the MIN queries, this one returns zero rows when nothing matches, so 0L is returned
      // for an empty chat or a chat whose rows all lack a message_id.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with the lowest message_id whose status is 1 or 2, whose sender_id differs
   * from userId and whose message_id is set, or null when no row qualifies.
   */
  @Override
  public ChatMessage getFirstUnreadChatMessage(final String complexChatId, final long userId) {
    final String _sql = "SELECT * FROM chatmessage WHERE complex_chat_id =? and status in (1,2) and sender_id != ? and message_id is not null ORDER BY message_id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (complexChatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, complexChatId);
    }
    _argIndex = 2;
    // userId is bound as a number, while the insert path writes sender_id with bindString.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfComplexChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "complex_chat_id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_status");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLastUpdateMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_message");
      final int _cursorIndexOfIsEmitMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_emit_message");
      final ChatMessage _result;
      if(_cursor.moveToFirst()) {
        _result = new ChatMessage();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.complexChatId = _cursor.getString(_cursorIndexOfComplexChatId);
        _result.senderId = _cursor.getString(_cursorIndexOfSenderId);
        _result.dateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
        _result.dateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _result.messageId = null;
        } else {
          _result.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        }
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.deleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFiles);
        _result.files = chatMessageConverters.fromJsonToFiles(_tmp);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.contentId = _cursor.getString(_cursorIndexOfContentId);
        _result.lastUpdateMessage = _cursor.getLong(_cursorIndexOfLastUpdateMessage);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEmitMessage);
        _result.isEmitMessage = _tmp_1 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to limit rows of the chat, newest date_created first. Rows with equal dates come
   * back in no fixed order, and SQLite treats a negative LIMIT as no limit.
   */
  @Override
  public List<ChatMessage> getMessages(final String complexChatId, final int limit) {
    final String _sql = "SELECT * FROM chatmessage WHERE complex_chat_id =? ORDER BY date_created DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (complexChatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, complexChatId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfComplexChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "complex_chat_id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_status");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLastUpdateMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_message");
      final int _cursorIndexOfIsEmitMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_emit_message");
      // Capacity is taken from the row count so the list does not grow while it is filled.
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row once; an empty result
      // gives an empty list, never null.
      while(_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.complexChatId = _cursor.getString(_cursorIndexOfComplexChatId);
        _item.senderId = _cursor.getString(_cursorIndexOfSenderId);
        _item.dateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
        _item.dateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item.messageId = null;
        } else {
          _item.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        }
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.deleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFiles);
        _item.files = chatMessageConverters.fromJsonToFiles(_tmp);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.contentId = _cursor.getString(_cursorIndexOfContentId);
        _item.lastUpdateMessage = _cursor.getLong(_cursorIndexOfLastUpdateMessage);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEmitMessage);
        _item.isEmitMessage = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows of the chat created at or after dateCreated, skipping any whose id appears in
   * notIn, oldest first, at most limit rows.
   */
  @Override
  public List<ChatMessage> getMessages(final String complexChatId, final Long[] notIn,
      final long dateCreated, final int limit) {
    // The SQL is built on each call because the NOT IN list needs one placeholder per element of
    // notIn; a null array throws at notIn.length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM chatmessage WHERE complex_chat_id =");
    _stringBuilder.append("?");
    _stringBuilder.append(" and date_created >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and id NOT IN (");
    final int _inputSize = notIn.length;
    // Writes n comma-separated placeholders; a notIn of length 2 makes the clause id NOT IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY date_created ASC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Three fixed arguments plus one per excluded id, so two excluded ids give an argCount of 5.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (complexChatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, complexChatId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, dateCreated);
    _argIndex = 3;
    // Excluded ids fill positions 3 to 2 + n in array order. A null element binds NULL, and since
    // x NOT IN (..., NULL) is never true in SQL, that makes the query return no rows.
    for (Long _item : notIn) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The limit goes last, at 3 + n, which is where the loop already left the index; with two
    // excluded ids that is position 5.
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfComplexChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "complex_chat_id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_status");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLastUpdateMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_message");
      final int _cursorIndexOfIsEmitMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_emit_message");
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      // Each row becomes a new ChatMessage using the same field mapping as the single-row lookups.
      while(_cursor.moveToNext()) {
        final ChatMessage _item_1;
        _item_1 = new ChatMessage();
        _item_1.id = _cursor.getLong(_cursorIndexOfId);
        _item_1.text = _cursor.getString(_cursorIndexOfText);
        _item_1.complexChatId = _cursor.getString(_cursorIndexOfComplexChatId);
        _item_1.senderId = _cursor.getString(_cursorIndexOfSenderId);
        _item_1.dateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
        _item_1.dateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item_1.messageId = null;
        } else {
          _item_1.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        }
        _item_1.status = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.deleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFiles);
        _item_1.files = chatMessageConverters.fromJsonToFiles(_tmp);
        _item_1.type = _cursor.getInt(_cursorIndexOfType);
        _item_1.contentId = _cursor.getString(_cursorIndexOfContentId);
        _item_1.lastUpdateMessage = _cursor.getLong(_cursorIndexOfLastUpdateMessage);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEmitMessage);
        _item_1.isEmitMessage = _tmp_1 != 0;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Mirror of the previous query in the other direction: rows created at or before dateCreated,
   * newest first, at most limit, with the same exclusion by id and the same argument layout.
   */
  @Override
  public List<ChatMessage> getMessagesPrev(final String complexChatId, final Long[] notIn,
      final long dateCreated, final int limit) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM chatmessage WHERE complex_chat_id =");
    _stringBuilder.append("?");
    _stringBuilder.append(" and date_created <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and id NOT IN (");
    final int _inputSize = notIn.length;
    // One placeholder per excluded id, exactly as in the forward query; an array of three gives id
    // NOT IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY date_created DESC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (complexChatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, complexChatId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, dateCreated);
    _argIndex = 3;
    // Positions 3 to 2 + n hold the excluded ids; a null element leaves the result empty, as in
    // the forward query.
    for (Long _item : notIn) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 3 + _inputSize;
    // With three excluded ids, argCount is 6 and the limit binds at position 6.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfComplexChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "complex_chat_id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_status");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLastUpdateMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_message");
      final int _cursorIndexOfIsEmitMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_emit_message");
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessage _item_1;
        _item_1 = new ChatMessage();
        _item_1.id = _cursor.getLong(_cursorIndexOfId);
        _item_1.text = _cursor.getString(_cursorIndexOfText);
        _item_1.complexChatId = _cursor.getString(_cursorIndexOfComplexChatId);
        _item_1.senderId = _cursor.getString(_cursorIndexOfSenderId);
        _item_1.dateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
        _item_1.dateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item_1.messageId = null;
        } else {
          _item_1.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        }
        _item_1.status = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.deleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFiles);
        _item_1.files = chatMessageConverters.fromJsonToFiles(_tmp);
        _item_1.type = _cursor.getInt(_cursorIndexOfType);
        _item_1.contentId = _cursor.getString(_cursorIndexOfContentId);
        _item_1.lastUpdateMessage = _cursor.getLong(_cursorIndexOfLastUpdateMessage);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEmitMessage);
        _item_1.isEmitMessage = _tmp_1 != 0;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows of the chat created at or after minDateCreated whose message_id is NULL or at
   * least minId, oldest first. With minId 10, a row with message_id 9 is dropped while rows with
   * 10 or NULL are kept, so rows with no message_id are limited only by chat and date.
   */
  @Override
  public List<ChatMessage> getMessages(final String complexChatId, final long minId,
      final long minDateCreated, final int limit) {
    final String _sql = "SELECT * FROM chatmessage WHERE complex_chat_id =? and (message_id is null or message_id >= ?) and date_created >=? ORDER BY date_created ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (complexChatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, complexChatId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, minId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, minDateCreated);
    _argIndex = 4;
    // Fixed layout with four arguments: chat, minId, minDateCreated, then the limit at position 4.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfComplexChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "complex_chat_id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_status");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLastUpdateMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_message");
      final int _cursorIndexOfIsEmitMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_emit_message");
      // Uses the same cursor-to-object mapping as the other list queries; an empty match returns
      // an empty list.
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.complexChatId = _cursor.getString(_cursorIndexOfComplexChatId);
        _item.senderId = _cursor.getString(_cursorIndexOfSenderId);
        _item.dateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
        _item.dateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item.messageId = null;
        } else {
          _item.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        }
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.deleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFiles);
        _item.files = chatMessageConverters.fromJsonToFiles(_tmp);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.contentId = _cursor.getString(_cursorIndexOfContentId);
        _item.lastUpdateMessage = _cursor.getLong(_cursorIndexOfLastUpdateMessage);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEmitMessage);
        _item.isEmitMessage = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Backward page for the chat: rows created at or before maxDateCreated whose message_id is NULL
   * or at most maxId, newest first, at most limit. Unlike the two other list queries, notIn here
   * is matched against message_id, not id.
   */
  @Override
  public List<ChatMessage> getMessages(final String complexChatId, final Long[] notIn,
      final long maxId, final long maxDateCreated, final int limit) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM chatmessage WHERE complex_chat_id =");
    _stringBuilder.append("?");
    _stringBuilder.append(" and (message_id is null or message_id <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(") and date_created <=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and message_id not in (");
    final int _inputSize = notIn.length;
    // One placeholder per entry of notIn; a null array throws at notIn.length before any SQL runs.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY date_created DESC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Four fixed arguments plus one per exclusion: chat at 1, maxId at 2, maxDateCreated at 3,
    // exclusions from 4, and the limit at 4 + n. With three exclusions the limit binds at position
    // 7.
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (complexChatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, complexChatId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, maxId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, maxDateCreated);
    _argIndex = 4;
    // Exclusions are bound in array order starting at position 4. A null element binds NULL, and
    // message_id NOT IN (..., NULL) is never true, so no rows are returned.
    for (Long _item : notIn) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The index is set again to 4 + n, matching where the loop stopped, so the limit lands on the
    // last placeholder.
    _argIndex = 4 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfComplexChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "complex_chat_id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_status");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLastUpdateMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_message");
      final int _cursorIndexOfIsEmitMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_emit_message");
      // Capacity comes from the cursor's row count, and rows are added in the DESC date order the
      // query returns.
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessage _item_1;
        _item_1 = new ChatMessage();
        _item_1.id = _cursor.getLong(_cursorIndexOfId);
        _item_1.text = _cursor.getString(_cursorIndexOfText);
        _item_1.complexChatId = _cursor.getString(_cursorIndexOfComplexChatId);
        _item_1.senderId = _cursor.getString(_cursorIndexOfSenderId);
        _item_1.dateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
        _item_1.dateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item_1.messageId = null;
        } else {
          _item_1.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        }
        _item_1.status = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.deleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFiles);
        _item_1.files = chatMessageConverters.fromJsonToFiles(_tmp);
        _item_1.type = _cursor.getInt(_cursorIndexOfType);
        _item_1.contentId = _cursor.getString(_cursorIndexOfContentId);
        _item_1.lastUpdateMessage = _cursor.getLong(_cursorIndexOfLastUpdateMessage);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEmitMessage);
        _item_1.isEmitMessage = _tmp_1 != 0;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
