package mobi.renvelin.android.ui.nuevo.lpu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.medicalCase.DrugItem
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.clinical.SelectableDrug
import mobi.renvelin.android.ui.nuevo.point_shop.LoadingBlockLazy2
import mobi.renvelin.android.ui.nuevo.tools.MBTextField
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout

@Composable
fun ChooseDrugScreen(
    onBackClick: () -> Unit,
    search: String,
    onSearchChanged: (String) -> Unit,
    items: LazyPagingItems<DrugItem>?,
    onItemClick: (DrugItem) -> Unit,
    selectedIds: List<Int>
) {
    RenvelinBaseHeaderLayout(
        title = stringResource(R.string.my_clin_cases_drug_add),
        onBackClick = onBackClick
    ) {
        MBTextField(
            hint = stringResource(R.string.my_clin_case_drug_search_hint),
            value = search,
            onValueChange = onSearchChanged,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Divider(color = RenvelinTheme.colors.divider)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LoadingBlockLazy2<DrugItem>(items) { item ->
                // Drugs that are already selected are not offered again
                if (selectedIds.contains(item.id))
                    return@LoadingBlockLazy2

                SelectableDrug(
                    text = item.lable,
                    selected = false,
                    onClick = { onItemClick(item) }
                )
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = RenvelinTheme.colors.divider
                )
            }
        }
    }
}

@Composable
@Preview
private fun ChooseDrugScreenPreview() {
    ChooseDrugScreen(
        onBackClick = {},
        search = "",
        onSearchChanged = {},
        items = null,
        onItemClick = {},
        selectedIds = emptyList()
    )
}
