package mobi.renvelin.android.ui.screens.shop

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.shop.Order

/**
 * The user's orders, newest first, with the same relations the cart's last order loads.
 */
class OrdersPagingSource : PagingSource<Int, Order>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Order> {
        return try {
            // Pages are 1-based; the first load has no key.
            val nextPageNumber = params.key ?: 1

            val res = withContext(Dispatchers.IO) {
                ApiV1.getAuthInstance()
                    .getOrders(
                        "orderItems,orderItems.commodity.translations,orderDiscountAmountItems,orderStatus,orderStatus.translations,npCity.translations,npWarehouse.translations",
                        "-created_at",
                        nextPageNumber,
                        params.loadSize
                    )
                    .execute()
            }
            val headers = res.headers()
            // A missing body throws and becomes LoadResult.Error below.
            val data = res.body()!!.data

            val pageCount = headers["X-Pagination-Page-Count"]?.toIntOrNull() ?: 0
            val currentPage = headers["X-Pagination-Current-Page"]?.toIntOrNull() ?: 1

            LoadResult.Page(
                data = data,
                prevKey = null, // Only paging forward.
                nextKey = if (currentPage + 1 > pageCount) null else currentPage + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Order>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
