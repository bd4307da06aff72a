/*
 * Shows a searchable list of drugs in Compose, lets the user toggle which ones are selected, and
 * returns the choice to the caller as a fragment result. Callers pass the initially chosen
 * DrugItem list through createArgs. The view model loads the drugs, and only the ids of the
 * selection are held in vm.selected. Taps on the screen rewrite that id list, search text goes to
 * vm.search, and loading and error state come back from the view model. On back, the selected
 * items are rebuilt from the loaded and the given drugs and set as the result under REQUEST_KEY.
 */
package mobi.renvelin.android.ui.screens.clinical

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

import mobi.renvelin.android.model.entities.medicalCase.DrugItem
import mobi.renvelin.android.ui.nuevo.clinical.MyClinicalDrugsScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

class ClinicalCaseDrugsFragment : BaseComposeFragment() {

    private val vm by viewModels<ClinicalCaseDrugsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // This runs on every view creation, so a recreated view asks the view model to load again.
        vm.load()

        arguments?.takeUnless { it.getBoolean(ARG_SELECTED_READ) }?.also {

            // Only ids are kept. The returned items are rebuilt from the loaded drugs, and a given
            // drug that did not load is returned as given.
            vm.selected.value = it.getParcelableArrayList<DrugItem>(
                ARG_SELECTED_DRUGS
            )?.map { it.id }.orEmpty()

            // Mark the arguments as read so that recreating the view keeps the user's current
            // selection instead of restoring the initial one.
            it.putBoolean(ARG_SELECTED_READ, true)

        }

        return ComposeView(requireContext()).apply {

            // The composition is tied to the view lifecycle rather than the fragment, since the
            // view can be recreated while the fragment stays alive.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            setContent {
                val search by vm.search.collectAsState()
                val filteredDrugs by vm.filteredDrugs.collectAsState(initial = listOf())
                val loading by vm.loading.collectAsState()
                MyClinicalDrugsScreen(
                    onBackClick = {
                        handleBackPressed()
                    },
                    search = search,
                    onSearchChanged = {
                        vm.search.value = it
                    },
                    items = filteredDrugs,
                    loadProgress = loading,
                    onItemClick = { item ->

                        val list = vm.selected.value.toMutableList()

                        if (item.selected) {
                            // Every copy of the id is removed, so a duplicate entry cannot leave
                            // the drug selected.
                            list.removeIf {
                                it == item.drug.id
                            }
                        } else {
                            list.add(item.drug.id)
                        }

                        vm.selected.tryEmit(list)
                    }
                )
            }

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vm.error.observe(viewLifecycleOwner) {
            handleException(it)
        }

    }

    override fun handleBackPressed() {
        super.handleBackPressed()
        // While loading, back sets no fragment result, although super.handleBackPressed has
        // already run.
        if (vm.loading.value) {
            return
        } else {

            // Loaded drugs come first, followed by given drugs whose id did not load, and each is
            // kept only if its id is selected. For example, loaded A and B, given B and C, and
            // selected B and C yield the loaded B and then the given C.
            val result = Bundle().apply {
                putParcelableArrayList(
                    REQUEST_KEY_DRUGS,
                    ArrayList(
                        (vm.drugs.value + arguments?.getParcelableArrayList<DrugItem>(ARG_SELECTED_DRUGS).orEmpty()
                            .filter { given -> vm.drugs.value.none { it.id == given.id } })
                            .filter { vm.selected.value.contains(it.id) }
                    )
                )
            }

            setFragmentResult(REQUEST_KEY, result)

        }

    }

    companion object {
        private const val ARG_SELECTED_DRUGS = "selected_ids"
        private const val ARG_SELECTED_READ = "selected_read"
        const val REQUEST_KEY = "clin_drugs"
        const val REQUEST_KEY_DRUGS = "drugs"

        /**
         * The list is copied into an ArrayList because putParcelableArrayList accepts only that
         * type.
         */
        fun createArgs(item: List<DrugItem>) = Bundle().apply {
            putParcelableArrayList(
                ARG_SELECTED_DRUGS,
                ArrayList(item)
            )
        }
    }

}
