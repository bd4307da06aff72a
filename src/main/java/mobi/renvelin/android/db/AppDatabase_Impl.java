/*
 * Builds the app's Room database from one table list. TABLES drives table creation, dropping,
 * schema validation, the invalidation tracker's table names and clearing, so an entry added there
 * reaches all five. createOpenHelper wraps a RoomOpenHelper delegate around the configured SQLite
 * helper factory. onOpen then gives the opened database to the base class and starts invalidation
 * tracking, which the DAOs' LiveData queries rely on. Each DAO is built lazily on its first
 * request and shared afterwards.
 */
package mobi.renvelin.android.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mobi.renvelin.android.db.daos.ChatMessageDao;
import mobi.renvelin.android.db.daos.ChatMessageDao_Impl;
import mobi.renvelin.android.db.daos.ChatUserDao;
import mobi.renvelin.android.db.daos.ChatUserDao_Impl;
import mobi.renvelin.android.db.daos.MaterialDao;
import mobi.renvelin.android.db.daos.MaterialDao_Impl;
import mobi.renvelin.android.db.daos.MedicalDao;
import mobi.renvelin.android.db.daos.MedicalDao_Impl;
import mobi.renvelin.android.db.daos.NewsDao;
import mobi.renvelin.android.db.daos.NewsDao_Impl;
import mobi.renvelin.android.db.daos.NotificationDao;
import mobi.renvelin.android.db.daos.NotificationDao_Impl;
import mobi.renvelin.android.db.daos.PresentationDao;
import mobi.renvelin.android.db.daos.PresentationDao_Impl;
import mobi.renvelin.android.db.daos.SavingTestsDao;
import mobi.renvelin.android.db.daos.SavingTestsDao_Impl;
import mobi.renvelin.android.db.daos.TestDao;
import mobi.renvelin.android.db.daos.TestDao_Impl;
import mobi.renvelin.android.db.daos.VideoDao;
import mobi.renvelin.android.db.daos.VideoDao_Impl;
import mobi.renvelin.android.db.daos.VisitDao;
import mobi.renvelin.android.db.daos.VisitDao_Impl;
import mobi.renvelin.android.db.daos.WidgetDao;
import mobi.renvelin.android.db.daos.WidgetDao_Impl;

