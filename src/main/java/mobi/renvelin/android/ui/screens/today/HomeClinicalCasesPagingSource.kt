package mobi.renvelin.android.ui.screens.today

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.news.NewsClinicalInterfase
import mobi.renvelin.android.ui.screens.mclinic.base.GenericDataSourceFactory

class HomeClinicalCasesPagingSource: PagingSource<Int, NewsClinicalInterfase>() {


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewsClinicalInterfase> {
        try {
            // A null key means the first load, so paging starts at page 1.
            val nextPageNumber = params.key ?: 1
            val response = withContext(Dispatchers.IO) {
                ApiV1.getAuthInstance().getAllMedicalCasePagin(params.loadSize, nextPageNumber).execute()
            }

            val headers = response.headers()
            // A null body throws here, and the catch below turns it into LoadResult.Error.
            val data = response.body()!!.data.map { it as NewsClinicalInterfase }

                GenericDataSourceFactory.responseToPaged(data, headers)

                // If the page-count header is missing, lastPage becomes 0, so nextKey is null and
                // paging stops after one page.
                val lastPage = headers.get("X-Pagination-Page-Count")?.toIntOrNull() ?:0
                val currentPage = headers.get("X-Pagination-Current-Page")?.toIntOrNull() ?:1
                // For example, current page 3 of 3 gives a null nextKey, which ends appends. Page
                // 2 of 3 gives 3.
                val nextPage = if ((currentPage + 1) > lastPage) null else (currentPage + 1)


                // prevKey is always null, so this source only loads forward.
                return LoadResult.Page(
                    data = response.body()!!.data,
                    prevKey = null,
                    nextKey = nextPage
                )
        }
        catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, NewsClinicalInterfase>): Int? {
        // Try to find the page key of the closest page to anchorPosition from
        // either the prevKey or the nextKey, but you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page, so
        //    just return null.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // prevKey is always null here, so this resolves to nextKey - 1. For example, nextKey 4
            // means page 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
