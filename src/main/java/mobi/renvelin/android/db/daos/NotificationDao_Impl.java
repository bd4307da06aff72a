/*
 * Stores and reads notification rows through Room. Writes use reusable statements inside
 * transactions. The reads share one WHERE clause whose two placeholders __acquire fills with the
 * same value; __query runs the statement and __readList turns the cursor into Notification
 * objects, converting the two text columns with NotificationConverter. getAllNotifications wraps
 * the same read in LiveData that re-runs whenever the notification table changes.
 */
package mobi.renvelin.android.db.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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

import mobi.renvelin.android.db.converters.NotificationConverter;
import mobi.renvelin.android.model.entities.notification.Notification;

/**
 * The queries take the current time in seconds (callers pass it as the only argument) and return
 * the notifications whose [time_from, time_to] window holds it, newest first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  // A row matches when the bound value lies inside its closed window. With 1000, a row from 900 to
  // 1100 or from 1000 to 1000 matches, but one from 1001 to 2000 does not.
  private static final String WHERE_ACTIVE = " FROM notification WHERE time_from <= ? AND time_to >= ?";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationById;

  // One converter instance serves both binding on insert and reading rows back.
  private final NotificationConverter __notificationConverter = new NotificationConverter();

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // A row with an existing id is replaced whole, not merged, so a stored result_time is lost
        // unless the new object carries it.
        return "INSERT OR REPLACE INTO `notification` (`id`,`user_id`,`notification_id`,`time_from`,`time_to`,`result_time`,`notification`,`notificationResultType`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.user_id);
        stmt.bindLong(3, value.notification_id);
        stmt.bindLong(4, value.time_from);
        stmt.bindLong(5, value.time_to);
        // result_time is a boxed Long: null is written as SQL NULL and comes back as null in
        // __readList.
        if (value.result_time == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.result_time);
        }
        final String _tmp = __notificationConverter.fromNotificationItemToString(value.notification);
        // A null converter result is stored as SQL NULL rather than as text.
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1 = __notificationConverter.fromNotificationResultTypeToString(value.notificationResultType);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAllNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM notification";
      }
    };
    this.__preparedStmtOfDeleteNotificationById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM notification WHERE id = ?";
      }
    };
  }

  @Override
  public void insertListNotification(final List<Notification> notificationList) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so if any row fails none of them stay.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotification.insert(notificationList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllNotification() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and releasing it in finally returns it even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotification.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNotification.release(_stmt);
    }
  }

  @Override
  public void deleteNotificationById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotificationById.acquire();
    // Deleting an id that is absent changes nothing and raises no error.
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotificationById.release(_stmt);
    }
  }

  @Override
  public List<Notification> getAllNotification(final long userId) {
    return __query("SELECT *" + WHERE_ACTIVE + " ORDER BY time_from DESC", userId);
  }

  @Override
  public List<Notification> getFiveNotification(final long userId) {
    // Same rows as getAllNotification, cut to the five with the latest time_from.
    return __query("SELECT *" + WHERE_ACTIVE + " ORDER BY time_from DESC LIMIT 5", userId);
  }

  @Override
  public LiveData<List<Notification>> getAllNotifications(final long userId) {
    // The value is bound once here and reused each time the tracker re-runs the query after a
    // change to the notification table.
    final RoomSQLiteQuery _statement = __acquire("SELECT *" + WHERE_ACTIVE + " ORDER BY time_from DESC", userId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"notification"}, false, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when the callable is garbage-collected, because the
        // LiveData may re-query at any time until then.
        _statement.release();
      }
    });
  }

  @Override
  public int getNotificationCount(final long userID) {
    final RoomSQLiteQuery _statement = __acquire("SELECT COUNT(*)" + WHERE_ACTIVE, userID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) returns one row even with no matches, giving 0. The moveToFirst guard also yields
      // 0 for an empty cursor.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private RoomSQLiteQuery __acquire(final String _sql, final long time) {
    // The 2 is the argument count: the same value fills the time_from placeholder and the time_to
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, time);
    _statement.bindLong(2, time);
    return _statement;
  }

  private List<Notification> __query(final String _sql, final long time) {
    final RoomSQLiteQuery _statement = __acquire(_sql, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<Notification> __readList(final Cursor _cursor) {
    // Column indexes are looked up once by name before the loop, and a missing column throws
    // rather than reading the wrong slot.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
    final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
    final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
    final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
    final int _cursorIndexOfResultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "result_time");
    final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
    final int _cursorIndexOfNotificationResultType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationResultType");
    // getCount sizes the list up front, and an empty cursor gives an empty list, never null.
    final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final Notification _item = new Notification();
      _item.id = _cursor.getInt(_cursorIndexOfId);
      _item.user_id = _cursor.getInt(_cursorIndexOfUserId);
      _item.notification_id = _cursor.getInt(_cursorIndexOfNotificationId);
      _item.time_from = _cursor.getLong(_cursorIndexOfTimeFrom);
      _item.time_to = _cursor.getLong(_cursorIndexOfTimeTo);
      if (_cursor.isNull(_cursorIndexOfResultTime)) {
        _item.result_time = null;
      } else {
        _item.result_time = _cursor.getLong(_cursorIndexOfResultTime);
      }
      _item.notification = __notificationConverter.fromStringToNotificationItem(_cursor.getString(_cursorIndexOfNotification));
      _item.notificationResultType = __notificationConverter.fromStringToNotificationResultType(_cursor.getString(_cursorIndexOfNotificationResultType));
      _result.add(_item);
    }
    return _result;
  }
}
