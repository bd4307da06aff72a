/*
 * Defines the app's Room database over twelve entity tables, with one DAO getter per table that
 * Room implements. A single shared instance is built lazily from the framework context. The schema
 * version comes from DBVersionControl.DB_VERSION (13). The twelve migrations, 1→2 through 12→13,
 * form a chain, so Room can upgrade a database file of any older version one step at a time. The
 * nested TABLE and COLUMN constants supply the table and column names used in the migration SQL.
 */
package mobi.renvelin.android.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import beta.framework.android.FrameworkLoader;

import mobi.renvelin.android.db.converters.MaterialClinicalCaseConverter;
import mobi.renvelin.android.db.converters.SavingTestsConverters;
import mobi.renvelin.android.db.daos.ChatMessageDao;
import mobi.renvelin.android.db.daos.ChatUserDao;
import mobi.renvelin.android.db.daos.MaterialDao;
import mobi.renvelin.android.db.daos.MedicalDao;
import mobi.renvelin.android.db.daos.NewsDao;
import mobi.renvelin.android.db.daos.NotificationDao;
import mobi.renvelin.android.db.daos.PresentationDao;
import mobi.renvelin.android.db.daos.SavingTestsDao;
import mobi.renvelin.android.db.daos.TestDao;
import mobi.renvelin.android.db.daos.VideoDao;
import mobi.renvelin.android.db.daos.VisitDao;
import mobi.renvelin.android.db.daos.WidgetDao;
import mobi.renvelin.android.model.entities.chat.ChatMessage;
import mobi.renvelin.android.model.entities.chat.ChatUser;
import mobi.renvelin.android.model.entities.materials.Material;
import mobi.renvelin.android.model.entities.materials.Presentation;
import mobi.renvelin.android.model.entities.materials.SavingTests;
import mobi.renvelin.android.model.entities.materials.Test;
import mobi.renvelin.android.model.entities.materials.Video;
import mobi.renvelin.android.model.entities.news.MedicalCaseItem;
import mobi.renvelin.android.model.entities.news.UserNews;
import mobi.renvelin.android.model.entities.notification.Notification;
import mobi.renvelin.android.model.entities.visits.ItemVisit;
import mobi.renvelin.android.model.entities.widget.InfoWidgetItem;

/**
 * Adding or changing an entity here changes the schema, so DB_VERSION must be raised and a
 * matching migration appended to the builder chain in get(). Without a path from the installed
 * version to the new one, Room fails when it opens the database.
 */
@Database(entities = {MedicalCaseItem.class, InfoWidgetItem.class, UserNews.class, Presentation.class, SavingTests.class,
        Notification.class, Material.class, Video.class, Test.class, ItemVisit.class, ChatUser.class,
        ChatMessage.class}, version = DBVersionControl.DB_VERSION)
@TypeConverters({MaterialClinicalCaseConverter.class, SavingTestsConverters.class})
public abstract class AppDatabase extends RoomDatabase {

    // The on-device database file name; changing it makes Room open a new, empty file instead of
    // the existing one.
    private static final String DB_NAME = "renvelin_database";
    // Volatile so that a thread passing the unsynchronized null check in get() sees a fully built
    // instance and not a partly constructed one.
    private static volatile AppDatabase instance;

    // Room generates the bodies of these abstract getters; each returns the DAO for one of the
    // entity tables listed above.
    public abstract MedicalDao getMedicalDao();

    public abstract WidgetDao getWidgetDao();

    public abstract NewsDao getNewsDao();

    public abstract PresentationDao getPresentationDao();

    public abstract SavingTestsDao getSavingTestsDao();

    public abstract NotificationDao getNotificationDao();

    public abstract MaterialDao getMaterialDao();

    public abstract VideoDao getVideoDao();

    public abstract TestDao getTestDao();

    public abstract VisitDao getVisitDao();

    public abstract ChatUserDao getChatUserDao();

    public abstract ChatMessageDao getChatMessageDao();

