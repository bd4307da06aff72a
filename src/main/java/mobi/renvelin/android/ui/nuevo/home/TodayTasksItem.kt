/*
 * Lazy-list item that shows today's tasks, any MaterialItemContract values, in a home pager block
 * with a localized title and an upper-cased "more" label. A tap on the block calls onTasksClick,
 * and a tap on a task passes that task to onTaskClick.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract

internal class TodayTasksItem(
    private val tasks: List<MaterialItemContract>,
    private val onTasksClick: () -> Unit,
    private val onTaskClick: (MaterialItemContract) -> Unit
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        val title = stringResource(id = R.string.today_tasks)
        // Locale.ROOT keeps the upper-casing the same on every device locale.
        val more = stringResource(id = R.string.today_tasks_more).uppercase(Locale.ROOT)
        HomePagerBlock(
            title = title,
            moreTitle = more,
            items = tasks,
            onClick = onTasksClick,
            onItemClick = onTaskClick,
            content = `ComposableSingletons$TodayScreenKt`.lambda_1
        )
    }
}
