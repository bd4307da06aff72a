/*
 * Renders the details of one shop order with Compose: a header layout with a back action wraps a
 * lazy list whose first entry stacks labelled blocks for the order number, status, contact person,
 * city, warehouse and note, followed by one row per ordered item. Each item row takes a name and
 * logo from the commodity's translation and passes them, with the quantity, to OrderCommodityItem,
 * which loads the logo through Coil. Every value arrives as a parameter, so the screen keeps no
 * state of its own and only lays out what the caller supplies. Two previews render a single item
 * row and the whole screen with no items.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import kotlin.collections.emptyList
import kotlin.text.repeat
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.shop.CommodityTranslation
import mobi.renvelin.android.model.entities.shop.OrderItem
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout

@Composable
fun OrderDetailsScreen(
    onBackClick: () -> Unit,
    title: String,
    crmId: String?,
    status: String,
    phone: String,
    fullName: String,
    city: String,
    warehouse: String,
    notes: String,
    items: List<OrderItem>,
) {
    RenvelinBaseHeaderLayout(
        title = title,
        onBackClick = onBackClick,
    ) {
        LazyColumn {
            // All order fields sit in this one keyed entry, so they scroll as one block above the
            // commodity rows; those rows pass no key and are told apart by position.
            item(key = "info") {
                Spacer(modifier = Modifier.height(16.dp))
                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                    OrderBlockFormTitle(title = stringResource(id = R.string.shop_order_details_number), 8.dp) {
                        // When crmId is null the number block shows three dots rather than an
                        // empty value.
                        Text(text = crmId?:"...", style = RenvelinTheme.styles.shopOrderDetailsStatus,)
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    OrderBlockFormTitle(title = stringResource(id = R.string.shop_order_details_status), 8.dp) {
                        Text(text = status, style = RenvelinTheme.styles.shopOrderDetailsStatus,)
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    OrderBlockFormTitle(title = stringResource(id = R.string.shop_order_details_person)) {
                        Text(text = phone, style = RenvelinTheme.styles.shopOrderDetailsValue,)
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(text = fullName, style = RenvelinTheme.styles.shopOrderDetailsValue,)
                    }

                    Spacer(modifier = Modifier.height(16.dp))
                    OrderBlockFormTitle(title = stringResource(id = R.string.shop_order_details_city)) {
                        Text(text = city, style = RenvelinTheme.styles.shopOrderDetailsValue,)
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    OrderBlockFormTitle(title = stringResource(id = R.string.shop_order_details_warehouse)) {
                        Text(text = warehouse, style = RenvelinTheme.styles.shopOrderDetailsValue,)
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    OrderBlockFormTitle(title = stringResource(id = R.string.shop_order_details_note)) {
                        Text(text = notes, style = RenvelinTheme.styles.shopOrderDetailsValue,)
                    }
                    Spacer(modifier = Modifier.height(16.dp))

                    // This heading has empty content; the items it labels follow as separate list
                    // entries, so a long order is composed lazily instead of inside this block.
                    OrderBlockFormTitle(
                        title = stringResource(id = R.string.shop_order_details_ordered_items)
                    ) {}
                }
            }

            // Rows are built by index up to items.size, so an empty list leaves only the info
            // block, as the second preview shows.
            items(
                count = items.size,
            ) { index ->
                val item = items[index]
                // Null-safe calls carry a missing commodity or translation through to an empty
                // name here and an empty logo address on the next line, so the row still renders.
                val title = (item.commodity?.translation as CommodityTranslation?)?.name ?: ""
                val image = (item.commodity?.translation as CommodityTranslation?)?.logo ?: ""

                // A null quantity is shown as 0.
                OrderCommodityItem(
                    title = title, image = image, qty = item.quantity ?: 0
                )
            }
        }
    }

}

/**
 * Draws one order line: a 64 dp mint tile holding the commodity image on the left and, beside it,
 * a one-line title above a quantity label and its number.
 */
@Composable
fun OrderCommodityItem(title: String,image: String,qty: Int) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)) {
        Row(
            verticalAlignment = Alignment.CenterVertically, modifier = Modifier
        ) {
            Box(modifier = Modifier
                .size(64.dp)
                .background(
                    RenvelinTheme.colors.mintLight, RoundedCornerShape(4.dp)
                ), contentAlignment = Alignment.Center) {
                // The painter uses whichever ImageLoader the composition provides, so these
                // requests share that loader's configuration.
                val imageLoader = LocalImageLoader.current
                val context = LocalContext.current

                // The image fades in once loaded, and the drawable from
                // DataBindingAdapters.getCircularDrawable is shown until then.
                val painter = rememberImagePainter(ImageRequest.Builder(context).data(image)
                    .crossfade(true)
                    .placeholder(DataBindingAdapters.getCircularDrawable(LocalContext.current)).build(), imageLoader)

                // The image is decorative next to the title text, so it has no content
                // description.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(64.dp),
                    contentScale = ContentScale.Fit
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            Column {
                // The title is cut to one line ending in an ellipsis, so long names keep every row
                // the same height.
                Text(
                    text = title,
                    style = RenvelinTheme.styles.shopOrderItemTitle,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(id = R.string.shop_order_details_qty),
                        style = RenvelinTheme.styles.shopOrderDetailsQtyTitle,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The quantity is printed as a plain integer, for example 3 becomes "3".
                    Text(text = qty.toString(), style = RenvelinTheme.styles.shopProductItemPrice)
                }
            }
        }
    }
}

@Preview
@Composable
private fun OrderCommodityItemPreview() {
    // Repeating "Title " twenty times gives a title long enough to show the one-line ellipsis, and
    // the empty image leaves the tile to the placeholder.
    OrderCommodityItem(
        title = "Title ".repeat(20),
        image = "",
        qty = 1
    )
}

@Preview
@Composable
private fun OrderCommodityItemPreview2() {
    // This previews the full screen with a blank note and no items, so only the info block and the
    // ordered-items heading appear.
    OrderDetailsScreen(
        onBackClick = {},
        title = "Title",
        crmId = "...",
        status = "Status",
        phone = "+38 000 000 00 00",
        fullName = "Full Name",
        city = "City",
        warehouse = "Warehouse",
        notes = "",
        items = emptyList()
    )
}
