/*
 * Persists Video rows and reads Video and Test rows back through Room, using the RoomDatabase
 * passed to the constructor. Writes go through one insertion adapter. It binds each Video's fields
 * to a fourteen-placeholder INSERT OR REPLACE and stores the nested video object as a string
 * through VideoConverter. Reads run raw SELECTs, find each column index by name, and copy the
 * cursor values into new objects, rebuilding string-stored columns with VideoConverter or
 * TestConverter. Blocking reads release their pooled statement when they finish, while the two
 * LiveData reads keep theirs bound and re-run when the video table changes.
 */
package mobi.renvelin.android.db.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import mobi.renvelin.android.db.converters.VideoConverter;
import mobi.renvelin.android.model.entities.materials.Test;
import mobi.renvelin.android.model.entities.materials.Video;

/**
 * Every read here finds columns by name rather than by position, so adding or reordering columns
 * in the video or test table leaves the mapping intact, but renaming or dropping one makes each
 * affected read throw.
 */
public final class VideoDao_Impl implements VideoDao {
  /**
   * Supplies every statement, transaction and invalidation tracker used below.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert, so the SQL text and the bind logic
   * each live in one place.
   */
  private final EntityInsertionAdapter<Video> __insertionAdapterOfVideo;

  /**
   * One shared instance turns the nested video object into a column string on write and back into
   * an object on every Video read.
   */
  private final VideoConverter __videoConverter = new VideoConverter();

  /**
   * Used only when reading the test column of test rows; no method in this class writes tests.
   */
  private final TestConverter __testConverter = new TestConverter();

