/*
 * Response model that returns its medicine list payload as a list that is never null.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM
import mobi.renvelin.android.model.entities.Medicine

class MedicineResponse: BaseResponseModelM<List<Medicine>>() {
    override fun getData(): List<Medicine> {
        return when (super.getData()) {
            // A null payload gives a new empty list on each call, and changes made to that list
            // are not kept.
            null -> ArrayList()
            else -> super.getData()
        }
    }
}
