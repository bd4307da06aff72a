/*
 * Renders a materials screen with a fixed header (back button, one-line title, info button and
 * four tabs) above a body that shows the list for the selected tab. The selected index lives in
 * saveable state. Tapping a tab writes 0–3 into it, and the `when` at the bottom recomposes to the
 * matching list. Tabs 0–2 take plain lists and go through LoadingBlock, which shows a spinner for
 * null, a no-data message for an empty list, and a lazy column otherwise. Tab 3 takes paged items
 * and builds its own column. Each tab has its own LazyListState created at screen level, so
 * switching tabs keeps each list's scroll position.
 */
package mobi.renvelin.android.ui.nuevo.materials

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.materials.Presentation
import mobi.renvelin.android.model.entities.materials.Test
import mobi.renvelin.android.model.entities.materials.Video
import mobi.renvelin.android.model.entities.news.NewsClinicalInterfase
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseLayout

/**
 * Handles three cases. Null means the data has not arrived yet and shows a centered spinner. An
 * empty list shows the centered no_data string. Any other list is rendered item by item through
 * content. The caller supplies state, so the scroll position outlives this block leaving and
 * re-entering composition.
 */
@Composable
fun <T> LoadingBlock(state: LazyListState, items: List<T>?, content: @Composable (T) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when {
            items == null -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
            items.isEmpty() -> Box(modifier = Modifier.fillMaxSize()) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = stringResource(R.string.no_data)
                )
            }
            else -> {
                // weight(1f) gives the list whatever height the Column has left after its other
                // children.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    state = state,
                    contentPadding = PaddingValues(4.dp, 4.dp)
                ) {
                    // Items are emitted by position with no key; for a list of three, content is
                    // called with items[0], items[1] and items[2] in that order.
                    items(items.size) { index ->
                        val el = items[index]
                        content(el)
                    }
                }
            }
        }
    }
}

/**
 * Paged counterpart of LoadingBlock. Null still shows the spinner, but emptiness is judged by
 * itemCount. That count is 0 both before the first page loads and when the source has nothing, so
 * both cases show no_data. T is not tied to the paged item type, so the caller picks it.
 */
@Composable
fun <T> LoadingBlockLazy(state: LazyListState, items: LazyPagingItems<*>?, content: @Composable (T) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when {
            items == null -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
            items.itemCount == 0 -> Box(modifier = Modifier.fillMaxSize()) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = stringResource(R.string.no_data)
                )
            }
            else -> {
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    state = state,
                    contentPadding = PaddingValues(4.dp, 4.dp)
                ) {
                    // The paged items are untyped here; each loaded item is handed to content as T
                    @Suppress("UNCHECKED_CAST")
                    items(items as LazyPagingItems<Any>) { item ->
                        content(item as T)
                    }
                }
            }
        }
    }
}

