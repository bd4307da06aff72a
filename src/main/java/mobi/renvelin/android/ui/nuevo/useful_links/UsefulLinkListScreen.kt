/*
 * Shows a paged list of useful links under a titled header, with the bottom bar below it. Each
 * paged item is cast to a translatable entity, and its translation's title, description and logo
 * fill one row. The row's go-to and info actions call back to the caller. A preview renders the
 * screen with no items and no-op callbacks.
 */
package mobi.renvelin.android.ui.nuevo.useful_links

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import mobi.renvelin.android.model.entities.useful_links.UsefulLink
import mobi.renvelin.android.model.entities.useful_links.UsefulLinkTranslation
import mobi.renvelin.android.ui.nuevo.RenvelinColors
import mobi.renvelin.android.ui.nuevo.home.RenvelinBottomBar
import mobi.renvelin.android.ui.nuevo.point_shop.LoadingBlockLazy2
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout
import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

@Composable
fun UsefulLinkListScreen(
    items: LazyPagingItems<UsefulLink>?,
    onGotoClick: (item: UsefulLink) -> Unit,
    onInfoClick: (item: UsefulLink) -> Unit,
) {
    RenvelinBaseHeaderLayout(title = stringResource(id = R.string.useful_links_list_title)) {

        // weight(1f) gives this box all the column height left over, which keeps the bottom bar
        // added after it pinned below the list.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                LoadingBlockLazy2<UsefulLink>(
                    items = items
                ) {
                    // Every UsefulLink must implement TranslatableEntity, or this cast throws at
                    // runtime. The type argument is erased, so only the TranslatableEntity part is
                    // checked here.
                    val item = it as TranslatableEntity<UsefulLinkTranslation>
                    // orEmpty turns any null translation field into an empty string, so the row
                    // always gets text.
                    UsefulLinkItem(
                        title = item.translation.title.orEmpty(),
                        description = item.translation.description.orEmpty(),
                        image = item.translation.logo.orEmpty(),
                        onGotoClick = { onGotoClick(it) },
                        onInfoClick = { onInfoClick(it) },
                        modifier = Modifier
                            .fillMaxWidth(),
                    )
                    // A divider follows every row, including the last, inset 16dp on both sides.
                    Divider(modifier = Modifier.padding(horizontal = 16.dp), color = RenvelinColors.divider)
                }

            }
        }

        RenvelinBottomBar(3)
    }
}

@Preview
@Composable
private fun UsefulLinkListScreenPreview() {
    // Passes null paging items, so the list block gets no data.
    UsefulLinkListScreen(null, {}, {})
}
