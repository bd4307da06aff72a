/*
 * Response holding a list of EducationalInstitutionType entries; getData returns an empty list
 * instead of null, so callers can iterate it directly.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.base.BaseResponseModelM
import mobi.renvelin.android.model.entities.EducationalInstitutionType

class EducationalInstitutionTypesResponse : BaseResponseModelM<ArrayList<EducationalInstitutionType>>() {
    override fun getData(): ArrayList<EducationalInstitutionType> {
        return super.getData() ?: arrayListOf()
    }
}
