/*
 * Returns the index of the first age group sharing the given one's id, or -1 when none matches.
 */
package mobi.renvelin.android.ui.screens.profile

import mobi.renvelin.android.model.entities.AgeGroup

internal object ProfileFragmentOld_onViewCreated_2_6 : Function2<List<AgeGroup>, AgeGroup, Int> {
    override fun invoke(p1: List<AgeGroup>, p2: AgeGroup): Int {
        return p1.indexOfFirst { it.id == p2.id }
    }
}
