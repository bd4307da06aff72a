package mobi.renvelin.android.ui.screens.mclinic

import mobi.renvelin.android.model.response.ProfileResponse

/**
 * Discards the profile response; invoking it has no effect at all.
 */
internal object SaveProfileCallback2 : (ProfileResponse) -> Unit {
    override fun invoke(response: ProfileResponse) {
        // The response is not used
    }
}
