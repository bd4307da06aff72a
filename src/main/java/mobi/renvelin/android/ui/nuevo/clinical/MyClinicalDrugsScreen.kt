/*
 * Renders a drug-picking screen: a search field above a list of rows, each showing a drug label
 * with a check mark when selected. The screen keeps no state of its own: the search text, the item
 * list and the loading flag come from the caller, and edits and taps go back out through
 * onSearchChanged and onItemClick. The caller is expected to supply new values, which then show up
 * on the next recomposition. Below the divider, exactly one of three states is drawn: a spinner, a
 * "no data" message, or the list.
 */
package mobi.renvelin.android.ui.nuevo.clinical

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.MBTextField
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout
import mobi.renvelin.android.ui.screens.clinical.ClinicalCaseDrugsViewModel

/**
 * One tappable, full-width row; the whole row is the click target, and the check mark only
 * reflects the selected flag passed in.
 */
@Composable
fun SelectableDrug(text: String, selected: Boolean, onClick: () -> Unit) {
    // With bottom alignment, a label that wraps onto several lines keeps the check mark level with
    // its last line.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // Weight 1 gives the label all width left after the spacer and icon box, so long text
        // wraps instead of pushing the check mark off screen.
        Text(
            text = text,
            style = RenvelinTheme.styles.myClinCaseSelectDrug,
            modifier = Modifier.weight(1F)
        )

        Spacer(modifier = Modifier.width(8.dp))

        // The 24dp box is drawn even when unselected, so toggling selection never changes the
        // label's available width or re-wraps it.
        Box(modifier = Modifier.size(24.dp)) {
            if (selected) {
                Image(painter = painterResource(id = R.drawable.ic_check), contentDescription = null)
            }
        }
    }
}

@Preview(name = "SelectableDrug", showBackground = true)
@Composable
private fun SelectableDrugPreview() {
    Column {
        // Five repetitions of "text " give a label long enough to show wrapping in both selected
        // and unselected states.
        SelectableDrug(text = "text ".repeat(5), selected = true) { }
        SelectableDrug(text = "text ".repeat(5), selected = false) { }
    }
}


@Composable
fun MyClinicalDrugsScreen(
    onBackClick: () -> Unit,
    search: String,
    onSearchChanged: (String) -> Unit,
    items: List<ClinicalCaseDrugsViewModel.SelectedDrugItem>,
    loadProgress: Boolean,
    onItemClick: (ClinicalCaseDrugsViewModel.SelectedDrugItem) -> Unit
) {
    RenvelinBaseHeaderLayout(
        stringResource(R.string.my_clin_cases_drug_add),
        onBackClick
    ) {

        MBTextField(
            stringResource(R.string.my_clin_case_drug_search_hint),
            search,
            onSearchChanged,
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        Divider(color = RenvelinTheme.colors.divider)


        // Weight 1 lets this area fill the header layout's height left below the search field and
        // divider.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // Loading is checked first, so a spinner replaces the list even when items is
            // non-empty.
            if (loadProgress) {
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(
                            Alignment.Center
                        )
                    )
                }

            } else if (items.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize()) {
                    Text(
                        text = stringResource(R.string.no_data),
                        modifier = Modifier.align(Alignment.Center)
                    )
                }

            } else {
                LazyColumn(modifier = Modifier.weight(1f)) {
                    // Each row's click sends back its own item; for three items, dividers follow
                    // indices 0 and 1 only.
                    items(items.size) { idx ->
                        val item = items[idx]

                        SelectableDrug(
                            item.drug.lable,
                            item.selected
                        ) { onItemClick(item) }

                        // No divider after the last item
                        if (idx < items.size - 1) {
                            Divider(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                color = RenvelinTheme.colors.divider
                            )
                        }
                    }
                }
            }

        }
    }
}

@Preview(name = "MyClinicalDrugsScreen", showBackground = false)
@Composable
private fun MyClinicalDrugsScreenPreview() {
    // An empty list with loading off previews the "no data" state.
    MyClinicalDrugsScreen(
        {},
        "", {},
        listOf(),
        false
    ) {}
}
