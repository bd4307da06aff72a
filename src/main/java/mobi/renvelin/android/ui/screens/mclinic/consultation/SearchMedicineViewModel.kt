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
     * 30 is the page size for later loads; the data source's first load fetches 10 no matter what.
     */
    val medicines: LiveData<PagedList<Medicine>> = LivePagedListBuilder(dataSourceFactory, 30)
        .setFetchExecutor(Executors.newSingleThreadExecutor())
        .build()

    fun searchMedicines(search: String) {
        // The title is set before invalidating so the next source searches the new text; with no
        // source yet, nothing is invalidated.
        dataSourceFactory.title = search
        dataSourceFactory.sourceLiveData.value?.invalidate()
    }
}
