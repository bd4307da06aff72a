/*
 * Response model for a list of warehouse translations that returns both the data payload and the
 * inherited items list as lists that are never null.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM
import mobi.renvelin.android.model.entities.shop.NpWarehouseTranslation

class NpWarehouseTranslationResponse: BaseResponseModelM<ArrayList<NpWarehouseTranslation>>() {
    override fun getData(): ArrayList<NpWarehouseTranslation> {
        return when (super.getData()) {
            // A null payload gives a new empty list on each call, and that list is not kept.
            null -> ArrayList()
            else -> super.getData()
        }
    }


    // Backed by the inherited items field
    var items: ArrayList<NpWarehouseTranslation>
        get() = when (super.items) {
            // A null inherited items value gives a new empty list that is not written back, so
            // anything added to it is lost.
            null -> ArrayList()
            else -> super.items
        }
        set(items) {
            super.items = items
        }
}