    // Double-checked locking: the outer check skips the lock once the instance exists, and the
    // inner check stops two threads that both saw null from each building a database.
    // FrameworkLoader.getContext() is read only on the first successful call.
    public static AppDatabase get() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Each Migration declares its start and end versions, and Room chains them to
                    // reach DB_VERSION; for example, a file at version 10 runs 10→11, 11→12 and
                    // 12→13 in that order. allowMainThreadQueries turns off Room's check that
                    // would otherwise throw when a DAO is called on the main thread.
                    instance = Room.databaseBuilder(
                            FrameworkLoader.getContext(),
                            AppDatabase.class, DB_NAME).addMigrations(MIGRATION_1_2)
                            .addMigrations(MIGRATION_2_3)
                            .addMigrations(MIGRATION_3_4)
                            .addMigrations(MIGRATION_4_5)
                            .addMigrations(MIGRATION_5_6)
                            .addMigrations(MIGRATION_6_7)
                            .addMigrations(MIGRATION_7_8)
                            .addMigrations(MIGRATION_8_9)
                            .addMigrations(MIGRATION_9_10)
                            .addMigrations(MIGRATION_10_11)
                            .addMigrations(MIGRATION_11_12)
                            .addMigrations(MIGRATION_12_13)
                            .allowMainThreadQueries().build();
                }
            }
        }
        // Every caller receives this same object, so all DAOs share one database connection pool.
        return instance;
    }

    // Table names for migration SQL; each must equal the table name Room derives for the
    // corresponding entity, or the migrated schema will not match.
    public static final class TABLE {
        public static final String MEDICAL = "medical";
        public static final String WIDGET = "widget";
        public static final String NEWS = "news";
        public static final String PRESENTATION = "presentation";
        public static final String TESTSAVING = "testSaving";
        public static final String NOTIFICATION = "notification";
        public static final String MATERIAL = "material";
        public static final String VIDEO = "video";
        public static final String TEST = "test";
        public static final String QUIZ = "quiz";
        public static final String VISIT = "visit";
        public static final String CHAT_USER = "chatuser";
        public static final String CHAT_MESSAGE = "chatmessage";
    }

    // Column names reused across migrations, so a column created in one step and altered in a
    // later one is spelled the same way in both.
    public static final class COLUMN {
        public static final String REQUIRED_VIEWING_DURATION = "required_viewing_duration";
        public static final String VIEWING_DURATION = "viewing_duration";
        public static final String HAS_TESTS = "hasTests";
        public static final String DRUGS_IDS = "drugsIds";
        public static final String MATERIAL_ID = "material_id";

        //  chat user table
        public static final String CU_ID = "id";
        /**
         * Column constants for the chatuser table created in MIGRATION_6_7 and recreated in
         * MIGRATION_8_9.
         */
        public static final String CU_CHAT_USER_ID = "chat_user_id";
        /**
         * The Java name and the stored column name differ here: the column is called patient.
         */
        public static final String CU_PROFILE = "patient";
        /**
         * Added only by MIGRATION_10_11; it is not part of the CREATE statements for this table.
         */
        public static final String CU_CONVERSANT = "conversant";

        //  chat message table
        public static final String CM_ID = "id";
        /**
         * Column constants for the chatmessage table; CM_ID shares the value "id" with CU_ID,
         * which is fine because they belong to different tables.
         */
        public static final String CM_TEXT = "text";
        public static final String CM_COMPLEX_CHAT_ID = "complex_chat_id";
        public static final String CM_SENDER_ID = "sender_id";
        public static final String CM_DATE_UPDATED = "date_updated";
        public static final String CM_DATE_CREATED = "date_created";
        public static final String CM_MESSAGE_ID = "message_id";
        public static final String CM_STATUS = "status";
        public static final String CM_DELETE_STATUS = "delete_status";
        public static final String CM_FILES = "files";
        public static final String CM_TYPE = "type";
        public static final String CM_CONTENT_ID = "content_id";
        public static final String CM_LAST_UPDATE_MESSAGE = "last_update_message";
        public static final String CM_IS_EMIT_MESSAGE = "is_emit_message";
    }

    // Creates the test-saving table with a non-null integer primary key and one nullable TEXT
    // column.
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE testSaving ( id INTEGER NOT NULL, testAnswerHolder TEXT,PRIMARY KEY(id))");
        }
    };

    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Added as a nullable column, so rows that already exist read NULL for time_from.
            database.execSQL("ALTER TABLE medical ADD COLUMN time_from INTEGER");
        }
    };

    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE visit ADD COLUMN visitType TEXT");
            // SQLite only accepts ALTER TABLE ADD COLUMN with NOT NULL when a non-null default is
            // given, so existing visit rows get 0 here; the same pattern appears for vc_duration.
            database.execSQL("ALTER TABLE visit ADD COLUMN visit_type_id INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE visit ADD COLUMN vc_conference_id TEXT");
            database.execSQL("ALTER TABLE visit ADD COLUMN vc_duration INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE visit ADD COLUMN vc_recordings TEXT");
        }
    };

    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE material ADD COLUMN drugsIds TEXT");
        }
    };

    static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Builds the SQL from COLUMN constants; existing videos start with 0 in all three new
            // columns.
            database.execSQL("ALTER TABLE video ADD COLUMN " + COLUMN.REQUIRED_VIEWING_DURATION + " INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE video ADD COLUMN " + COLUMN.VIEWING_DURATION + " INTEGER  NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE video ADD COLUMN " + COLUMN.HAS_TESTS + " INTEGER  NOT NULL DEFAULT 0");
            // material_id is nullable, so tests that already exist keep NULL until they are
            // written again.
            database.execSQL("ALTER TABLE " + TABLE.TEST + " ADD COLUMN " + COLUMN.MATERIAL_ID + " INTEGER");
        }
    };

    static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS lets the step pass on a file where the table is already present
            // instead of failing the migration.
            database.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE.CHAT_USER + "` (" +
                    "`" + COLUMN.CU_ID + "` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`" + COLUMN.CU_CHAT_USER_ID + "` TEXT, " +
                    "`" + COLUMN.CU_PROFILE + "` TEXT)");

            // Non-null columns carry defaults so that an insert naming only some columns still
            // succeeds; sender_id defaults to an empty string and the other non-null columns
            // default to 0.
            database.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE.CHAT_MESSAGE + "` (" +
                    "`" + COLUMN.CM_ID + "` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`" + COLUMN.CM_TEXT + "` TEXT, " +
                    "`" + COLUMN.CM_COMPLEX_CHAT_ID + "` TEXT, " +
                    "`" + COLUMN.CM_SENDER_ID + "` TEXT NOT NULL DEFAULT '', " +
                    "`" + COLUMN.CM_DATE_UPDATED + "` INTEGER NOT NULL DEFAULT 0, " +
                    "`" + COLUMN.CM_DATE_CREATED + "` INTEGER NOT NULL DEFAULT 0, " +
                    "`" + COLUMN.CM_MESSAGE_ID + "` INTEGER DEFAULT null, " +
                    "`" + COLUMN.CM_STATUS + "` INTEGER NOT NULL DEFAULT 0, " +
                    "`" + COLUMN.CM_DELETE_STATUS + "` INTEGER NOT NULL DEFAULT 0, " +
                    "`" + COLUMN.CM_FILES + "` TEXT, " +
                    "`" + COLUMN.CM_TYPE + "` INTEGER NOT NULL DEFAULT 0, " +
                    "`" + COLUMN.CM_CONTENT_ID + "` TEXT DEFAULT null, " +
                    "`" + COLUMN.CM_LAST_UPDATE_MESSAGE + "` INTEGER NOT NULL DEFAULT 0, " +
                    "`" + COLUMN.CM_IS_EMIT_MESSAGE + "` INTEGER NOT NULL DEFAULT 0)");
            // SQLite treats NULLs as distinct in a unique index, so many rows with a NULL
            // message_id can coexist, but two rows with message_id 5 cannot.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chatmessage_message_id` ON `" + TABLE.CHAT_MESSAGE + "` (`" + COLUMN.CM_MESSAGE_ID + "`)");
            // Makes sure Room's metadata table exists, then writes a fixed row into it; INSERT OR
            // REPLACE overwrites any existing row with id 42.
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4efffed1eb8909319245c20fe2bba15')");
        }
    };

    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE visit ADD COLUMN patient TEXT");
        }
    };

    static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Drops both chat tables, which discards every stored chat user and message, then
            // recreates them with the same definitions MIGRATION_6_7 used.
            database.execSQL("DROP TABLE IF EXISTS " + TABLE.CHAT_MESSAGE);
            database.execSQL("DROP TABLE IF EXISTS " + TABLE.CHAT_USER);
            database.execSQL("DROP INDEX IF EXISTS index_chatmessage_message_id");
            database.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE.CHAT_USER + "` (" +
                    "`" + COLUMN.CU_ID + "` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`" + COLUMN.CU_CHAT_USER_ID + "` TEXT, " +
                    "`" + COLUMN.CU_PROFILE + "` TEXT)");

            database.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE.CHAT_MESSAGE + "` (" +
                    "`" + COLUMN.CM_ID + "` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`" + COLUMN.CM_TEXT + "` TEXT, " +
                    "`" + COLUMN.CM_COMPLEX_CHAT_ID + "` TEXT, " +
                    "`" + COLUMN.CM_SENDER_ID + "` TEXT NOT NULL DEFAULT '', " +
                    "`" + COLUMN.CM_DATE_UPDATED + "` INTEGER NOT NULL DEFAULT 0, " +
                    "`" + COLUMN.CM_DATE_CREATED + "` INTEGER NOT NULL DEFAULT 0, " +
                    "`" + COLUMN.CM_MESSAGE_ID + "` INTEGER DEFAULT null, " +
                    "`" + COLUMN.CM_STATUS + "` INTEGER NOT NULL DEFAULT 0, " +
                    "`" + COLUMN.CM_DELETE_STATUS + "` INTEGER NOT NULL DEFAULT 0, " +
                    "`" + COLUMN.CM_FILES + "` TEXT, " +
                    "`" + COLUMN.CM_TYPE + "` INTEGER NOT NULL DEFAULT 0, " +
                    "`" + COLUMN.CM_CONTENT_ID + "` TEXT DEFAULT null, " +
                    "`" + COLUMN.CM_LAST_UPDATE_MESSAGE + "` INTEGER NOT NULL DEFAULT 0, " +
                    "`" + COLUMN.CM_IS_EMIT_MESSAGE + "` INTEGER NOT NULL DEFAULT 0)");
            // The index has to be created again because the table it belonged to was dropped
            // above.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chatmessage_message_id` ON `" + TABLE.CHAT_MESSAGE + "` (`" + COLUMN.CM_MESSAGE_ID + "`)");
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Writes the same fixed metadata row as MIGRATION_6_7.
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4efffed1eb8909319245c20fe2bba15')");
        }
    };

    static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Nullable, so visits already stored read NULL for the conference secret.
            database.execSQL("ALTER TABLE visit ADD COLUMN vc_conference_secret TEXT");
        }
    };

    static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing chat users get 0 in conversant, because SQLite requires a default for a NOT
            // NULL column added by ALTER TABLE.
            database.execSQL("ALTER TABLE " + TABLE.CHAT_USER + " ADD COLUMN " + COLUMN.CU_CONVERSANT + " INTEGER NOT NULL DEFAULT 0");
        }
    };

    static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Removes every chat user row but keeps the table and its columns, so the next data
            // load starts from an empty table.
            database.execSQL("DELETE FROM " + TABLE.CHAT_USER);
        }
    };

    static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Drops and rebuilds the visit table, so every stored visit is lost. Because the new
            // table starts empty, its NOT NULL columns need no defaults. This column list has to
            // match what Room expects for ItemVisit at version 13.
            database.execSQL("DROP TABLE IF EXISTS " + TABLE.VISIT);
            database.execSQL("CREATE TABLE IF NOT EXISTS `visit` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`user_id` INTEGER NOT NULL, " +
                    "`visit_id` INTEGER NOT NULL, " +
                    "`event_id` INTEGER NOT NULL, " +
                    "`date` TEXT, " +
                    "`time_from` INTEGER NOT NULL, " +
                    "`time_to` INTEGER NOT NULL, " +
                    "`accepted_at` INTEGER, " +
                    "`canceled_at` INTEGER, " +
                    "`started_at` INTEGER, " +
                    "`ended_at` INTEGER, " +
                    "`reminded` INTEGER NOT NULL, " +
                    "`visit` TEXT, " +
                    "`partner` TEXT, " +
                    "`partners` TEXT, " +
                    "`visitType` TEXT, " +
                    "`visit_type_id` INTEGER NOT NULL, " +
                    "`vc_conference_id` TEXT, " +
                    "`vc_conference_secret` TEXT, " +
                    "`vc_duration` INTEGER NOT NULL, " +
                    "`vc_recordings` TEXT, " +
                    "`patient` TEXT, " +
                    "PRIMARY KEY(`id`))");
        }
    };

}
