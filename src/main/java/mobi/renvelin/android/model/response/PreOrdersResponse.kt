/*
 * Response model for a list of pre-orders that returns both the data payload and the inherited
 * items list as lists that are never null.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM
import mobi.renvelin.android.model.entities.shop.PreOrder

class PreOrdersResponse: BaseResponseModelM<ArrayList<PreOrder>>() {
    override fun getData(): ArrayList<PreOrder> {
        return when (super.getData()) {
            // A null payload gives a new empty list on each call.
            null -> ArrayList()
            else -> super.getData()
        }
    }

    // Backed by the inherited items field
    var items: ArrayList<PreOrder>
        get() = when (super.items) {
            // The empty list made here is not written back, so use the setter to keep changes.
            null -> ArrayList()
            else -> super.items
        }
        set(items) {
            super.items = items
        }
}
