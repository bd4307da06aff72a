/*
 * Declares how a screen is asked to load another screen, with optional arguments.
 */
package mobi.renvelin.android.ui.screens.mclinic.base.interfaces

import android.os.Bundle

import beta.framework.android.controls.screencontrols.ScreenI

interface FragmentLoadableScreen {
    fun loadScreen(screen: ScreenI, args: Bundle? = null)
}
