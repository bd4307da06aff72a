/*
 * Declares visit storage: replaceNearestVisits calls deleteAll then insertNearestVisits so only
 * the given list remains, and logout just calls deleteAll.
 */
package mobi.renvelin.android.db.daos;

import androidx.lifecycle.LiveData;

import java.util.List;

import mobi.renvelin.android.model.entities.visits.ItemVisit;

public interface VisitDao {

    default void replaceNearestVisits(List<ItemVisit> nearestVisits) {
        deleteAll();
        insertNearestVisits(nearestVisits);
    }

    void deleteAll();

    void insertNearestVisits(List<ItemVisit> nearestVisits);

    LiveData<List<ItemVisit>> getNearestVisits();

    default void logout() {
        deleteAll();
    }
}
