/*
 * Shows a searchable, paged list of cities in Compose and hands the chosen city back to the caller
 * as a fragment result under RESULT_KEY. The view model supplies both the paged items and the
 * current query. Each edit in the search field is written into vm.query, and the view model turns
 * it into a new paging stream. Picking a city sets the result and then pops one screen, while back
 * just pops. Errors from the view model are passed to handleException once the view exists.
 */
package mobi.renvelin.android.ui.screens.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.paging.compose.collectAsLazyPagingItems
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.point_shop.ShopChooseCityScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

class ShopChooseCityFragment : BaseComposeFragment() {
    /**
     * viewModels() scopes the view model to this fragment, so the query and loaded pages survive
     * configuration changes.
     */
    private val vm: ShopChooseCityViewModel by viewModels()

    companion object {
        // Used as both the fragment result request key and the Bundle key, so the caller must
        // listen for and read this same string.
        const val RESULT_KEY = "res_city"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle rather than the fragment's,
            // so it is torn down when the view is destroyed even if the fragment stays on the back
            // stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            setContent {
                // Collected inside setContent, so each new PagingData emitted after a query change
                // replaces the shown list.
                val city = vm.cwf.collectAsLazyPagingItems()
                val q = vm.query.collectAsState()
                ShopChooseCityScreen(
                    title = stringResource(id = R.string.shop_order_city),
                    items = city,
                    search = q.value,
                    onSearchChange = { vm.query.value = it },
                    onBackClick = {
                        this@ShopChooseCityFragment.popScreens(1)
                    },
                    onItemClick = { translation ->
                        // Return the chosen city to the caller, then close this screen
                        setFragmentResult(RESULT_KEY, Bundle().apply {
                            putParcelable(RESULT_KEY, translation)
                        })
                        this@ShopChooseCityFragment.popScreens(1)
                    }
                )

            }
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids
        // stacking observers when the view is recreated.
        vm.error.observe(viewLifecycleOwner) {
            handleException(it)
        }

    }

    override fun handleBackPressed() {
        super.handleBackPressed()

    }


}
