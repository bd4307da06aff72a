/*
 * Shows a searchable, paged drug list in Compose and hands the tapped drug back to the caller as a
 * fragment result. The caller passes already chosen drugs through createArgs, and only their ids
 * reach the screen as selectedIds. Typed text goes into vm.search, and the list items come from
 * vm.cwf. A tap sets the result under REQUEST_KEY before one screen is popped, and errors from the
 * view model go to handleException.
 */
package mobi.renvelin.android.ui.screens.prescription.drugs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.paging.compose.collectAsLazyPagingItems

import mobi.renvelin.android.model.entities.medicalCase.DrugItem
import mobi.renvelin.android.ui.nuevo.lpu.ChooseDrugScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

class ChooseDrugFragment : BaseComposeFragment() {
    private val vm by viewModels<ChooseDrugViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without arguments the list is empty, so no drug is marked as selected.
        val selectedIds = arguments?.getParcelableArrayList<DrugItem>(ARG_SELECTED_DRUGS)?.map { it.id } ?: emptyList()
        return ComposeView(requireContext()).apply {
            // The composition is tied to the view lifecycle rather than the fragment, so it is
            // disposed and rebuilt with each new view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val query by vm.search.collectAsState()
                val lazyItems = vm.cwf.collectAsLazyPagingItems()

                ChooseDrugScreen(
                    onBackClick = { handleBackPressed() },
                    search = query,
                    onSearchChanged = { vm.search.value = it },
                    items = lazyItems,
                    onItemClick = {
                        setFragmentResult(REQUEST_KEY, Bundle().apply {
                            // The result always holds a list of exactly one drug, even though it
                            // is read as an array list.
                            putParcelableArrayList(REQUEST_KEY_DRUGS, arrayListOf(it))
                        })
                        popScreens(1)
                    },
                    selectedIds = selectedIds
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops error delivery once the view is destroyed.
        vm.error.observe(viewLifecycleOwner) { handleException(it) }
    }

    companion object {
        const val REQUEST_KEY = "prescription_drugs"
        const val REQUEST_KEY_DRUGS = "drugs"
        private const val ARG_SELECTED_DRUGS = "selected_ids"
        fun createArgs(item: List<DrugItem>) = Bundle().apply {
            // The list is copied into an ArrayList because putParcelableArrayList only accepts
            // that type.
            putParcelableArrayList(ARG_SELECTED_DRUGS, arrayListOf(*item.toTypedArray()))
        }
    }
}
