/*
 * Keeps one saved answer set per test id in table testSaving, converting it to and from text with
 * SavingTestsConverters. Saving uses INSERT OR REPLACE, so updateSavingTests both creates and
 * overwrites. The plain and LiveData reads by id share __read, which yields null when no row
 * exists.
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

import java.util.concurrent.Callable;

import mobi.renvelin.android.db.converters.SavingTestsConverters;
import mobi.renvelin.android.model.entities.materials.SavingTests;

/**
 * Saved answers of an unfinished test, one row per test id in table testSaving.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SavingTestsDao_Impl implements SavingTestsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SavingTests> __insertionAdapterOfSavingTests;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SavingTestsConverters __savingTestsConverters = new SavingTestsConverters();

  public SavingTestsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavingTests = new EntityInsertionAdapter<SavingTests>(__db) {
      @Override
      public String createQuery() {
        // Because id is the primary key, saving again for the same id replaces the earlier answers
        // instead of adding a second row.
        return "INSERT OR REPLACE INTO `testSaving` (`id`,`testAnswerHolder`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavingTests value) {
        stmt.bindLong(1, value.getId());
        // A null converter result is stored as SQL NULL.
        final String _tmp = __savingTestsConverters.fromTestAnswerHolderToString(value.getTestAnswerHolder());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM testSaving";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM testSaving WHERE id = ?";
      }
    };
  }

  @Override
  public void updateSavingTests(final SavingTests savingTests) {
    __db.assertNotSuspendingTransaction();
    // Even a single insert runs in a transaction, so it either lands fully or not at all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSavingTests.insert(savingTests);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired for each call and released in finally, even when the delete
    // fails.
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
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public SavingTests getById(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM testSaving WHERE id = ?", 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __read(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<SavingTests> getByIdLiveData(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM testSaving WHERE id = ?", 1);
    _statement.bindLong(1, id);
    // The query re-runs whenever testSaving changes, so observers get the new answers after a save
    // and null after the row is deleted.
    return __db.getInvalidationTracker().createLiveData(new String[]{"testSaving"}, false, new Callable<SavingTests>() {
      @Override
      public SavingTests call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __read(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement only once the callable is collected, since the LiveData may
        // re-query until then.
        _statement.release();
      }
    });
  }

  private SavingTests __read(final Cursor _cursor) {
    // Checks for a row before looking up columns, so an empty result returns null. With id as the
    // primary key at most one row exists, and only the first is read.
    if (!_cursor.moveToFirst()) return null;
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTestAnswerHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "testAnswerHolder");
    // A NULL testAnswerHolder reaches the converter as a null string.
    return new SavingTests(_cursor.getInt(_cursorIndexOfId),
        __savingTestsConverters.fromStringToTestAnswerHolder(_cursor.getString(_cursorIndexOfTestAnswerHolder)));
  }
}
