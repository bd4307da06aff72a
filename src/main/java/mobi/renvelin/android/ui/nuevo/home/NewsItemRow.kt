/*
 * Draws one news entry in a lazy list: a clickable item showing its title, data and logo, followed
 * by an inset divider.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import mobi.renvelin.android.model.entities.news.NewsClinicalInterfase
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

internal class NewsItemRow(private val onNewsItemClick: (NewsClinicalInterfase) -> Unit) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, interfase: NewsClinicalInterfase?) {
        // A null item draws nothing, neither the entry nor its divider.
        interfase?.run {
            // Because clickable comes before padding in the chain, the tap area includes the 16 by
            // 12 dp padding around the content.
            HomeNewsItem(
                title,
                data,
                logo,
                Modifier
                    .clickable(onClick = NewsItemClick(onNewsItemClick, this))
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            )
            // The 16 dp horizontal inset lines the divider up with the entry's side padding.
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = RenvelinTheme.colors.divider
            )
        }
    }
}
