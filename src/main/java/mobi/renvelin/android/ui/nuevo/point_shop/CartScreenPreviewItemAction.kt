/*
 * Item callback that ignores its CartItem and Int and does nothing.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import mobi.renvelin.android.ui.screens.shop.cart.CartItem

private object CartScreenPreviewItemAction : (CartItem, Int) -> Unit {
    override fun invoke(item: CartItem, newInt: Int) = Unit
}
