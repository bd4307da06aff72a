/*
 * Stores UserNews objects as rows of the `news` table through Room and reads them back. The
 * constructor builds three reusable statements on the shared RoomDatabase: an insert, an update
 * keyed by `id`, and a delete of all rows. Each write method wraps its work in a database
 * transaction that commits only if no exception escapes. The read method binds its limit once and
 * returns LiveData whose Callable re-runs the query whenever Room marks `news` as changed. The
 * `newsArticle` column is stored as a string, converted by NewsConverter in both directions.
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

import mobi.renvelin.android.db.converters.NewsConverter;
import mobi.renvelin.android.model.entities.news.UserNews;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsDao_Impl implements NewsDao {
    private final RoomDatabase db;

    // Writes whole UserNews rows. The statement uses INSERT OR ABORT, so a row that breaks a table
    // constraint makes the insert throw instead of being skipped or replacing the existing row.
    private final EntityInsertionAdapter<UserNews> insertionAdapterOfUserNews;

    // Rewrites every column of the row whose `id` matches the entity's `id`.
    private final EntityDeletionOrUpdateAdapter<UserNews> updateAdapterOfUserNews;

    // Reusable statement that empties the table. It must be acquired before use and released
    // afterwards.
    private final SharedSQLiteStatement preparedStmtOfDeleteAllNews;

    // One converter instance serves both the write bindings and the read mapping, so `newsArticle`
    // is encoded and decoded the same way.
    private final NewsConverter newsConverter = new NewsConverter();

    public NewsDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfUserNews = new EntityInsertionAdapter<UserNews>(db) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indices used below: `id` is 1, `alias` is
                // 14. Adding or moving a column means renumbering every bind call to match.
                return "INSERT OR ABORT INTO `news` (`id`,`news_article_target_id`,`news_article_type_id`,`user_id`,`news_article_id`,`time_from`,`time_to`,`result_time`,`author_id`,`created_at`,`updated_at`,`deleted_at`,`newsArticle`,`alias`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserNews value) {
                // Each field is a boxed type, so a null field is bound as SQL NULL rather than
                // being unboxed, which would throw.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                if (value.news_article_target_id == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.news_article_target_id);
                }
                if (value.news_article_type_id == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.news_article_type_id);
                }
                if (value.user_id == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.user_id);
                }
                if (value.news_article_id == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.news_article_id);
                }
                if (value.time_from == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.time_from);
                }
                if (value.time_to == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.time_to);
                }
                if (value.result_time == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.result_time);
                }
                if (value.author_id == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.author_id);
                }
                if (value.created_at == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.created_at);
                }
                if (value.updated_at == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.updated_at);
                }
                if (value.deleted_at == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.deleted_at);
                }
                String _tmp_newsA;
                // The article object is written to the column as the converter's string. If the
                // converter returns null, the column stores NULL.
                _tmp_newsA = newsConverter.fromNewsArticleToString(value.newsArticle);
                if (_tmp_newsA == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_newsA);
                }
                if (value.alias == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.alias);
                }
            }
        };
        this.updateAdapterOfUserNews = new EntityDeletionOrUpdateAdapter<UserNews>(db) {
            @Override
            public String createQuery() {
                // There are 15 placeholders: 14 SET values in the same order as the insert, then
                // the `id` in the WHERE clause. The row's `id` is also written back to itself.
                return "UPDATE OR ABORT `news` SET `id` = ?,`news_article_target_id` = ?,`news_article_type_id` = ?,`user_id` = ?,`news_article_id` = ?,`time_from` = ?,`time_to` = ?,`result_time` = ?,`author_id` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`newsArticle` = ?,`alias` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserNews value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                if (value.news_article_target_id == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.news_article_target_id);
                }
                if (value.news_article_type_id == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.news_article_type_id);
                }
                if (value.user_id == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.user_id);
                }
                if (value.news_article_id == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.news_article_id);
                }
                if (value.time_from == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.time_from);
                }
                if (value.time_to == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.time_to);
                }
                if (value.result_time == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.result_time);
                }
                if (value.author_id == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.author_id);
                }
                if (value.created_at == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.created_at);
                }
                if (value.updated_at == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.updated_at);
                }
                if (value.deleted_at == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.deleted_at);
                }
                String _tmp_newsA;
                _tmp_newsA = newsConverter.fromNewsArticleToString(value.newsArticle);
                if (_tmp_newsA == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_newsA);
                }
                if (value.alias == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.alias);
                }
                // Placeholder 15 feeds the WHERE clause. If `id` is null, `id = NULL` is never
                // true in SQL, so no row changes and no error is raised.
                if (value.id == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.id);
                }
            }
        };
        this.preparedStmtOfDeleteAllNews = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in `news` is removed.
                String _query = "DELETE FROM news";
                return _query;
            }
        };
    }

    // Inserts the whole list in one transaction. If one row fails, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already inserted from this list.
    @Override
    public void insertListNews(final List<UserNews> userNaws) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapterOfUserNews.insert(userNaws);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void updateNewsById(final UserNews userNaws) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Runs the keyed update. An entity whose `id` matches no row changes nothing.
            this.updateAdapterOfUserNews.handle(userNaws);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    // Runs the interface's default body inside one outer transaction. The DAO calls it makes then
    // commit or roll back together, and observers are notified once, after the outer transaction
    // ends.
    @Override
    public void updateItems(final List<UserNews> userNaws) {
        this.db.beginTransaction();
        try {
            NewsDao.super.updateItems(userNaws);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteAllNews() {
        this.db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins. The finally block releases it
        // only after endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = this.preparedStmtOfDeleteAllNews.acquire();
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfDeleteAllNews.release(_stmt);
        }
    }

    @Override
    public LiveData<List<UserNews>> getUserNaws(final int limit) {
        // Newest `time_from` comes first. SQLite sorts NULL as the smallest value, so rows without
        // `time_from` come last in DESC order.
        final String _sql = "SELECT * "
                + " FROM news ORDER BY time_from DESC LIMIT ? ";
        // One argument slot is reserved. This same bound query object is reused every time the
        // Callable runs and is freed only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The limit is bound as a number. With 20 you get at most the 20 newest rows. A negative
        // value means no upper bound in SQLite.
        _statement.bindLong(_argIndex, limit);
        // Watches only the `news` table. While the LiveData is observed, any committed change to
        // that table re-runs call() and emits a fresh list.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"news"}, false, new Callable<List<UserNews>>() {
            @Override
            public List<UserNews> call() throws Exception {
                final Cursor _cursor = DBUtil.query(NewsDao_Impl.this.db, _statement, false, null);
                try {
                    // Because the query uses SELECT *, columns are found by name on each run. A
                    // renamed or missing column throws here, before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfNewsArticleTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "news_article_target_id");
                    final int _cursorIndexOfNewsArticleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "news_article_type_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfNewsArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "news_article_id");
                    final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
                    final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
                    final int _cursorIndexOfResultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "result_time");
                    final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
                    final int _cursorIndexOfNewsArticle = CursorUtil.getColumnIndexOrThrow(_cursor, "newsArticle");
                    final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                    // The list is presized to the cursor's row count, so a full result needs no
                    // growth. An empty table yields an empty list, not null.
                    final List<UserNews> _result = new ArrayList<UserNews>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserNews _item;
                        _item = new UserNews();
                        // isNull is checked before getInt or getLong so that a NULL column leaves
                        // the field null instead of turning into 0. Id-type columns fill Integer
                        // fields; time columns fill Long fields.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item.id = null;
                        } else {
                            _item.id = _cursor.getInt(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfNewsArticleTargetId)) {
                            _item.news_article_target_id = null;
                        } else {
                            _item.news_article_target_id = _cursor.getInt(_cursorIndexOfNewsArticleTargetId);
                        }
                        if (_cursor.isNull(_cursorIndexOfNewsArticleTypeId)) {
                            _item.news_article_type_id = null;
                        } else {
                            _item.news_article_type_id = _cursor.getInt(_cursorIndexOfNewsArticleTypeId);
                        }
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _item.user_id = null;
                        } else {
                            _item.user_id = _cursor.getInt(_cursorIndexOfUserId);
                        }
                        if (_cursor.isNull(_cursorIndexOfNewsArticleId)) {
                            _item.news_article_id = null;
                        } else {
                            _item.news_article_id = _cursor.getInt(_cursorIndexOfNewsArticleId);
                        }
                        if (_cursor.isNull(_cursorIndexOfTimeFrom)) {
                            _item.time_from = null;
                        } else {
                            _item.time_from = _cursor.getLong(_cursorIndexOfTimeFrom);
                        }
                        if (_cursor.isNull(_cursorIndexOfTimeTo)) {
                            _item.time_to = null;
                        } else {
                            _item.time_to = _cursor.getLong(_cursorIndexOfTimeTo);
                        }
                        if (_cursor.isNull(_cursorIndexOfResultTime)) {
                            _item.result_time = null;
                        } else {
                            _item.result_time = _cursor.getLong(_cursorIndexOfResultTime);
                        }
                        if (_cursor.isNull(_cursorIndexOfAuthorId)) {
                            _item.author_id = null;
                        } else {
                            _item.author_id = _cursor.getInt(_cursorIndexOfAuthorId);
                        }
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
                        final String _tmp_newsA;
                        // There is no isNull check here. getString yields null for NULL, and the
                        // converter decides what a null string becomes.
                        _tmp_newsA = _cursor.getString(_cursorIndexOfNewsArticle);
                        _item.newsArticle = newsConverter.fromStringToNewsArticle(_tmp_newsA);
                        // A NULL alias simply reads back as null.
                        _item.alias = _cursor.getString(_cursorIndexOfAlias);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, including when mapping throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query object outlives each call() because the LiveData may re-run it many
                // times. It is returned to Room's pool only when this Callable is
                // garbage-collected.
                _statement.release();
            }
        });
    }
}
