/*
 * Ignores the ProfileScheduleResponse it receives, so a finished save triggers nothing further.
 */
package mobi.renvelin.android.ui.screens.mclinic

import mobi.renvelin.android.model.response.ProfileScheduleResponse

internal object SaveScheduleCallback1 : (ProfileScheduleResponse) -> Unit {
    override fun invoke(response: ProfileScheduleResponse) {
        // The response is not used
    }
}