@Composable
fun MaterialTabsScreen(
    title: String,
    onBackClick: () -> Unit,
    tests: List<Test>?,
    onTestClick: (Test) -> Unit,
    presentations: List<Presentation>?,
    onPresentationClick: (Presentation) -> Unit,
    videos: List<Video>?,
    onVideoClick: (Video) -> Unit,
    lazyCases: LazyPagingItems<NewsClinicalInterfase>? = null,
    onCaseClick: (NewsClinicalInterfase) -> Unit,
    onInfoClick: () -> Unit,
    defaultSelectedTab: Int = 0
) {

    // rememberSaveable keeps the tab index across configuration changes. defaultSelectedTab is
    // read only when the state is first created, so later changes to it are ignored.
    val selected = rememberSaveable { mutableStateOf(defaultSelectedTab) }

    // One list state per tab, created outside the `when`, so each tab's scroll position is kept
    // while another tab is shown.
    val testListState = rememberLazyListState()
    val presentationListState = rememberLazyListState()
    val videoListState = rememberLazyListState()
    val caseListState = rememberLazyListState()

    RenvelinBaseLayout() {
        // The header height is fixed at 106 dp. It holds a 20 dp spacer, the title row, a 4 dp
        // spacer, the tab row, an 11 dp spacer and the divider.
        Column(modifier = Modifier.height(106.dp)) {
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Box(
                    modifier = Modifier.clickable(onClick = onBackClick),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painterResource(R.drawable.ic_back),
                        contentDescription = null,
                        modifier = Modifier.padding(8.dp)
                    )
                }
                Text(
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    text = title,
                    style = RenvelinTheme.styles.screenTitle
                )
                // defaultMinSize gives the info button a touch area of at least 40 by 40 dp.
                Box(
                    modifier = Modifier
                        .defaultMinSize(40.dp, 40.dp)
                        .clickable(onClick = onInfoClick)
                ) {
                    Image(
                        painterResource(R.drawable.ic_info_filled_white),
                        contentDescription = null,
                        modifier = Modifier.padding(8.dp)
                    )
                }
            }

            Spacer(modifier = Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.padding(10.dp, 0.dp)
            ) {
                // The third argument is true when some test has an empty results list; a null
                // tests list gives false.
                MaterialTab(
                    stringResource(R.string.tabLableMaterialTest),
                    selected.value == 0,
                    tests?.any { it.test.results.isEmpty() } ?: false,
                    onClick = { selected.value = 0 }
                )
                // True when some presentation has a null or empty result_time; a null list gives
                // false.
                MaterialTab(
                    stringResource(R.string.tabLableMaterialPresentation),
                    selected.value == 1,
                    presentations?.any { it.result_time.isNullOrEmpty() } ?: false,
                    onClick = { selected.value = 1 }
                )
                // A video counts when its resultTime is null or empty. It also counts when
                // resultTime is set, hasTests() is true, and its test's results list exists and is
                // empty. A missing inner test or null results yields false through == true.
                // Example: resultTime set, hasTests true and results empty gives true.
                MaterialTab(
                    stringResource(R.string.tabLableMaterialVideo),
                    selected.value == 2,
                    videos?.any { video ->
                        if (video.resultTime.isNullOrEmpty()) true
                        else {
                            if (video.hasTests()) {
                                video.test.test?.results?.isEmpty() == true
                            } else false
                        }
                    } ?: false,
                    onClick = { selected.value = 2 }
                )
                // The practice tab's flag is always false; the paged cases are not inspected for
                // it.
                MaterialTab(
                    stringResource(R.string.tabLableMaterialPractice),
                    selected.value == 3,
                    false,
                    onClick = { selected.value = 3 }
                )
            }
            Spacer(modifier = Modifier.height(11.dp))
            Divider(color = RenvelinTheme.colors.divider)
        }
        // Any index other than 0–3 leaves the area below the header empty.
        when (selected.value) {
            0 -> {
                // TestItemContent(onTestClick) yields a function that is immediately invoked with
                // each row's item; the other list tabs follow the same pattern.
                LoadingBlock(testListState, tests) { TestItemContent(onTestClick)(it) }
            }
            1 -> {
                LoadingBlock(
                    presentationListState,
                    presentations
                ) { PresentationItemContent(onPresentationClick)(it) }
            }
            2 -> {
                LoadingBlock(videoListState, videos) { VideoItemContent(onVideoClick)(it) }
            }
            3 -> {
                // When the paged items are null, the practice body stays blank, with no spinner,
                // unlike LoadingBlockLazy.
                if (lazyCases != null) {
                    // Counts as empty only once appending reports the end of pagination with zero
                    // items. During the first load, itemCount is 0 but the end has not been
                    // reached, so no_data is not shown.
                    val isEmpty = lazyCases.loadState.append.endOfPaginationReached && lazyCases.itemCount == 0
                    when {
                        isEmpty -> Box(modifier = Modifier.fillMaxSize()) {
                            Text(
                                modifier = Modifier.align(Alignment.Center),
                                text = stringResource(R.string.no_data)
                            )
                        }
                    }
                    // The column is emitted whether or not the empty message was shown; its item
                    // definitions come from MaterialTabsScreenCasesList.
                    LazyColumn(
                        state = caseListState,
                        content = MaterialTabsScreenCasesList(lazyCases, onCaseClick)
                    )
                }
            }
        }
    }
}

@Preview(backgroundColor = 0xFFFF0000)
@Composable
private fun MaterialTabsScreenPreview() {
    // Arguments follow the parameter order. Empty lists for tests, presentations and videos make
    // tabs 0–2 show no_data, null cases leave tab 3 blank, and the selected tab defaults to 0.
    MaterialTabsScreen(
        "test",
        {},
        emptyList(),
        {},
        emptyList(),
        {},
        emptyList(),
        {},
        null,
        {},
        {}
    )
}
