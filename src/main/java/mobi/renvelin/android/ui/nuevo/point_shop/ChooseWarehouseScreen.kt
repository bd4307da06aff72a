/*
 * Shows a picker for warehouse entries: a header with a back button and title, a search field, and
 * a paged list below. The caller owns both the search text and the paging data. Edits go out
 * through onSearchChange, and taps go out through onItemClick. The list area shows one of three
 * states: a spinner while the first page loads, a no-data message when nothing came back, or the
 * rows with a trailing spinner while more pages load.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.shop.NpWarehouseTranslation
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.auth.AuthField
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseLayout

/**
 * A null items value is treated the same as a first-page load, so the spinner shows until the
 * caller supplies paging data.
 */
@Composable
fun ChooseWarehouseScreen(
    title: String,
    items: LazyPagingItems<NpWarehouseTranslation>?,
    search: String,
    onSearchChange: (String) -> Unit,
    onBackClick: () -> Unit,
    onItemClick: (NpWarehouseTranslation?) -> Unit,
) {
    // The header column, the search box and the list area are passed as this layout's content in
    // that order.
    RenvelinBaseLayout {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The click handler sits on the Box around the icon, so the 8dp padding also
                // counts as part of the tap area.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.clickable(onClick = onBackClick)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = null,
                        modifier = Modifier.padding(8.dp)
                    )
                }
                // The title is limited to one line and is cut with an ellipsis when it is too
                // long.
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = RenvelinTheme.styles.screenTitle
                )
                // The weighted spacer takes up whatever width is left in the row, which keeps the
                // back icon and title at the start.
                Spacer(modifier = Modifier.weight(1f))
            }
            // Together with the next spacer, this adds 15dp between the header row and the
            // divider.
            Spacer(modifier = Modifier.height(4.dp))
            Spacer(modifier = Modifier.height(11.dp))

            Divider(color = RenvelinTheme.colors.divider)
        }
        Box(
            modifier = Modifier.padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Edits go only to onSearchChange, and the field always displays the search argument
            // passed in by the caller.
            AuthField(
                hint = stringResource(id = R.string.shop_order_city_search_hint),
                value = search,
                onValueChange = onSearchChange,
                colorText = RenvelinTheme.colors.black,
                colorUnderline = RenvelinTheme.colors.mint,
                colorHint = RenvelinTheme.colors.gray
            )
        }
        when {
            // The branches are checked in order. A refresh in progress shows the spinner even when
            // old rows exist. The null check also lets the later branches use items as non-null.
            items == null || items.loadState.refresh is LoadState.Loading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
            // This branch is reached only when the refresh is not loading and zero rows have been
            // loaded, for example an empty search result.
            items.itemCount == 0 -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = stringResource(R.string.no_data),
                        modifier = Modifier
                            .align(Alignment.Center)
                    )
                }
            }
            else -> {
                LazyColumn(
                    contentPadding = PaddingValues(top = 0.dp),
                ) {
                    // Paging can hand over a null entry for a placeholder. Such a row shows an
                    // empty title, and tapping it passes null to onItemClick.
                    items(items) {
                        val title = it?.title ?: ""
                        // The click lambda is remembered, keyed on both the callback and the item,
                        // so it is rebuilt only when one of them changes.
                        CityItem(
                            title,
                            false,
                            Modifier.clickable(onClick = remember(onItemClick, it) { { onItemClick(it) } })
                        )
                        // Each row is followed by a divider inset 16dp on both sides.
                        Divider(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = RenvelinTheme.colors.divider
                        )
                    }
                    // While the next page loads, one extra item with the fixed key
                    // "choose_loading" is added after the rows to show a spinner at the end of the
                    // list.
                    if (items.loadState.append is LoadState.Loading) {
                        item("choose_loading") {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.TopStart
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier.align(Alignment.Center)
                                )
                            }
                        }

                    }
                }

            }
        }
    }
}
