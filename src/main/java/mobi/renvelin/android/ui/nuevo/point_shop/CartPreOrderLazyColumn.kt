/*
 * Shows the cart's pre-order section when invoked with a LazyListScope. A disclaimer row keyed
 * "preorder_disclaimer" always comes first, even when the list is empty, followed by one
 * ShopPreorderItem per CartItem. A tap on add or delete in a row calls onPreorderAdd or
 * onPreorderRemove with that row's item.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.screens.shop.cart.CartItem

internal class CartPreOrderLazyColumn(
    private val preOrderItems: List<CartItem>,
    private val onPreorderAdd: (CartItem) -> Unit,
    private val onPreorderRemove: (CartItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(
            key = "preorder_disclaimer"
        ) {
            CartPreorderDisclaimer()
        }

        // Rows carry no key, and dividers go only between rows, so two items get a single divider
        // below index 0.
        lazyListScope.items(preOrderItems.size) { index ->
            val item = preOrderItems[index]
            val commodityItem = item.commodity.translation

            ShopPreorderItem(
                image = commodityItem.logo ?: "",
                title = commodityItem.name ?: "",
                onAdd = { onPreorderAdd(item) },
                onDelete = { onPreorderRemove(item) },
                // Items not yet saved use the current quantity, saved ones the originally ordered one
                preOrderCount = if (item.id == null) item.qty else item.originalQty,
                readyToBuy = item.readyToBuy,
                date = item.date,
            )

            if (index < preOrderItems.size - 1) {
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = RenvelinTheme.colors.divider,
                )
            }
        }
    }
}
