/*
 * Turns science degrees into their translated titles, keeping order and size, so index i of the
 * result names element i.
 */
package mobi.renvelin.android.ui.screens.profile

import mobi.renvelin.android.model.entities.ScienceDegree
import mobi.renvelin.android.model.entities.ScienceDegreeTranslation
import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

internal object ProfileFragmentOld_onViewCreated_2_3 : Function1<List<ScienceDegree?>, List<String?>> {
    override fun invoke(p1: List<ScienceDegree?>): List<String?> {
        // A null element fails the cast, so callers must pass a list without nulls; a null title
        // passes through as null.
        return p1.map { (it as TranslatableEntity<ScienceDegreeTranslation>).getTranslation().title }
    }
}
