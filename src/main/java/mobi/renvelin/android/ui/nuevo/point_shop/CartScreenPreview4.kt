/*
 * Private singleton function object that takes a cart item and its index and returns true for
 * every input.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import mobi.renvelin.android.ui.screens.shop.cart.CartItem

private object CartScreenPreview4: (CartItem, Int) -> Boolean {
    override fun invoke(item: CartItem, index: Int): Boolean {
        return true
    }
}
