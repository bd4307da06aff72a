/*
 * Renders one shopping-cart row in Jetpack Compose: a product image on the left, and beside it the
 * title above a line showing the point price and the quantity, each followed by its localized unit
 * label. The image is fetched through Coil with the image loader the composition provides, and a
 * circular placeholder drawable shows until it loads. Price and quantity arrive ready to display,
 * so the only formatting here is turning the quantity into text. A preview composes the row with
 * sample values.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.Arrangement
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

/**
 * The points value is a preformatted string shown exactly as given, while qty is an Int printed
 * with toString, so 2 appears as "2".
 */
@Composable
fun CartItem(image: String, title: String, qty: Int, points: String) {
    val imageLoader = LocalImageLoader.current
    val context = LocalContext.current
    val request = ImageRequest.Builder(context)
        .data(image)
        .apply {
            // Crossfade fades from the placeholder to the loaded picture instead of swapping it in
            // at once.
            crossfade(true)
            placeholder(DataBindingAdapters.getCircularDrawable(LocalContext.current))
        }
        .build()
    val painter = rememberImagePainter(request = request, imageLoader = imageLoader)

    Row(
        modifier = Modifier.padding(16.dp)
    ) {
        // ContentScale.Fit scales the picture to fit inside the 64 dp square without cropping, so
        // a non-square image leaves empty bands.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            modifier = Modifier
        ) {
            // Titles longer than two lines are cut off and end with an ellipsis, so the title
            // never takes more than two lines of height.
            Text(
                text = title,
                style = RenvelinTheme.styles.shopProductItemTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Spacer(modifier = Modifier.height(6.dp))
            Row (
                horizontalArrangement = Arrangement.SpaceEvenly,
            ){
                // Both halves carry weight 1f, so each gets half of the width left in the column,
                // and the quantity starts at the same horizontal position in every row however
                // long the points text is.
                Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = points,
                        style = RenvelinTheme.styles.shopProductItemPrice
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = stringResource(id = mobi.renvelin.android.R.string.shop_cart_product_point_unit),
                        style = RenvelinTheme.styles.shopProductItemQty
                    )
                }

                Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = qty.toString(),
                        style = RenvelinTheme.styles.shopProductItemPrice
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = stringResource(id = mobi.renvelin.android.R.string.shop_cart_product_qty_unit),
                        style = RenvelinTheme.styles.shopProductItemQty
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun CartItemPreview() {
    CartItem(image = "", title = "Title", qty = 2, points = "9.9")
}
