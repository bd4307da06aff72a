/*
 * Response holding a list of Disease entries; getData returns an empty list when the payload is
 * null.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM
import mobi.renvelin.android.model.entities.Disease

class DiseaseResponse : BaseResponseModelM<ArrayList<Disease>>() {
    override fun getData(): ArrayList<Disease> {
        return super.getData() ?: arrayListOf()
    }
}
