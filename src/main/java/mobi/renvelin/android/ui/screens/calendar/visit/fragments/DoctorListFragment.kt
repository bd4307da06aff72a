/*
 * Shows a searchable list of the user's related doctors, backed by DoctorListViewModel. The view
 * model's items and search flows drive the screen, and each search edit stores the new text and
 * loads again. Choosing a doctor posts it as a fragment result in a bundle under KEY_DOCTOR and
 * pops this screen. Back pops it with no result.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import mobi.renvelin.android.ui.nuevo.calendar.DoctorListScreen
import mobi.renvelin.android.ui.screens.calendar.visit.CreateVisitFragment
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

/**
 * Picks the doctor of a new visit; the choice goes back to CreateVisitFragment as a fragment
 * result under DOCTOR_REQUEST_KEY.
 */
class DoctorListFragment : BaseComposeFragment() {

    /**
     * Scoped to this fragment, so search text and items survive configuration changes but not
     * popping the screen.
     */
    private val vm: DoctorListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs each time the view is created, so coming back from the back stack fetches the list
        // again. The view model cancels any load still running.
        vm.load()
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val items by vm.items.collectAsState()
                val search by vm.search.collectAsState()
                // Starts as true so the progress indicator shows before the LiveData holds a
                // value.
                val loadProgress by vm.loadProgress.observeAsState(true)
                // The result is set before popping, so CreateVisitFragment receives it when it
                // becomes active again.
                DoctorListScreen(
                    onBackClick = { popScreens(1) },
                    items = items,
                    onItemClick = {
                        setFragmentResult(
                            CreateVisitFragment.DOCTOR_REQUEST_KEY,
                            bundleOf(CreateVisitFragment.KEY_DOCTOR to it)
                        )
                        popScreens(1)
                    },
                    search = search,
                    onSearchChanged = {
                        vm.search.value = it
                        vm.load()
                    },
                    loadProgress = loadProgress
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Load failures posted by the view model reach the base fragment's handler, only while the
        // view lifecycle is active.
        vm.error.observe(viewLifecycleOwner) { handleException(it) }
    }
}
