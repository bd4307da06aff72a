/*
 * Response model for a list of strings that returns both the data payload and the inherited items
 * list as lists that are never null.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM

class PhotosResponse: BaseResponseModelM<ArrayList<String>>() {
    override fun getData(): ArrayList<String> {
        return when (super.getData()) {
            // A null payload gives a new empty list on each call.
            null -> ArrayList()
            else -> super.getData()
        }
    }

    // Backed by the inherited items field
    var items: ArrayList<String>
        get() = when (super.items) {
            // The empty list made here is not stored, so use the setter to keep changes.
            null -> ArrayList()
            else -> super.items
        }
        set(items) {
            super.items = items
        }
}
