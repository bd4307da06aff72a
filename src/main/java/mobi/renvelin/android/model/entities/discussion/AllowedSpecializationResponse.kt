/*
 * Exposes a base response's data and items as AllowedSpecialization lists, and returns an empty
 * list whenever the base holds null.
 */
package mobi.renvelin.android.model.entities.discussion

import mobi.renvelin.android.model.base.BaseResponseModelM

class AllowedSpecializationResponse : BaseResponseModelM<ArrayList<AllowedSpecialization>>() {
    override fun getData(): ArrayList<AllowedSpecialization> {
        return if (super.getData() == null) arrayListOf() else super.getData() as ArrayList<AllowedSpecialization>
    }

    /**
     * Writes pass straight to the base class; a null base gives a new empty list on each read.
     */
    var items: ArrayList<AllowedSpecialization>
        get() = if (super.items == null) arrayListOf<AllowedSpecialization>() else super.items
        set(value) {
            super.items = value
        }
}
