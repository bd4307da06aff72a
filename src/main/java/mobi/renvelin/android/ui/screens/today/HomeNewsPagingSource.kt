package mobi.renvelin.android.ui.screens.today

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.news.NewsClinicalInterfase
import mobi.renvelin.android.ui.screens.mclinic.base.GenericDataSourceFactory

class HomeNewsPagingSource: PagingSource<Int, NewsClinicalInterfase>() {


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewsClinicalInterfase> {
        try {
            // Paging passes a null key on the first load, so numbering starts at 1.
            val nextPageNumber = params.key ?: 1
            val response = withContext(Dispatchers.IO) {
                ApiV1.getAuthInstance().getUserNewsPagin(params.loadSize, nextPageNumber).execute()
            }

            val headers = response.headers()
            // A null body throws here, and the catch returns it as LoadResult.Error instead of
            // crashing.
            val data = response.body()!!.data.map { it as NewsClinicalInterfase }

            GenericDataSourceFactory.responseToPaged(data, headers)
            // Missing or non-numeric headers fall back to page count 0 and current page 1, which
            // ends paging after this page.
            val lastPage = headers.get("X-Pagination-Page-Count")?.toIntOrNull() ?:0
            val currentPage = headers.get("X-Pagination-Current-Page")?.toIntOrNull() ?:1
            val nextPage = if ((currentPage + 1) > lastPage) null else (currentPage + 1)



            // Only forward paging is supported, because prevKey is always null.
            return LoadResult.Page(data = response.body()!!.data, prevKey = null, nextKey = nextPage)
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
            // With prevKey always null, the refresh key is nextKey - 1. On a last page both are
            // null, so refresh restarts at page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
