package mobi.renvelin.android.ui.screens.useful_links

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.nuevo.useful_links.UsefulLinkListScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

/**
 * Paged list of useful links: "go to" opens the link's page, "info" its description.
 */
class UsefulLinksFragment : BaseComposeFragment() {

    private val links by lazy {
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { UsefulLinkPagingSource() }.flow.cachedIn(lifecycleScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                UsefulLinkListScreen(
                    items = links.collectAsLazyPagingItems(),
                    onGotoClick = { loadScreen(Screen.USEFUL_LINK, UsefulLinkFragment.createArgs(it)) },
                    onInfoClick = { loadScreen(Screen.USEFUL_LINK_INFO, UsefulLinkInfoFragment.createArgs(it)) }
                )
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
