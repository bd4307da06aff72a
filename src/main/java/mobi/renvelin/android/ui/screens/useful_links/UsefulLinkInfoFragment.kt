/*
 * Shows the title, description and logo of one useful link and lets the user open the link itself.
 * The link arrives through the arguments built by createArgs. onGoto passes the same link on to
 * UsefulLinkFragment by building that fragment's arguments and loading Screen.USEFUL_LINK, while
 * onBackClick pops this screen.
 */
package mobi.renvelin.android.ui.screens.useful_links

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.useful_links.UsefulLink
import mobi.renvelin.android.model.entities.useful_links.UsefulLinkTranslation
import mobi.renvelin.android.ui.nuevo.useful_links.UsefulLinkInfoScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

class UsefulLinkInfoFragment : BaseComposeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val usefulLink = requireArguments().getParcelable<UsefulLink>(ARG_USEFUL_LINK)
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            // The back callback is remembered with this fragment as its key, so recompositions
            // reuse one lambda instance.
            setContent {
                // A missing link or translation leaves the title, description and image as empty
                // strings. onGoto still asserts that the link is non-null, so tapping it requires
                // the arguments to have carried one, or the tap throws.
                val translation = usefulLink?.translation as UsefulLinkTranslation?
                UsefulLinkInfoScreen(
                    title = translation?.title ?: "",
                    description = translation?.description ?: "",
                    image = translation?.logo ?: "",
                    onBackClick = remember(this@UsefulLinkInfoFragment) { { popScreens(1) } },
                    onGoto = {
                        loadScreen(
                            Screen.USEFUL_LINK,
                            UsefulLinkFragment.createArgs(usefulLink!!)
                        )
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private const val ARG_USEFUL_LINK = "useful_link"

        @JvmStatic
        fun createArgs(link: UsefulLink): Bundle {
            return Bundle().apply {
                putParcelable(ARG_USEFUL_LINK, link)
            }
        }
    }
}
