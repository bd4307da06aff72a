/*
 * No-argument action that calls vm.login with the fragment's deviceUUID.
 */
package mobi.renvelin.android.ui.screens.auth

internal class LoginAction(private val fragment: AuthFragment) : () -> Unit {
    override fun invoke() {
        fragment.vm.login(fragment.deviceUUID)
    }
}
