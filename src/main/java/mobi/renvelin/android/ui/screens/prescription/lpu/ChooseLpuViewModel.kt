/*
 * Holds the search text and turns it into a paged stream of institutions. Every query change
 * cancels the previous pager through flatMapLatest and builds a new one. An empty query loads at
 * once, and any other query waits a second first.
 */
package mobi.renvelin.android.ui.screens.prescription.lpu

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import mobi.renvelin.android.model.entities.MedicalInstitutionTranslate
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel

class ChooseLpuViewModel : BaseViewModel() {

    companion object {
        /**
         * The first load matches the page size, so every request fetches 20 rows.
         */
        const val INITIAL_LOAD_SIZE = 20
        const val PAGE_SIZE = 20
    }


    /**
     * The fragment writes this on each keystroke. It starts empty, so the unfiltered list loads
     * first.
     */
    val query = MutableStateFlow("")

    @OptIn(ExperimentalCoroutinesApi::class)
    val cwf: Flow<PagingData<MedicalInstitutionTranslate>> = query.flatMapLatest {
        // An empty query skips the delay, so clearing the field reloads the full list immediately.
        if (it == "") {
            Pager(
                PagingConfig(
                    pageSize = PAGE_SIZE,
                    enablePlaceholders = true,
                    initialLoadSize = INITIAL_LOAD_SIZE
                )
            ) {
                LpuPagingSource("")
            }.flow
        } else {
            // Wait for typing to settle before searching
            delay(1000)
            // flatMapLatest cancels this block when newer text arrives, so the delay acts as a
            // debounce. For example, typing "a" then "ab" within a second cancels the "a" search
            // before its pager exists.
            Pager(
                PagingConfig(
                    pageSize = PAGE_SIZE,
                    enablePlaceholders = true,
                    initialLoadSize = INITIAL_LOAD_SIZE
                )
            ) {
                LpuPagingSource(it)
            }.flow
        }
    }

}
