/*
 * Replaces the stored type list with each new delivery, then rebuilds the live data's
 * type-to-institutions map from both stored lists.
 */
package mobi.renvelin.android.ui.screens.mclinic

import androidx.lifecycle.MediatorLiveData
import mobi.renvelin.android.model.entities.EducationalInstitution
import mobi.renvelin.android.model.entities.EducationalInstitutionType

internal class EducationalTypesUpdater(
    private val edTypes: MutableList<EducationalInstitutionType>,
    private val liveData: MediatorLiveData<Map<EducationalInstitutionType, List<EducationalInstitution>>>,
    private val eds: MutableList<EducationalInstitution>
) : Function1<List<EducationalInstitutionType>, Unit> {

    override fun invoke(p1: List<EducationalInstitutionType>) {
        // The list is changed in place, so anyone sharing it sees the new contents.
        edTypes.clear()
        edTypes.addAll(p1)
        updateEducationalLd(edTypes, liveData, eds)
    }
}
