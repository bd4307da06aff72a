/*
 * Wraps a list of DocumentExample; getData and getItems return an empty list when their values are
 * null, and setItems replaces the inherited items field.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM
import mobi.renvelin.android.model.entities.DocumentExample

class DocumentsExampleResponse : BaseResponseModelM<ArrayList<DocumentExample>>() {
    override fun getData(): ArrayList<DocumentExample> {
        return super.getData() ?: arrayListOf()
    }

    fun getItems(): ArrayList<DocumentExample> = items ?: arrayListOf()

    fun setItems(items: ArrayList<DocumentExample>) {
        this.items = items
    }
}