/**
 * Room implementation of AppDatabase (loaded by name by Room.databaseBuilder). The tables are
 * the ones the DAO implementations read and write; chatuser, chatmessage, visit and testSaving
 * are the ones the migrations build.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Table name and its CREATE statement, in the order createAllTables runs them.
   */
  private static final String[][] TABLES = {
      {"medical", "CREATE TABLE IF NOT EXISTS `medical` (`id` INTEGER, `title` TEXT, `description` TEXT, `show_author` INTEGER, `news_clinical_case_status_id` INTEGER, `author_id` INTEGER, `created_at` INTEGER, `updated_at` INTEGER, `deleted_at` INTEGER, `news_article_id` INTEGER, `time_from` INTEGER, `newsArticle` TEXT, PRIMARY KEY(`id`))"},
      {"widget", "CREATE TABLE IF NOT EXISTS `widget` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `translations` TEXT, PRIMARY KEY(`id`))"},
      {"news", "CREATE TABLE IF NOT EXISTS `news` (`id` INTEGER, `news_article_target_id` INTEGER, `news_article_type_id` INTEGER, `user_id` INTEGER, `news_article_id` INTEGER, `time_from` INTEGER, `time_to` INTEGER, `result_time` INTEGER, `author_id` INTEGER, `created_at` INTEGER, `updated_at` INTEGER, `deleted_at` INTEGER, `newsArticle` TEXT, `alias` TEXT, PRIMARY KEY(`id`))"},
      {"presentation", "CREATE TABLE IF NOT EXISTS `presentation` (`id` INTEGER NOT NULL, `content_target_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `presentation_id` INTEGER NOT NULL, `presentation_points` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `time_from` INTEGER NOT NULL, `time_to` INTEGER NOT NULL, `result_time` TEXT, `presentation` TEXT, `materialTitle` TEXT, PRIMARY KEY(`id`))"},
      {"testSaving", "CREATE TABLE IF NOT EXISTS `testSaving` (`id` INTEGER NOT NULL, `testAnswerHolder` TEXT, PRIMARY KEY(`id`))"},
      {"notification", "CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `notification_id` INTEGER NOT NULL, `time_from` INTEGER NOT NULL, `time_to` INTEGER NOT NULL, `result_time` INTEGER, `notification` TEXT, `notificationResultType` TEXT, PRIMARY KEY(`id`))"},
      {"material", "CREATE TABLE IF NOT EXISTS `material` (`id` INTEGER NOT NULL, `manufacturer_id` INTEGER NOT NULL, `translation` TEXT, `count` TEXT, `drugsIds` TEXT, PRIMARY KEY(`id`))"},
      {"video", "CREATE TABLE IF NOT EXISTS `video` (`id` INTEGER NOT NULL, `content_target_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `video_id` INTEGER NOT NULL, `video_points` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `time_from` INTEGER NOT NULL, `time_to` INTEGER NOT NULL, `result_time` TEXT, `video` TEXT, `materialTitle` TEXT, `required_viewing_duration` INTEGER NOT NULL DEFAULT 0, `viewing_duration` INTEGER NOT NULL DEFAULT 0, `hasTests` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))"},
      {"test", "CREATE TABLE IF NOT EXISTS `test` (`id` INTEGER NOT NULL, `content_target_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `test_id` INTEGER NOT NULL, `test_points` INTEGER NOT NULL, `minimum_notification_reactions` INTEGER NOT NULL, `minimum_correct_answers` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `time_from` INTEGER NOT NULL, `time_to` INTEGER NOT NULL, `started_at` INTEGER NOT NULL, `materialTitle` TEXT, `material_id` INTEGER, `test` TEXT, PRIMARY KEY(`id`))"},
      {"visit", "CREATE TABLE IF NOT EXISTS `visit` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `visit_id` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, `date` TEXT, `time_from` INTEGER NOT NULL, `time_to` INTEGER NOT NULL, `accepted_at` INTEGER, `canceled_at` INTEGER, `started_at` INTEGER, `ended_at` INTEGER, `reminded` INTEGER NOT NULL, `visit` TEXT, `partner` TEXT, `partners` TEXT, `visitType` TEXT, `visit_type_id` INTEGER NOT NULL, `vc_conference_id` TEXT, `vc_conference_secret` TEXT, `vc_duration` INTEGER NOT NULL, `vc_recordings` TEXT, `patient` TEXT, PRIMARY KEY(`id`))"},
      {"chatuser", "CREATE TABLE IF NOT EXISTS `chatuser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chat_user_id` TEXT, `patient` TEXT, `conversant` INTEGER NOT NULL DEFAULT 0)"},
      {"chatmessage", "CREATE TABLE IF NOT EXISTS `chatmessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `complex_chat_id` TEXT, `sender_id` TEXT NOT NULL DEFAULT '', `date_updated` INTEGER NOT NULL DEFAULT 0, `date_created` INTEGER NOT NULL DEFAULT 0, `message_id` INTEGER DEFAULT null, `status` INTEGER NOT NULL DEFAULT 0, `delete_status` INTEGER NOT NULL DEFAULT 0, `files` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `content_id` TEXT DEFAULT null, `last_update_message` INTEGER NOT NULL DEFAULT 0, `is_emit_message` INTEGER NOT NULL DEFAULT 0)"},
  };

  // Each DAO field is volatile so that the unlocked null check in its getter sees a fully built
  // instance published by another thread. The field stays null until the DAO is first requested.
  private volatile MedicalDao _medicalDao;

  private volatile WidgetDao _widgetDao;

  private volatile NewsDao _newsDao;

  private volatile PresentationDao _presentationDao;

  private volatile SavingTestsDao _savingTestsDao;

  private volatile NotificationDao _notificationDao;

  private volatile MaterialDao _materialDao;

  private volatile VideoDao _videoDao;

  private volatile TestDao _testDao;

  private volatile VisitDao _visitDao;

  private volatile ChatUserDao _chatUserDao;

  private volatile ChatMessageDao _chatMessageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate gets DBVersionControl.DB_VERSION as its schema version. The hash string passed
    // twice below is the identity and legacy hash RoomOpenHelper checks on open, and it must equal
    // the value written in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(DBVersionControl.DB_VERSION) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement is CREATE TABLE IF NOT EXISTS, so tables that already exist keep their
        // rows.
        for (String[] _table : TABLES) {
          _db.execSQL(_table[1]);
        }
        // The unique index rejects a second chatmessage row with the same non-null message_id,
        // while SQLite still allows many rows whose message_id is null.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chatmessage_message_id` ON `chatmessage` (`message_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE overwrites the single row with the fixed id if it already exists, instead of
        // failing.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4efffed1eb8909319245c20fe2bba15')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the tables in TABLES and leaves room_master_table in place. SQLite drops the
        // chatmessage index together with its table.
        for (String[] _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table[0] + "`");
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored on the base class before the tracker is set up with it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Every table must exist with at least the columns its CREATE statement names.
       */
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each CREATE statement is parsed here, so no second column list is kept. For widget, the
        // text after the first '(' splits on ", " into "`id` INTEGER NOT NULL", "`user_id` INTEGER
        // NOT NULL", "`translations` TEXT" and "PRIMARY KEY(`id`))". The last part does not start
        // with a backtick and is skipped, leaving id, user_id and translations to look up.
        for (String[] _table : TABLES) {
          final TableInfo _existing = TableInfo.read(_db, _table[0]);
          final int _open = _table[1].indexOf('(');
          for (String _part : _table[1].substring(_open + 1).split(", ")) {
            if (!_part.startsWith("`")) continue;
            // Takes the text between the first backtick and the next one, so "`user_id` INTEGER
            // NOT NULL" yields user_id. Types, nullability and defaults are never compared.
            final String _column = _part.substring(1, _part.indexOf('`', 1));
            // Only presence is checked, so extra stored columns pass. The first missing column
            // ends validation with a message that prints the table as found.
            if (!_existing.columns.containsKey(_column)) {
              return new RoomOpenHelper.ValidationResult(false, _table[0] + "(mobi.renvelin.android.db).\n Expected column: " + _column + "\n Found:\n" + _existing);
            }
          }
        }
        // Reached only when every column of every table was found.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a4efffed1eb8909319245c20fe2bba15", "a4efffed1eb8909319245c20fe2bba15");
    // Opens the file under the configured database name, with the RoomOpenHelper callback above
    // receiving the helper's create and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are tracked, hence the empty maps.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracked names come from TABLES, and the strings the DAOs pass to createLiveData, such as
    // "notification" and "testSaving", are looked up among them.
    final String[] _tableNames = new String[TABLES.length];
    for (int _i = 0; _i < TABLES.length; _i++) {
      _tableNames[_i] = TABLES[_i][0];
    }
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, _tableNames);
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the deletes share one transaction, so on failure no table is left half-cleared.
      super.beginTransaction();
      for (String[] _table : TABLES) {
        // Removes rows but keeps the tables and room_master_table, so the schema and the stored
        // identity hash survive.
        _db.execSQL("DELETE FROM `" + _table[0] + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // Inside an outer transaction, endTransaction leaves it open and the check stays true.
      // VACUUM, which SQLite rejects inside a transaction, is then skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list, so none needs a type converter supplied through the builder.
    // The DAOs shown here build their own converter objects.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    for (Class<?> _dao : Arrays.asList(MedicalDao.class, WidgetDao.class, NewsDao.class, PresentationDao.class,
        SavingTestsDao.class, NotificationDao.class, MaterialDao.class, VideoDao.class, TestDao.class,
        VisitDao.class, ChatUserDao.class, ChatMessageDao.class)) {
      _typeConvertersMap.put(_dao, Collections.<Class<?>>emptyList());
    }
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // This method and getAutoMigrations return fresh empty collections, so no auto migration is
    // declared.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public MedicalDao getMedicalDao() {
    // Double-checked creation. The first check skips the lock once the DAO exists, and the second,
    // under the lock on this database, stops two racing threads from building two instances. Each
    // DAO receives this database, so it shares its connection and transactions.
    if (_medicalDao != null) {
      return _medicalDao;
    } else {
      synchronized(this) {
        if(_medicalDao == null) {
          _medicalDao = new MedicalDao_Impl(this);
        }
        return _medicalDao;
      }
    }
  }

  @Override
  public WidgetDao getWidgetDao() {
    // Same lazy, locked creation as getMedicalDao; the remaining getters follow it too.
    if (_widgetDao != null) {
      return _widgetDao;
    } else {
      synchronized(this) {
        if(_widgetDao == null) {
          _widgetDao = new WidgetDao_Impl(this);
        }
        return _widgetDao;
      }
    }
  }

  @Override
  public NewsDao getNewsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  @Override
  public PresentationDao getPresentationDao() {
    if (_presentationDao != null) {
      return _presentationDao;
    } else {
      synchronized(this) {
        if(_presentationDao == null) {
          _presentationDao = new PresentationDao_Impl(this);
        }
        return _presentationDao;
      }
    }
  }

  @Override
  public SavingTestsDao getSavingTestsDao() {
    if (_savingTestsDao != null) {
      return _savingTestsDao;
    } else {
      synchronized(this) {
        if(_savingTestsDao == null) {
          _savingTestsDao = new SavingTestsDao_Impl(this);
        }
        return _savingTestsDao;
      }
    }
  }

  @Override
  public NotificationDao getNotificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public MaterialDao getMaterialDao() {
    if (_materialDao != null) {
      return _materialDao;
    } else {
      synchronized(this) {
        if(_materialDao == null) {
          _materialDao = new MaterialDao_Impl(this);
        }
        return _materialDao;
      }
    }
  }

  @Override
  public VideoDao getVideoDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }

  @Override
  public TestDao getTestDao() {
    if (_testDao != null) {
      return _testDao;
    } else {
      synchronized(this) {
        if(_testDao == null) {
          _testDao = new TestDao_Impl(this);
        }
        return _testDao;
      }
    }
  }

  @Override
  public VisitDao getVisitDao() {
    if (_visitDao != null) {
      return _visitDao;
    } else {
      synchronized(this) {
        if(_visitDao == null) {
          _visitDao = new VisitDao_Impl(this);
        }
        return _visitDao;
      }
    }
  }

  @Override
  public ChatUserDao getChatUserDao() {
    if (_chatUserDao != null) {
      return _chatUserDao;
    } else {
      synchronized(this) {
        if(_chatUserDao == null) {
          _chatUserDao = new ChatUserDao_Impl(this);
        }
        return _chatUserDao;
      }
    }
  }

  @Override
  public ChatMessageDao getChatMessageDao() {
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      synchronized(this) {
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatMessageDao_Impl(this);
        }
        return _chatMessageDao;
      }
    }
  }
}