  public VideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row whose key collides with a stored one replaces it instead
        // of raising a conflict, so inserting the same Video twice leaves one row holding the
        // later values. The column order here fixes the placeholder numbers used in bind.
        return "INSERT OR REPLACE INTO `video` (`id`,`content_target_id`,`user_id`,`video_id`,`video_points`,`product_id`,`time_from`,`time_to`,`result_time`,`video`,`materialTitle`,`required_viewing_duration`,`viewing_duration`,`hasTests`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        // Placeholders are 1-based and follow the column list above: 1 is id, 9 is result_time, 14
        // is hasTests. Moving a column in the query without renumbering here would store values in
        // the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_target_id);
        stmt.bindLong(3, value.user_id);
        stmt.bindLong(4, value.video_id);
        stmt.bindLong(5, value.video_points);
        stmt.bindLong(6, value.product_id);
        stmt.bindLong(7, value.time_from);
        stmt.bindLong(8, value.time_to);
        // Android's statement binding rejects a null string, so a missing result_time is bound as
        // SQL NULL instead; the int and long fields need no such check.
        if (value.result_time == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.result_time);
        }
        // The converter's output is checked before binding, so a null result becomes SQL NULL
        // instead of failing the bind.
        final String _tmp = __videoConverter.fromVideoTrItemToString(value.video);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        // Same null rule as result_time.
        if (value.materialTitle == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.materialTitle);
        }
        stmt.bindLong(12, value.required_viewing_duration);
        stmt.bindLong(13, value.viewing_duration);
        // hasTests is written as a plain integer and read back with getInt, so it is an int column
        // on both sides rather than a boolean.
        stmt.bindLong(14, value.hasTests);
      }
    };
  }

  @Override
  public void insertAllVideos(final List<Video> videos) {
    // Room's check that this blocking call is not made inside a suspending transaction; it throws
    // before any row is written.
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction. If, say, the 4th of 5 videos fails to insert, endTransaction
    // runs without the success mark and none of the 5 are kept.
    __db.beginTransaction();
    try {
      // An empty list inserts nothing and just commits an empty transaction.
      __insertionAdapterOfVideo.insert(videos);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path and commits only when setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public Video getById(final int id) {
    __db.beginTransaction();
    try {
      // Delegates to VideoDao's own default getById inside a transaction, so every statement it
      // runs sees one state. An exception skips setTransactionSuccessful and rolls back any writes
      // it made.
      Video _result = VideoDao.super.getById(id);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Video getByVideoId2(final int id) {
    __db.beginTransaction();
    try {
      // Same transaction wrapping as getById, this time around VideoDao's default getByVideoId2.
      Video _result = VideoDao.super.getByVideoId2(id);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Video>> getAll() {
    // Selects every row with no ORDER BY, so the list comes back in whatever order SQLite returns.
    final String _sql = "SELECT * FROM video";
    // There are no arguments to bind, and the callable below holds this statement for as long as
    // the LiveData lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's invalidation tracker re-runs call() whenever the video table changes while the
    // LiveData is observed, pushing a fresh list each time; false means those runs are not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new Callable<List<Video>>() {
      @Override
      protected void finalize() {
        // The statement can't be released after each run because later re-runs reuse it, so it
        // returns to Room's pool only when this callable is finalized.
        _statement.release();
      }

      @Override
      public List<Video> call() throws Exception {
        // false asks Room not to copy the cursor into memory, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if its column is absent, so a schema missing any of these fourteen
          // columns fails here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContentTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_target_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
          final int _cursorIndexOfVideoPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "video_points");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
          final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
          final int _cursorIndexOfResultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "result_time");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
          final int _cursorIndexOfMaterialTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "materialTitle");
          final int _cursorIndexOfRequiredViewingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "required_viewing_duration");
          final int _cursorIndexOfViewingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "viewing_duration");
          final int _cursorIndexOfHasTests = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTests");
          // Capacity comes from the row count, so 3 rows give a list sized exactly 3 with no
          // regrowth; an empty table yields an empty list, not null.
          final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Video _item;
            _item = new Video();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.content_target_id = _cursor.getInt(_cursorIndexOfContentTargetId);
            _item.user_id = _cursor.getInt(_cursorIndexOfUserId);
            _item.video_id = _cursor.getInt(_cursorIndexOfVideoId);
            _item.video_points = _cursor.getInt(_cursorIndexOfVideoPoints);
            _item.product_id = _cursor.getInt(_cursorIndexOfProductId);
            _item.time_from = _cursor.getLong(_cursorIndexOfTimeFrom);
            _item.time_to = _cursor.getLong(_cursorIndexOfTimeTo);
            // getString returns null for a NULL cell, so result_time and materialTitle may be null
            // on the returned objects.
            _item.result_time = _cursor.getString(_cursorIndexOfResultTime);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfVideo);
            // The stored string is rebuilt into the nested object; a NULL cell passes null to the
            // converter.
            _item.video = __videoConverter.fromStringToVideoTrItem(_tmp);
            _item.materialTitle = _cursor.getString(_cursorIndexOfMaterialTitle);
            _item.required_viewing_duration = _cursor.getInt(_cursorIndexOfRequiredViewingDuration);
            _item.viewing_duration = _cursor.getInt(_cursorIndexOfViewingDuration);
            _item.hasTests = _cursor.getInt(_cursorIndexOfHasTests);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path, including a throw from the converter; the statement is not
          // released here because the next run still needs it.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Video getByVideoId(final int id) {
    // Filters on the id column, not video_id; getById2 is the variant that matches video_id.
    final String _sql = "SELECT * FROM video WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Same suspending-transaction check as insertAllVideos, done before the query is run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_target_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfVideoPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "video_points");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
      final int _cursorIndexOfResultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "result_time");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfMaterialTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "materialTitle");
      final int _cursorIndexOfRequiredViewingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "required_viewing_duration");
      final int _cursorIndexOfViewingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "viewing_duration");
      final int _cursorIndexOfHasTests = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTests");
      final Video _result;
      // Only the first row is read. With no match the result is null, and if several rows matched,
      // every row after the first is ignored.
      if(_cursor.moveToFirst()) {
        _result = new Video();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.content_target_id = _cursor.getInt(_cursorIndexOfContentTargetId);
        _result.user_id = _cursor.getInt(_cursorIndexOfUserId);
        _result.video_id = _cursor.getInt(_cursorIndexOfVideoId);
        _result.video_points = _cursor.getInt(_cursorIndexOfVideoPoints);
        _result.product_id = _cursor.getInt(_cursorIndexOfProductId);
        _result.time_from = _cursor.getLong(_cursorIndexOfTimeFrom);
        _result.time_to = _cursor.getLong(_cursorIndexOfTimeTo);
        _result.result_time = _cursor.getString(_cursorIndexOfResultTime);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfVideo);
        _result.video = __videoConverter.fromStringToVideoTrItem(_tmp);
        _result.materialTitle = _cursor.getString(_cursorIndexOfMaterialTitle);
        _result.required_viewing_duration = _cursor.getInt(_cursorIndexOfRequiredViewingDuration);
        _result.viewing_duration = _cursor.getInt(_cursorIndexOfViewingDuration);
        _result.hasTests = _cursor.getInt(_cursorIndexOfHasTests);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are released on every exit, since this query runs
      // only once.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Video> getByVideoIdLd(final int id) {
    // Same lookup by id as getByVideoId, but observed, so the row is re-read whenever the video
    // table changes.
    final String _sql = "SELECT * FROM video WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, and every re-run of the callable reuses this binding.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new Callable<Video>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Video call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContentTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_target_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
          final int _cursorIndexOfVideoPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "video_points");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
          final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
          final int _cursorIndexOfResultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "result_time");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
          final int _cursorIndexOfMaterialTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "materialTitle");
          final int _cursorIndexOfRequiredViewingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "required_viewing_duration");
          final int _cursorIndexOfViewingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "viewing_duration");
          final int _cursorIndexOfHasTests = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTests");
          final Video _result;
          // Emits null when no row has this id, for example after that row is deleted, rather than
          // keeping the last value.
          if(_cursor.moveToFirst()) {
            _result = new Video();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            _result.content_target_id = _cursor.getInt(_cursorIndexOfContentTargetId);
            _result.user_id = _cursor.getInt(_cursorIndexOfUserId);
            _result.video_id = _cursor.getInt(_cursorIndexOfVideoId);
            _result.video_points = _cursor.getInt(_cursorIndexOfVideoPoints);
            _result.product_id = _cursor.getInt(_cursorIndexOfProductId);
            _result.time_from = _cursor.getLong(_cursorIndexOfTimeFrom);
            _result.time_to = _cursor.getLong(_cursorIndexOfTimeTo);
            _result.result_time = _cursor.getString(_cursorIndexOfResultTime);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfVideo);
            _result.video = __videoConverter.fromStringToVideoTrItem(_tmp);
            _result.materialTitle = _cursor.getString(_cursorIndexOfMaterialTitle);
            _result.required_viewing_duration = _cursor.getInt(_cursorIndexOfRequiredViewingDuration);
            _result.viewing_duration = _cursor.getInt(_cursorIndexOfViewingDuration);
            _result.hasTests = _cursor.getInt(_cursorIndexOfHasTests);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run; the statement is released in finalize, not here.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<Test> getTestForVideo(final int materialId) {
    // Reads the test table, matching material_id against the argument; rows whose material_id is
    // NULL never match.
    final String _sql = "SELECT * FROM test WHERE material_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, materialId);
    // Blocking read, so the same suspending-transaction check runs first.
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
      // Capacity comes from the row count, and no match gives an empty list.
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
        _item.started_at = _cursor.getLong(_cursorIndexOfStartedAt);
        _item.materialTitle = _cursor.getString(_cursorIndexOfMaterialTitle);
        // material_id is the only column read with an isNull check, so a NULL there becomes a null
        // field rather than a number; every other numeric column is read directly.
        if (_cursor.isNull(_cursorIndexOfMaterialId)) {
          _item.material_id = null;
        } else {
          _item.material_id = _cursor.getInt(_cursorIndexOfMaterialId);
        }
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTest);
        // The test column is stored as a string and rebuilt with TestConverter.
        _item.test = __testConverter.fromStringToTestItem(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and statement are both released on every path, whether the loop finishes or the
      // converter throws.
      _statement.release();
    }
  }

  @Override
  public List<Test> getTestForVideo2(final int materialId) {
    // Matches on content_target_id rather than material_id; apart from this WHERE clause, the body
    // is the same as getTestForVideo.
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
      // Sized from the row count, so it is empty when no test has this content_target_id.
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
        _item.started_at = _cursor.getLong(_cursorIndexOfStartedAt);
        _item.materialTitle = _cursor.getString(_cursorIndexOfMaterialTitle);
        if (_cursor.isNull(_cursorIndexOfMaterialId)) {
          _item.material_id = null;
        } else {
          _item.material_id = _cursor.getInt(_cursorIndexOfMaterialId);
        }
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTest);
        _item.test = __testConverter.fromStringToTestItem(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Video getById2(final int video_id) {
    // Filters on the video_id column, unlike getByVideoId, which matches id. The first matching
    // row wins, and no match returns null.
    final String _sql = "SELECT * FROM video WHERE video_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, video_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_target_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfVideoPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "video_points");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
      final int _cursorIndexOfResultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "result_time");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfMaterialTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "materialTitle");
      final int _cursorIndexOfRequiredViewingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "required_viewing_duration");
      final int _cursorIndexOfViewingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "viewing_duration");
      final int _cursorIndexOfHasTests = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTests");
      final Video _result;
      if(_cursor.moveToFirst()) {
        _result = new Video();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.content_target_id = _cursor.getInt(_cursorIndexOfContentTargetId);
        _result.user_id = _cursor.getInt(_cursorIndexOfUserId);
        _result.video_id = _cursor.getInt(_cursorIndexOfVideoId);
        _result.video_points = _cursor.getInt(_cursorIndexOfVideoPoints);
        _result.product_id = _cursor.getInt(_cursorIndexOfProductId);
        _result.time_from = _cursor.getLong(_cursorIndexOfTimeFrom);
        _result.time_to = _cursor.getLong(_cursorIndexOfTimeTo);
        _result.result_time = _cursor.getString(_cursorIndexOfResultTime);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfVideo);
        _result.video = __videoConverter.fromStringToVideoTrItem(_tmp);
        _result.materialTitle = _cursor.getString(_cursorIndexOfMaterialTitle);
        _result.required_viewing_duration = _cursor.getInt(_cursorIndexOfRequiredViewingDuration);
        _result.viewing_duration = _cursor.getInt(_cursorIndexOfViewingDuration);
        _result.hasTests = _cursor.getInt(_cursorIndexOfHasTests);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to Room's pool once the cursor is closed.
      _statement.release();
    }
  }
}
