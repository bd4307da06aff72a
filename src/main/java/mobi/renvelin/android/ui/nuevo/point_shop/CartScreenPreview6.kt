/*
 * Function object over a single cart item; invoking it has no effect and returns Unit.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import mobi.renvelin.android.ui.screens.shop.cart.CartItem

private object CartScreenPreview6: (CartItem) -> Unit {
    override fun invoke(item: CartItem) {
    }
}
