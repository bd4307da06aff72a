/*
 * Response model for a list of useful links that returns both the data payload and the inherited
 * items list as lists that are never null.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM
import mobi.renvelin.android.model.entities.useful_links.UsefulLink

class UsefulLinksResponse: BaseResponseModelM<ArrayList<UsefulLink>>() {
    override fun getData(): ArrayList<UsefulLink> {
        return when (super.getData()) {
            // A null payload gives a new empty list on each call.
            null -> ArrayList()
            else -> super.getData()
        }
    }

    // Backed by the inherited items field
    var items: ArrayList<UsefulLink>
        get() = when (super.items) {
            // A null inherited items value gives a new empty list that is not written back, so use
            // the setter to keep changes.
            null -> ArrayList()
            else -> super.items
        }
        set(items) {
            super.items = items
        }
}
