/*
 * Draws a task list screen in Compose: a fixed-height header with a back button, a one-line title
 * and a sort toggle, above a body that changes with the current sort. TaskListItem draws one
 * clickable card with product, title and a date/time/type line next to an image. TasksScreen holds
 * no state of its own. It receives both a grouped and a sorted form of the tasks, reads only the
 * one that matches `sort`, and hands back, sort and task clicks to the caller through callbacks.
 * The previews feed fake materials to show the filled, empty and loading states.
 */
package mobi.renvelin.android.ui.nuevo.tasks

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.materials.Material
import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.home.HomeRoundedCornersImageUrl
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseLayout
import mobi.renvelin.android.ui.nuevo.tools.drawColoredShadow
import mobi.renvelin.android.ui.nuevo.tools.fake.FakeMaterialParameterProvider
import mobi.renvelin.android.ui.nuevo.tools.fake.provideFakeMaterial
import mobi.renvelin.android.ui.screens.today.TasksFragment

@Composable
fun TaskListItem(
    title: String,
    product: String,
    date: String,
    time: String,
    type: String,
    url: String,
    onClick: () -> Unit,
) {
    val elevation = 4.dp
    val shape = RoundedCornerShape(6.dp)

    // Modifier order matters here: the 16dp outer padding comes first, so the shadow and the click
    // area both sit inside that margin, and the margin itself does not react to taps.
    Card(modifier = Modifier
        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
        .fillMaxWidth()
        .drawColoredShadow(
            color = RenvelinTheme.colors.shadow,
            alpha = 0.3f,
            shadowRadius = 10.dp,
            offsetY = 2.dp
        )
        .clickable(onClick = onClick),
        shape = shape,
        elevation = elevation) {
        Column(modifier = Modifier.padding(8.dp)) {
            Row {
                // weight(1f) gives the text column all width left after the 16dp spacer and the
                // image, so long text wraps and then ellipsizes at three lines instead of pushing
                // the image out.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = product,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = RenvelinTheme.styles.tasksProduct
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = RenvelinTheme.styles.homeRegular
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    // Joins the three values with " • ", e.g. "26 june 2021 • 9:00 • test". Empty
                    // values are not dropped, so an empty date yields " • 9:00 • test".
                    Text(
                        text = listOf(date, time, type).joinToString(" • "),
                        style = RenvelinTheme.styles.homeSmallGrey
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                HomeRoundedCornersImageUrl(url)
            }
        }
    }
}

@Preview
@Composable
private fun TaskListItemPreview() {
    // Fixed sample strings; "test" is passed as the image url.
    TaskListItem(
        title = "Title",
        product = "Product",
        date = "26 june 2021",
        time = "9:00",
        type = "test",
        url = "test",
        onClick = { }
    )
}

@Composable
fun TasksScreen(
    title: String,
    onBackClick: () -> Unit,
    groupedTasks: List<Pair<Material, List<MaterialItemContract>>>?,
    sortedTasks: List<Pair<MaterialItemContract, Material>>?,
    onTaskClick: (MaterialItemContract) -> Unit,
    sort: TasksFragment.Sort,
    onSortChange: () -> Unit,
) {
    RenvelinBaseLayout {
        // The fixed 78dp height matches 20dp top spacer + 40dp row + 17dp spacer + the divider's
        // default 1dp thickness.
        Column(modifier = Modifier.height(78.dp)) {
            Spacer(modifier = Modifier.height(20.dp))

            Row(modifier = Modifier.height(40.dp), verticalAlignment = Alignment.CenterVertically) {
                // The 8dp padding is on the image inside the clickable Box, so the tap target is
                // larger than the icon itself.
                Box(modifier = Modifier.clickable { onBackClick() }) {
                    Image(painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = null,
                        modifier = Modifier.padding(8.dp),
                        colorFilter = ColorFilter.tint(RenvelinTheme.colors.mint)
                    )
                }
                // weight(1f) makes the title fill the space between the back icon and the sort
                // label, ellipsizing at one line.
                Text(
                    text = title,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = RenvelinTheme.styles.screenTitle
                )
                // Default shows its own string and every other sort value shows Date's string,
                // each with " ↓" appended. The end padding sits outside clickable and the 8dp
                // padding sits inside it, which widens the touch area without moving the label's
                // outer margin.
                Text(
                    text = when (sort) {
                        TasksFragment.Sort.Default -> TasksFragment.Sort.Default
                        else -> TasksFragment.Sort.Date
                    }.id.let { stringResource(it) } + " ↓",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 8.dp)
                        .clickable { onSortChange() }
                        .padding(8.dp),
                    maxLines = 1,
                    style = RenvelinTheme.styles.materialSort
                )
            }

            Spacer(modifier = Modifier.height(17.dp))
            Divider(color = RenvelinTheme.colors.divider)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            Column {
                // Default reads only groupedTasks and Date reads only sortedTasks. Any other sort
                // value leaves the body empty, while the header still shows the Date label.
                when (sort) {
                    TasksFragment.Sort.Default -> {
                        // A null list is treated as still loading and shows a centred spinner. An
                        // empty list shows the no_data text. Only a non-empty list builds the lazy
                        // list.
                        if (groupedTasks == null) {
                            Box(modifier = Modifier.fillMaxSize()) {
                                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                            }
                        } else if (groupedTasks.isEmpty()) {
                            Box(modifier = Modifier.fillMaxSize()) {
                                Text(stringResource(R.string.no_data),
                                    modifier = Modifier.align(Alignment.Center))
                            }
                        } else {
                            // GroupedTasksListContent is passed as LazyColumn's content, so it
                            // must return a LazyListScope lambda built from the groups and the
                            // click callback.
                            LazyColumn(content = GroupedTasksListContent(groupedTasks, onTaskClick))
                        }
                    }

                    TasksFragment.Sort.Date -> {
                        if (sortedTasks == null) {
                            Box(modifier = Modifier.fillMaxSize()) {
                                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                            }
                        } else if (sortedTasks.isEmpty()) {
                            Box(modifier = Modifier.fillMaxSize()) {
                                Text(stringResource(R.string.no_data),
                                    modifier = Modifier.align(Alignment.Center))
                            }
                        } else {
                            // Each pair here is ordered (task, material), the reverse of the
                            // grouped form's (material, tasks).
                            LazyColumn(content = SortedTasksListContent(sortedTasks, onTaskClick))
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

@Preview
@Composable
private fun TasksScreenPreview() {
    // Shows two groups, each holding every fake provider value. The sorted list pairs the first
    // fake value with a fake material. The trailing empty lambda is onSortChange.
    TasksScreen(
        title = "Title ".repeat(3),
        onBackClick = { },
        groupedTasks = List(2) { provideFakeMaterial() to FakeMaterialParameterProvider().values.toList() },
        sortedTasks = List(2) { FakeMaterialParameterProvider().values.first() to provideFakeMaterial() },
        onTaskClick = { },
        sort = TasksFragment.Sort.Default,
    ) { }
}

@Preview
@Composable
private fun TasksScreenPreviewNoData() {
    // Empty lists take the no_data branch.
    TasksScreen(
        title = "Title ".repeat(3),
        onBackClick = { },
        groupedTasks = emptyList(),
        sortedTasks = emptyList(),
        onTaskClick = { },
        sort = TasksFragment.Sort.Default,
    ) { }
}

@Preview
@Composable
private fun TasksScreenPreviewLoading() {
    // Null lists take the loading branch with the spinner.
    TasksScreen(
        title = "Title ".repeat(3),
        onBackClick = { },
        groupedTasks = null,
        sortedTasks = null,
        onTaskClick = { },
        sort = TasksFragment.Sort.Default,
    ) { }
}
