/*
 * Feeds Paging 3 with commodities matching a search string, one page per load and never backwards.
 * The request passes a fixed field list and a fixed 1 alongside the search, page number and load
 * size, and it runs on the IO dispatcher. Pagination headers decide whether a further page exists.
 * Any thrown exception, including a null body hit by !!, is wrapped in LoadResult.Error.
 */
package mobi.renvelin.android.ui.screens.shop

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.shop.Commodity
import mobi.renvelin.android.ui.screens.mclinic.base.GenericDataSourceFactory

class CommodityPagingSource(
    private val search: String
) : PagingSource<Int, Commodity>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Commodity> {
        return try {
            // Page numbers are 1-based, and the initial load has no key.
            val nextPageNumber = params.key ?: 1

            val res = withContext(Dispatchers.IO) {
                ApiV1.getAuthInstance()
                    .getCommodity(
                        "afuCharityOutOfStock,afuCharityDonatedPersonal,afuCharityDonatedTotal,translations",
                        1,
                        search,
                        nextPageNumber,
                        params.loadSize
                    )
                    .execute()
            }
            val headers = res.headers()
            val rr = res.body()!!

            GenericDataSourceFactory.responseToPaged(rr.data, headers)

            // If the page-count header is absent it becomes 0, so even page 1 reports no next
            // page. For example, a page count of 5 and current page 4 give nextKey 5, then current
            // page 5 gives null.
            val nextPage = headers["X-Pagination-Page-Count"]?.toIntOrNull() ?: 0
            val currentPage = headers["X-Pagination-Current-Page"]?.toIntOrNull() ?: 1

            LoadResult.Page(
                data = res.body()!!.data,
                prevKey = null, // Only paging forward.
                nextKey = if (currentPage + 1 > nextPage) null else currentPage + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Commodity>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // With prevKey always null, a refresh reloads the page before the anchor page's
            // nextKey, or page 1 when nextKey is null.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
