/*
 * Renders a screen for picking one medical institution from a paged, searchable list. The caller
 * owns all state: it passes the title, the search text and the paging items, and gets back search
 * edits, back presses and item picks through callbacks. The screen stacks a header (back button,
 * one-line title, divider), a search field, and a body that depends on the load state. The body
 * shows a centred spinner, a "no data" message or a lazy list of LpuItem rows separated by
 * dividers. A trailing spinner is added while the next page loads.
 */
package mobi.renvelin.android.ui.nuevo.lpu

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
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
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items

import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.MedicalInstitutionTranslate
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.auth.AuthField
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseLayout

/**
 * Stateless. Passing null items, as the preview does, shows the loading state instead of an empty
 * list.
 */
@Composable
fun ChooseLpuScreen(
    title: String,
    items: LazyPagingItems<MedicalInstitutionTranslate>? = null,
    search: String,
    onSearchChange: (String) -> Unit,
    onBackClick: () -> Unit,
    onItemClick: (MedicalInstitutionTranslate?) -> Unit,
) {
    RenvelinBaseLayout {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The clickable sits on the Box and the 8dp padding on the image inside it, so the
                // tap area includes the padding around the icon.
                Box(modifier = Modifier.clickable(onClick = onBackClick), contentAlignment = Alignment.Center) {
                    Image(
                        modifier = Modifier.padding(8.dp),
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = null
                    )
                }
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = RenvelinTheme.styles.screenTitle
                )
                Spacer(modifier = Modifier.weight(1f))
            }

            // Together with the next spacer, this puts 15dp between the header row and the
            // divider.
            Spacer(modifier = Modifier.height(4.dp))
            Spacer(Modifier.height(11.dp))

            Divider(color = RenvelinTheme.colors.divider)
        }

        Box(modifier = Modifier.padding(horizontal = 16.dp), contentAlignment = Alignment.TopStart) {
            AuthField(
                hint = stringResource(R.string.shop_order_city_search_hint),
                value = search,
                colorText = RenvelinTheme.colors.black,
                colorHint = RenvelinTheme.colors.gray,
                colorUnderline = RenvelinTheme.colors.mint,
                onValueChange = onSearchChange
            )
        }

        // The null or refresh check comes first, so while a refresh is loading the old item count
        // is not shown as an empty result or as a stale list.
        if (items == null || items.loadState.refresh is LoadState.Loading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        } else if (items.itemCount == 0) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                Text(
                    stringResource(R.string.no_data),
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        } else {
            LazyColumn(
                contentPadding = PaddingValues(
                    top = 0.dp
                )
            ) {
                // The paging items() overload can pass null for an item that is not loaded yet.
                // Such a row shows an empty title, and tapping it calls onItemClick with null.
                items(items) {
                    LpuItem(title = it?.name ?: "", selected = false, modifier = Modifier.clickable {
                        onItemClick(it)
                    })
                    Divider(modifier = Modifier.padding(horizontal = 16.dp), color = RenvelinTheme.colors.divider)
                }

                // The footer spinner is shown only while the next page is appending. Its fixed key
                // keeps it a single stable list entry.
                if (items.loadState.append is LoadState.Loading) {
                    item("choose_loading") {
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun ChooseLpuScreenPreview() {
    // With null items, this preview always renders the loading spinner.
    ChooseLpuScreen(
        title = "Title",
        items = null,
        search = "",
        onSearchChange = {},
        onBackClick = {},
        onItemClick = {}
    )
}

/**
 * Renders one list row as the title with an optional check mark at the end. The caller's modifier
 * comes before the fill and padding, so a clickable passed in covers the full padded width of the
 * row.
 */
@Composable
fun LpuItem(
    title: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp, horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = title,
            style = RenvelinTheme.styles.shopOrderCity
        )

        // Takes the remaining width so the check mark sits at the far end whatever the title's
        // length.
        Spacer(Modifier.weight(1f))

        // ChooseLpuScreen always passes false, so no row on that screen shows the mark.
        if (selected) Image(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )

    }

}

@Preview
@Composable
private fun LpuItemPreview() {
    // Previews an unselected row with a sample title.
    LpuItem(
        title = "Title",
        selected = false
    )
}
