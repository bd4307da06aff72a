/*
 * Private singleton that accepts one cart item; calling it changes no state.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import mobi.renvelin.android.ui.screens.shop.cart.CartItem

private object CartScreenPreview7: (CartItem) -> Unit {
    override fun invoke(commodity: CartItem) {
    }
}
