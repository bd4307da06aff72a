/*
 * Response model for a list of city translations that returns both the data payload and the
 * inherited items list as lists that are never null.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM
import mobi.renvelin.android.model.entities.shop.NpCityTranslation

class NpCityTranslationResponse: BaseResponseModelM<ArrayList<NpCityTranslation>>() {
    override fun getData(): ArrayList<NpCityTranslation> {
        return when (super.getData()) {
            // A null payload gives a new empty list on each call, and that list is not kept.
            null -> ArrayList()
            else -> super.getData()
        }
    }

    // Backed by the inherited items field
    var items: ArrayList<NpCityTranslation>
        get() = when (super.items) {
            // A null inherited items value also gives a new empty list, and it is not written
            // back, so adding to it does not change the field.
            null -> ArrayList()
            else -> super.items
        }
        set(items) {
            super.items = items
        }
}
