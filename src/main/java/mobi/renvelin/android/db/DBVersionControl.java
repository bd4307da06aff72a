/*
 * Holds the schema version number that AppDatabase passes to Room.
 */
package mobi.renvelin.android.db;

public class DBVersionControl {
    /**
     * Raise this together with each new migration added in AppDatabase.get().
     */
    static final int DB_VERSION = 13;
}
