/*
 * Response holding a list of ConsultationConclusionImageType entries; getData returns an empty
 * list when the payload is null.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM
import mobi.renvelin.android.model.entities.ConsultationConclusionImageType

class ConsultationConclusionImageTypesResponse : BaseResponseModelM<ArrayList<ConsultationConclusionImageType>>() {
    override fun getData(): ArrayList<ConsultationConclusionImageType> {
        return super.getData() ?: arrayListOf()
    }
}
