/*
 * Replaces the stored institution list with each new delivery, then rebuilds the live data's
 * type-to-institutions map from both stored lists.
 */
package mobi.renvelin.android.ui.screens.mclinic

import androidx.lifecycle.MediatorLiveData
import mobi.renvelin.android.model.entities.EducationalInstitution
import mobi.renvelin.android.model.entities.EducationalInstitutionType

internal class EducationalInstitutionsUpdater(
    private val eds: MutableList<EducationalInstitution>,
    private val edTypes: MutableList<EducationalInstitutionType>,
    private val liveData: MediatorLiveData<Map<EducationalInstitutionType, List<EducationalInstitution>>>
) : Function1<List<EducationalInstitution>, Unit> {

    override fun invoke(p1: List<EducationalInstitution>) {
        // The list is changed in place, so anyone sharing it sees the new contents.
        eds.clear()
        eds.addAll(p1)
        updateEducationalLd(edTypes, liveData, eds)
    }
}
