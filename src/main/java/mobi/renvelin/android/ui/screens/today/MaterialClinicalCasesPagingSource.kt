/*
 * Loads clinical cases for the given ids one page at a time for Paging 3, moving forward only:
 * each load fetches a page on the IO dispatcher and takes the next key from the pagination
 * headers.
 */
package mobi.renvelin.android.ui.screens.today

import androidx.paging.PagingSource
import androidx.paging.PagingState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.news.NewsClinicalInterfase
import mobi.renvelin.android.ui.screens.mclinic.base.GenericDataSourceFactory

class MaterialClinicalCasesPagingSource(private val ids: String) :
    PagingSource<Int, NewsClinicalInterfase>() {

    override fun getRefreshKey(state: PagingState<Int, NewsClinicalInterfase>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        // Recovers the key of the page nearest the anchor; because prevKey is always null here,
        // that key is nextKey minus 1.
        return state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewsClinicalInterfase> {
        // A null body from the !! calls, a failed cast or a failed call all reach the catch below
        // and become LoadResult.Error.
        return try {
            // Start refresh at page 1 if undefined.
            val nextPageNumber = params.key ?: 1

            val response = withContext(Dispatchers.IO) {
                ApiV1.getAuthInstance()
                    .getMedicalCaseInMaterialScreen(ids, params.loadSize, nextPageNumber)
                    .execute()
            }

            val headers = response.headers()

            GenericDataSourceFactory.responseToPaged(
                response.body()!!.data.map { it as NewsClinicalInterfase },
                headers
            )

            // A missing page-count header gives 0, so nextKey becomes null and paging stops after
            // this page.
            val pageCount = headers["X-Pagination-Page-Count"]?.toIntOrNull() ?: 0
            val currentPage = headers["X-Pagination-Current-Page"]?.toIntOrNull() ?: 1
            val nextPage = currentPage + 1

            // For example, current page 2 of 3 gives nextKey 3, and page 3 of 3 gives null.
            LoadResult.Page(
                data = response.body()!!.data as List<NewsClinicalInterfase>,
                prevKey = null, // Only paging forward.
                nextKey = if (nextPage > pageCount) null else nextPage
            )
        } catch (e: Exception) {
            // Any failure, such as a network error, is returned as LoadResult.Error.
            LoadResult.Error(e)
        }
    }
}
