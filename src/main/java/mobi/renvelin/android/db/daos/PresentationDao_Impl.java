/*
 * Maps Presentation objects to and from rows of the presentation table through Room, and also
 * reads Test rows from the test table by content_target_id. Writes go through one reusable insert
 * adapter and one shared delete statement, and each write runs inside its own transaction. Reads
 * build a query, bind the key, walk a cursor and copy each column into a new entity. The
 * structured presentation and test fields are stored as text through their converters. The two
 * LiveData queries re-run whenever the presentation table changes.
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

import mobi.renvelin.android.db.converters.PresentationConverter;
import mobi.renvelin.android.db.converters.TestConverter;
import mobi.renvelin.android.model.entities.materials.Presentation;
import mobi.renvelin.android.model.entities.materials.Test;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PresentationDao_Impl implements PresentationDao {
  // The database every statement runs on; it also supplies the transaction calls and the
  // invalidation tracker behind both LiveData queries.
  private final RoomDatabase __db;

  // Holds one compiled INSERT OR REPLACE statement that is reused for each row, so a batch
  // compiles the SQL once instead of once per element.
  private final EntityInsertionAdapter<Presentation> __insertionAdapterOfPresentation;

  // Reusable DELETE statement; each use must acquire it and later release it, as
  // deleteAllPresentations does, or the shared instance is not handed back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPresentations;

  // Turns the presentation field into one text column and back; the insert binding and every
  // Presentation reader below rely on it.
  private final PresentationConverter __presentationConverter = new PresentationConverter();

  // Only getTest uses this, to rebuild the test field of each Test from its stored text.
  private final TestConverter __testConverter = new TestConverter();

  // Builds both statements once, so later calls only bind values and execute.
  public PresentationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPresentation = new EntityInsertionAdapter<Presentation>(__db) {
      @Override
      public String createQuery() {
        // On a clash with a unique or primary-key constraint, SQLite deletes the old row and
        // inserts this one, so inserting a presentation whose key already exists overwrites that
        // row instead of failing. The eleven column names must stay in the same order as the bind
        // indexes in bind below.
        return "INSERT OR REPLACE INTO `presentation` (`id`,`content_target_id`,`user_id`,`presentation_id`,`presentation_points`,`product_id`,`time_from`,`time_to`,`result_time`,`presentation`,`materialTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Presentation value) {
        // Placeholder numbers start at 1 and follow the column list: 1 is id, 9 is result_time, 10
        // is presentation and 11 is materialTitle. The first eight fields are primitives and are
        // bound without null checks; adding a column means changing the query, this method and
        // every reader together.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_target_id);
        stmt.bindLong(3, value.user_id);
        stmt.bindLong(4, value.presentation_id);
        stmt.bindLong(5, value.presentation_points);
        stmt.bindLong(6, value.product_id);
        stmt.bindLong(7, value.time_from);
        stmt.bindLong(8, value.time_to);
        // A null string is written as SQL NULL rather than passed to bindString.
        if (value.result_time == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.result_time);
        }
        final String _tmp;
        // The structured field is stored as text; if the converter returns null, the column is set
        // to NULL.
        _tmp = __presentationConverter.fromPresentationTrItemToString(value.presentation);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        if (value.materialTitle == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.materialTitle);
        }
      }
    };
    // The statement has no parameters, so the same compiled form serves every call unchanged.
    this.__preparedStmtOfDeleteAllPresentations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM presentation";
        return _query;
      }
    };
  }

  @Override
  public void insertAllPresentations(final List<Presentation> presentationList) {
    // This is a blocking call; Room checks here that it is not running inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPresentation.insert(presentationList);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path and commits only when the transaction was marked successful above;
      // otherwise the inserts are rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPresentations() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts, so the finally block can release it whether or not
    // the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPresentations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the shared statement is handed back only once it is no
      // longer in use.
      __preparedStmtOfDeleteAllPresentations.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Presentation>> getAll() {
    final String _sql = "SELECT * FROM presentation";
    // Zero arguments, because the SQL has no placeholders. The query object lives as long as the
    // callable, since each re-run reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what to watch for changes; false means the callable is not wrapped in
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"presentation"}, false, new Callable<List<Presentation>>() {
      @Override
      public List<Presentation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up once by name before the loop; a missing column throws instead of
          // silently reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContentTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_target_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfPresentationId = CursorUtil.getColumnIndexOrThrow(_cursor, "presentation_id");
          final int _cursorIndexOfPresentationPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "presentation_points");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
          final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
          final int _cursorIndexOfResultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "result_time");
          final int _cursorIndexOfPresentation = CursorUtil.getColumnIndexOrThrow(_cursor, "presentation");
          final int _cursorIndexOfMaterialTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "materialTitle");
          // Sized to the row count. An empty table yields an empty list, never null.
          final List<Presentation> _result = new ArrayList<Presentation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Presentation _item;
            _item = new Presentation();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.content_target_id = _cursor.getInt(_cursorIndexOfContentTargetId);
            _item.user_id = _cursor.getInt(_cursorIndexOfUserId);
            _item.presentation_id = _cursor.getInt(_cursorIndexOfPresentationId);
            _item.presentation_points = _cursor.getInt(_cursorIndexOfPresentationPoints);
            _item.product_id = _cursor.getInt(_cursorIndexOfProductId);
            // The two time columns are read as long; the other numeric columns are read as int.
            _item.time_from = _cursor.getLong(_cursorIndexOfTimeFrom);
            _item.time_to = _cursor.getLong(_cursorIndexOfTimeTo);
            _item.result_time = _cursor.getString(_cursorIndexOfResultTime);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPresentation);
            // Rebuilds the structured presentation from its stored text; the converter receives
            // null when the column is NULL.
            _item.presentation = __presentationConverter.fromStringToPresentationTrItem(_tmp);
            _item.materialTitle = _cursor.getString(_cursorIndexOfMaterialTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path, including when a column lookup or the converter throws.
          _cursor.close();
        }
      }

      // The query is released only when the callable is garbage-collected, since releasing it
      // after a run would break later re-runs that reuse it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Presentation getByPresentationId(final int id) {
    final String _sql = "SELECT * FROM presentation WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id widens to long for binding; the single placeholder has index 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_target_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPresentationId = CursorUtil.getColumnIndexOrThrow(_cursor, "presentation_id");
      final int _cursorIndexOfPresentationPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "presentation_points");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
      final int _cursorIndexOfResultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "result_time");
      final int _cursorIndexOfPresentation = CursorUtil.getColumnIndexOrThrow(_cursor, "presentation");
      final int _cursorIndexOfMaterialTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "materialTitle");
      final Presentation _result;
      // moveToFirst is false on an empty result, which leads to the null branch below.
      if (_cursor.moveToFirst()) {
        _result = new Presentation();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.content_target_id = _cursor.getInt(_cursorIndexOfContentTargetId);
        _result.user_id = _cursor.getInt(_cursorIndexOfUserId);
        _result.presentation_id = _cursor.getInt(_cursorIndexOfPresentationId);
        _result.presentation_points = _cursor.getInt(_cursorIndexOfPresentationPoints);
        _result.product_id = _cursor.getInt(_cursorIndexOfProductId);
        _result.time_from = _cursor.getLong(_cursorIndexOfTimeFrom);
        _result.time_to = _cursor.getLong(_cursorIndexOfTimeTo);
        _result.result_time = _cursor.getString(_cursorIndexOfResultTime);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPresentation);
        _result.presentation = __presentationConverter.fromStringToPresentationTrItem(_tmp);
        _result.materialTitle = _cursor.getString(_cursorIndexOfMaterialTitle);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, handing the query object back to Room's pool for
      // later acquire calls.
      _statement.release();
    }
  }

  @Override
  public Presentation getByPresentationId2(final int presentation_id) {
    final String _sql = "SELECT * FROM presentation WHERE presentation_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, presentation_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_target_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPresentationId = CursorUtil.getColumnIndexOrThrow(_cursor, "presentation_id");
      final int _cursorIndexOfPresentationPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "presentation_points");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
      final int _cursorIndexOfResultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "result_time");
      final int _cursorIndexOfPresentation = CursorUtil.getColumnIndexOrThrow(_cursor, "presentation");
      final int _cursorIndexOfMaterialTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "materialTitle");
      final Presentation _result;
      if (_cursor.moveToFirst()) {
        _result = new Presentation();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.content_target_id = _cursor.getInt(_cursorIndexOfContentTargetId);
        _result.user_id = _cursor.getInt(_cursorIndexOfUserId);
        _result.presentation_id = _cursor.getInt(_cursorIndexOfPresentationId);
        _result.presentation_points = _cursor.getInt(_cursorIndexOfPresentationPoints);
        _result.product_id = _cursor.getInt(_cursorIndexOfProductId);
        _result.time_from = _cursor.getLong(_cursorIndexOfTimeFrom);
        _result.time_to = _cursor.getLong(_cursorIndexOfTimeTo);
        _result.result_time = _cursor.getString(_cursorIndexOfResultTime);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPresentation);
        _result.presentation = __presentationConverter.fromStringToPresentationTrItem(_tmp);
        _result.materialTitle = _cursor.getString(_cursorIndexOfMaterialTitle);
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
  public Presentation getById(final int id) {
    final String _sql = "SELECT * FROM presentation WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_target_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPresentationId = CursorUtil.getColumnIndexOrThrow(_cursor, "presentation_id");
      final int _cursorIndexOfPresentationPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "presentation_points");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
      final int _cursorIndexOfResultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "result_time");
      final int _cursorIndexOfPresentation = CursorUtil.getColumnIndexOrThrow(_cursor, "presentation");
      final int _cursorIndexOfMaterialTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "materialTitle");
      final Presentation _result;
      if (_cursor.moveToFirst()) {
        _result = new Presentation();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.content_target_id = _cursor.getInt(_cursorIndexOfContentTargetId);
        _result.user_id = _cursor.getInt(_cursorIndexOfUserId);
        _result.presentation_id = _cursor.getInt(_cursorIndexOfPresentationId);
        _result.presentation_points = _cursor.getInt(_cursorIndexOfPresentationPoints);
        _result.product_id = _cursor.getInt(_cursorIndexOfProductId);
        _result.time_from = _cursor.getLong(_cursorIndexOfTimeFrom);
        _result.time_to = _cursor.getLong(_cursorIndexOfTimeTo);
        _result.result_time = _cursor.getString(_cursorIndexOfResultTime);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPresentation);
        _result.presentation = __presentationConverter.fromStringToPresentationTrItem(_tmp);
        _result.materialTitle = _cursor.getString(_cursorIndexOfMaterialTitle);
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
  public LiveData<Presentation> getByIdLiveData(final int id) {
    final String _sql = "SELECT * FROM presentation WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here, and every re-run reuses this value, so the id stays fixed for the life of
    // the returned LiveData.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"presentation"}, false, new Callable<Presentation>() {
      @Override
      public Presentation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContentTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_target_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfPresentationId = CursorUtil.getColumnIndexOrThrow(_cursor, "presentation_id");
          final int _cursorIndexOfPresentationPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "presentation_points");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
          final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
          final int _cursorIndexOfResultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "result_time");
          final int _cursorIndexOfPresentation = CursorUtil.getColumnIndexOrThrow(_cursor, "presentation");
          final int _cursorIndexOfMaterialTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "materialTitle");
          final Presentation _result;
          if (_cursor.moveToFirst()) {
            _result = new Presentation();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            _result.content_target_id = _cursor.getInt(_cursorIndexOfContentTargetId);
            _result.user_id = _cursor.getInt(_cursorIndexOfUserId);
            _result.presentation_id = _cursor.getInt(_cursorIndexOfPresentationId);
            _result.presentation_points = _cursor.getInt(_cursorIndexOfPresentationPoints);
            _result.product_id = _cursor.getInt(_cursorIndexOfProductId);
            _result.time_from = _cursor.getLong(_cursorIndexOfTimeFrom);
            _result.time_to = _cursor.getLong(_cursorIndexOfTimeTo);
            _result.result_time = _cursor.getString(_cursorIndexOfResultTime);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPresentation);
            _result.presentation = __presentationConverter.fromStringToPresentationTrItem(_tmp);
            _result.materialTitle = _cursor.getString(_cursorIndexOfMaterialTitle);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same lifetime rule as in getAll: the bound query is kept until the callable is collected,
      // because it is reused on each re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Test> getTest(final int materialId) {
    final String _sql = "SELECT * FROM test WHERE content_target_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // Fourteen column indexes feed this loop; the list starts at the row count and stays empty
      // if no test matches.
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
        _item.time_from = _cursor.getLong(_cursorIndexOfTimeFrom);
        _item.time_to = _cursor.getLong(_cursorIndexOfTimeTo);
        // started_at, like the two time columns, is read as long.
        _item.started_at = _cursor.getLong(_cursorIndexOfStartedAt);
        _item.materialTitle = _cursor.getString(_cursorIndexOfMaterialTitle);
        // material_id is the only field here that is read with a NULL check. A NULL column leaves
        // it null instead of reading a number.
        if (_cursor.isNull(_cursorIndexOfMaterialId)) {
          _item.material_id = null;
        } else {
          _item.material_id = _cursor.getInt(_cursorIndexOfMaterialId);
        }
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTest);
        // Uses the test converter, which the presentation readers never touch; the converter
        // receives null when the column is NULL.
        _item.test = __testConverter.fromStringToTestItem(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released once the cursor is closed, so each call acquires a fresh one.
      _statement.release();
    }
  }
}
