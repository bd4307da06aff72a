/*
 * Hosts the Compose calendar screen in a fragment. onCreateView builds a ComposeView that collects
 * CalendarViewModel state and the activity-shared unaccepted-visit list into CalendarScreen, and
 * sends user actions back to the view model or to screen navigation. onViewCreated then handles
 * push-notification arguments once, clears them, observes the loadCall and error LiveData, and
 * loads the selected month.
 */
package mobi.renvelin.android.ui.screens.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.nuevo.calendar.CalendarScreen
import mobi.renvelin.android.ui.screens.calendar.visit.CreateVisitFragment
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.utils.MTimeUtils
import mobi.renvelin.android.utils.VisitUtils
import mobi.renvelin.android.viewmodel.NearestVisitsViewModel

class CalendarFragment : BaseComposeFragment() {

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance; load()
     * runs again on every view creation.
     */
    private val nearestVisitsVm by activityViewModels<NearestVisitsViewModel>()
    internal val vm by viewModels<CalendarViewModel>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        nearestVisitsVm.load()
        val view = ComposeView(requireContext())
        // Ties disposal of the composition to the fragment's view lifecycle rather than the
        // fragment's, so it is torn down whenever the view is destroyed.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        view.setContent {
            val selectedDate by vm.selectedDate.collectAsState()
            val selectedMonth by vm.selectedMonth.collectAsState()
            // Starts as null, so CalendarScreen receives null items until the first emission.
            val visitsToday by vm.visitsToday.collectAsState(null)
            val callProgress by vm.callProgress.collectAsState()
            val daysWithVisits by vm.daysWithVisits.collectAsState(emptyList())
            // Saved across configuration changes; the calendar starts expanded.
            val calendarExpanded = rememberSaveable { mutableStateOf(true) }
            val unacceptedVisits by nearestVisitsVm.unaccepted.collectAsState(emptyList())

            // The title passes monthValue minus one, so March (monthValue 3) is passed as 2.
            CalendarScreen(
                title = MTimeUtils.getMonthYearString(selectedMonth.year, selectedMonth.monthValue - 1),
                onAddClick = { loadScreen(Screen.NEW_VISIT, CreateVisitFragment.createBundle(vm.selectedDate.value)) },
                items = visitsToday,
                onVisitClick = { VisitUtils.loadVisitScreen(this@CalendarFragment, it) },
                onDateSelected = { vm.selectDate(it) },
                selectedDate = selectedDate,
                selectedMonth = selectedMonth,
                onMonthsAdded = vm::addMonths,
                onWeeksAdded = vm::addWeeks,
                callProgress = callProgress,
                calendarExpanded = calendarExpanded,
                daysWithVisits = daysWithVisits,
                onIncomingClick = { loadScreen(Screen.INCOMING_VISITS) },
                incomingHasNew = unacceptedVisits.isNotEmpty(),
            )
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-numeric id gives null from toIntOrNull, so nothing is loaded, and any exception is
        // ignored.
        arguments?.getString("args_push_transition_id")?.let {
            try {
                val i = it.toIntOrNull()
                val openCall =
                    arguments?.getBoolean("args_push_transition_extra_incoming_call", false) ?: false
                if (i != null) {
                    vm.loadAndCall(i, openCall)
                }
            } catch (ignored: Exception) {
            }
        }
        // Once the bundle is cleared, a recreated view cannot run the push handling again.
        arguments?.clear()

        // Each emission is a pair whose two parts become the trailing arguments of
        // loadVisitScreen.
        vm.loadCall.observe(viewLifecycleOwner) {
            VisitUtils.loadVisitScreen(this, it.first, it.second)
        }
        // Reloads the currently selected month every time the view is created.
        vm.loadYM(vm.selectedMonth.value)

        vm.error.observe(viewLifecycleOwner) { handleException(it) }
    }
}
