/*
 * Shows a searchable, paged list of medical institutions in Compose and hands the chosen one back
 * to the previous screen. The view model's query flow feeds the search field, and each edit is
 * written back into it, which rebuilds the paged list. Picking an item posts it as a fragment
 * result and then pops this screen. Errors from the view model go to handleException.
 */
package mobi.renvelin.android.ui.screens.prescription.lpu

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
import mobi.renvelin.android.ui.nuevo.lpu.ChooseLpuScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

class ChooseLpuFragment : BaseComposeFragment() {

    private val vm: ChooseLpuViewModel by viewModels()

    companion object {
        // Serves as both the result request key and the bundle key, so a listener must read the
        // parcelable under this same name.
        const val RESULT_KEY = "res_lpu"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view lifecycle rather than the fragment, so it is
            // disposed when the view is destroyed while the fragment sits in the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                val items = vm.cwf.collectAsLazyPagingItems()
                val query = vm.query.collectAsState()
                // In onItemClick the result is set before popping, so the listener receives it
                // once this screen is gone.
                ChooseLpuScreen(
                    title = stringResource(id = R.string.shop_order_city),
                    items = items,
                    search = query.value,
                    onSearchChange = { vm.query.value = it },
                    onBackClick = {
                        popScreens(1)
                    },
                    onItemClick = {
                        setFragmentResult(RESULT_KEY, Bundle().apply { putParcelable(RESULT_KEY, it) })
                        popScreens(1)
                    })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer with the view, so recreating the
        // view does not register a second one.
        vm.error.observe(viewLifecycleOwner) { handleException(it) }
    }
}
