/*
 * Passes each incoming list of specializations to the held SpecializationAdapter's submitList
 * unchanged, with any null elements still in it.
 */
package mobi.renvelin.android.ui.screens.profile

import mobi.renvelin.android.model.entities.Specialization
import mobi.renvelin.android.ui.screens.profile.adapter.SpecializationAdapter

internal class ProfileFragmentOld_onViewCreated_1(private val receiver: SpecializationAdapter) :
    Function1<List<Specialization?>, Unit> {
    override fun invoke(p1: List<Specialization?>) {
        receiver.submitList(p1)
    }
}
