/*
 * Pages medicine search results for one fixed search text, ten per page, with page numbers as
 * keys. loadInitial and loadAfter both call fetchData, which takes the next key from pagination
 * headers, and paging only moves forward.
 */
package mobi.renvelin.android.ui.screens.mclinic.consultation

import androidx.paging.PageKeyedDataSource

import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.Medicine

class MedicineDataSource(private val title: String = "") : PageKeyedDataSource<Int, Medicine>() {
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Medicine>) {
        val (first, second) = fetchData(1, 10)
        if (second.isEmpty()) {
            // Nothing found: offer the typed text itself as the only entry
            callback.onResult(listOf(Medicine(name = title)), null, first)
        } else {
            callback.onResult(second, null, first)
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Medicine>) {
        val (first, second) = fetchData(params.key, 10)
        callback.onResult(second, first)
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Medicine>) {
        // An empty list with a null key means no pages are ever loaded before the first one.
        callback.onResult(mutableListOf(), null)
    }

    private fun fetchData(counter: Int, size: Int): Pair<Int?, List<Medicine>> {
        val request = try {
            ApiV1.getAuthInstance().findMedicines(title, counter, size).execute()
        } catch (e: Exception) {
            // Any failure returns no items and no next key, so paging stops, and on the first page
            // the typed-text entry is shown.
            return null to emptyList()
        }
        val totalPages = request.headers()["X-Pagination-Current-Page"]?.toIntOrNull() ?: 1
        val pageCount = request.headers()["X-Pagination-Page-Count"]?.toIntOrNull() ?: 0
        // For example, current page 2 of 5 gives next key 3, while page 5 of 5 gives null. Missing
        // headers fall back to 1 and 0, which also gives null.
        val next = if (pageCount > totalPages) (totalPages + 1) else null
        return next to (request.body()?.data ?: emptyList())
    }
}
