/*
 * Clears the step2 flag first, then retries login with the fragment's deviceUUID.
 */
package mobi.renvelin.android.ui.screens.auth

internal class ResetStep2AndLoginAction(private val fragment: AuthFragment) : () -> Unit {
    override fun invoke() {
        fragment.vm.step2.value = false
        fragment.vm.login(fragment.deviceUUID)
    }
}
