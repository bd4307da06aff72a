/*
 * Turns the search query into a stream of paged city results. Each query change builds a new Pager
 * over CityPagingSource, and flatMapLatest cancels the previous one. An empty query starts loading
 * at once. A non-empty query waits one second first, so fast typing loads only the last text. Both
 * pagers use 20-item pages with placeholders enabled.
 */
package mobi.renvelin.android.ui.screens.shop

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import mobi.renvelin.android.model.entities.shop.NpCityTranslation
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel

class ShopChooseCityViewModel : BaseViewModel() {
    /**
     * Written by the screen on every edit; the empty string means no filter.
     */
    val query = MutableStateFlow("")

    companion object {
        const val PAGE_SIZE = 20
        const val INITIAL_LOAD_SIZE = 20
    }

    val cwf: Flow<PagingData<NpCityTranslation>> = query.flatMapLatest { query ->
        if (query == "")
            Pager(
                PagingConfig(
                    pageSize = PAGE_SIZE,
                    enablePlaceholders = true,
                    initialLoadSize = INITIAL_LOAD_SIZE
                ),
                pagingSourceFactory = {
                    CityPagingSource("")

                }
            ).flow
        else {
            // Debounce typing: a newer query cancels this one during the wait
            delay(1000)
            Pager(
                PagingConfig(
                    pageSize = PAGE_SIZE,
                    enablePlaceholders = true,
                    initialLoadSize = INITIAL_LOAD_SIZE
                ),
                pagingSourceFactory = {
                    CityPagingSource(query)

                }
            ).flow
        }
    }



}
