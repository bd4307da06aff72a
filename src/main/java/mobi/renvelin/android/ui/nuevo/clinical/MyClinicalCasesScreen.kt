/*
 * Shows four lists of medical case items under a tabbed header, where each list is a nullable
 * input and each tab has its own scroll state. MyClinicalCasesScreen draws a fixed-height header
 * with back and add buttons and a horizontally scrolling tab row. It keeps the selected tab index
 * in saveable state and passes the matching list and LazyListState to MyClinCasesLoadingBlock.
 * That block turns a null list into a spinner, an empty list into a no-data message, and any other
 * list into divided rows whose clicks return the tapped item through onItemClick.
 */
package mobi.renvelin.android.ui.nuevo.clinical

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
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
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.news.MedicalCaseItem
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.materials.MaterialTab
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseLayout

/**
 * Draws one tab's content, treating a null list as loading and an empty list as having no data, so
 * these two cases look different to the user.
 */
@Composable
fun MyClinCasesLoadingBlock(
    state: LazyListState,
    list: List<MedicalCaseItem>?,
    onItemClick: (MedicalCaseItem) -> Unit
) {
    // The wrapping Column provides the ColumnScope that Modifier.weight on the LazyColumn below
    // needs.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only null selects the spinner. An empty but non-null list falls into the else branch and
        // is handled there.
        when (list) {
            null -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
            else -> {
                if (list.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = stringResource(R.string.no_data),
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                } else {
                    // weight(1f) gives the list the remaining height of the Column. The state
                    // comes from the caller, so the scroll position belongs to the tab and not to
                    // this block.
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        state = state,
                    ) {

                        // Items are addressed by index rather than by element so the divider check
                        // below can tell whether a row is the last one.
                        items(list.count()) { index ->
                            val currentItem = list[index]
                            // Missing date, status or title become empty strings. Only the first
                            // image is used, and imageUrl is null when imageList is null or empty.
                            MyClinicalCaseItem(
                                date = currentItem.data ?: "",
                                status = currentItem.statusAlias ?: "",
                                title = currentItem.title ?: "",
                                imageUrl = currentItem.imageList?.firstOrNull(),
                                modifier = Modifier
                                    .clickable {
                                        // The whole row is clickable and hands back the exact
                                        // MedicalCaseItem it was built from.
                                        onItemClick(currentItem)
                                    }
                            )
                            // Dividers go only between rows. For three items, a divider follows
                            // index 0 and index 1, and none follows index 2.
                            if (index < list.count() - 1) {
                                Divider(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    color = RenvelinTheme.colors.divider,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Screen entry point: the caller supplies the four tab lists, with null meaning not yet loaded,
 * plus the back, add and item-click callbacks. All tab switching is handled inside this function.
 */
@Composable
fun MyClinicalCasesScreen(
    onBackClick: () -> Unit,
    onAddClick: () -> Unit,
    all: List<MedicalCaseItem>?,
    published: List<MedicalCaseItem>?,
    reviews: List<MedicalCaseItem>?,
    remarks: List<MedicalCaseItem>?,
    onItemClick: (MedicalCaseItem) -> Unit
) {
    // rememberSaveable keeps the chosen tab when the screen is recreated. The values 0 to 3 map to
    // all, published, pending and remarks, and 0 is the starting tab.
    val selectedTab = rememberSaveable {
        mutableStateOf(0)
    }

    // One LazyListState per tab, held here above the tab switch, so returning to a tab restores
    // its own scroll offset even though its list block left composition.
    val allStateScroll = rememberLazyListState()
    val publishedStateScroll = rememberLazyListState()
    val reviewStateScroll = rememberLazyListState()
    val remarkStateScroll = rememberLazyListState()

    RenvelinBaseLayout {
        // The header has a fixed height of 62dp + 44dp = 106dp. It contains the 20dp top gap, the
        // title row, the tab row and the closing divider, and the selected list is laid out
        // beneath it.
        Column(
            modifier = Modifier.height(62.dp + 44.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Back control: the icon has 8dp padding inside the clickable Box, so the touch
                // area is larger than the icon.
                Box(
                    modifier = Modifier
                        .clickable {
                            onBackClick()
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(
                            id = R.drawable.ic_back
                        ),
                        modifier = Modifier.padding(8.dp),
                        contentDescription = null
                    )
                }
                // The title is kept to a single line and ends with an ellipsis instead of wrapping
                // into the fixed-height header.
                Text(
                    text = stringResource(id = R.string.my_clinical_cases),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = RenvelinTheme.styles.screenTitle
                )
                // This weighted spacer takes up the free width and pushes the add button to the
                // far end of the row.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )
                // Add control: tapping it calls onAddClick.
                Box(
                    modifier = Modifier
                        .clickable {
                            onAddClick()
                        }
                ) {
                    Image(
                        painter = painterResource(
                            id = R.drawable.ic_calendar_add
                        ),
                        modifier = Modifier
                            .padding(8.dp)
                            .width(24.dp)
                            ,
                        contentDescription = null
                    )
                }
                Spacer(
                    Modifier.height(10.dp)
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // Horizontal scrolling lets the four tabs overflow the screen width without being
            // squeezed.
            Row(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .horizontalScroll(rememberScrollState()),
                verticalAlignment = Alignment.Top
            ) {
                // A tab's dot appears only when its list is non-null and non-empty, so a loading
                // tab shows no dot. For example, all = null gives false.
                MaterialTab(
                    text = stringResource(id = R.string.my_clinical_tab_all),
                    selected = selectedTab.value == 0,
                    dotEnabled = all?.isNotEmpty() ?: false,
                    null
                ) {
                    selectedTab.value = 0
                }
                // The published tab follows the same pattern with index 1 and the published list.
                MaterialTab(
                    text = stringResource(id = R.string.my_clinical_tab_published),
                    selected = selectedTab.value == 1,
                    dotEnabled = published?.isNotEmpty() ?: false,
                    null
                ) {
                    selectedTab.value = 1
                }
                // The pending tab uses index 2 and the reviews list.
                MaterialTab(
                    text = stringResource(id = R.string.my_clinical_tab_pending),
                    selected = selectedTab.value == 2,
                    dotEnabled = reviews?.isNotEmpty() ?: false,
                    null
                ) {
                    selectedTab.value = 2
                }
                // The remarks tab uses index 3 and the remarks list.
                MaterialTab(
                    text = stringResource(id = R.string.my_clinical_tab_remarks),
                    selected = selectedTab.value == 3,
                    dotEnabled = remarks?.isNotEmpty() ?: false,
                    null
                ) {
                    selectedTab.value = 3
                }
            }
            Spacer(modifier = Modifier.height(11.dp))
            Divider(
                color = RenvelinTheme.colors.divider,
            )
        }

        // Only the selected tab's block is composed at a time. Each branch pairs that tab's list
        // with its own scroll state, and the tab handlers set only values 0 to 3.
        when (selectedTab.value) {
            0 -> {
                MyClinCasesLoadingBlock(allStateScroll, all, onItemClick)
            }
            1 -> {
                MyClinCasesLoadingBlock(publishedStateScroll, published, onItemClick)
            }
            2 -> {
                MyClinCasesLoadingBlock(reviewStateScroll, reviews, onItemClick)
            }
            3 -> {
                MyClinCasesLoadingBlock(remarkStateScroll, remarks, onItemClick)
            }
        }
    }
}

/**
 * The preview passes null for every list, so the default tab 0 shows the loading spinner and no
 * tab shows a dot.
 */
@Preview
@Composable
private fun MyClinicalCasesScreenPreview() {
    MyClinicalCasesScreen (
            onBackClick = {},
            onAddClick = {},
            all = null,
            published = null,
            reviews = null,
            remarks = null,
            onItemClick = {}
        )
}
