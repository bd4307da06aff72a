/*
 * Callback that discards the profile diseases response without acting on it.
 */
package mobi.renvelin.android.ui.screens.mclinic

import mobi.renvelin.android.model.response.ProfileDiseasesResponse

internal object NoOpProfileDiseasesListener : Function1<ProfileDiseasesResponse, Unit> {
    override fun invoke(p1: ProfileDiseasesResponse) = Unit
}
