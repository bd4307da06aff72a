/*
 * Completion handler for a schedule save; it discards the ProfileScheduleResponse without reading
 * it.
 */
package mobi.renvelin.android.ui.screens.mclinic

import mobi.renvelin.android.model.response.ProfileScheduleResponse

internal object SaveScheduleCallback2 : (ProfileScheduleResponse) -> Unit {
    override fun invoke(response: ProfileScheduleResponse) {
        // The response is not used
    }
}
