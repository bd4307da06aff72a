/*
 * Hosts a Compose screen inside a fragment, where the back action pops one screen and four tiles
 * each open the NOTIFICATION_WEB screen. Each tile passes a fixed web address and a localized
 * title.
 */
package mobi.renvelin.android.ui.screens.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.nuevo.tools.SectionsScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

class SectionsFragment : BaseComposeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The composition follows viewLifecycleOwner rather than the fragment, because the
        // fragment can outlive its view on the back stack and would otherwise keep a stale
        // composition alive.
        return ComposeView(requireContext()).apply {
                // Dispose of the Composition when the view's LifecycleOwner is destroyed
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                setContent {
                    // The callbacks capture the fragment, so loadScreen, popScreens and getString
                    // run only when tapped, resolving the title string at click time rather than
                    // during composition.
                    SectionsScreen(
                        onBackClick = { popScreens(1) },
                        on1Click = {
                            loadScreen(
                                Screen.NOTIFICATION_WEB,
                                Screen.NOTIFICATION_WEB.createBundleArgs(
                                    "https://compendium.com.ua",
                                    getString(R.string.compendium)
                                )
                            )
                        },
                        on2Click = {
                            loadScreen(
                                Screen.NOTIFICATION_WEB,
                                Screen.NOTIFICATION_WEB.createBundleArgs(
                                    "https://geoapteka.ua/",
                                    getString(R.string.geoapteca)
                                )
                            )
                        },
                        on3Click = {
                            loadScreen(
                                Screen.NOTIFICATION_WEB,
                                Screen.NOTIFICATION_WEB.createBundleArgs(
                                    "https://mdmworld.com/",
                                    getString(R.string.mdm)
                                )
                            )
                        },
                        on4Click = {
                            loadScreen(
                                Screen.NOTIFICATION_WEB,
                                Screen.NOTIFICATION_WEB.createBundleArgs(
                                    "https://www.umj.com.ua/",
                                    getString(R.string.umch)
                                )
                            )
                        }
                    )
                }
            }
    }
}
