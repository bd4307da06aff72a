/*
 * Callback that has the fragment's view model run saveCancelChanges each time it is invoked.
 */
package mobi.renvelin.android.ui.screens.profile

internal class ProfileFragmentOld_onViewCreated_18_2(private val fragment: ProfileFragmentOld) :
    () -> Unit {
    override fun invoke() {
        fragment.vm.saveCancelChanges()
    }
}
