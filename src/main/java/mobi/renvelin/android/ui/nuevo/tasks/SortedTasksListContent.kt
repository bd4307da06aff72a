/*
 * Fills a lazy list with a flat, already ordered sequence of task rows. Each row shows its own
 * product name, so there are no group headers. Before the rows comes a single spacer item, which
 * means task i sits at list position i+1. Each row gets a lower-cased material-type label, its
 * title, logo, start date and time, and reports a tap through onTaskClick with the task from that
 * pair.
 */
package mobi.renvelin.android.ui.nuevo.tasks

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.res.stringResource
import mobi.renvelin.android.R
import mobi.renvelin.android.constants.material.MaterialType
import mobi.renvelin.android.model.entities.materials.Material
import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract
import mobi.renvelin.android.ui.nuevo.tools.Formatter

/**
 * Sorted mode: product label is shown inside each row.
 */
internal class SortedTasksListContent(
    private val sortedTasks: List<Pair<MaterialItemContract, Material>>,
    private val onTaskClick: (MaterialItemContract) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(p1: LazyListScope) {
        // This leading item is added even when sortedTasks is empty, so an empty input still
        // produces one spacer.
        p1.item {
            ViewSpacer(height = 8)
        }

        // Each entry is unpacked as (task, product). The rows keep the input order and are
        // identified only by position.
        p1.items(sortedTasks.size) { index ->
            val (task, product) = sortedTasks[index]
            // Activity label depends on the material type; unknown types get no label
            var activityName = when (task.getType(task)) {
                MaterialType.PRESENTATION -> stringResource(R.string.material_presentation)
                MaterialType.TEST -> stringResource(R.string.material_test)
                MaterialType.VIDEO -> stringResource(R.string.material_video)
                else -> ""
            }

            TaskListItem(
                title = task.itemTitle,
                product = product.name,
                date = Formatter.formatDate(task.timeFrom),
                time = Formatter.formatTime(task.timeFrom),
                type = activityName
                    .lowercase(),
                url = task.itemLogo,
                onClick = { onTaskClick(task) }
            )
        }
    }
}
