/*
 * Shows the today task list as a Compose screen inside a fragment, fed by MaterialViewModel. The
 * view model's groupedTasks and sortedTasks LiveData and its sort state drive TasksScreen, whose
 * callbacks go back one screen, open material details for a tapped item, or flip the sort. Errors
 * from the view model are observed once the view exists and passed to handleException. The
 * companion picks a task icon from the material type and, for timed tests, from the time left.
 */
package mobi.renvelin.android.ui.screens.today

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import java.util.Calendar
import mobi.renvelin.android.R
import mobi.renvelin.android.annotations.BottomNav
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.materials.Test
import mobi.renvelin.android.model.entities.materials.Video
import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract
import mobi.renvelin.android.ui.nuevo.tasks.TasksScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.viewmodel.MaterialViewModel

@BottomNav(selectedScreen = Screen.TODAY)
class TasksFragment : BaseComposeFragment() {

    internal val vm: MaterialViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // The composition is tied to the view lifecycle rather than the fragment, so it is
        // disposed whenever the fragment's view is destroyed.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        view.setContent {
            // Both lists start as null, so TasksScreen gets null until each LiveData first emits.
            val groupedTasks by vm.groupedTasks.observeAsState(null)
            val sortedTasks by vm.sortedTasks.observeAsState(null)
            val sort by vm.sort.collectAsState()
            TasksScreen(stringResource(R.string.today_tasks), {
                popScreens(1)
            }, groupedTasks, sortedTasks, {
                loadScreen(
                        Screen.MATERIAL_DETAILS,
                        Screen.MATERIAL_DETAILS.createBundleArgs(
                                it.productId,
                                it.taskId,
                                it.getType(it),
                                it.materialTitle,
                                it.id
                        )
                )
            }, sort, {
                // Sort has only two values, so each tap switches to the other one.
                vm.sort.value = if (vm.sort.value == Sort.Default) Sort.Date else Sort.Default
            })
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer with the view, so a recreated
        // view does not add a second observer.
        vm.error.observe(viewLifecycleOwner) {
            handleException(it)
        }
    }

    /**
     * The id is a string resource for the sort label.
     */
    enum class Sort(val id: Int) {
        Default(R.string.material_sort_default),
        Date(R.string.material_sort_date)
    }

    companion object {
        @JvmStatic
        fun getTaskIcon(item: MaterialItemContract?): Int {
            return if (item is Test) {
                // A duration of 0 means the test is untimed. Otherwise, a test not yet started
                // gets icon 02, one with no time left gets 03, and one still running gets 01.
                if (item.test.duration == 0) {
                    R.drawable.ic_task_test
                } else if (item.started_at == 0L) {
                    R.drawable.ic_timetest_02
                } else {
                    if (getTimerValue(item) == 0L) {
                        R.drawable.ic_timetest_03
                    } else R.drawable.ic_timetest_01
                }
            } else if (item is Video) {
                R.drawable.ic_task_video
            } else {
                R.drawable.ic_task_presentation
            }

        }

        // Seconds left on a timed test, never below zero; full duration if not started yet.
        fun getTimerValue(item: Test): Long {
            return if (item.started_at != 0L) {
                // started_at and duration are in seconds, because the current time is divided from
                // milliseconds. For example, started_at 1000, duration 600 and now 1300 give 300
                // seconds left. Now at 1700 gives -100, which is returned as 0.
                val value =
                        item.started_at + item.test.duration - Calendar.getInstance()
                                .timeInMillis / 1000
                if (value < 0) 0 else value
            } else {
                item.test.duration.toLong()
            }
        }
    }

}
