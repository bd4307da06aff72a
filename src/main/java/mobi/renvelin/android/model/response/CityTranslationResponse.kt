/*
 * Wraps a list of CityTranslation; getData and getItems return an empty list instead of null, and
 * setItems replaces the inherited items field.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM

class CityTranslationResponse : BaseResponseModelM<ArrayList<CityTranslation>>() {
    override fun getData(): ArrayList<CityTranslation> {
        return super.getData() ?: arrayListOf()
    }

    fun getItems(): ArrayList<CityTranslation> = items ?: arrayListOf()

    fun setItems(items: ArrayList<CityTranslation>) {
        this.items = items
    }
}
