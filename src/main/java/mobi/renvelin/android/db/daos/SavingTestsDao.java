/*
 * Declares SavingTests storage: update, lookup by id as a plain value or LiveData, single or full
 * deletion, and logout clearing every record.
 */
package mobi.renvelin.android.db.daos;

import androidx.lifecycle.LiveData;

import mobi.renvelin.android.model.entities.materials.SavingTests;

public interface SavingTestsDao {

    void updateSavingTests(SavingTests savingTests);

    LiveData<SavingTests> getByIdLiveData(int id);

    SavingTests getById(int id);

    void deleteAll();

    void deleteById(long id);

    default void logout(){
        deleteAll();
    }
}
