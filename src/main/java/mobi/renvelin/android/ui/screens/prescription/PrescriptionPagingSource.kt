/*
 * Loads PharmCaseItem records for the stored user from the paged pharmacy list endpoint, keyed by
 * 1-based page number. Each load fetches one page on the IO dispatcher and takes the next key from
 * the pagination headers. No previous key is ever set, so paging only moves forward.
 */
package mobi.renvelin.android.ui.screens.prescription

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.pharm.PharmCaseItem
import mobi.renvelin.android.ui.screens.mclinic.base.GenericDataSourceFactory
import mobi.renvelin.android.utils.SPManager

class PrescriptionPagingSource : PagingSource<Int, PharmCaseItem>() {

    override fun getRefreshKey(state: PagingState<Int, PharmCaseItem>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
        // Because prevKey is always null here, this gives nextKey minus one: nextKey 4 refreshes
        // page 3, and on the last page it returns null, so refresh starts at page 1.
        return anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PharmCaseItem> {
        try {
            val nextPage = params.key ?: 1
            val response = withContext(Dispatchers.IO) { ApiV1.getAuthInstance().getPharmListPaged(SPManager.getUserId(), nextPage, params.loadSize).execute() }
            val headers = response.headers()
            val data = response.body()!!.data
            GenericDataSourceFactory.responseToPaged(data, headers)
            val totalPages = headers["X-Pagination-Page-Count"]?.toIntOrNull() ?: 0
            val currentPage = headers["X-Pagination-Current-Page"]?.toIntOrNull() ?: 1
            // If the headers are missing, totalPages is 0 and paging ends after one page. Page 5
            // of 5 also gives null.
            val nextKey = if (currentPage + 1 > totalPages) null else currentPage + 1
            return LoadResult.Page(response.body()!!.data, null, nextKey)

        } catch (e: Exception) {
            // A null body makes the `!!` throw, so it also ends up here.
            return LoadResult.Error(e)
        }
    }
}
