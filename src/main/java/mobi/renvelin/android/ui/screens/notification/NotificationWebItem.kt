/*
 * Hosts UsefulLinkScreen in a ComposeView, passing the URL and title read from the arguments.
 * Missing arguments become empty strings, and back closes this screen through popScreens(1).
 */
package mobi.renvelin.android.ui.screens.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import mobi.renvelin.android.ui.nuevo.useful_links.UsefulLinkScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

/**
 * A web page inside the app: the url and title come under "args_url" and "arg_title".
 */
class NotificationWebItem : BaseComposeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val url = arguments?.getString(ARG_URL) ?: ""
        val title = arguments?.getString(ARG_TITLE) ?: ""
        return ComposeView(requireContext()).apply {
            // Disposing on the view lifecycle frees the composition when this fragment's view is
            // destroyed, even if the fragment stays on a back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                UsefulLinkScreen(title = title, url = url, onBackClick = { popScreens(1) })
            }
        }
    }

    companion object {
        private const val ARG_URL = "args_url"
        private const val ARG_TITLE = "arg_title"
    }
}
