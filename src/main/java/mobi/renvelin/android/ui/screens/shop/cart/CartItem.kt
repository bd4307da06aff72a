/*
 * Holds one cart line: a commodity with its quantity, pre-order flag, date and original quantity,
 * and delegates the current-month check to Cart.
 */
package mobi.renvelin.android.ui.screens.shop.cart

import mobi.renvelin.android.model.entities.shop.Commodity

class CartItem(val commodity: Commodity,
               var qty: Int,
               var isPreOrder: Boolean,
               var date: String,
               var originalQty: Int,
               val id: Int? = null,
               val readyToBuy: Int) {

    /**
     * Set only after construction, outside the constructor arguments.
     */
    var preOrderOrdered = false

    fun isCurrentMonth(): Boolean {
        return Cart.isCurrentMonth(date)
    }

    companion object {
        // preOrderOrdered is not carried over to the copy
        fun copy(i: CartItem) : CartItem {
            return CartItem(i.commodity, i.qty, i.isPreOrder, i.date, i.originalQty, i.id, i.readyToBuy)
        }
    }

}
