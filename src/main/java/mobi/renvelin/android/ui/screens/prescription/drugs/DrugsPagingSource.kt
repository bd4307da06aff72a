package mobi.renvelin.android.ui.screens.prescription.drugs

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.medicalCase.DrugItem
import mobi.renvelin.android.ui.screens.mclinic.base.GenericDataSourceFactory

class DrugsPagingSource(
    private val search: String
) : PagingSource<Int, DrugItem>() {
    override fun getRefreshKey(state: PagingState<Int, DrugItem>): Int? {
        // Try to find the page key of the closest page to anchorPosition, from
        // either the prevKey or the nextKey, but you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page, so
        //    just return null.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // prevKey is always null here, so refresh uses nextKey - 1: nextKey 4 reloads page 3.
            // On the last page both keys are null and refresh starts from page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DrugItem> {
        return try {
            // Pages are 1-based; the first load has no key.
            val nextPageNumber = params.key ?: 1
            val res = withContext(Dispatchers.IO) {
                // execute() blocks, hence the IO dispatcher.
                ApiV1.getAuthInstance().getDrugs(search,nextPageNumber, params.loadSize).execute()
            }

            GenericDataSourceFactory.responseToPaged(res.body()!!.data, res.headers())

            // Missing or non-numeric headers give pageCount 0, so paging stops after this page.
            // Page 2 of 3 gives nextKey 3; page 3 of 3 gives null.
            val pageCount: Int = res.headers().get("X-Pagination-Page-Count")?.toIntOrNull() ?: 0
            val currentPage: Int = res.headers().get("X-Pagination-Current-Page")?.toIntOrNull() ?: 1


            val nextKey =
                if ((currentPage + 1) > (pageCount)) {
                    null
                } else {
                    (currentPage + 1)
                }
            LoadResult.Page(
                data = res.body()!!.data,
                prevKey = null, // Only paging forward.
                nextKey = nextKey
            )
        } catch (e: Exception) {
            // Any failure, including a null body, becomes an error result for Paging.
            LoadResult.Error(e)
        }
    }
}
