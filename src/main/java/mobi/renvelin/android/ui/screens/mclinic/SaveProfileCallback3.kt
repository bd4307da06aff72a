package mobi.renvelin.android.ui.screens.mclinic

import mobi.renvelin.android.model.response.ProfileResponse

/**
 * Discards the profile response, so invoking it changes no state.
 */
internal object SaveProfileCallback3 : (ProfileResponse) -> Unit {
    override fun invoke(response: ProfileResponse) {
        // The response is not used
    }
}
