package mobi.renvelin.android.ui.screens.mclinic

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref
import mobi.renvelin.android.model.entities.EducationalInstitution
import mobi.renvelin.android.model.entities.EducationalInstitutionType

/**
 * Groups the institutions by their type id, in the order of the types; a type without
 * institutions maps to an empty list.
 */
internal fun updateEducationalLd(
    edTypes: MutableList<EducationalInstitutionType>,
    liveData: MediatorLiveData<Map<EducationalInstitutionType, List<EducationalInstitution>>>,
    eds: MutableList<EducationalInstitution>
) {
    liveData.value = edTypes.associateWith { type ->
        eds.filter { it.educationalInstitutionTypeId == type.id }
    }
}

/**
 * Each finished step of 1, 2, 3 and 5 adds a quarter.
 */
internal fun updateProfileFillingPercentage(
    liveData: MediatorLiveData<Int>,
    step1: Ref.BooleanRef,
    step2: Ref.BooleanRef,
    step3: Ref.BooleanRef,
    step5: Ref.BooleanRef
) {
    liveData.value = (if (step1.element) 25 else 0) +
            (if (step2.element) 25 else 0) +
            (if (step3.element) 25 else 0) +
            (if (step5.element) 25 else 0)
}
