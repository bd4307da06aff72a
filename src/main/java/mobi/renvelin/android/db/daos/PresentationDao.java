/*
 * Declares presentation storage: bulk insert and clear, lookups by row id or presentation id as a
 * plain object or LiveData, and a query returning tests for a material id.
 */
package mobi.renvelin.android.db.daos;

import androidx.lifecycle.LiveData;

import java.util.List;

import mobi.renvelin.android.model.entities.materials.Presentation;
import mobi.renvelin.android.model.entities.materials.Test;

public interface PresentationDao {

    void insertAllPresentations(List<Presentation> presentationList);

    void deleteAllPresentations();

    LiveData<List<Presentation>> getAll();

    LiveData<Presentation> getByIdLiveData(int id);

    Presentation getById(int id);

    Presentation getByPresentationId(int id);

    Presentation getByPresentationId2(int presentation_id);

    /**
     * Tests that share the presentation's content target.
     */
    List<Test> getTest(int materialId);
}
