/*
 * Room DAO for the medical_case table: it replaces the whole list, updates single items, exposes a
 * LiveData view capped by a row limit, and clears the table through either of two identical DELETE
 * queries.
 */
package mobi.renvelin.android.db.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import mobi.renvelin.android.model.entities.news.MedicalCaseItem;

@Dao
public interface MedicalDao {

    /**
     * Empties the table and then inserts the given items, so an empty list leaves the table empty.
     */
    default void updateItems(List<MedicalCaseItem> items) {
        deleteAllClinicalCase();
        insertListNews(items);
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertListNews(List<MedicalCaseItem> items);

    /**
     * A negative limit means no limit in SQLite, so every row is returned.
     */
    @Query("SELECT * FROM medical_case LIMIT :limit")
    LiveData<List<MedicalCaseItem>> getClinicalCaseLimit(int limit);

    @Query("DELETE FROM medical_case")
    void deleteAllClinicalCase();

    @Update
    void updateMedicalCaseItem(MedicalCaseItem item);

    @Query("DELETE FROM medical_case")
    void deleteAll();
}
