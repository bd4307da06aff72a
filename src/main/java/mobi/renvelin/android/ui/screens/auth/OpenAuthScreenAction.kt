/*
 * No-argument action that opens the AUTH_TYPE screen through the fragment's FragmentLoadableScreen
 * loadScreen method.
 */
package mobi.renvelin.android.ui.screens.auth

import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.screens.mclinic.base.interfaces.FragmentLoadableScreen

internal class OpenAuthScreenAction(private val fragment: AuthFragment) : () -> Unit {
    override fun invoke(){
        (fragment as FragmentLoadableScreen).loadScreen(Screen.AUTH_TYPE)
    }
}
