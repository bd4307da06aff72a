/*
 * Turns age groups into their translated titles, keeping order and size, so index i of the result
 * names element i.
 */
package mobi.renvelin.android.ui.screens.profile

import mobi.renvelin.android.model.entities.AgeGroup
import mobi.renvelin.android.model.entities.AgeGroupTranslation
import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

internal object ProfileFragmentOld_onViewCreated_2_5 : Function1<List<AgeGroup?>, List<String>> {
    override fun invoke(p1: List<AgeGroup?>): List<String> {
        // A null element fails the cast, and the !! throws NullPointerException for a null title.
        return p1.map { (it as TranslatableEntity<AgeGroupTranslation>).getTranslation().title!! }
    }
}
