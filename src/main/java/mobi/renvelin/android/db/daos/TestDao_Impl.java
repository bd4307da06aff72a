/*
 * Stores, updates and reads `Test` rows in the SQLite table `test` through a Room database,
 * copying each row field by field to and from a `Test` object. The two write methods hand the
 * objects to a statement adapter that binds fields to numbered placeholders, and each runs inside
 * its own transaction. The `test` field is turned into a string column through one
 * `TestConverter`, which the write adapters and every reader share. The single-row lookups run at
 * once on the calling thread and release their query right away. The `LiveData` readers keep their
 * query and rerun it whenever Room's invalidation tracker reports a change to `test`.
 */
package mobi.renvelin.android.db.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import mobi.renvelin.android.db.converters.TestConverter;
import mobi.renvelin.android.model.entities.materials.Test;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TestDao_Impl implements TestDao {
  // Database handle used for transactions, one-off queries and the invalidation tracker that
  // drives the `LiveData` results.
  private final RoomDatabase db;

  // Adapter whose statement uses INSERT OR REPLACE, so an incoming row that clashes with an
  // existing primary key or unique value replaces the old row instead of failing.
  private final EntityInsertionAdapter<Test> __insertionAdapterOfTest;

  // Adapter whose statement uses UPDATE OR ABORT keyed on `id`; a constraint violation aborts that
  // statement and raises an error instead of being skipped.
  private final EntityDeletionOrUpdateAdapter<Test> __updateAdapterOfTest;

  // One converter instance shared by both adapters and all readers, so stored strings and rebuilt
  // `test` values always pass through the same mapping.
  private final TestConverter __testConverter = new TestConverter();

  public TestDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfTest = new EntityInsertionAdapter<Test>(__db) {
      @Override
      public String createQuery() {
        // The column list order fixes the placeholder numbers used in `bind`: slot 1 is `id` and
        // slot 14 is `test`, so adding a column means changing both places together.
        return "INSERT OR REPLACE INTO `test` (`id`,`content_target_id`,`user_id`,`test_id`,`test_points`,`minimum_notification_reactions`,`minimum_correct_answers`,`product_id`,`time_from`,`time_to`,`started_at`,`materialTitle`,`material_id`,`test`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Test value) {
        // Slots 1 to 11 come from fields that are always bound as numbers, while slots 12 to 14
        // may hold SQL NULL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_target_id);
        stmt.bindLong(3, value.user_id);
        stmt.bindLong(4, value.test_id);
        stmt.bindLong(5, value.test_points);
        stmt.bindLong(6, value.minimum_notification_reactions);
        stmt.bindLong(7, value.minimum_correct_answers);
        stmt.bindLong(8, value.product_id);
        stmt.bindLong(9, value.time_from);
        stmt.bindLong(10, value.time_to);
        stmt.bindLong(11, value.started_at);
        // A null title is written as SQL NULL; the readers get it back as null through
        // `getString`.
        if (value.materialTitle == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.materialTitle);
        }
        // `material_id` is a boxed value, so null can be stored; rows written with null here are
        // exactly the rows `getAll` returns.
        if (value.material_id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.material_id);
        }
        // The converter's output may be null, and in that case the column is stored as NULL rather
        // than a string.
        final String _tmp = __testConverter.fromTestItemToString(value.test);
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
      }
    };
    this.__updateAdapterOfTest = new EntityDeletionOrUpdateAdapter<Test>(__db) {
      @Override
      public String createQuery() {
        // Fourteen SET placeholders followed by a fifteenth one for the WHERE key, so the bind
        // method below fills 15 slots.
        return "UPDATE OR ABORT `test` SET `id` = ?,`content_target_id` = ?,`user_id` = ?,`test_id` = ?,`test_points` = ?,`minimum_notification_reactions` = ?,`minimum_correct_answers` = ?,`product_id` = ?,`time_from` = ?,`time_to` = ?,`started_at` = ?,`materialTitle` = ?,`material_id` = ?,`test` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Test value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_target_id);
        stmt.bindLong(3, value.user_id);
        stmt.bindLong(4, value.test_id);
        stmt.bindLong(5, value.test_points);
        stmt.bindLong(6, value.minimum_notification_reactions);
        stmt.bindLong(7, value.minimum_correct_answers);
        stmt.bindLong(8, value.product_id);
        stmt.bindLong(9, value.time_from);
        stmt.bindLong(10, value.time_to);
        stmt.bindLong(11, value.started_at);
        if (value.materialTitle == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.materialTitle);
        }
        if (value.material_id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.material_id);
        }
        final String _tmp = __testConverter.fromTestItemToString(value.test);
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        // Slot 15 takes the same `id` as slot 1, so the update matches the row by its current key
        // and leaves the key unchanged; if no row has that id, nothing changes and no error is
        // raised.
        stmt.bindLong(15, value.id);
      }
    };
  }

  @Override
  public void insertAllTests(final List<Test> presentationList) {
    // Room check that throws if this blocking call is made while a coroutine-based transaction is
    // open, which could otherwise deadlock.
    db.assertNotSuspendingTransaction();
    // All rows go in under one transaction, so either the whole list is stored or none of it is;
    // if an insert throws, `setTransactionSuccessful` is never reached and `endTransaction` rolls
    // everything back.
    db.beginTransaction();
    try {
      // Runs the replace-insert once per element; an empty list runs no statements and commits an
      // empty transaction.
      __insertionAdapterOfTest.insert(presentationList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateOneTest(final Test item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The count of updated rows that `handle` returns is dropped, so callers cannot tell whether
      // a matching row existed.
      __updateAdapterOfTest.handle(item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Test>> getAll() {
    // Returns only rows with no material; a row with `material_id` 7 is left out, while one stored
    // with null is included.
    final String _sql = "SELECT * FROM test WHERE material_id IS NULL";
    // Takes no bound arguments, so the same statement can be rerun on every refresh unchanged.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches table `test` outside any transaction; while the `LiveData` is active, every write to
    // `test` reruns the callable on a background executor and emits a new list.
    return db.getInvalidationTracker().createLiveData(new String[]{"test"}, false, new Callable<List<Test>>() {
      @Override
      public List<Test> call() throws Exception {
        // Runs the held statement again on each refresh, with no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name each run, and a missing column throws instead
          // of returning -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContentTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_target_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
          final int _cursorIndexOfTestPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "test_points");
          final int _cursorIndexOfMinimumNotificationReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_notification_reactions");
          final int _cursorIndexOfMinimumCorrectAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_correct_answers");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
          final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
          final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "started_at");
          final int _cursorIndexOfMaterialTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "materialTitle");
          final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
          final int _cursorIndexOfTest = CursorUtil.getColumnIndexOrThrow(_cursor, "test");
          // The list is sized to the row count up front; with no matching rows an empty list is
          // emitted, never null.
          final List<Test> _result = new ArrayList<Test>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Test _item;
            _item = new Test();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.content_target_id = _cursor.getInt(_cursorIndexOfContentTargetId);
            _item.user_id = _cursor.getInt(_cursorIndexOfUserId);
            _item.test_id = _cursor.getInt(_cursorIndexOfTestId);
            _item.test_points = _cursor.getInt(_cursorIndexOfTestPoints);
            _item.minimum_notification_reactions = _cursor.getInt(_cursorIndexOfMinimumNotificationReactions);
            _item.minimum_correct_answers = _cursor.getInt(_cursorIndexOfMinimumCorrectAnswers);
            _item.product_id = _cursor.getInt(_cursorIndexOfProductId);
            // The three time columns are read as `long`, while the id and count columns before
            // them are read as `int`.
            _item.time_from = _cursor.getLong(_cursorIndexOfTimeFrom);
            _item.time_to = _cursor.getLong(_cursorIndexOfTimeTo);
            _item.started_at = _cursor.getLong(_cursorIndexOfStartedAt);
            // `getString` gives null for a NULL column, matching how null titles were stored.
            _item.materialTitle = _cursor.getString(_cursorIndexOfMaterialTitle);
            // The `isNull` check is needed because `getInt` returns 0 for NULL, which would make a
            // missing material look like material id 0.
            if (_cursor.isNull(_cursorIndexOfMaterialId)) {
              _item.material_id = null;
            } else {
              _item.material_id = _cursor.getInt(_cursorIndexOfMaterialId);
            }
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTest);
            // The converter gets the raw column value, which may be null.
            _item.test = __testConverter.fromStringToTestItem(_tmp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is rerun on every refresh, so it cannot be released after the first query;
      // it goes back to the pool only when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Test getById(final int id) {
    // Lookup by primary key, so at most one row can match.
    final String _sql = "SELECT * FROM test WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The check runs before the query so that a misuse fails before any cursor is opened.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_target_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
      final int _cursorIndexOfTestPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "test_points");
      final int _cursorIndexOfMinimumNotificationReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_notification_reactions");
      final int _cursorIndexOfMinimumCorrectAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_correct_answers");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
      final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "started_at");
      final int _cursorIndexOfMaterialTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "materialTitle");
      final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
      final int _cursorIndexOfTest = CursorUtil.getColumnIndexOrThrow(_cursor, "test");
      final Test _result;
      // With no matching row, `moveToFirst` returns false and the method returns null; for
      // example, `getById(42)` on a table without id 42 gives null.
      if(_cursor.moveToFirst()) {
        _result = new Test();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.content_target_id = _cursor.getInt(_cursorIndexOfContentTargetId);
        _result.user_id = _cursor.getInt(_cursorIndexOfUserId);
        _result.test_id = _cursor.getInt(_cursorIndexOfTestId);
        _result.test_points = _cursor.getInt(_cursorIndexOfTestPoints);
        _result.minimum_notification_reactions = _cursor.getInt(_cursorIndexOfMinimumNotificationReactions);
        _result.minimum_correct_answers = _cursor.getInt(_cursorIndexOfMinimumCorrectAnswers);
        _result.product_id = _cursor.getInt(_cursorIndexOfProductId);
        _result.time_from = _cursor.getLong(_cursorIndexOfTimeFrom);
        _result.time_to = _cursor.getLong(_cursorIndexOfTimeTo);
        _result.started_at = _cursor.getLong(_cursorIndexOfStartedAt);
        _result.materialTitle = _cursor.getString(_cursorIndexOfMaterialTitle);
        if (_cursor.isNull(_cursorIndexOfMaterialId)) {
          _result.material_id = null;
        } else {
          _result.material_id = _cursor.getInt(_cursorIndexOfMaterialId);
        }
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTest);
        _result.test = __testConverter.fromStringToTestItem(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the `LiveData` readers, this statement is used once and goes back to the pool as
      // soon as the cursor is closed.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Test getByTestId(final int test_id) {
    // `test_id` is not the key here; if several rows share it, only the first row the cursor
    // returns is used, and the query sets no order.
    final String _sql = "SELECT * FROM test WHERE test_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, test_id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_target_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
      final int _cursorIndexOfTestPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "test_points");
      final int _cursorIndexOfMinimumNotificationReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_notification_reactions");
      final int _cursorIndexOfMinimumCorrectAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_correct_answers");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
      final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "started_at");
      final int _cursorIndexOfMaterialTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "materialTitle");
      final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
      final int _cursorIndexOfTest = CursorUtil.getColumnIndexOrThrow(_cursor, "test");
      final Test _result;
      if(_cursor.moveToFirst()) {
        _result = new Test();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.content_target_id = _cursor.getInt(_cursorIndexOfContentTargetId);
        _result.user_id = _cursor.getInt(_cursorIndexOfUserId);
        _result.test_id = _cursor.getInt(_cursorIndexOfTestId);
        _result.test_points = _cursor.getInt(_cursorIndexOfTestPoints);
        _result.minimum_notification_reactions = _cursor.getInt(_cursorIndexOfMinimumNotificationReactions);
        _result.minimum_correct_answers = _cursor.getInt(_cursorIndexOfMinimumCorrectAnswers);
        _result.product_id = _cursor.getInt(_cursorIndexOfProductId);
        _result.time_from = _cursor.getLong(_cursorIndexOfTimeFrom);
        _result.time_to = _cursor.getLong(_cursorIndexOfTimeTo);
        _result.started_at = _cursor.getLong(_cursorIndexOfStartedAt);
        _result.materialTitle = _cursor.getString(_cursorIndexOfMaterialTitle);
        if (_cursor.isNull(_cursorIndexOfMaterialId)) {
          _result.material_id = null;
        } else {
          _result.material_id = _cursor.getInt(_cursorIndexOfMaterialId);
        }
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTest);
        _result.test = __testConverter.fromStringToTestItem(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Test> getByIdLiveData(final int id) {
    // Same query as `getById`, but bound once and kept so the tracker can rerun it after each
    // change to `test`.
    final String _sql = "SELECT * FROM test WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return db.getInvalidationTracker().createLiveData(new String[]{"test"}, false, new Callable<Test>() {
      @Override
      public Test call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContentTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_target_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "test_id");
          final int _cursorIndexOfTestPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "test_points");
          final int _cursorIndexOfMinimumNotificationReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_notification_reactions");
          final int _cursorIndexOfMinimumCorrectAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_correct_answers");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
          final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
          final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "started_at");
          final int _cursorIndexOfMaterialTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "materialTitle");
          final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
          final int _cursorIndexOfTest = CursorUtil.getColumnIndexOrThrow(_cursor, "test");
          final Test _result;
          // Emits null while no row has this id, including after the row is deleted, so observers
          // must handle null.
          if(_cursor.moveToFirst()) {
            _result = new Test();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            _result.content_target_id = _cursor.getInt(_cursorIndexOfContentTargetId);
            _result.user_id = _cursor.getInt(_cursorIndexOfUserId);
            _result.test_id = _cursor.getInt(_cursorIndexOfTestId);
            _result.test_points = _cursor.getInt(_cursorIndexOfTestPoints);
            _result.minimum_notification_reactions = _cursor.getInt(_cursorIndexOfMinimumNotificationReactions);
            _result.minimum_correct_answers = _cursor.getInt(_cursorIndexOfMinimumCorrectAnswers);
            _result.product_id = _cursor.getInt(_cursorIndexOfProductId);
            _result.time_from = _cursor.getLong(_cursorIndexOfTimeFrom);
            _result.time_to = _cursor.getLong(_cursorIndexOfTimeTo);
            _result.started_at = _cursor.getLong(_cursorIndexOfStartedAt);
            _result.materialTitle = _cursor.getString(_cursorIndexOfMaterialTitle);
            if (_cursor.isNull(_cursorIndexOfMaterialId)) {
              _result.material_id = null;
            } else {
              _result.material_id = _cursor.getInt(_cursorIndexOfMaterialId);
            }
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTest);
            _result.test = __testConverter.fromStringToTestItem(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the kept statement only when the callable is garbage-collected, since every
      // refresh reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
