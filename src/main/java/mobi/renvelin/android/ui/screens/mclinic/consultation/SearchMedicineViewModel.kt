/*
 * Holds the search text and a paged list of medicines built from a data source factory, with pages
 * fetched on a single background thread.
 */
package mobi.renvelin.android.ui.screens.mclinic.consultation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import java.util.concurrent.Executors

import mobi.renvelin.android.model.entities.Medicine
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel

class SearchMedicineViewModel : BaseViewModel() {

    val title = MutableLiveData("")
    val dataSourceFactory = ConcertTimeDataSourceFactory()
    /**
     * With a single thread, page fetches run one at a time and in order. The executor is shut down
     * in onCleared.
     */
    private val fetchExecutor = Executors.newSingleThreadExecutor()

    /**
     * 30 is the page size asked for; the data source fetches 10 a page no matter what.
     */
    val medicines: LiveData<PagedList<Medicine>> = LivePagedListBuilder(dataSourceFactory, 30)
        .setFetchExecutor(fetchExecutor)
        .build()

    fun searchMedicines(search: String) {
        dataSourceFactory.title = search
        // Invalidating the current source makes the paged list ask the factory for a new one, and
        // that new source uses the updated title. If no source exists yet, nothing happens.
        dataSourceFactory.sourceLiveData.value?.invalidate()
    }

    override fun onCleared() {
        super.onCleared()
        fetchExecutor.shutdown()
    }
}
