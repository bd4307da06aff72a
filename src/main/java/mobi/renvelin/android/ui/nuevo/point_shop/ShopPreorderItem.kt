/*
 * Renders one preorder product card: a 100dp image beside a title and a status line, then a row of
 * two equal-width buttons. The status line and the add button both depend on readyToBuy. When it
 * is zero, the card shows the preorder count with the date and disables the add button. Otherwise
 * it shows the ready quantity with the date and enables the button. The composable holds no state
 * and passes both callbacks straight to the buttons.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import coil.compose.rememberImagePainter
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton

@Composable
fun ShopPreorderItem(
    image: String,
    title: String,
    onAdd: () -> Unit,
    onDelete: () -> Unit,
    preOrderCount: Int,
    readyToBuy: Int,
    date: String
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Coil loads the image from the given data with a crossfade, showing the circular
                // placeholder drawable until it arrives; ContentScale.Fit keeps the whole image
                // inside the 100dp square.
                Image(
                    painter = rememberImagePainter(
                        data = image,
                        builder = {
                            crossfade(true)
                            placeholder(DataBindingAdapters.getCircularDrawable(LocalContext.current))
                        }
                    ),
                    modifier = Modifier.size(100.dp),
                    contentScale = ContentScale.Fit,
                    contentDescription = null
                )
            }

            Spacer(modifier = Modifier.width(16.dp))

            // The fixed 100dp height matches the image, so the weighted spacer below pushes the
            // status text down to the image's bottom edge.
            Column(
                modifier = Modifier.height(100.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Two lines with an ellipsis keep a long title from crowding the status line out
                // of the fixed-height column.
                Text(
                    text = title,
                    style = RenvelinTheme.styles.shopProductItemTitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Spacer(modifier = Modifier.weight(1f))

                // For example, preOrderCount 3 with readyToBuy 0 formats shop_cart_pre_order_date
                // with 3 and the date. readyToBuy 2 instead formats shop_cart_pre_order_qty with 2
                // and the date, in the "available" style.
                if (readyToBuy == 0) {
                    Text(
                        text = stringResource(R.string.shop_cart_pre_order_date, preOrderCount, date),
                        style = RenvelinTheme.styles.shopCartPreOrder
                    )
                } else {
                    Text(
                        text = stringResource(R.string.shop_cart_pre_order_qty, readyToBuy, date),
                        style = RenvelinTheme.styles.shopCartPreOrderAvailable
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Both enabled and shadow test readyToBuy > 0, so the button is active and raised only
            // when some units are ready. Equal weights with the delete button split the row width
            // evenly around the 24dp gap.
            RenvelinButton(
                titleResId = R.string.cart_preorder_add_to_order,
                onClick = onAdd,
                enabled = readyToBuy > 0,
                modifier = Modifier.weight(1f),
                shadow = readyToBuy > 0
            )
            Spacer(modifier = Modifier.width(24.dp))
            // Delete is always enabled and uses a white background with grey text.
            RenvelinButton(
                text = stringResource(id = R.string.cart_preorder_delete),
                onClick = onDelete,
                modifier = Modifier.weight(1f),
                enabled = true,
                bgColor = RenvelinTheme.colors.white,
                textColor = RenvelinTheme.colors.greyNew
            )
        }
    }
}

@Composable
@Preview
private fun ShopPreorderItemPreview() {
    // Previews the readyToBuy 0 case: the preorder-count text and a disabled add button.
    ShopPreorderItem(
        image = "",
        title = "Title",
        onAdd = {},
        onDelete = {},
        preOrderCount = 1,
        readyToBuy = 0,
        date = "2022-01"
    )
}
