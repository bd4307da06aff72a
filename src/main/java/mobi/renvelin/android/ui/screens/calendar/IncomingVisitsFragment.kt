/*
 * Compose screen, hosted in a fragment, that lists incoming visits not yet accepted.
 * NearestVisitsViewModel supplies the list and its loading flag, and VisitViewModel runs accept
 * and cancel. The row actions in this package take this fragment to reach visitsVm and its
 * context. After an accept or cancel succeeds the list is loaded again, and errors from both view
 * models go to the shared exception handler.
 */
package mobi.renvelin.android.ui.screens.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import beta.framework.android.util.TimeUtils
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.viewmodel.NearestVisitsViewModel

class IncomingVisitsFragment : BaseComposeFragment() {
    private val vm: NearestVisitsViewModel by viewModels()
    internal val visitsVm: VisitViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Loading starts on every view creation, so coming back to this screen from the back stack
        // also refreshes the list.
        vm.load()

        return ComposeView(requireContext()).apply {
            // The composition lives as long as the view lifecycle, not the fragment, so a
            // destroyed view stops collecting state.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val visits = vm.unaccepted.collectAsState()
                // The initial value true shows the spinner until the LiveData reports, so an empty
                // list is never drawn before loading finishes.
                val visitProgress = vm.loadProgress.observeAsState(true)
                // Both progress states are passed down to the rows so their actions can ignore
                // taps while a request runs.
                val accepting = visitsVm.acceptProgress.collectAsState()
                val rejecting = visitsVm.cancelProgress.collectAsState()

                RenvelinBaseHeaderLayout(
                    title = stringResource(R.string.visit_incomes),
                    onBackClick = { popScreens(1) },
                    content = {
                        if (visitProgress.value == true) {
                            CircularProgressIndicator()
                        } else {
                            LazyColumn(content = IncomingVisitsLazyContent(visits, this@IncomingVisitsFragment, accepting, rejecting))
                        }
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.error.observe(viewLifecycleOwner) { handleException(it) }
        visitsVm.error.observe(viewLifecycleOwner) { handleException(it) }
        // Reloading refreshes the unaccepted list once a visit has been accepted or canceled.
        visitsVm.accepted.observe(viewLifecycleOwner) { vm.load() }
        visitsVm.canceled.observe(viewLifecycleOwner) { vm.load() }
        // An accept that overlaps an accepted visit asks first; Yes accepts it.
        visitsVm.confirmDialog.observe(viewLifecycleOwner) {
            // The title gives the overlapping visit's start and end as hours and minutes, followed
            // by the partner's full name.
            DialogHelper.createDialog(
                requireContext(),
                getString(
                    R.string.mclinic_visit_confirm_cross_time_title,
                    TimeUtils.convertUTCTimeToHoursMinutes(it.timeFromMillis),
                    TimeUtils.convertUTCTimeToHoursMinutes(it.timeToMillis),
                    it.partner.partner.fullName
                ),
                R.string.btn_yes,
                R.string.btn_no,
                {},
                visitsVm::accept
            )
        }
    }
}
