/*
 * Declares Room access to the widget table: a LiveData list of all rows, a bulk insert that aborts
 * on conflict, and deletion of every row. replaceWidgets clears and then inserts within one
 * transaction, and logout only clears.
 */
package mobi.renvelin.android.db.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import mobi.renvelin.android.model.entities.widget.InfoWidgetItem;

@Dao
public interface WidgetDao {

    @Query("SELECT * " +
            " FROM widget")
    LiveData<List<InfoWidgetItem>> getWidgets();

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertWidgets(List<InfoWidgetItem> data);

    @Query("DELETE FROM widget")
    void deleteAll();

    @Transaction
    default void replaceWidgets(List<InfoWidgetItem> data) {
        deleteAll();
        insertWidgets(data);
    }

    default void logout() {
        deleteAll();
    }
}
