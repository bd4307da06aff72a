/*
 * Reads and writes the material, test, video and presentation tables of a Room database, and
 * empties those tables plus the notification, news and medical tables. The constructor prepares
 * each fixed insert, update and delete once, as adapters and shared statements held in final
 * fields. Each write method binds its arguments, runs inside a database transaction and then hands
 * the shared statement back. Reads either run at once on the calling thread, or are wrapped in
 * LiveData that re-runs the query whenever a watched table changes. The ProductWithMaterials reads
 * load material rows first, then fill per-material lists of tests, videos and presentations whose
 * product_id equals the material's id, using batched IN queries.
 */
package mobi.renvelin.android.db.daos;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

import mobi.renvelin.android.db.converters.MaterialConverters;
import mobi.renvelin.android.db.converters.PresentationConverter;
import mobi.renvelin.android.db.converters.TestConverter;
import mobi.renvelin.android.db.converters.VideoConverter;
import mobi.renvelin.android.db.joins.ProductWithMaterials;
import mobi.renvelin.android.model.entities.materials.Material;
import mobi.renvelin.android.model.entities.materials.Presentation;
import mobi.renvelin.android.model.entities.materials.Test;
import mobi.renvelin.android.model.entities.materials.Video;

/**
 * Implements MaterialDao against the one RoomDatabase passed to the constructor. The adapters,
 * shared statements and converter instances below are built once per DAO instance and reused by
 * every call. The unchecked warning is silenced for the whole class rather than per method.
 */
@SuppressWarnings("unchecked")
public final class MaterialDao_Impl implements MaterialDao {

  /**
   * Database every statement here runs on. Its transaction calls wrap each write and the two-pass
   * relation reads, and its invalidation tracker drives the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Binds one Material into an INSERT OR REPLACE; insertProducts passes a whole list through it
   * inside one transaction.
   */
  private final EntityInsertionAdapter<Material> __insertionAdapterOfMaterial;

  private final EntityInsertionAdapter<Test> __insertionAdapterOfTest;

  private final EntityInsertionAdapter<Video> __insertionAdapterOfVideo;

  private final EntityInsertionAdapter<Presentation> __insertionAdapterOfPresentation;

  /**
   * Turns a Material's translation, count and drug id list into the strings stored in the material
   * table and back again. The same instance serves the insert binder and every material read, so
   * both directions stay in step.
   */
  private final MaterialConverters __materialConverters = new MaterialConverters();

  /**
   * The test, video and presentation converters each flatten an entity's nested item into one text
   * column and rebuild it on read. Each instance is shared by the matching insert or update binder
   * and by every row reader in this class.
   */
  private final TestConverter __testConverter = new TestConverter();

  private final VideoConverter __videoConverter = new VideoConverter();

  private final PresentationConverter __presentationConverter = new PresentationConverter();

