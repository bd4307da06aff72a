/*
 * Shows a placed order in a lazy list when invoked with a LazyListScope. A header row keyed
 * "info", built by CartScreenOrderItem, comes first, followed by one OrderCommodityItem per order
 * line.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.lazy.LazyListScope

import mobi.renvelin.android.model.entities.shop.Order

internal class CartOrderLazyColumn(
    private val lastOrder: Order,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item("info") {
            CartScreenOrderItem(lastOrder)(this)
        }

        val orderItems = lastOrder.orderItems

        lazyListScope.items(orderItems.size) { index ->
            val item = orderItems[index]
            // The commodity, its translation and the quantity may all be null, and missing values
            // fall back to an empty string or 0.
            val commodityItem = item.commodity?.translation

            OrderCommodityItem(
                title = commodityItem?.name ?: "",
                image = item.commodity?.translation?.logo ?: "",
                qty = item.quantity ?: 0,
            )
        }
    }
}
