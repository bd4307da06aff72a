/*
 * Handles a fragment result by passing its schedule entries to
 * ProfileViewModelOld.processSchedule2 along with the view model's days and scheduleCustom.
 */
package mobi.renvelin.android.ui.screens.profile

import android.os.Bundle

internal class ProfileFragmentOld_setupSchedule_1_2(
    private val fragment: ProfileFragmentOld
) : (String, Bundle) -> Unit {
    override fun invoke(p1: String, p2: Bundle) {
        // Results under any key other than "result_key" are ignored, and a bundle without "list"
        // is treated as an empty list.
        if (p1 == "result_key") ProfileViewModelOld.processSchedule2(
            p2.getParcelableArrayList("list") ?: arrayListOf(),
            fragment.vm.days, fragment.vm.scheduleCustom
        )
    }
}
