/*
 * Provides the paged commodity list for the shop and rebuilds it whenever search changes.
 * flatMapLatest drops the previous Pager, so only the newest term feeds CommodityPagingSource.
 */
package mobi.renvelin.android.ui.screens.shop

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

import mobi.renvelin.android.model.entities.shop.Commodity
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel

@OptIn(ExperimentalCoroutinesApi::class)
class ShopViewModel : BaseViewModel() {
    val search = MutableStateFlow("")
    val cwf: Flow<PagingData<Commodity>> = search.flatMapLatest { q ->
        if (q == "") {
            // An empty term is passed through unchanged and loads without delay.
            Pager(
                config = PagingConfig(
                    pageSize = PAGE_SIZE,
                    enablePlaceholders = true,
                    initialLoadSize = INITIAL_LOAD_SIZE,
                ),
                pagingSourceFactory = { CommodityPagingSource(q) }
            ).flow
        } else {
            // Waiting here lets a newer term cancel this one, so a load starts only after typing
            // pauses for one second.
            delay(1000) //search throttle
            Pager(
                config = PagingConfig(
                    pageSize = PAGE_SIZE,
                    enablePlaceholders = true,
                    initialLoadSize = INITIAL_LOAD_SIZE,
                ),
                pagingSourceFactory = { CommodityPagingSource(q) }
            ).flow
        }
    }

    /**
     * Both branches use 20 items for the first load and for each later page.
     */
    companion object {
        const val INITIAL_LOAD_SIZE = 20
        const val PAGE_SIZE = 20
    }
}