  /**
   * Used only by updatePresentationItem; it rewrites every presentation column of the row whose id
   * equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<Presentation> __updateAdapterOfPresentation;

  /**
   * One shared DELETE per table. Each is compiled on its first acquire and reused afterwards; a
   * caller that finds it already in use gets a separate new statement instead of waiting.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProducts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTests;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVideos;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNews;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMedical;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPresentations;

  /**
   * Backs the two-argument updateVideoItem and sets viewing_duration only; the _1 statement below
   * backs the overload that also sets result_time.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateVideoItem;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVideoItem_1;

  /**
   * Backs updatePresentationResultTime and writes result_time for one presentation chosen by id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePresentationResultTime;

  /**
   * Only stores the database and builds the statement holders; no SQL runs here, because each
   * createQuery is called lazily when its statement is first acquired.
   */
  public MaterialDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaterial = new EntityInsertionAdapter<Material>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes on a unique key, such as a primary key, get
        // deleted and replaced by the new one, so re-inserting the same material overwrites it
        // instead of failing the batch.
        return "INSERT OR REPLACE INTO `material` (`id`,`manufacturer_id`,`translation`,`count`,`drugsIds`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Material value) {
        // Placeholder numbers follow the column list above: 1 id, 2 manufacturer_id, 3
        // translation, 4 count, 5 drugsIds. Changing the list or the indexes on only one side
        // shifts every later value into the wrong column.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.manufacturer_id);
        final String _tmp;
        // translation, count and drugs_ids are stored as converter-produced text. A null result is
        // written as SQL NULL instead of being passed to bindString, which throws on a null
        // argument.
        _tmp = __materialConverters.fromMaterialTranslationToString(value.getTranslation());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __materialConverters.fromCountToString(value.count);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        // The drug id list goes through the same converter whose jsonToArrayList rebuilds it in
        // the material readers below.
        _tmp_2 = __materialConverters.intArrayListToString(value.drugs_ids);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
      }
    };
    // Fourteen columns are bound in the order of the column list. materialTitle and material_id
    // get explicit NULL branches; the other numeric fields are bound directly.
    this.__insertionAdapterOfTest = new EntityInsertionAdapter<Test>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `test` (`id`,`content_target_id`,`user_id`,`test_id`,`test_points`,`minimum_notification_reactions`,`minimum_correct_answers`,`product_id`,`time_from`,`time_to`,`started_at`,`materialTitle`,`material_id`,`test`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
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
        // A missing title is stored as NULL because bindString cannot take null.
        if (value.materialTitle == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.materialTitle);
        }
        // material_id is bound as NULL when absent, and the test readers check isNull before
        // reading it, so a test without a material comes back with null instead of a number.
        if (value.material_id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.material_id);
        }
        final String _tmp;
        // The whole test item becomes one text column; fromStringToTestItem in the readers
        // restores it.
        _tmp = __testConverter.fromTestItemToString(value.test);
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
      }
    };
    // Video columns run in a different order from the presentation insert even for shared fields:
    // result_time is 9, video 10, materialTitle 11, then the two duration fields and hasTests.
    // Bind indexes must follow this list.
    this.__insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `video` (`id`,`content_target_id`,`user_id`,`video_id`,`video_points`,`product_id`,`time_from`,`time_to`,`result_time`,`video`,`materialTitle`,`required_viewing_duration`,`viewing_duration`,`hasTests`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_target_id);
        stmt.bindLong(3, value.user_id);
        stmt.bindLong(4, value.video_id);
        stmt.bindLong(5, value.video_points);
        stmt.bindLong(6, value.product_id);
        stmt.bindLong(7, value.time_from);
        stmt.bindLong(8, value.time_to);
        // result_time is stored as text here, just as the three-argument updateVideoItem writes it
        // with bindString.
        if (value.result_time == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.result_time);
        }
        final String _tmp;
        _tmp = __videoConverter.fromVideoTrItemToString(value.video);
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
        // required_viewing_duration, viewing_duration and hasTests are always bound as numbers
        // here. viewing_duration can later be overwritten, or set to NULL, by either
        // updateVideoItem statement.
        stmt.bindLong(12, value.required_viewing_duration);
        stmt.bindLong(13, value.viewing_duration);
        stmt.bindLong(14, value.hasTests);
      }
    };
    // Eleven presentation columns; result_time and materialTitle become NULL when absent, and the
    // presentation item is stored as converter text.
    this.__insertionAdapterOfPresentation = new EntityInsertionAdapter<Presentation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `presentation` (`id`,`content_target_id`,`user_id`,`presentation_id`,`presentation_points`,`product_id`,`time_from`,`time_to`,`result_time`,`presentation`,`materialTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Presentation value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_target_id);
        stmt.bindLong(3, value.user_id);
        stmt.bindLong(4, value.presentation_id);
        stmt.bindLong(5, value.presentation_points);
        stmt.bindLong(6, value.product_id);
        stmt.bindLong(7, value.time_from);
        stmt.bindLong(8, value.time_to);
        if (value.result_time == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.result_time);
        }
        final String _tmp;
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
    // Repeats the eleven SET values and binds the entity's id a twelfth time for the WHERE clause,
    // so an entity whose id matches no row changes nothing. OR ABORT makes a constraint conflict
    // fail the statement rather than replace another row.
    this.__updateAdapterOfPresentation = new EntityDeletionOrUpdateAdapter<Presentation>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `presentation` SET `id` = ?,`content_target_id` = ?,`user_id` = ?,`presentation_id` = ?,`presentation_points` = ?,`product_id` = ?,`time_from` = ?,`time_to` = ?,`result_time` = ?,`presentation` = ?,`materialTitle` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Presentation value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.content_target_id);
        stmt.bindLong(3, value.user_id);
        stmt.bindLong(4, value.presentation_id);
        stmt.bindLong(5, value.presentation_points);
        stmt.bindLong(6, value.product_id);
        stmt.bindLong(7, value.time_from);
        stmt.bindLong(8, value.time_to);
        if (value.result_time == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.result_time);
        }
        final String _tmp;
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
        // Placeholder 12 is the WHERE id; since placeholder 1 sets id to the same value, the row
        // keeps its id.
        stmt.bindLong(12, value.id);
      }
    };
    // DELETE with no WHERE clause empties the whole material table. Every delete holder below
    // works the same way, one table each.
    this.__preparedStmtOfDeleteAllProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM material";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTests = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM test";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllVideos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM video";
        return _query;
      }
    };
    // notification, news and medical have no other statement in this class; these deletes are
    // their only use here.
    this.__preparedStmtOfDeleteAllNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notification";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNews = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM news";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllMedical = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM medical";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPresentations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM presentation";
        return _query;
      }
    };
    // A null duration argument stores NULL; the id argument picks the row.
    this.__preparedStmtOfUpdateVideoItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE video SET viewing_duration = ? WHERE id = ?";
        return _query;
      }
    };
    // Placeholders run 1 result_time, 2 viewing_duration, 3 id; the overload binds them in that
    // order.
    this.__preparedStmtOfUpdateVideoItem_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE video SET result_time = ?, viewing_duration =? WHERE id = ?";
        return _query;
      }
    };
    // An id that matches no presentation updates no rows and raises no error.
    this.__preparedStmtOfUpdatePresentationResultTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE presentation SET result_time = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list as one transaction: if any row fails, the exception skips
   * setTransactionSuccessful, and endTransaction then rolls back every row from this call. An
   * empty list commits an empty transaction.
   */
  @Override
  public void insertProducts(final List<Material> materialsList) {
    // Room throws here when the blocking call comes from a coroutine context that carries a
    // suspending transaction, instead of touching the database from that context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaterial.insert(materialsList);
      // Marking success has to be the last step inside try. An exception before it leaves the
      // transaction unmarked, so endTransaction in finally rolls it back; the same pattern guards
      // every write below.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Bulk insert of tests in one transaction; clashing rows are replaced under OR REPLACE, and a
   * failure rolls back the whole list.
   */
  @Override
  public void insertTests(final List<Test> presentationList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTest.insert(presentationList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Bulk insert of videos in one transaction; clashing rows are replaced, and a failure rolls back
   * the whole list.
   */
  @Override
  public void insertVideos(final List<Video> videos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideo.insert(videos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Bulk insert of presentations in one transaction; clashing rows are replaced, and a failure
   * rolls back the whole list.
   */
  @Override
  public void insertPresentations(final List<Presentation> presentationList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPresentation.insert(presentationList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the single-row UPDATE for one presentation. The row count that handle returns is dropped,
   * so the caller cannot tell whether any row matched.
   */
  @Override
  public void updatePresentationItem(final Presentation item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPresentation.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default insertWithMaterials inside one transaction, so all the writes it
   * makes commit together or not at all. Transactional methods of this DAO that it calls nest
   * inside this transaction.
   */
  @Override
  public void insertWithMaterials(final List<Material> products) {
    __db.beginTransaction();
    try {
      // MaterialDao.super selects the interface's default body; calling insertWithMaterials
      // plainly would re-enter this override endlessly.
      MaterialDao.super.insertWithMaterials(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default logout inside one transaction, so its work either commits as a
   * whole or rolls back as a whole.
   */
  @Override
  public void logout() {
    __db.beginTransaction();
    try {
      // super is needed for the same reason as in insertWithMaterials: a plain call would recurse
      // into this override.
      MaterialDao.super.logout();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the material table. The statement is acquired before the transaction and released in
   * finally after endTransaction, so it is returned to its holder even when the delete throws.
   */
  @Override
  public void deleteAllProducts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProducts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProducts.release(_stmt);
    }
  }

  /**
   * Empties the test table inside its own transaction.
   */
  @Override
  public void deleteAllTests() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTests.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTests.release(_stmt);
    }
  }

  /**
   * Empties the video table inside its own transaction.
   */
  @Override
  public void deleteAllVideos() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVideos.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllVideos.release(_stmt);
    }
  }

  /**
   * Empties the notification table; no read or insert in this class touches that table.
   */
  @Override
  public void deleteAllNotification() {
    __db.assertNotSuspendingTransaction();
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

  /**
   * Empties the news table; no read or insert in this class touches that table.
   */
  @Override
  public void deleteAllNews() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNews.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNews.release(_stmt);
    }
  }

  /**
   * Empties the medical table; no read or insert in this class touches that table.
   */
  @Override
  public void deleteAllMedical() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMedical.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMedical.release(_stmt);
    }
  }

  /**
   * Empties the presentation table, which also makes the presentation LiveData readers re-run and
   * return empty lists.
   */
  @Override
  public void deleteAllPresentations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPresentations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPresentations.release(_stmt);
    }
  }

  /**
   * Both arguments are bound before the transaction opens: 1 is the duration, or NULL when the
   * boxed value is null, and 2 is the id. The affected row count is not returned, so an unknown id
   * passes silently.
   */
  @Override
  public void updateVideoItem(final int id, final Long viewing_duration) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVideoItem.acquire();
    int _argIndex = 1;
    if (viewing_duration == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, viewing_duration);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVideoItem.release(_stmt);
    }
  }

  /**
   * Either result_time or viewing_duration may be null and is then stored as NULL; only the row
   * whose id matches changes.
   */
  @Override
  public void updateVideoItem(final int id, final String result_time,
      final Long viewing_duration) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVideoItem_1.acquire();
    int _argIndex = 1;
    if (result_time == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, result_time);
    }
    _argIndex = 2;
    if (viewing_duration == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, viewing_duration);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVideoItem_1.release(_stmt);
    }
  }

  /**
   * Both arguments are primitives, so neither can be NULL; result_time is bound with bindLong.
   */
  @Override
  public void updatePresentationResultTime(final int id, final long result_time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePresentationResultTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, result_time);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePresentationResultTime.release(_stmt);
    }
  }

  /**
   * Returns presentations of one product that are active at _time: a row matches when time_from <=
   * _time <= time_to, both ends inclusive, latest start first. Example: rows (100, 200) and (150,
   * 300) with _time 160 both match and come back as 150, then 100; with _time 250 only the second
   * matches.
   */
  @Override
  public LiveData<List<Presentation>> getAllProductsById(final long product_id, final long _time) {
    final String _sql = "SELECT * FROM presentation WHERE product_id =? AND time_from <= ? AND time_to >= ? ORDER BY time_from DESC";
    // _time is bound twice, to placeholders 2 and 3, because the window test compares it with both
    // bounds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, product_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, _time);
    _argIndex = 3;
    _statement.bindLong(_argIndex, _time);
    // Watches only the presentation table: a write to it re-runs call() while the LiveData has
    // active observers. The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"presentation"}, false, new Callable<List<Presentation>>() {
      @Override
      public List<Presentation> call() throws Exception {
        // The bound statement is reused for every re-run, so only the cursor is closed per run, in
        // finally.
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
          // The list is sized to the row count; no matching rows gives an empty list, not null.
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
            _item.time_from = _cursor.getLong(_cursorIndexOfTimeFrom);
            _item.time_to = _cursor.getLong(_cursorIndexOfTimeTo);
            // result_time and materialTitle come back null for NULL columns. The presentation text
            // is passed to the converter even when null, so the converter decides what that field
            // becomes.
            _item.result_time = _cursor.getString(_cursorIndexOfResultTime);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPresentation);
            _item.presentation = __presentationConverter.fromStringToPresentationTrItem(_tmp);
            _item.materialTitle = _cursor.getString(_cursorIndexOfMaterialTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the statement to Room's pool only once this Callable is garbage-collected, because
      // every invalidation re-runs it with the same bindings.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same time-window query over the test table, re-run on any write to test. Example: a test with
   * time_from 100 and time_to 200 appears for _time 100 through 200 inclusive.
   */
  @Override
  public LiveData<List<Test>> getAllTestsById(final long product_id, final long _time) {
    final String _sql = "SELECT * FROM test WHERE product_id =? AND time_from <= ? AND time_to >= ? ORDER BY time_from DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, product_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, _time);
    _argIndex = 3;
    _statement.bindLong(_argIndex, _time);
    return __db.getInvalidationTracker().createLiveData(new String[]{"test"}, false, new Callable<List<Test>>() {
      @Override
      public List<Test> call() throws Exception {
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
            // material_id is the one column checked for NULL, so the boxed field stays null
            // instead of getting a number.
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Videos of one product that are active at _time, using the same inclusive window and descending
   * time_from order; it re-runs on any write to video.
   */
  @Override
  public LiveData<List<Video>> getAllVideosById(final long product_id, final long _time) {
    final String _sql = "SELECT * FROM video WHERE product_id =? AND time_from <= ? AND time_to >= ? ORDER BY time_from DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, product_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, _time);
    _argIndex = 3;
    _statement.bindLong(_argIndex, _time);
    return __db.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new Callable<List<Video>>() {
      @Override
      public List<Video> call() throws Exception {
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
            _item.result_time = _cursor.getString(_cursorIndexOfResultTime);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfVideo);
            _item.video = __videoConverter.fromStringToVideoTrItem(_tmp);
            _item.materialTitle = _cursor.getString(_cursorIndexOfMaterialTitle);
            _item.required_viewing_duration = _cursor.getInt(_cursorIndexOfRequiredViewingDuration);
            _item.viewing_duration = _cursor.getInt(_cursorIndexOfViewingDuration);
            _item.hasTests = _cursor.getInt(_cursorIndexOfHasTests);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Every material row in no set order, observed on the material table only; the statement has
   * zero bind arguments.
   */
  @Override
  public LiveData<List<Material>> getAllProducts() {
    final String _sql = "SELECT * FROM material";
    // No parameters, so the pooled query is requested with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"material"}, false, new Callable<List<Material>>() {
      @Override
      public List<Material> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer_id");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfDrugsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "drugsIds");
          final List<Material> _result = new ArrayList<Material>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Material _item;
            _item = new Material();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.manufacturer_id = _cursor.getInt(_cursorIndexOfManufacturerId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTranslation);
            // Translation is set through setTranslation while the other fields are assigned
            // directly. Each text column is decoded by the same converter instance that encoded it
            // on insert.
            _item.setTranslation(__materialConverters.fromStringToMaterialTranslation(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfCount);
            _item.count = __materialConverters.fromStringToCount(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDrugsIds);
            _item.drugs_ids = __materialConverters.jsonToArrayList(_tmp_2);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup of one material on the caller's thread. It returns null when no row has this
   * id, and the first row if more than one matches.
   */
  @Override
  public Material getProductById(final int id) {
    final String _sql = "SELECT * FROM material WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer_id");
      final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfDrugsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "drugsIds");
      final Material _result;
      // moveToFirst is false for an empty cursor, which sends the method to the null result.
      if(_cursor.moveToFirst()) {
        _result = new Material();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.manufacturer_id = _cursor.getInt(_cursorIndexOfManufacturerId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTranslation);
        _result.setTranslation(__materialConverters.fromStringToMaterialTranslation(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCount);
        _result.count = __materialConverters.fromStringToCount(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDrugsIds);
        _result.drugs_ids = __materialConverters.jsonToArrayList(_tmp_2);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData reads, the statement is used once, so it is released together with the
      // cursor.
      _statement.release();
    }
  }

  /**
   * Builds one ProductWithMaterials per material row in two passes over the same cursor, all
   * inside one transaction, so the material rows and the three child queries read the same
   * database state. The first pass records ids, the helpers fill child lists, and the second pass
   * assembles the results.
   */
  @Override
  public List<ProductWithMaterials> getAllWithMaterials() {
    final String _sql = "SELECT * FROM material";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // true lets DBUtil copy the rows into an in-memory cursor when they do not fit one cursor
      // window; this cursor is read twice below.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer_id");
        final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
        final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
        final int _cursorIndexOfDrugsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "drugsIds");
        // Keyed by material id. Each value is the very list that ends up in the result, so the
        // helpers fill the results directly; material rows with the same id share one list.
        final LongSparseArray<ArrayList<Test>> _collectionTest = new LongSparseArray<ArrayList<Test>>();
        final LongSparseArray<ArrayList<Video>> _collectionVideo = new LongSparseArray<ArrayList<Video>>();
        final LongSparseArray<ArrayList<Presentation>> _collectionPresentation = new LongSparseArray<ArrayList<Presentation>>();
        // First pass: gives each non-null id an empty list in all three maps, so a material with
        // no children still ends up with an empty list.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<Test> _tmpTestsCollection = _collectionTest.get(_tmpKey);
            if (_tmpTestsCollection == null) {
              _tmpTestsCollection = new ArrayList<Test>();
              _collectionTest.put(_tmpKey, _tmpTestsCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<Video> _tmpVideosCollection = _collectionVideo.get(_tmpKey_1);
            if (_tmpVideosCollection == null) {
              _tmpVideosCollection = new ArrayList<Video>();
              _collectionVideo.put(_tmpKey_1, _tmpVideosCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<Presentation> _tmpPresentationsCollection = _collectionPresentation.get(_tmpKey_2);
            if (_tmpPresentationsCollection == null) {
              _tmpPresentationsCollection = new ArrayList<Presentation>();
              _collectionPresentation.put(_tmpKey_2, _tmpPresentationsCollection);
            }
          }
        }
        // Rewinds to before the first row so the second loop starts again at row one; without it
        // the second moveToNext loop would find no rows.
        _cursor.moveToPosition(-1);
        // The helpers must run before the second pass. They append every test, video and
        // presentation whose product_id equals a map key to that key's list.
        __fetchRelationshiptestAsmobiRenvelinAndroidModelEntitiesMaterialsTest(_collectionTest);
        __fetchRelationshipvideoAsmobiRenvelinAndroidModelEntitiesMaterialsVideo(_collectionVideo);
        __fetchRelationshippresentationAsmobiRenvelinAndroidModelEntitiesMaterialsPresentation(_collectionPresentation);
        // Sized by the row count, so the result has exactly one item per material row, including
        // rows with a NULL id.
        final List<ProductWithMaterials> _result = new ArrayList<ProductWithMaterials>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ProductWithMaterials _item;
          final Material _tmpProduct;
          // product is null only when all five material columns are NULL; any non-null column
          // produces a Material.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfManufacturerId) && _cursor.isNull(_cursorIndexOfTranslation) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfDrugsIds))) {
            _tmpProduct = new Material();
            _tmpProduct.id = _cursor.getInt(_cursorIndexOfId);
            _tmpProduct.manufacturer_id = _cursor.getInt(_cursorIndexOfManufacturerId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTranslation);
            _tmpProduct.setTranslation(__materialConverters.fromStringToMaterialTranslation(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfCount);
            _tmpProduct.count = __materialConverters.fromStringToCount(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDrugsIds);
            _tmpProduct.drugs_ids = __materialConverters.jsonToArrayList(_tmp_2);
          }  else  {
            _tmpProduct = null;
          }
          ArrayList<Test> _tmpTestsCollection_1;
          // A NULL id cannot be looked up and gets null here; otherwise the list already filled by
          // the helper is taken from the map.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            _tmpTestsCollection_1 = _collectionTest.get(_tmpKey_3);
          }  else  {
            _tmpTestsCollection_1 = null;
          }
          // Replaces a null from a NULL id or a missing key, so tests, videos and presentations
          // are never null in a result item; the same holds for the two checks below.
          if(_tmpTestsCollection_1 == null) {
            _tmpTestsCollection_1 = new ArrayList<Test>();
          }
          ArrayList<Video> _tmpVideosCollection_1;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpVideosCollection_1 = _collectionVideo.get(_tmpKey_4);
          }  else  {
            _tmpVideosCollection_1 = null;
          }
          if(_tmpVideosCollection_1 == null) {
            _tmpVideosCollection_1 = new ArrayList<Video>();
          }
          ArrayList<Presentation> _tmpPresentationsCollection_1;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_5;
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            _tmpPresentationsCollection_1 = _collectionPresentation.get(_tmpKey_5);
          }  else  {
            _tmpPresentationsCollection_1 = null;
          }
          if(_tmpPresentationsCollection_1 == null) {
            _tmpPresentationsCollection_1 = new ArrayList<Presentation>();
          }
          _item = new ProductWithMaterials();
          _item.product = _tmpProduct;
          _item.tests = _tmpTestsCollection_1;
          _item.videos = _tmpVideosCollection_1;
          _item.presentations = _tmpPresentationsCollection_1;
          _result.add(_item);
        }
        // Marked successful only after every row is built; a cursor or converter failure before
        // this line rolls the read transaction back and propagates.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and pooled statement are released before endTransaction in the outer finally,
        // and both are released even on failure.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * LiveData form of getAllWithMaterials. It watches test, video, presentation and material, so a
   * write to any of them re-runs the whole two-pass load; the true argument marks the computation
   * as transactional.
   */
  @Override
  public LiveData<List<ProductWithMaterials>> getAllWithMaterialsLive() {
    final String _sql = "SELECT * FROM material";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"test","video","presentation","material"}, true, new Callable<List<ProductWithMaterials>>() {
      @Override
      public List<ProductWithMaterials> call() throws Exception {
        // call() opens its own transaction around both passes and the three child queries, so one
        // re-run reads a single database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer_id");
            final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfDrugsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "drugsIds");
            final LongSparseArray<ArrayList<Test>> _collectionTest = new LongSparseArray<ArrayList<Test>>();
            final LongSparseArray<ArrayList<Video>> _collectionVideo = new LongSparseArray<ArrayList<Video>>();
            final LongSparseArray<ArrayList<Presentation>> _collectionPresentation = new LongSparseArray<ArrayList<Presentation>>();
            // First pass, as in getAllWithMaterials: each non-null id gets an empty list in all
            // three maps.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Test> _tmpTestsCollection = _collectionTest.get(_tmpKey);
                if (_tmpTestsCollection == null) {
                  _tmpTestsCollection = new ArrayList<Test>();
                  _collectionTest.put(_tmpKey, _tmpTestsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Video> _tmpVideosCollection = _collectionVideo.get(_tmpKey_1);
                if (_tmpVideosCollection == null) {
                  _tmpVideosCollection = new ArrayList<Video>();
                  _collectionVideo.put(_tmpKey_1, _tmpVideosCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Presentation> _tmpPresentationsCollection = _collectionPresentation.get(_tmpKey_2);
                if (_tmpPresentationsCollection == null) {
                  _tmpPresentationsCollection = new ArrayList<Presentation>();
                  _collectionPresentation.put(_tmpKey_2, _tmpPresentationsCollection);
                }
              }
            }
            // Rewinds so the second loop sees every row again after the child lists are filled.
            _cursor.moveToPosition(-1);
            // Fills the shared lists before the second pass reads them out of the maps.
            __fetchRelationshiptestAsmobiRenvelinAndroidModelEntitiesMaterialsTest(_collectionTest);
            __fetchRelationshipvideoAsmobiRenvelinAndroidModelEntitiesMaterialsVideo(_collectionVideo);
            __fetchRelationshippresentationAsmobiRenvelinAndroidModelEntitiesMaterialsPresentation(_collectionPresentation);
            final List<ProductWithMaterials> _result = new ArrayList<ProductWithMaterials>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ProductWithMaterials _item;
              final Material _tmpProduct;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfManufacturerId) && _cursor.isNull(_cursorIndexOfTranslation) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfDrugsIds))) {
                _tmpProduct = new Material();
                _tmpProduct.id = _cursor.getInt(_cursorIndexOfId);
                _tmpProduct.manufacturer_id = _cursor.getInt(_cursorIndexOfManufacturerId);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfTranslation);
                _tmpProduct.setTranslation(__materialConverters.fromStringToMaterialTranslation(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfCount);
                _tmpProduct.count = __materialConverters.fromStringToCount(_tmp_1);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfDrugsIds);
                _tmpProduct.drugs_ids = __materialConverters.jsonToArrayList(_tmp_2);
              }  else  {
                _tmpProduct = null;
              }
              ArrayList<Test> _tmpTestsCollection_1;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpTestsCollection_1 = _collectionTest.get(_tmpKey_3);
              }  else  {
                _tmpTestsCollection_1 = null;
              }
              if(_tmpTestsCollection_1 == null) {
                _tmpTestsCollection_1 = new ArrayList<Test>();
              }
              ArrayList<Video> _tmpVideosCollection_1;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpVideosCollection_1 = _collectionVideo.get(_tmpKey_4);
              }  else  {
                _tmpVideosCollection_1 = null;
              }
              if(_tmpVideosCollection_1 == null) {
                _tmpVideosCollection_1 = new ArrayList<Video>();
              }
              ArrayList<Presentation> _tmpPresentationsCollection_1;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_5;
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                _tmpPresentationsCollection_1 = _collectionPresentation.get(_tmpKey_5);
              }  else  {
                _tmpPresentationsCollection_1 = null;
              }
              if(_tmpPresentationsCollection_1 == null) {
                _tmpPresentationsCollection_1 = new ArrayList<Presentation>();
              }
              _item = new ProductWithMaterials();
              _item.product = _tmpProduct;
              _item.tests = _tmpTestsCollection_1;
              _item.videos = _tmpVideosCollection_1;
              _item.presentations = _tmpPresentationsCollection_1;
              _result.add(_item);
            }
            // Marked successful only once the whole list is built; an exception before it rolls
            // the transaction back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed per run; the bound statement stays for the next
            // invalidation and is released by finalize below.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Appends to each list in _map every test whose product_id equals that list's key. It changes
   * the caller's lists and returns nothing; an empty map returns at once without running a query.
   */
  private void __fetchRelationshiptestAsmobiRenvelinAndroidModelEntitiesMaterialsTest(
      final LongSparseArray<ArrayList<Test>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // More keys than one statement may bind: keys are copied, with their own list objects, into
      // chunks of at most MAX_BIND_PARAMETER_CNT, and the method recurses on each chunk. With a
      // limit of 999, 2,100 keys give chunks of 999, 999 and 102, each small enough to be queried
      // directly.
      LongSparseArray<ArrayList<Test>> _tmpInnerMap = new LongSparseArray<ArrayList<Test>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once and a new chunk started; resetting the counter keeps the
        // next chunk's size exact.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiptestAsmobiRenvelinAndroidModelEntitiesMaterialsTest(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Test>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and no empty chunk is queried.
      if (_tmpIndex > 0) {
        __fetchRelationshiptestAsmobiRenvelinAndroidModelEntitiesMaterialsTest(_tmpInnerMap);
      }
      // Returns so the oversized map itself is never put into a single IN query below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`content_target_id`,`user_id`,`test_id`,`test_points`,`minimum_notification_reactions`,`minimum_correct_answers`,`product_id`,`time_from`,`time_to`,`started_at`,`materialTitle`,`material_id`,`test` FROM `test` WHERE `product_id` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key, comma separated, so the statement has exactly _inputSize
    // parameters; three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the IN list takes arguments, so the count is the key count plus 0.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, which for a LongSparseArray is ascending key order;
    // placeholders start at 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // false: these rows are read in one forward pass, so no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // product_id links a test to its material; if the cursor lacks that column, nothing can be
      // grouped and the lists stay unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // getColumnIndex returns -1 for an absent column instead of throwing, so each field below is
      // set only when its column exists and otherwise keeps the value a new Test starts with.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfContentTargetId = CursorUtil.getColumnIndex(_cursor, "content_target_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndex(_cursor, "test_id");
      final int _cursorIndexOfTestPoints = CursorUtil.getColumnIndex(_cursor, "test_points");
      final int _cursorIndexOfMinimumNotificationReactions = CursorUtil.getColumnIndex(_cursor, "minimum_notification_reactions");
      final int _cursorIndexOfMinimumCorrectAnswers = CursorUtil.getColumnIndex(_cursor, "minimum_correct_answers");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "product_id");
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndex(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndex(_cursor, "time_to");
      final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndex(_cursor, "started_at");
      final int _cursorIndexOfMaterialTitle = CursorUtil.getColumnIndex(_cursor, "materialTitle");
      final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndex(_cursor, "material_id");
      final int _cursorIndexOfTest = CursorUtil.getColumnIndex(_cursor, "test");
      while(_cursor.moveToNext()) {
        // Rows with a NULL product_id are skipped; otherwise the key picks the list to append to.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<Test> _tmpRelation = _map.get(_tmpKey);
          // A key that is not in this map yields null and the row adds nothing.
          if (_tmpRelation != null) {
            final Test _item_1;
            _item_1 = new Test();
            if (_cursorIndexOfId != -1) {
              _item_1.id = _cursor.getInt(_cursorIndexOfId);
            }
            if (_cursorIndexOfContentTargetId != -1) {
              _item_1.content_target_id = _cursor.getInt(_cursorIndexOfContentTargetId);
            }
            if (_cursorIndexOfUserId != -1) {
              _item_1.user_id = _cursor.getInt(_cursorIndexOfUserId);
            }
            if (_cursorIndexOfTestId != -1) {
              _item_1.test_id = _cursor.getInt(_cursorIndexOfTestId);
            }
            if (_cursorIndexOfTestPoints != -1) {
              _item_1.test_points = _cursor.getInt(_cursorIndexOfTestPoints);
            }
            if (_cursorIndexOfMinimumNotificationReactions != -1) {
              _item_1.minimum_notification_reactions = _cursor.getInt(_cursorIndexOfMinimumNotificationReactions);
            }
            if (_cursorIndexOfMinimumCorrectAnswers != -1) {
              _item_1.minimum_correct_answers = _cursor.getInt(_cursorIndexOfMinimumCorrectAnswers);
            }
            if (_cursorIndexOfProductId != -1) {
              _item_1.product_id = _cursor.getInt(_cursorIndexOfProductId);
            }
            if (_cursorIndexOfTimeFrom != -1) {
              _item_1.time_from = _cursor.getLong(_cursorIndexOfTimeFrom);
            }
            if (_cursorIndexOfTimeTo != -1) {
              _item_1.time_to = _cursor.getLong(_cursorIndexOfTimeTo);
            }
            if (_cursorIndexOfStartedAt != -1) {
              _item_1.started_at = _cursor.getLong(_cursorIndexOfStartedAt);
            }
            if (_cursorIndexOfMaterialTitle != -1) {
              _item_1.materialTitle = _cursor.getString(_cursorIndexOfMaterialTitle);
            }
            // material_id stays null for a NULL column; the other numeric fields are read without
            // a NULL check.
            if (_cursorIndexOfMaterialId != -1) {
              if (_cursor.isNull(_cursorIndexOfMaterialId)) {
                _item_1.material_id = null;
              } else {
                _item_1.material_id = _cursor.getInt(_cursorIndexOfMaterialId);
              }
            }
            if (_cursorIndexOfTest != -1) {
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfTest);
              _item_1.test = __testConverter.fromStringToTestItem(_tmp);
            }
            // Appends in cursor order; the query has no ORDER BY, so children arrive in whatever
            // order SQLite returns them.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same batching and grouping as the test helper, but for video rows: each list in _map receives
   * the videos whose product_id equals its key, and an empty map returns without a query.
   */
  private void __fetchRelationshipvideoAsmobiRenvelinAndroidModelEntitiesMaterialsVideo(
      final LongSparseArray<ArrayList<Video>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunks of at most MAX_BIND_PARAMETER_CNT keys share the caller's lists, so recursive calls
      // fill the original lists.
      LongSparseArray<ArrayList<Video>> _tmpInnerMap = new LongSparseArray<ArrayList<Video>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipvideoAsmobiRenvelinAndroidModelEntitiesMaterialsVideo(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Video>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipvideoAsmobiRenvelinAndroidModelEntitiesMaterialsVideo(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`content_target_id`,`user_id`,`video_id`,`video_points`,`product_id`,`time_from`,`time_to`,`result_time`,`video`,`materialTitle`,`required_viewing_duration`,`viewing_duration`,`hasTests` FROM `video` WHERE `product_id` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key; the bound keys below match these placeholders one for one.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a product_id column no video can be matched to a material, so the lists stay
      // unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfContentTargetId = CursorUtil.getColumnIndex(_cursor, "content_target_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndex(_cursor, "video_id");
      final int _cursorIndexOfVideoPoints = CursorUtil.getColumnIndex(_cursor, "video_points");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "product_id");
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndex(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndex(_cursor, "time_to");
      final int _cursorIndexOfResultTime = CursorUtil.getColumnIndex(_cursor, "result_time");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndex(_cursor, "video");
      final int _cursorIndexOfMaterialTitle = CursorUtil.getColumnIndex(_cursor, "materialTitle");
      final int _cursorIndexOfRequiredViewingDuration = CursorUtil.getColumnIndex(_cursor, "required_viewing_duration");
      final int _cursorIndexOfViewingDuration = CursorUtil.getColumnIndex(_cursor, "viewing_duration");
      final int _cursorIndexOfHasTests = CursorUtil.getColumnIndex(_cursor, "hasTests");
      while(_cursor.moveToNext()) {
        // Rows with a NULL product_id, or a key outside this map, add nothing.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<Video> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Video _item_1;
            _item_1 = new Video();
            if (_cursorIndexOfId != -1) {
              _item_1.id = _cursor.getInt(_cursorIndexOfId);
            }
            if (_cursorIndexOfContentTargetId != -1) {
              _item_1.content_target_id = _cursor.getInt(_cursorIndexOfContentTargetId);
            }
            if (_cursorIndexOfUserId != -1) {
              _item_1.user_id = _cursor.getInt(_cursorIndexOfUserId);
            }
            if (_cursorIndexOfVideoId != -1) {
              _item_1.video_id = _cursor.getInt(_cursorIndexOfVideoId);
            }
            if (_cursorIndexOfVideoPoints != -1) {
              _item_1.video_points = _cursor.getInt(_cursorIndexOfVideoPoints);
            }
            if (_cursorIndexOfProductId != -1) {
              _item_1.product_id = _cursor.getInt(_cursorIndexOfProductId);
            }
            if (_cursorIndexOfTimeFrom != -1) {
              _item_1.time_from = _cursor.getLong(_cursorIndexOfTimeFrom);
            }
            if (_cursorIndexOfTimeTo != -1) {
              _item_1.time_to = _cursor.getLong(_cursorIndexOfTimeTo);
            }
            if (_cursorIndexOfResultTime != -1) {
              _item_1.result_time = _cursor.getString(_cursorIndexOfResultTime);
            }
            // The video text is passed to the converter even when the column is NULL, so the
            // converter decides the field's value.
            if (_cursorIndexOfVideo != -1) {
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfVideo);
              _item_1.video = __videoConverter.fromStringToVideoTrItem(_tmp);
            }
            if (_cursorIndexOfMaterialTitle != -1) {
              _item_1.materialTitle = _cursor.getString(_cursorIndexOfMaterialTitle);
            }
            if (_cursorIndexOfRequiredViewingDuration != -1) {
              _item_1.required_viewing_duration = _cursor.getInt(_cursorIndexOfRequiredViewingDuration);
            }
            if (_cursorIndexOfViewingDuration != -1) {
              _item_1.viewing_duration = _cursor.getInt(_cursorIndexOfViewingDuration);
            }
            if (_cursorIndexOfHasTests != -1) {
              _item_1.hasTests = _cursor.getInt(_cursorIndexOfHasTests);
            }
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same batching and grouping for presentation rows: each list in _map receives the presentations
   * whose product_id equals its key, and an empty map returns without a query.
   */
  private void __fetchRelationshippresentationAsmobiRenvelinAndroidModelEntitiesMaterialsPresentation(
      final LongSparseArray<ArrayList<Presentation>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Oversized key sets are split into chunks of at most MAX_BIND_PARAMETER_CNT that keep the
      // caller's list objects.
      LongSparseArray<ArrayList<Presentation>> _tmpInnerMap = new LongSparseArray<ArrayList<Presentation>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshippresentationAsmobiRenvelinAndroidModelEntitiesMaterialsPresentation(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Presentation>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshippresentationAsmobiRenvelinAndroidModelEntitiesMaterialsPresentation(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`content_target_id`,`user_id`,`presentation_id`,`presentation_points`,`product_id`,`time_from`,`time_to`,`result_time`,`presentation`,`materialTitle` FROM `presentation` WHERE `product_id` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key, bound below in ascending key order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A cursor without product_id leaves every list unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfContentTargetId = CursorUtil.getColumnIndex(_cursor, "content_target_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfPresentationId = CursorUtil.getColumnIndex(_cursor, "presentation_id");
      final int _cursorIndexOfPresentationPoints = CursorUtil.getColumnIndex(_cursor, "presentation_points");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "product_id");
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndex(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndex(_cursor, "time_to");
      final int _cursorIndexOfResultTime = CursorUtil.getColumnIndex(_cursor, "result_time");
      final int _cursorIndexOfPresentation = CursorUtil.getColumnIndex(_cursor, "presentation");
      final int _cursorIndexOfMaterialTitle = CursorUtil.getColumnIndex(_cursor, "materialTitle");
      while(_cursor.moveToNext()) {
        // Rows with a NULL product_id, or a key outside this map, add nothing.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<Presentation> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Presentation _item_1;
            _item_1 = new Presentation();
            if (_cursorIndexOfId != -1) {
              _item_1.id = _cursor.getInt(_cursorIndexOfId);
            }
            if (_cursorIndexOfContentTargetId != -1) {
              _item_1.content_target_id = _cursor.getInt(_cursorIndexOfContentTargetId);
            }
            if (_cursorIndexOfUserId != -1) {
              _item_1.user_id = _cursor.getInt(_cursorIndexOfUserId);
            }
            if (_cursorIndexOfPresentationId != -1) {
              _item_1.presentation_id = _cursor.getInt(_cursorIndexOfPresentationId);
            }
            if (_cursorIndexOfPresentationPoints != -1) {
              _item_1.presentation_points = _cursor.getInt(_cursorIndexOfPresentationPoints);
            }
            if (_cursorIndexOfProductId != -1) {
              _item_1.product_id = _cursor.getInt(_cursorIndexOfProductId);
            }
            if (_cursorIndexOfTimeFrom != -1) {
              _item_1.time_from = _cursor.getLong(_cursorIndexOfTimeFrom);
            }
            if (_cursorIndexOfTimeTo != -1) {
              _item_1.time_to = _cursor.getLong(_cursorIndexOfTimeTo);
            }
            if (_cursorIndexOfResultTime != -1) {
              _item_1.result_time = _cursor.getString(_cursorIndexOfResultTime);
            }
            if (_cursorIndexOfPresentation != -1) {
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfPresentation);
              _item_1.presentation = __presentationConverter.fromStringToPresentationTrItem(_tmp);
            }
            if (_cursorIndexOfMaterialTitle != -1) {
              _item_1.materialTitle = _cursor.getString(_cursorIndexOfMaterialTitle);
            }
            // Appends in the order SQLite returns rows, since the query sets no order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
