/*
 * Renders a city picker: a header with a back button and title, a search field, and a paged list
 * of cities. The screen keeps no state of its own. The search text, the paging items and every
 * click pass in and out through parameters, so the caller filters by reacting to onSearchChange
 * and supplying new items. The list area shows one of three things, chosen from the paging load
 * states: a full-screen spinner, an empty-data message, or city rows with a trailing spinner while
 * more load. CityItem draws one row and CityLoadingPlaceholder draws that trailing spinner.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import mobi.renvelin.android.model.entities.shop.NpCityTranslation
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.auth.AuthField
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseLayout

/**
 * items defaults to null, and a null value shows the full-screen spinner until the caller supplies
 * paging data.
 */
@Composable
fun ShopChooseCityScreen(
    title: String,
    items: LazyPagingItems<NpCityTranslation>? = null,
    search: String,
    onSearchChange: (String) -> Unit,
    onBackClick: () -> Unit,
    onItemClick: (NpCityTranslation?) -> Unit,
) {
    RenvelinBaseLayout {
        Column {
            Spacer(modifier = Modifier.height(20.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The 8dp padding sits on the image inside the clickable box, so the tap area
                // reaches 8dp beyond the back icon on every side.
                Box(
                    modifier = Modifier
                        .clickable(onClick = onBackClick),
                    contentAlignment = Alignment.Center) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = null,
                        modifier = Modifier.padding(8.dp)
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
            // Together with the next spacer, this leaves 15dp between the header row and the
            // divider.
            Spacer(modifier = Modifier.height(4.dp))
            Spacer(modifier = Modifier.height(11.dp))
            Divider(
                color = RenvelinTheme.colors.divider
            )
        }
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
        ) {
            // The field shows only the search value passed in, so typed text appears only once the
            // caller passes the updated string back.
            AuthField(
                hint = stringResource(R.string.shop_order_city_search_hint),
                value = search,
                onValueChange = onSearchChange,
                colorText = RenvelinTheme.colors.black,
                colorUnderline = RenvelinTheme.colors.mint,
                colorHint = RenvelinTheme.colors.gray
            )
        }
        // The null check comes first so the later branches can use items as non-null. A refresh,
        // such as one started by a new search, replaces any current rows with the spinner.
        if ((items == null || items.loadState.refresh is LoadState.Loading)) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        } else if (items.itemCount == 0) {
            Box(modifier = Modifier.fillMaxSize()) {
                Text(text = stringResource(R.string.no_data), modifier = Modifier.align(Alignment.Center))
            }
        } else {
            LazyColumn(contentPadding = PaddingValues(top = 0.dp)) {
                // item can be null, for example for a paging placeholder. The row then shows an
                // empty title, and a tap passes null to onItemClick, which is why the callback
                // accepts a nullable city.
                items(items) { item: NpCityTranslation? ->
                    CityItem(
                        title = item?.title ?: "",
                        selected = false,
                        modifier = Modifier.clickable { onItemClick(item) },
                    )

                    Divider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = RenvelinTheme.colors.divider
                    )
                }

                // Adds one footer row only while the next page loads. Its fixed key keeps it apart
                // from the city rows.
                if (items.loadState.append is LoadState.Loading) {
                    item(key = "choose_loading") {
                        CityLoadingPlaceholder()
                    }
                }
            }
        }
    }
}

/**
 * Passes null items, so the preview shows the loading spinner.
 */
@Preview(showSystemUi = true)
@Composable
fun ChooseCityScreenPreview() {
    ShopChooseCityScreen(
        title = "Title",
        items = null,
        search = "",
        onSearchChange = {},
        onBackClick = {},
        onItemClick = {}
    )
}

@Composable
fun CityItem(title: String, selected: Boolean, modifier: Modifier = Modifier) {
    // The caller's modifier is applied before the width and padding, so a clickable passed in
    // covers the whole padded row.
    Row(
        modifier = modifier
            .then(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = RenvelinTheme.styles.shopOrderCity
        )

        // Pushes the optional check icon to the row's end.
        Spacer(modifier = Modifier.weight(1f))

        if (selected) {
            Image(
                modifier = Modifier.size(16.dp),
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = null,
            )
        }
    }
}

@Preview
@Composable
private fun CityItemPreview() {
    CityItem(
        title = "Title",
        selected = false
    )
}

/**
 * 16dp padding on each side of a 16dp indicator makes 48dp, which fits inside the 50dp-high
 * footer.
 */
@Composable
fun CityLoadingPlaceholder() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(16.dp)
                .size(16.dp),
            strokeWidth = 2.dp
        )
    }
}
