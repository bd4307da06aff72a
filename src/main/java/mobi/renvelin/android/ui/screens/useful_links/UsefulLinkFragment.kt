/*
 * Shows one useful link in a Compose screen: the link comes in through the fragment arguments, and
 * its translation supplies the title and URL. Callers build those arguments with createArgs, which
 * stores the link under the key that onCreateView reads back.
 */
package mobi.renvelin.android.ui.screens.useful_links

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import mobi.renvelin.android.model.entities.useful_links.UsefulLink
import mobi.renvelin.android.model.entities.useful_links.UsefulLinkTranslation
import mobi.renvelin.android.ui.nuevo.useful_links.UsefulLinkScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

class UsefulLinkFragment : BaseComposeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val usefulLink = requireArguments().getParcelable<UsefulLink>(ARG_USEFUL_LINK)
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view lifecycle, not the fragment's own
            // lifecycle, so a fragment kept on the back stack gets a fresh composition each time
            // its view is recreated.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                // With no link or no translation, each value falls back to an empty string, so the
                // screen still renders with a blank title and URL.
                val translation = usefulLink?.translation as UsefulLinkTranslation?
                UsefulLinkScreen(
                    title = translation?.title ?: "",
                    url = translation?.url ?: "",
                    onBackClick = remember(this@UsefulLinkFragment) { { popScreens(1) } }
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
