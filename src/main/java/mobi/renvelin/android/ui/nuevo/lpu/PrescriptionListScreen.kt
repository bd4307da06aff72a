/*
 * Builds a paged prescription list screen in Compose: a header row with a title and an add button,
 * a scrolling list of prescription rows, and a bottom bar. PrescriptionListScreen receives the
 * paging items and two click callbacks from its caller and holds no state of its own. It maps each
 * PharmCaseItem into plain strings for PrescriptionListItem, so the row composable knows nothing
 * about the entity type. The two preview functions render the screen and a single row with
 * placeholder values.
 */
package mobi.renvelin.android.ui.nuevo.lpu

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.pharm.PharmCaseItem
import mobi.renvelin.android.ui.nuevo.RenvelinColors
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.home.RenvelinBottomBar
import mobi.renvelin.android.ui.nuevo.point_shop.LoadingBlockLazy2
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseLayout

/**
 * Lays out the screen; items may be null, and the preview relies on that to draw the layout
 * without paging data.
 */
@Composable
fun PrescriptionListScreen(
    onAddClick: () -> Unit,
    items: LazyPagingItems<PharmCaseItem>?,
    onItemClick: (PharmCaseItem) -> Unit,
) {
    RenvelinBaseLayout {
        Column {
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(modifier = Modifier.width(16.dp))
                // Limited to one ellipsized line so a long title cannot push the add icon out of
                // the header row.
                Text(
                    text = stringResource(R.string.hospitals_help),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = RenvelinTheme.styles.screenTitle,
                )
                // This weighted spacer takes all free width, so the add icon always sits at the
                // right end of the header.
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier.clickable {
                        onAddClick()
                    },
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The 8dp padding around the 24dp icon enlarges the tappable Box to about
                    // 40dp.
                    Image(
                        painter = painterResource(id = R.drawable.ic_calendar_add),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(8.dp)
                            .width(24.dp),
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
            }
            Spacer(modifier = Modifier.height(15.dp))
            Divider(
                color = RenvelinTheme.colors.divider,
            )
        }
        // The weight lets the list take the height left between the header and the bottom bar.
        Column(modifier = Modifier.weight(1f)) {
            // The lambda renders one paging item as a row followed by an inset divider.
            LoadingBlockLazy2<PharmCaseItem>(items) { item ->
                PrescriptionListItem(
                    id = item.id.toString(),
                    date = item.date,
                    title = item.medicalInstitution?.medicalTranslation?.name
                        ?: "",
                    address = item.medicalInstitution?.medicalTranslation?.address
                        ?: "",
                    onClick = {
                        onItemClick(item)
                    }
                )
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = RenvelinColors.divider
                )
            }
        }

        RenvelinBottomBar(
            1
        )
    }
}
@Preview
@Composable
private fun PrescriptionListScreenPreview() {
    PrescriptionListScreen(
        onAddClick = {},
        items = null,
        onItemClick = {}
    )
}

/**
 * Draws one prescription row from plain strings: date and id on the first line, then the
 * institution name and its address.
 */
@Composable
fun PrescriptionListItem(
    id: String,
    date: String,
    title: String,
    address: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            }
            .padding(horizontal = 16.dp, vertical = 2.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = date,
                style = RenvelinTheme.styles.prescriptionDate
            )
            Text(
                text = id,
                style = RenvelinTheme.styles.prescriptionDate
            )
        }
        Text(
            text = title,
            style = RenvelinTheme.styles.prescriptionListLpu
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = address,
            style = RenvelinTheme.styles.prescriptionListLpuAddress
        )
    }
}
/**
 * Shows a row filled with literal placeholder strings and a no-op click handler.
 */
@Preview
@Composable
fun PrescriptionListItemPreview() {
    PrescriptionListItem(
        id = "id",
        date = "date",
        title = "title",
        address = "address",
        onClick = {}
    )
}
