/*
 * Private singleton function object that accepts one cart item and does nothing with it.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import mobi.renvelin.android.ui.screens.shop.cart.CartItem

private object CartScreenPreview5: (CartItem) -> Unit {
    override fun invoke(item: CartItem) {
    }
}
