/*
 * Declares storage access for Test records: bulk insert, single update, and lookups either
 * observed as LiveData or returned directly, keyed by id or by test_id.
 */
package mobi.renvelin.android.db.daos;

import androidx.lifecycle.LiveData;

import java.util.List;

import mobi.renvelin.android.model.entities.materials.Test;

public interface TestDao {

    void insertAllTests(List<Test> presentationList);

    void updateOneTest(Test item);

    /**
     * Tests not bound to a video.
     */
    LiveData<List<Test>> getAll();

    LiveData<Test> getByIdLiveData(int id);

    Test getById(int id);

    Test getByTestId(int test_id);
}
