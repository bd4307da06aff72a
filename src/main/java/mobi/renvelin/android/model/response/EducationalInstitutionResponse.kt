/*
 * Response holding a list of EducationalInstitution entries; getData returns an empty list instead
 * of null, so callers can iterate it directly.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM
import mobi.renvelin.android.model.entities.EducationalInstitution

class EducationalInstitutionResponse : BaseResponseModelM<ArrayList<EducationalInstitution>>() {
    override fun getData(): ArrayList<EducationalInstitution> {
        return super.getData() ?: arrayListOf()
    }
}
