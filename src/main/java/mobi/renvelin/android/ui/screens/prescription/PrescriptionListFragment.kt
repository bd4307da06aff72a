/*
 * Shows a paged list of prescriptions backed by PrescriptionListViewModel. The add button opens
 * the edit screen. Clicking a row passes that PharmCaseItem to PrescriptionFragment as a
 * parcelable. Errors from the view model go to handleException while the view exists.
 */
package mobi.renvelin.android.ui.screens.prescription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.paging.compose.collectAsLazyPagingItems
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.nuevo.lpu.PrescriptionListScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

class PrescriptionListFragment : BaseComposeFragment() {

    /**
     * Scoped to this fragment, so paging state survives configuration changes.
     */
    private val vm: PrescriptionListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // The list collects vm.cwf inside composition. Row clicks use the parcelable
                // createArgs overload, which PrescriptionFragment needs.
                PrescriptionListScreen(
                    onAddClick = {
                        loadScreen(Screen.PRESCRIPTION_EDIT)
                    },
                    items = vm.cwf.collectAsLazyPagingItems(),
                    onItemClick = {
                        loadScreen(Screen.PRESCRIPTION, args = PrescriptionFragment.createArgs(it))
                    }
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // is not added twice when it is recreated.
        vm.error.observe(viewLifecycleOwner) {
            handleException(it)
        }
    }


}
