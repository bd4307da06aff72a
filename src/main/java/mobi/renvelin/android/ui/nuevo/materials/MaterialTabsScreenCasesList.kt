/*
 * Adds paged cases to a lazy list: an instance is passed where a LazyListScope builder is
 * expected, and invoke emits one row per loaded case, then a spinner footer while the next page is
 * appending. Clicks go through CaseItemClick to onCaseClick.
 */
package mobi.renvelin.android.ui.nuevo.materials

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import mobi.renvelin.android.model.entities.news.NewsClinicalInterfase
import mobi.renvelin.android.ui.nuevo.RenvelinColors
import mobi.renvelin.android.ui.nuevo.home.HomeCasesItem

internal class MaterialTabsScreenCasesList(
    private val lazyCases: LazyPagingItems<NewsClinicalInterfase>,
    private val onCaseClick: (NewsClinicalInterfase) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Rows are keyed by CaseKey, so Compose keeps each row's state as pages load; a null entry
        // is a placeholder for data not yet loaded and renders nothing.
        scope.items(
            items = lazyCases,
            key = CaseKey
        ) { case ->
            if (case != null) {
                Box(
                    modifier = Modifier.clickable(onClick = CaseItemClick(onCaseClick, case)),
                    contentAlignment = Alignment.TopStart,
                ) {
                    HomeCasesItem(case.title, case.data, case.logo)
                }
                // The divider sits in the same item as its row, so every loaded case gets one,
                // including the last.
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = RenvelinColors.divider,
                )
            }
        }
        lazyCases.apply {
            // Only the append state is checked, so refresh or prepend loading and any
            // LoadState.Error add no footer.
            when {
                loadState.append is LoadState.Loading -> {
                    // Fixed key, so it must never equal a key produced by
                    // CaseKey.
                    scope.item(key = "cases_loading") {
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(Modifier.padding(16.dp))
                        }
                    }
                }
            }
        }
    }
}
