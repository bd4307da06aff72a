/*
 * Stores InfoWidgetItem objects in the widget table and reads them back as LiveData. Each item
 * becomes a row of id, user_id and a translations string made by WidgetConverter, and a read
 * rebuilds the list from that string. Writes run in transactions that commit only when no
 * exception is thrown. replaceWidgets wraps the interface's delete-then-insert in one outer
 * transaction.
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

import mobi.renvelin.android.db.converters.WidgetConverter;
import mobi.renvelin.android.model.entities.widget.InfoWidgetItem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetDao_Impl implements WidgetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InfoWidgetItem> __insertionAdapterOfInfoWidgetItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInfoWidgetItem = new EntityInsertionAdapter<InfoWidgetItem>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT a conflicting row throws, so insertWidgets never marks its transaction
        // successful and the whole list is rolled back.
        return "INSERT OR ABORT INTO `widget` (`id`,`user_id`,`translations`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InfoWidgetItem value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.user_id);
        // The translations list is stored as one text column, and a null from the converter is
        // stored as NULL.
        final String _tmp = WidgetConverter.fromInfoWidgetList(value.translations);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM widget";
        return _query;
      }
    };
  }

  @Override
  public void insertWidgets(final List<InfoWidgetItem> collection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInfoWidgetItem.insert(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceWidgets(final List<InfoWidgetItem> collection) {
    // The outer transaction makes the default method's deleteAll and insertWidgets atomic. If the
    // insert throws, the outer transaction ends unmarked and the delete is undone, so the old
    // widgets remain.
    __db.beginTransaction();
    try {
      WidgetDao.super.replaceWidgets(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally afterwards, so it
    // returns to the shared pool even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<InfoWidgetItem>> getWidgets() {
    final String _sql = "SELECT *  FROM widget";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // call re-runs whenever the widget table changes while the LiveData is observed. The false
    // flag means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"widget"}, false, new Callable<List<InfoWidgetItem>>() {
      @Override
      public List<InfoWidgetItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          // A missing column makes the lookup throw and fails the read.
          final int _cursorIndexOfTranslations = CursorUtil.getColumnIndexOrThrow(_cursor, "translations");
          final List<InfoWidgetItem> _result = new ArrayList<InfoWidgetItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InfoWidgetItem _item;
            _item = new InfoWidgetItem();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.user_id = _cursor.getInt(_cursorIndexOfUserId);
            // Reverses the converter used in bind, turning the stored text back into the
            // translations list.
            _item.translations = WidgetConverter.toInfoWidgetList(_cursor.getString(_cursorIndexOfTranslations));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query stays held for the LiveData's lifetime and is freed only when this
        // callback is collected.
        _statement.release();
      }
    });
  }
}
