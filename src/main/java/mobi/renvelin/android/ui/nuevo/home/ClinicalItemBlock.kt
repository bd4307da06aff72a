/*
 * Renders one clinical news entry as a clickable row in a lazy list. The row draws its title, data
 * and logo through HomeCasesItem and is followed by a divider inset 16 dp on each side. A tap
 * passes the entry to the callback given at construction.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.model.entities.news.NewsClinicalInterfase
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

internal class ClinicalItemBlock(
    private val onClinicalItemClick: (NewsClinicalInterfase) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, interfase: NewsClinicalInterfase?) {
        // A null entry renders nothing, neither the row nor its divider.
        interfase?.let {
            Box(modifier = Modifier.clickable { onClinicalItemClick(it) }) {
                HomeCasesItem(it.title, it.data, it.logo)
            }
            Divider(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                color = RenvelinTheme.colors.divider
            )
        }
    }
}
