/*
 * Supplies the paged stream of prescriptions that the list screen shows.
 */
package mobi.renvelin.android.ui.screens.prescription

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import mobi.renvelin.android.model.entities.pharm.PharmCaseItem
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel

class PrescriptionListViewModel : BaseViewModel() {
    /**
     * Pager asks the factory for a new PrescriptionPagingSource after each invalidation. It loads
     * 20 items first, then pages of 20, with placeholders enabled.
     */
    val cwf: Flow<PagingData<PharmCaseItem>> =
        Pager(
            config = PagingConfig(PAGE_SIZE, enablePlaceholders = true,
                initialLoadSize = INITIAL_LOAD_SIZE),
            pagingSourceFactory = { PrescriptionPagingSource() }
        ).flow

    companion object {
        const val PAGE_SIZE = 20
        const val INITIAL_LOAD_SIZE = 20
    }
}
