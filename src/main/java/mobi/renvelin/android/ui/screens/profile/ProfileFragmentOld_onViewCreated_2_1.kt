/*
 * Turns doctor categories into their translated titles, keeping order and size, so index i of the
 * result names element i.
 */
package mobi.renvelin.android.ui.screens.profile

import mobi.renvelin.android.model.entities.DoctorCategory
import mobi.renvelin.android.model.entities.DoctorCategoryTranslation
import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

internal object ProfileFragmentOld_onViewCreated_2_1 : Function1<List<DoctorCategory?>, List<String?>> {
    override fun invoke(p1: List<DoctorCategory?>): List<String?> {
        // A null element fails the cast, so callers must pass a list without nulls; a null title
        // passes through as null.
        return p1.map { (it as TranslatableEntity<DoctorCategoryTranslation>).getTranslation().title }
    }
}
