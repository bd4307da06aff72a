/*
 * Loads warehouse entries page by page, starting at page 1 and moving forward only. The end of the
 * list is decided from the pagination headers of each response.
 */
package mobi.renvelin.android.ui.screens.shop

import androidx.paging.PagingSource
import androidx.paging.PagingState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.shop.NpWarehouseTranslation
import mobi.renvelin.android.ui.screens.mclinic.base.GenericDataSourceFactory

import kotlin.text.toIntOrNull

class WarehousePagingSource(
    private val cityId: String,
    private val title: String,
    private val warehouseTypeId: String
) : PagingSource<Int, NpWarehouseTranslation>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NpWarehouseTranslation> = try {
        // The first load has no key, so page 1 is requested.
        val pageNumber = params.key ?: 1

        // Get the paged list
        val response = withContext(Dispatchers.IO) {
            // Runs the blocking call on the IO dispatcher. An empty body fails the !! below, and
            // that failure ends as LoadResult.Error.
            ApiV1.getAuthInstance().getNpWarehouseTranslations(cityId, title, warehouseTypeId, "uk-UA", pageNumber, params.loadSize).execute()
        }
        GenericDataSourceFactory.responseToPaged(response.body()!!.data, response.headers())

        val prevKey = response.headers()["X-Pagination-Page-Count"]?.toIntOrNull() ?: 0 // total page count, 0 if missing
        // With 3 pages and current page 3, nextKey is 4, which exceeds 3, so paging stops. With
        // both headers missing, it is 2 against 0, so only one page loads.
        val nextKey = (response.headers()["X-Pagination-Current-Page"]?.toIntOrNull() ?: 1) + 1 // current page (1 if missing) + 1

        // Return the result of the load
        LoadResult.Page(
            data = response.body()!!.data,
            prevKey = null, // Only paging forward.
            nextKey = if (nextKey > prevKey) null else nextKey
        )
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    /**
     * Restarts at the page around the last viewed position. prevKey is always null here, so the
     * key comes from the neighbouring page's nextKey minus one.
     */
    override fun getRefreshKey(state: PagingState<Int, NpWarehouseTranslation>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
            }
        }
}
