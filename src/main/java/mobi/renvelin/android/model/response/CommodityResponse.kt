/*
 * Wraps a list of Commodity; getData and getItems return an empty list instead of null, and
 * setItems overwrites the inherited items field.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM
import mobi.renvelin.android.model.entities.shop.Commodity

class CommodityResponse : BaseResponseModelM<ArrayList<Commodity>>() {
    override fun getData(): ArrayList<Commodity> {
        return super.getData() ?: arrayListOf()
    }

    fun getItems(): ArrayList<Commodity> = items ?: arrayListOf()

    fun setItems(items: ArrayList<Commodity>) {
        this.items = items
    }
}
