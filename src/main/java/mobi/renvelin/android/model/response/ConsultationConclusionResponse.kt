/*
 * Response typed as a read-only List of ConsultationConclusion; getData returns an empty ArrayList
 * when the payload is null.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM
import mobi.renvelin.android.model.entities.ConsultationConclusion

class ConsultationConclusionResponse : BaseResponseModelM<List<ConsultationConclusion>>() {
    override fun getData(): List<ConsultationConclusion> {
        return super.getData() ?: arrayListOf()
    }
}
