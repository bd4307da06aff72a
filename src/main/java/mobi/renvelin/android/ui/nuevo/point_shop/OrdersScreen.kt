/*
 * Shows the user's shop orders as a paged list under a header with a back action, one tappable row
 * per order. OrdersScreen turns each Order from the paging items into three display strings and
 * passes them, with a click callback, to OrderItem. OrderItem knows nothing about Order or paging,
 * which lets the preview render it with plain strings. A tap on a row hands the original Order
 * back to the caller through onClick.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.paging.compose.LazyPagingItems
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.shop.Order
import mobi.renvelin.android.ui.nuevo.RenvelinColors
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout

@Composable
fun OrdersScreen(
    onBackClick: () -> Unit,
    items: LazyPagingItems<Order>,
    onClick: (Order) -> Unit
) {

    RenvelinBaseHeaderLayout(
        title = stringResource(R.string.shop_my_orders_title),
        onBackClick = onBackClick
    ) {
        // The lambda gets each Order as it. Every call builds that order's strings and draws the
        // row followed by its divider.
        LoadingBlockLazy2<Order>(items) {

            // If crmId is null, the literal "..." fills the number placeholder, so the row still
            // gets a title before the id is known.
            val title = stringResource(
                R.string.shop_order_item_number,
                it.crmId ?: "..."
            )

            // A missing status or translation gives an empty line instead of hiding the row; the
            // address is the order's city and warehouse, whichever are known.
            val status: String = it.orderStatus?.translation?.name ?: ""
            // With a city title "A" and no warehouse this gives "A". With both it gives "A, B",
            // and with neither an empty string.
            val address: String = listOfNotNull(it.city?.translation?.title, it.warehouse?.translation?.title).joinToString(", ")

            // The click lambda captures the current Order it, so each row reports its own order
            // rather than a shared value.
            OrderItem(
                title = title,
                status = status,
                address = address,
                onClick = { onClick(it) }
            )

            // The divider is inset 16dp on both sides, so it lines up with the row's inner
            // padding.
            Divider(
                color = RenvelinColors.divider,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
    }
}

@Composable
fun OrderItem(
    title: String,
    status: String,
    address: String,
    onClick: () -> Unit
) {

    // clickable comes before padding, so the 16dp padding is part of the touch and ripple area.
    // Swapping the two would shrink the tappable region to the content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A fixed 64dp tinted square keeps the icon column the same width on every row,
            // whatever the text length.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(64.dp)
                    .background(
                        RenvelinTheme.colors.mintLight,
                        shape = RoundedCornerShape(4.dp)
                    )
            ) {

                // A null contentDescription keeps screen readers on the text lines and off the
                // decorative cart icon.
                Image(
                    painter = painterResource(R.drawable.ic_shop_cart_withdrawn),
                    contentDescription = null
                )
            }

            Spacer(modifier = Modifier.width(16.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title and address may wrap to two lines and the status is held to one.
                // Longer text is cut with an ellipsis, so the row height stays bounded.
                Text(
                    text = title,
                    style = RenvelinTheme.styles.shopOrderItemTitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                Spacer(modifier = Modifier.height(2.dp))

                Text(
                    text = status,
                    style = RenvelinTheme.styles.shopOrderItemStatus,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.height(2.dp))

                Text(
                    text = address,
                    style = RenvelinTheme.styles.shopOrderItemAddress,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}

/**
 * Placeholder strings are enough here because OrderItem needs no Order or paging source.
 */
@Composable
@Preview(showBackground = true)
private fun OrderItemPreview() {

    OrderItem(
        title = "Title",
        status = "Status",
        address = "Address",
        onClick = {}
    )
}
