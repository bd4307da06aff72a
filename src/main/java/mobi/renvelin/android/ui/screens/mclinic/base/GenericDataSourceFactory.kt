/*
 * Adapts a suspend `fetch` function to the paging library's page-keyed data source. The paging
 * library calls `create`, which builds a `GenericDataSource` and publishes it through
 * `sourceLiveData`. Each load runs `fetchData` on `Dispatchers.IO`, which calls `fetch` with the
 * factory's current `params` and turns the returned `Paged` into a `PagingResult` carrying the
 * next page key. Assigning `params` invalidates the published source, and `responseToPaged` builds
 * a `Paged` from pagination response headers.
 */
package mobi.renvelin.android.ui.screens.mclinic.base

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers

open class GenericDataSourceFactory<T : Any, TParams>(
    private val coroutineScope: CoroutineScope,
    private val maxPerPage: Int = 10,
    params: TParams,
    private val fetch: suspend (params: TParams, page: Int, perPage: Int) -> Paged<T>,
    private val onInit: (Boolean) -> Unit,
    private val onError: (e: Exception) -> Unit,
) : DataSource.Factory<Int, T>()
{
    var params: TParams = params
        set(value) {
            field = value
            // Before the first `create`, the value is null, so nothing is invalidated.
            sourceLiveData.value?.invalidate()
        }

    val sourceLiveData = MutableLiveData<GenericDataSource>()
    var latestSource: GenericDataSource? = null

    override fun create(): DataSource<Int, T> {
        latestSource = GenericDataSource()
        sourceLiveData.postValue(latestSource)
        return latestSource as GenericDataSource
    }

    data class Paged<TT>(
        val data: List<TT> = listOf(),
        val totalPages: Int = 0,
        val currentPage: Int = 1,
        val totalResults: Int = 0
    )

    inner class GenericDataSource : PageKeyedDataSource<Int, T>()
    {
        override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, T>
        ) {

            // The call with `true` here and the call with `false` at the end bracket the first
            // load; a failed fetch still returns an empty result, so `false` is still reached.
            onInit(true)

            coroutineScope.launch {

                val result = withContext(Dispatchers.IO) {
                    fetchData(1, params.requestedLoadSize)
                }

                // The next key skips the pages the larger first request already covered:
                // requestedLoadSize 30 and maxPerPage 10 give key 4, so the next load starts at
                // item 31 when it fetches 10 per page.
                if (params.placeholdersEnabled) {
                    if (result.list.isEmpty())
                        callback.onResult(
                            listOf(),
                            0,
                            result.totalResults,
                            null,
                            params.requestedLoadSize / maxPerPage + 1
                        )
                    else
                        callback.onResult(
                            result.list,
                            0,
                            result.totalResults,
                            null,
                            params.requestedLoadSize / maxPerPage + 1
                        )
                }
                else {
                    // Without placeholders, a next key is given only when the server reports more
                    // pages, so a null key stops further loading.
                    if (result.list.isEmpty())
                        callback.onResult(listOf(), null, null)
                    else
                        callback.onResult(
                            result.list,
                            null,
                            result.nextPage?.let { params.requestedLoadSize / maxPerPage + 1 }
                        )
                }

                onInit(false)
            }
        }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
            coroutineScope.launch {
                // `params.key` is the page number from the previous result. A null `nextPage`
                // tells the paging library that no later page exists.
                val result = withContext(Dispatchers.IO) { fetchData(params.key, params.requestedLoadSize) }
                callback.onResult(result.list, result.nextPage)
            }
        }

        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
            // Loading starts at page 1 with a null previous key, so nothing is ever loaded before
            // it.
            callback.onResult(listOf(), null)
        }

        private suspend fun fetchData(page: Int, perPage: Int): PagingResult<T> {
            try {
                // Inside this method, `params` is the factory's property, not the load parameters
                // of the caller.
                val response = fetch(params, page, perPage)
                val thisPage = response.currentPage
                // For example, totalPages 5 with currentPage 2 gives 3, while currentPage 5 gives
                // null.
                val nextPage = if (response.totalPages > thisPage) thisPage + 1 else null

                // The server fell back to the first page for a later page request: nothing more to load
                if (thisPage == 1 && page != 1)
                    return PagingResult(listOf(), null, response.totalPages, response.totalResults)

                return PagingResult(response.data, nextPage, response.totalPages, response.totalResults)
            }
            catch (e: Exception) {
                onError(e)
            }
            // Reached only after `onError`; an empty list with a null key ends paging.
            return PagingResult(listOf(), null, 0, 0)
        }
    }

    companion object {
        fun <T> responseToPaged(response: List<T>, headers: Headers): Paged<T>
        {
            // A missing page-count header gives 0, so `fetchData` yields no next page.
            val pageCount = headers["X-Pagination-Page-Count"]?.toIntOrNull() ?: 0
            val currentPage = headers["X-Pagination-Current-Page"]?.toIntOrNull() ?: 1
            val totalCount = headers["X-Pagination-Total-Count"]?.toIntOrNull() ?: 0
            return Paged(response, pageCount, currentPage, totalCount)
        }
    }

    data class PagingResult<T>(
        val list: List<T>,
        val nextPage: Int?,
        val totalPages: Int,
        val totalResults: Int
    )
}
