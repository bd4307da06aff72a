/*
 * Response holding a list of AgeGroup entries; getData returns an empty list when the payload is
 * null.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM
import mobi.renvelin.android.model.entities.AgeGroup

class AgeGroupResponse : BaseResponseModelM<ArrayList<AgeGroup>>() {
    override fun getData(): ArrayList<AgeGroup> {
        return super.getData() ?: arrayListOf()
    }
}
