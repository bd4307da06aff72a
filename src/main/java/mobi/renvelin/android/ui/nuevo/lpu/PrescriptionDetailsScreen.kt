/*
 * Shows a read-only prescription: date, LPU name and address, notes and the drugs with their
 * quantities, under a header with a title and a back action. Everything is drawn in one
 * LazyColumn. A single fixed "info" item holds the disclaimer and the labelled blocks. Each drug
 * then gets its own lazy item. The screen keeps no state of its own: the caller passes in every
 * value, and back presses go to onBackClick.
 */
package mobi.renvelin.android.ui.nuevo.lpu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.pharm.PharmCaseDrug
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.point_shop.OrderBlockFormTitle
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout

@Composable
fun PrescriptionDetailsScreen(
    onBackClick: () -> Unit,
    date: String?,
    lpu: String,
    address: String,
    notes: String,
    items: List<PharmCaseDrug>
) {
    RenvelinBaseHeaderLayout(
        title = stringResource(R.string.prescription_details_title),
        onBackClick = onBackClick,
    ) {
        LazyColumn {
            // The string key "info" gives this block a stable identity in the list. The drug items
            // after it have no keys, so they are identified by position.
            item("info") {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.presciption_disclaimer),
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 8.dp,
                        bottom = 8.dp,
                    ),
                    style = RenvelinTheme.styles.shopDisclaimer
                )
                Spacer(modifier = Modifier.height(16.dp))
                Column(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null date is shown as an empty string, so the block keeps its label and
                    // layout even when no date is known.
                    OrderBlockFormTitle(
                        title = stringResource(R.string.prescription_date_label),
                        gap = 8.dp,
                        content = {
                            Text(
                                text = date ?: "",
                                style = RenvelinTheme.styles.shopOrderDetailsStatus
                            )
                        }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    OrderBlockFormTitle(
                        title = stringResource(R.string.lpu),
                    ) {
                        Text(
                            text = lpu,
                            style = RenvelinTheme.styles.prescriptionListLpu
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = address,
                            style = RenvelinTheme.styles.prescriptionListLpuAddress
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    OrderBlockFormTitle(
                        title = stringResource(R.string.shop_order_details_note),
                    ) {
                        Text(
                            text = notes,
                            style = RenvelinTheme.styles.shopOrderDetailsValue
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // The empty content lambda makes this only a section heading. The drug rows
                    // under it are separate lazy items, so they are composed on demand instead of
                    // inside this block.
                    OrderBlockFormTitle(
                        title = stringResource(R.string.prescription_drugs_label),
                    ) {}
                }
            }
            // One item is made per index and the drug is read back with items[idx]. With an empty
            // list, only the info block appears, as the preview below shows.
            items(items.size) { idx ->
                val it = items[idx]
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the title all width left after the spacer and quantity, so
                    // the quantity stays at the row's end. A null drug title is shown as an empty
                    // string.
                    LpuDrugItem(
                        title = it.drug.title ?: "",
                        modifier = Modifier.weight(1f)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The quantity is shown with an "x " prefix, so a qty of 2 reads "x 2".
                    Text(
                        text = "x ${it.qty}",
                        style = RenvelinTheme.styles.shopProductItemPrice
                    )
                }
                // This spacer sits outside the Row but inside the same lazy item, so it adds 8 dp
                // below each drug row.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

/**
 * This preview uses placeholder text, empty notes and no drugs, so it shows the info block with an
 * empty drug section.
 */
@Preview("Empty")
@Composable
private fun PrescriptionDetailsScreenPreview() {
    PrescriptionDetailsScreen(
        onBackClick = {},
        date = "...",
        lpu = "LPU",
        address = "Address",
        notes = "",
        items = emptyList()
    )
}
