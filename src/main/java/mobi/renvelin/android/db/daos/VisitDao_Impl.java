/*
 * Maps ItemVisit objects to and from rows of the visit table through Room. An insert binds each
 * object's fields to the 22 placeholders of one prepared INSERT OR ABORT statement, and
 * VisitConverters turns the nested objects and the partners list into strings. A read looks each
 * column up by name and rebuilds the nested objects from those strings. Every write runs inside a
 * transaction that commits only when no exception is thrown. The read side is LiveData that
 * refreshes when the visit table changes.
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

import mobi.renvelin.android.db.converters.VisitConverters;
import mobi.renvelin.android.model.entities.visits.ItemVisit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitDao_Impl implements VisitDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ItemVisit> __insertionAdapterOfItemVisit;

  // One converter instance serves the instance methods in both bind and the read callback;
  // fromList and fromString are static and are called on the class.
  private final VisitConverters __visitConverters = new VisitConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VisitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemVisit = new EntityInsertionAdapter<ItemVisit>(__db) {
      @Override
      public String createQuery() {
        // Placeholders are bound in this column order, so position 1 is id and position 22 is
        // partners. Adding a column means changing this list, the VALUES count and every index in
        // bind together. With OR ABORT a constraint conflict throws.
        return "INSERT OR ABORT INTO `visit` (`id`,`user_id`,`visit_id`,`event_id`,`date`,`time_from`,`time_to`,`accepted_at`,`canceled_at`,`started_at`,`ended_at`,`reminded`,`visit`,`partner`,`visitType`,`visit_type_id`,`vc_conference_id`,`vc_conference_secret`,`vc_duration`,`vc_recordings`,`patient`,`partners`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemVisit value) {
        // Primitive fields are bound directly, while reference fields get an explicit null check
        // so an absent value is stored as SQL NULL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.user_id);
        stmt.bindLong(3, value.visit_id);
        stmt.bindLong(4, value.event_id);
        if (value.date == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.date);
        }
        stmt.bindLong(6, value.time_from);
        stmt.bindLong(7, value.time_to);
        // A null timestamp is stored as NULL rather than 0, so the read side can restore null.
        if (value.accepted_at == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.accepted_at);
        }
        if (value.canceled_at == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.canceled_at);
        }
        if (value.started_at == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.started_at);
        }
        if (value.ended_at == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.ended_at);
        }
        stmt.bindLong(12, value.reminded);
        // Nested objects are stored as converter-made text, and a null result from the converter
        // is stored as NULL.
        final String _tmp = __visitConverters.fromVisitToString(value.visit);
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        final String _tmp_1 = __visitConverters.fromItemPartnerToString(value.partner);
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        final String _tmp_2 = __visitConverters.fromVisitTypeToString(value.visitType);
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        stmt.bindLong(16, value.visit_type_id);
        if (value.vc_conference_id == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.vc_conference_id);
        }
        if (value.vc_conference_secret == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.vc_conference_secret);
        }
        stmt.bindLong(19, value.vc_duration);
        if (value.vc_recordings == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.vc_recordings);
        }
        final String _tmp_3 = __visitConverters.fromPatientToString(value.patient);
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
        final String _tmp_4 = VisitConverters.fromList(value.partners);
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_4);
        }
      }
    };
    // The statement text never changes, so one compiled copy is shared across deleteAll calls
    // instead of being prepared each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM visit";
        return _query;
      }
    };
  }

  @Override
  public void insertNearestVisits(final List<ItemVisit> collection) {
    // Checks that no suspending Room transaction is in progress before this blocking work starts.
    __db.assertNotSuspendingTransaction();
    // The adapter inserts the list row by row, and the transaction makes the batch all-or-nothing.
    // For example, if the third of five rows hits a conflict, the insert throws,
    // setTransactionSuccessful is skipped, and the first two rows are rolled back too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemVisit.insert(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceNearestVisits(final List<ItemVisit> collection) {
    // Whatever database work the interface's default method does is committed together, or
    // discarded together if it throws.
    __db.beginTransaction();
    try {
      VisitDao.super.replaceNearestVisits(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the pool even when the delete throws.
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
  public LiveData<List<ItemVisit>> getNearestVisits() {
    // SELECT * leaves column order to the table, which is why the callback looks up each column by
    // name. There are no bind arguments, hence the 0.
    final String _sql = "SELECT *  FROM visit";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs call, reusing _statement, whenever the visit table is invalidated while
    // it is observed. The false flag means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"visit"}, false, new Callable<List<ItemVisit>>() {
      @Override
      public List<ItemVisit> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // If any of these 22 columns is missing, the lookup throws and the whole read fails,
          // rather than leaving fields at their defaults.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
          final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
          final int _cursorIndexOfAcceptedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_at");
          final int _cursorIndexOfCanceledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled_at");
          final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "started_at");
          final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ended_at");
          final int _cursorIndexOfReminded = CursorUtil.getColumnIndexOrThrow(_cursor, "reminded");
          final int _cursorIndexOfVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "visit");
          final int _cursorIndexOfPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "partner");
          final int _cursorIndexOfVisitType = CursorUtil.getColumnIndexOrThrow(_cursor, "visitType");
          final int _cursorIndexOfVisitTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_type_id");
          final int _cursorIndexOfVcConferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "vc_conference_id");
          final int _cursorIndexOfVcConferenceSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "vc_conference_secret");
          final int _cursorIndexOfVcDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "vc_duration");
          final int _cursorIndexOfVcRecordings = CursorUtil.getColumnIndexOrThrow(_cursor, "vc_recordings");
          final int _cursorIndexOfPatient = CursorUtil.getColumnIndexOrThrow(_cursor, "patient");
          final int _cursorIndexOfPartners = CursorUtil.getColumnIndexOrThrow(_cursor, "partners");
          // The list is presized from the row count, and a table with no rows yields an empty
          // list.
          final List<ItemVisit> _result = new ArrayList<ItemVisit>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ItemVisit _item;
            _item = new ItemVisit();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.user_id = _cursor.getInt(_cursorIndexOfUserId);
            _item.visit_id = _cursor.getInt(_cursorIndexOfVisitId);
            _item.event_id = _cursor.getInt(_cursorIndexOfEventId);
            _item.date = _cursor.getString(_cursorIndexOfDate);
            _item.time_from = _cursor.getLong(_cursorIndexOfTimeFrom);
            _item.time_to = _cursor.getLong(_cursorIndexOfTimeTo);
            // isNull is checked first because getLong on a NULL column gives a number, not null;
            // this restores the null that bind stored.
            if (_cursor.isNull(_cursorIndexOfAcceptedAt)) {
              _item.accepted_at = null;
            } else {
              _item.accepted_at = _cursor.getLong(_cursorIndexOfAcceptedAt);
            }
            if (_cursor.isNull(_cursorIndexOfCanceledAt)) {
              _item.canceled_at = null;
            } else {
              _item.canceled_at = _cursor.getLong(_cursorIndexOfCanceledAt);
            }
            if (_cursor.isNull(_cursorIndexOfStartedAt)) {
              _item.started_at = null;
            } else {
              _item.started_at = _cursor.getLong(_cursorIndexOfStartedAt);
            }
            if (_cursor.isNull(_cursorIndexOfEndedAt)) {
              _item.ended_at = null;
            } else {
              _item.ended_at = _cursor.getLong(_cursorIndexOfEndedAt);
            }
            _item.reminded = _cursor.getInt(_cursorIndexOfReminded);
            final String _tmp;
            // Each text column goes to the reverse of the converter method that bind used for it.
            _tmp = _cursor.getString(_cursorIndexOfVisit);
            _item.visit = __visitConverters.fromStringToVisit(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPartner);
            _item.partner = __visitConverters.fromStringToItemPartner(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfVisitType);
            _item.visitType = __visitConverters.fromStringToVisitType(_tmp_2);
            _item.visit_type_id = _cursor.getInt(_cursorIndexOfVisitTypeId);
            _item.vc_conference_id = _cursor.getString(_cursorIndexOfVcConferenceId);
            _item.vc_conference_secret = _cursor.getString(_cursorIndexOfVcConferenceSecret);
            _item.vc_duration = _cursor.getInt(_cursorIndexOfVcDuration);
            _item.vc_recordings = _cursor.getString(_cursorIndexOfVcRecordings);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPatient);
            _item.patient = __visitConverters.fromStringToPatient(_tmp_3);
            // partners is read with the static fromString, the counterpart of fromList in bind.
            _item.partners = VisitConverters.fromString(_cursor.getString(_cursorIndexOfPartners));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is needed for every refresh, so it is released only when this callback is
      // garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
