/*
 * Room-style data access for the `medical` table. Each write method opens a transaction on the
 * shared RoomDatabase, runs one of the adapters or statements built once in the constructor, marks
 * success and ends the transaction, so an exception rolls back the whole call. Rows are written
 * field by field in a fixed column order. A single MedicalConverter instance turns newsArticle to
 * and from a string for the insert, update and query paths. The one read returns LiveData that
 * reruns its query whenever the `medical` table is invalidated.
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

import mobi.renvelin.android.db.converters.MedicalConverter;
import mobi.renvelin.android.model.entities.news.MedicalCaseItem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MedicalDao_Impl implements MedicalDao {
  private final RoomDatabase __db;

  // Built once in the constructor; its bind order must match the column list of its INSERT, since
  // placeholders are filled by position from 1 to 12.
  private final EntityInsertionAdapter<MedicalCaseItem> __insertionAdapterOfMedicalCaseItem;

  // One converter instance is used by both bind methods and by the query mapper, so the string
  // stored for newsArticle is the same form that fromStringToNewsArticleCC later reads back.
  private final MedicalConverter medicalConverter = new MedicalConverter();

  private final EntityDeletionOrUpdateAdapter<MedicalCaseItem> __updateAdapterOfMedicalCaseItem;

  // One compiled DELETE, reused by both delete methods through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllClinicalCase;

  public MedicalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMedicalCaseItem = new EntityInsertionAdapter<MedicalCaseItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement with an exception; in
        // insertListNews that skips setTransactionSuccessful, so rows already inserted in the same
        // call are rolled back too.
        return "INSERT OR ABORT INTO `medical` (`id`,`title`,`description`,`show_author`,`news_clinical_case_status_id`,`author_id`,`created_at`,`updated_at`,`deleted_at`,`news_article_id`,`time_from`,`newsArticle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MedicalCaseItem value) {
        // Every nullable field is bound explicitly: a null becomes SQL NULL rather than a default
        // value, and numbers of any width go through bindLong.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.show_author == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.show_author);
        }
        if (value.news_clinical_case_status_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.news_clinical_case_status_id);
        }
        if (value.author_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.author_id);
        }
        if (value.created_at == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.updated_at);
        }
        if (value.deleted_at == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.deleted_at);
        }
        if (value.news_article_id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.news_article_id);
        }
        if (value.time_from == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.time_from);
        }
        // newsArticle is stored only as the converter's string; when the converter returns null,
        // the column gets NULL.
        final String _tmp = medicalConverter.fromNewsArticleCCToString(value.newsArticle);
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
      }
    };
    this.__updateAdapterOfMedicalCaseItem = new EntityDeletionOrUpdateAdapter<MedicalCaseItem>(__db) {
      @Override
      public String createQuery() {
        // All twelve columns are rewritten, id included, and the target row is chosen by the
        // thirteenth placeholder.
        return "UPDATE OR ABORT `medical` SET `id` = ?,`title` = ?,`description` = ?,`show_author` = ?,`news_clinical_case_status_id` = ?,`author_id` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`news_article_id` = ?,`time_from` = ?,`newsArticle` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MedicalCaseItem value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.show_author == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.show_author);
        }
        if (value.news_clinical_case_status_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.news_clinical_case_status_id);
        }
        if (value.author_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.author_id);
        }
        if (value.created_at == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.created_at);
        }
        if (value.updated_at == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.updated_at);
        }
        if (value.deleted_at == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.deleted_at);
        }
        if (value.news_article_id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.news_article_id);
        }
        if (value.time_from == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.time_from);
        }
        final String _tmp = medicalConverter.fromNewsArticleCCToString(value.newsArticle);
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        // Parameter 13 repeats id for the WHERE clause; a null id binds NULL, and since `id =
        // NULL` is never true in SQL, the update then touches no row.
        if (value.id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.id);
        }
      }
    };
    this.__preparedStmtOfDeleteAllClinicalCase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM medical";
        return _query;
      }
    };
  }

  @Override
  public void insertListNews(final List<MedicalCaseItem> collection) {
    // Room check that throws when this is called from inside a suspending transaction, before any
    // transaction work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each element in list order with one reused statement; an empty list inserts
      // nothing, but the transaction still commits.
      __insertionAdapterOfMedicalCaseItem.insert(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMedicalCaseItem(final MedicalCaseItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but it is dropped here, so an item whose id
      // matches no row updates nothing and raises no error.
      __updateAdapterOfMedicalCaseItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItems(final List<MedicalCaseItem> collection) {
    __db.beginTransaction();
    try {
      // Whatever the interface default does runs inside this one transaction, so its calls commit
      // together or, if one throws, are all rolled back.
      MedicalDao.super.updateItems(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllClinicalCase() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and returned in finally after endTransaction,
    // so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllClinicalCase.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllClinicalCase.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllClinicalCase.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllClinicalCase.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MedicalCaseItem>> getClinicalCaseLimit(final int limit) {
    final String _sql = "SELECT *  FROM medical LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound as a parameter: with 5 the query returns at most five rows, and in SQLite
    // a negative value means no upper bound.
    _statement.bindLong(_argIndex, limit);
    // The callable reruns on each invalidation of the `medical` table while the LiveData is
    // observed. The false argument means the query is not wrapped in a transaction, and every run
    // reuses the same bound statement.
    return __db.getInvalidationTracker().createLiveData(new String[]{"medical"}, false, new Callable<List<MedicalCaseItem>>() {
      @Override
      public List<MedicalCaseItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the mapping does not depend on
          // the column order of SELECT *; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShowAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "show_author");
          final int _cursorIndexOfNewsClinicalCaseStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "news_clinical_case_status_id");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfNewsArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "news_article_id");
          final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
          final int _cursorIndexOfNewsArticle = CursorUtil.getColumnIndexOrThrow(_cursor, "newsArticle");
          // Sized to the row count up front; when there are no rows, an empty list is returned
          // rather than null.
          final List<MedicalCaseItem> _result = new ArrayList<MedicalCaseItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MedicalCaseItem _item;
            _item = new MedicalCaseItem();
            // Integer columns are checked with isNull first, because getInt on a NULL column would
            // give 0 instead of null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getInt(_cursorIndexOfId);
            }
            // getString returns null for a NULL column, so the text fields need no isNull check.
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.description = _cursor.getString(_cursorIndexOfDescription);
            if (_cursor.isNull(_cursorIndexOfShowAuthor)) {
              _item.show_author = null;
            } else {
              _item.show_author = _cursor.getInt(_cursorIndexOfShowAuthor);
            }
            if (_cursor.isNull(_cursorIndexOfNewsClinicalCaseStatusId)) {
              _item.news_clinical_case_status_id = null;
            } else {
              _item.news_clinical_case_status_id = _cursor.getInt(_cursorIndexOfNewsClinicalCaseStatusId);
            }
            if (_cursor.isNull(_cursorIndexOfAuthorId)) {
              _item.author_id = null;
            } else {
              _item.author_id = _cursor.getInt(_cursorIndexOfAuthorId);
            }
            // Timestamps are read with getLong; the other numeric fields use getInt.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _item.created_at = null;
            } else {
              _item.created_at = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _item.updated_at = null;
            } else {
              _item.updated_at = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _item.deleted_at = null;
            } else {
              _item.deleted_at = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            if (_cursor.isNull(_cursorIndexOfNewsArticleId)) {
              _item.news_article_id = null;
            } else {
              _item.news_article_id = _cursor.getInt(_cursorIndexOfNewsArticleId);
            }
            if (_cursor.isNull(_cursorIndexOfTimeFrom)) {
              _item.time_from = null;
            } else {
              _item.time_from = _cursor.getInt(_cursorIndexOfTimeFrom);
            }
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfNewsArticle);
            // A NULL column passes null to the converter, and the field gets whatever
            // fromStringToNewsArticleCC returns for it.
            _item.newsArticle = medicalConverter.fromStringToNewsArticleCC(_tmp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every run, including when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is garbage-collected, because every
        // rerun reuses the same bound statement.
        _statement.release();
      }
    });
  }
}
