/*
 * Turns the text in search into a stream of paged drug lists for the UI. Each new search value
 * cancels the running paging flow and starts a fresh Pager whose DrugsPagingSource carries that
 * query. A non-empty query waits one second first, so fast typing only reaches the network for the
 * last value.
 */
package mobi.renvelin.android.ui.screens.prescription.drugs

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import mobi.renvelin.android.model.entities.medicalCase.DrugItem
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel

class ChooseDrugViewModel : BaseViewModel() {

    /**
     * Writing to this drives cwf; the initial empty string makes the list load at once.
     */
    val search = MutableStateFlow("")

    @OptIn(ExperimentalCoroutinesApi::class)
    val cwf: Flow<PagingData<DrugItem>> = search.transformLatest { searchQuery ->
        if (searchQuery == "") {
            // An empty query skips the wait, so clearing the field reloads immediately.
            emitAll(
                Pager(
                    config = PagingConfig(
                        pageSize = PAGE_SIZE,
                        enablePlaceholders = true,
                        initialLoadSize = INITIAL_LOAD_SIZE
                    ),
                    pagingSourceFactory = { DrugsPagingSource(searchQuery) }
                ).flow
            )
        } else {
            // Debounce typing before querying
            delay(timeMillis = 1000L)

            // Reached only if no newer query arrived during the delay, since transformLatest
            // cancels this block then.
            emitAll(
                Pager(
                    config = PagingConfig(
                        pageSize = PAGE_SIZE,
                        enablePlaceholders = true,
                        initialLoadSize = INITIAL_LOAD_SIZE
                    ),
                    pagingSourceFactory = { DrugsPagingSource(searchQuery) }
                ).flow
            )
        }

    }

    companion object {
        /**
         * Equal to INITIAL_LOAD_SIZE, so the first request asks for as many items as each later
         * page.
         */
        const val PAGE_SIZE = 20
        const val INITIAL_LOAD_SIZE = 20
    }

}
