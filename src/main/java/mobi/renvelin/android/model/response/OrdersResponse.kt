/*
 * Response model for a list of orders that returns both the data payload and the inherited items
 * list as lists that are never null.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM
import mobi.renvelin.android.model.entities.shop.Order

class OrdersResponse: BaseResponseModelM<ArrayList<Order>>() {
    override fun getData(): ArrayList<Order> {
        return when (super.getData()) {
            // A null payload gives a new empty list on each call.
            null -> ArrayList()
            else -> super.getData()
        }
    }

    // Backed by the inherited items field
    var items: ArrayList<Order>
        get() = when (super.items) {
            // A new empty list is not stored, so callers must use the setter to keep changes.
            null -> ArrayList()
            else -> super.items
        }
        set(items) {
            super.items = items
        }
}
