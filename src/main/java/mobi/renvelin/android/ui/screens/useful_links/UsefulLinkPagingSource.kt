/*
 * Loads useful links page by page for Jetpack Paging, asking the authenticated API for links with
 * their translations included. Pages only move forward, with the next key read from each
 * response's pagination headers. Any exception, including a null body, is returned as a load
 * error.
 */
package mobi.renvelin.android.ui.screens.useful_links

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.useful_links.UsefulLink
import mobi.renvelin.android.ui.screens.mclinic.base.GenericDataSourceFactory

class UsefulLinkPagingSource : PagingSource<Int, UsefulLink>() {
    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, UsefulLink> {
        return try {
            val pageNumber = params.key ?: 1
            // execute() blocks, so the request runs on the IO dispatcher.
            val response = withContext(Dispatchers.IO) {
                ApiV1.getAuthInstance()
                    .getUsefulLinks(
                        "translations",
                        pageNumber,
                        params.loadSize
                    )
                    .execute()
            }

            GenericDataSourceFactory.responseToPaged(response.body()!!.data, response.headers())

            val pageCount = response.headers().get("X-Pagination-Page-Count")?.toIntOrNull() ?: 0
            val currentPage = response.headers().get("X-Pagination-Current-Page")?.toIntOrNull() ?: 1

            // Take a page count of 3: current page 2 gives next key 3, and page 3 gives null. With
            // the headers missing, the count is 0, so loading stops after one page.
            LoadResult.Page(
                data = response.body()!!.data,
                prevKey = null,
                nextKey = if (currentPage + 1 <= pageCount) currentPage + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Because prevKey is always null, the key comes from the closest page's nextKey minus one, so
     * 3 gives 2. On the last page it is null, and the refresh load then starts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, UsefulLink>): Int? {
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }
}
