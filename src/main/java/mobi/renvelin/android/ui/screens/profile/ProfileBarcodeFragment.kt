/*
 * Shows the profile barcode on a Compose screen and keeps the window at full brightness while the
 * fragment is resumed. onResume saves the current window brightness into a field and then sets the
 * maximum. onPause writes the saved value back, so the two must stay paired.
 */
package mobi.renvelin.android.ui.screens.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import mobi.renvelin.android.ui.nuevo.profile.ProfileBarcodeScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

class ProfileBarcodeFragment : BaseComposeFragment() {

    private var brightness: Float = 0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {

            // The composition is disposed when the view lifecycle is destroyed, not when the view
            // detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            setContent {
                ProfileBarcodeScreen(
                    ProfileFragment.barcodeString
                ) {
                    // The screen's close callback pops only this one screen.
                    popScreens(1)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Raise screen brightness so the barcode is easier to scan
        val layoutParams = requireActivity().window.attributes
        // Read before it is overwritten so that onPause can restore it; a negative value means the
        // window has no brightness override.
        brightness = layoutParams.screenBrightness
        layoutParams.screenBrightness = 1.0f
        requireActivity().window.attributes = layoutParams
    }

    override fun onPause() {

        val layoutParams = requireActivity().window.attributes
        layoutParams.screenBrightness = brightness
        requireActivity().window.attributes = layoutParams
        super.onPause()
    }
}
