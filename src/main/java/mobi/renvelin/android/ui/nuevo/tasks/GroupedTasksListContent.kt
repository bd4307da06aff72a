/*
 * Fills a lazy list with tasks grouped by product. For each group it adds one header row showing
 * the product name, then one row per task in that group. Each task row looks up a label from the
 * material type, lower-cases it, and passes it to TaskListItem together with the title, product
 * name, logo and formatted start date and time. Tapping a row hands that task back through
 * onTaskClick.
 */
package mobi.renvelin.android.ui.nuevo.tasks

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.constants.material.MaterialType
import mobi.renvelin.android.model.entities.materials.Material
import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.Formatter

/**
 * Grouped mode: one product header per group, then its task rows.
 */
internal class GroupedTasksListContent(
    private val groupedTasks: List<Pair<Material, List<MaterialItemContract>>>,
    private val onTaskClick: (MaterialItemContract) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * Rows are appended in the order the groups appear. For example, [(A,[t1,t2]),(B,[t3])] gives
     * five rows: A, t1, t2, B, t3. A group with no tasks still gets its header.
     */
    override fun invoke(p1: LazyListScope) {
        groupedTasks.forEach { (product, productTasks) ->
            p1.item {
                Text(
                    text = product.name,
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    style = RenvelinTheme.styles.tasksProduct
                )
            }

            // No key function is passed here, so rows are identified by their position in the
            // list.
            p1.items(productTasks.size) { index ->
                val task = productTasks[index]
                // Activity label depends on the material type; unknown types get no label
                var activityName = when (task.getType(task)) {
                    // The task is passed to its own getType call, and the result picks which
                    // string resource to show.
                    MaterialType.PRESENTATION -> stringResource(R.string.material_presentation)
                    MaterialType.TEST -> stringResource(R.string.material_test)
                    MaterialType.VIDEO -> stringResource(R.string.material_video)
                    else -> ""
                }

                // lowercase() does not depend on the locale, and an empty label stays empty.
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
}
