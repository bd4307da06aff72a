/*
 * Pages forward through city translations that match a search string. load runs the blocking API
 * call on the IO dispatcher and reads the page counters from the response headers to work out the
 * next key. Any exception becomes LoadResult.Error, including a missing body caught at the !!.
 * getRefreshKey turns the anchor position back into a page number.
 */
package mobi.renvelin.android.ui.screens.shop

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.shop.NpCityTranslation
import mobi.renvelin.android.ui.screens.mclinic.base.GenericDataSourceFactory

class CityPagingSource(
    private val search: String
) : PagingSource<Int, NpCityTranslation>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NpCityTranslation> {
        return try {
            // A null key marks the first load, so paging starts at page 1.
            val nextPageNumber = params.key ?: 1

            val res = withContext(Dispatchers.IO) {
                ApiV1.getAuthInstance()
                    .getNpCityTranslations(
                        "translations",
                        search,
                        "uk-UA",
                        nextPageNumber,
                        params.loadSize
                    )
                    .execute()
            }
            val headers = res.headers()
            val rr = res.body()!!

            GenericDataSourceFactory.responseToPaged(rr.data, headers)

            // Missing or unparsable headers fall back to 0 pages and page 1, which yields no next
            // key. With a page count of 3 and current page 3, 4 > 3 gives a null nextKey and
            // paging stops, while current page 2 gives nextKey 3.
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

    override fun getRefreshKey(state: PagingState<Int, NpCityTranslation>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // prevKey is always null in this source, so this resolves to nextKey minus 1. On the
            // last page both are null, so the refresh restarts at page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
