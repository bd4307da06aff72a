/*
 * Shows the fragment's profile-checking dialog only when the current user's profile has
 * onModeration equal to 1.
 */
package mobi.renvelin.android.ui.screens.profile

internal class ProfileFragmentOld_onViewCreated_2_8_1(private val fragment: ProfileFragmentOld) :
    () -> Unit {
    override fun invoke() {
        showIfOnModeration()
    }
    fun showIfOnModeration() {
        // A missing user or profile gives null here, so no dialog is shown.
        val onModeration = fragment.vm.user.value?.profile?.onModeration
        if (onModeration == 1) fragment.showDialogProfileChecking()
    }
}
