/*
 * Each call reads the invite link of the user stored in SPManager and copies it through
 * MGeneralUtils.copyText.
 */
package mobi.renvelin.android.ui.screens.profile

import mobi.renvelin.android.utils.MGeneralUtils
import mobi.renvelin.android.utils.SPManager

internal object ProfileFragmentOld_onViewCreated_10 : () -> Unit {
    override fun invoke() {
        copyInviteLink()
    }
    fun copyInviteLink() = MGeneralUtils.copyText(SPManager.getUser().inviteLink)
}
