/*
 * Adds the cart's items to a lazy list when invoked with a LazyListScope, which lets it be passed
 * anywhere a LazyListScope block is expected. Each CartItem becomes a ShopCartItem row. A quantity
 * change in a row calls onAdd with that row's item and the new value, and delete calls onRemove.
 * canBeAdded decides whether the plus control is enabled.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.screens.shop.cart.CartItem

internal class CartItemsLazyColumn(
    private val orderItems: List<CartItem>,
    private val canBeAdded: (CartItem, Int) -> Boolean,
    private val onAdd: (CartItem, Int) -> Unit,
    private val onRemove: (CartItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // No key is passed, so rows follow list position.
        lazyListScope.items(orderItems.size) { index ->
            val item = orderItems[index]
            val commodityItem = item.commodity.translation

            ShopCartItem(
                image = commodityItem.logo ?: "",
                title = commodityItem.name ?: "",
                count = item.qty,
                plusAvailable = canBeAdded(item, 1),
                minusAvailable = item.qty > 0,
                addAvailable = false,
                onChange = { it, i -> onAdd(item, i) },
                onAdd = {},
                onDelete = { onRemove(item) },
                isPreOrder = item.commodity.canBePreOrdered() && item.id == null,
                preOrderCount = item.qty
            )

            // Draws a divider below every row but the last, so three items get dividers after
            // indices 0 and 1 only.
            if (index < orderItems.size - 1) {
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = RenvelinTheme.colors.divider,
                )
            }
        }
    }
}
