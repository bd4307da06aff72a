/*
 * Loads pages of medical institution translations that match a search string from the
 * authenticated API, for Paging 3. Each load asks for one page by number on the IO dispatcher. It
 * then reads the pagination headers to decide whether another page follows. Any exception is
 * returned as an error result and is not rethrown.
 */
package mobi.renvelin.android.ui.screens.prescription.lpu

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.MedicalInstitutionTranslate
import mobi.renvelin.android.ui.screens.mclinic.base.GenericDataSourceFactory

class LpuPagingSource(
    private val search: String
) : PagingSource<Int, MedicalInstitutionTranslate>() {

    /**
     * Because load never sets prevKey, the key comes from the anchor page's nextKey minus one, so
     * an anchor page with nextKey 4 refreshes from page 3.
     */
    override fun getRefreshKey(state: PagingState<Int, MedicalInstitutionTranslate>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(
        params: LoadParams<Int>,
    ): LoadResult<Int, MedicalInstitutionTranslate> {
        return try {
            // A null key means the first load, which starts at page 1.
            val currentPage = params.key ?: 1
            val resp = withContext(Dispatchers.IO) {
                ApiV1.getAuthInstance()
                    .getMedicalInstitutionTranslations(
                        "translations",
                        search,
                        "uk-UA",
                        currentPage,
                        params.loadSize
                    ).execute()
            }
            val respHeaders = resp.headers()
            GenericDataSourceFactory.responseToPaged(resp.body()!!.data, respHeaders!!)
            // Missing or non-numeric headers default to 0 pages and page 1, so next becomes 2,
            // which is above the count, and paging stops.
            val pageCount = respHeaders["X-Pagination-Page-Count"]?.toIntOrNull() ?: 0
            val page = respHeaders["X-Pagination-Current-Page"]?.toIntOrNull() ?: 1
            val next = page + 1
            LoadResult.Page(
                data = resp.body()!!.data,
                prevKey = null,
                nextKey = if (next > pageCount) {
                    null
                } else {
                    next
                }
            )
        } catch (e: Exception) {
            // Failures, including the non-null assertions on body and headers, become
            // LoadResult.Error so Paging can show them and retry.
            return LoadResult.Error(e)
        }
    }
}
