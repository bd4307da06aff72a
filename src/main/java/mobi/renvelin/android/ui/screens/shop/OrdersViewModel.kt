package mobi.renvelin.android.ui.screens.shop

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import mobi.renvelin.android.model.entities.shop.Order
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel

/**
 * Backs the orders list and the order details screen; errors arrive through the inherited error.
 */
class OrdersViewModel : BaseViewModel() {

    val orders: Flow<PagingData<Order>> = Pager(
        PagingConfig(
            pageSize = PAGE_SIZE,
            enablePlaceholders = true,
            initialLoadSize = PAGE_SIZE
        ),
        pagingSourceFactory = { OrdersPagingSource() }
    ).flow.cachedIn(viewModelScope)

    companion object {
        const val PAGE_SIZE = 20
    }
}
