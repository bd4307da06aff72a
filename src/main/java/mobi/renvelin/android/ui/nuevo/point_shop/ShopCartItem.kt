/*
 * Draws one shopping-cart row: a product image loaded from a URL, a title clipped to two lines, a
 * quantity control delegated to ShopAddButton, an optional trash button, and an optional pre-order
 * note. It holds no state of its own. Every callback is handed on unchanged, so the caller owns
 * the cart data and redraws the row when it changes.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.Image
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

/**
 * count defaults to 1. A null onDelete hides the trash button. preOrderCount is read only when
 * isPreOrder is true.
 */
@Composable
fun ShopCartItem(
    image: String,
    title: String,
    count: Int = 1,
    plusAvailable: Boolean,
    minusAvailable: Boolean,
    addAvailable: Boolean,
    onChange: (add: Int, initial: Int) -> Unit,
    onAdd: (count: Int) -> Unit,
    onDelete: (() -> Unit)? = null,
    isPreOrder: Boolean,
    preOrderCount: Int
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Coil loads the image string with a crossfade and shows the drawable from
                // DataBindingAdapters until it arrives. The 100dp square with Fit scaling keeps
                // the whole picture visible inside that box.
                Image(
                    painter = rememberImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(image)
                            .crossfade(true)
                            .placeholder(
                                DataBindingAdapters.getCircularDrawable(LocalContext.current)
                            )
                            .build()
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(100.dp),
                    contentScale = ContentScale.Fit
                )
            }
            // This gap is 16dp wide and as tall as the image. Its width is one of the two numbers
            // the pre-order note's start padding is built from.
            Spacer(Modifier.size(16.dp, 100.dp))
            // The fixed 100dp height matches the image, so the weighted spacer below can push the
            // button row down to the image's bottom edge.
            Column(
                modifier = Modifier.height(100.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = RenvelinTheme.styles.shopProductItemTitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // This spacer takes whatever height the title leaves over. With a one-line title
                // the controls still sit at the bottom of the 100dp column.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The arguments are passed by position, so their order must match
                    // ShopAddButton's parameter list. weight(1f) gives it the row width left over
                    // after the trash button.
                    ShopAddButton(
                        onAdd,
                        false,
                        addAvailable,
                        count,
                        plusAvailable,
                        minusAvailable,
                        onChange,
                        modifier = Modifier.weight(1f)
                    )
                    // The 8dp gap and the 36dp trash target are added only when a delete callback
                    // exists. Otherwise the add button fills the whole row.
                    if(onDelete != null) {
                        Spacer(Modifier.width(8.dp))
                        Box(
                            modifier = Modifier
                                .size(36.dp)
                                .clickable(onClick = onDelete),
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_trash),
                                contentDescription = null
                            )
                        }
                    }
                }
            }
        }
        // The start padding is 16 + 100 = 116dp, which is the spacer width plus the image width.
        // This lines the note up under the title column, inside the outer 16dp padding. Change it
        // whenever the image size or that spacer changes.
        if (isPreOrder)
            Text(
                text = stringResource(id = R.string.shop_cart_pre_order, preOrderCount),
                modifier = Modifier.padding(start = (16 + 100).dp, top = 12.dp),
                style = RenvelinTheme.styles.shopCartPreOrder,
                textAlign = TextAlign.Center
            )
    }
}

/**
 * The preview fills every flag so that the trash button and the pre-order note both render.
 */
@Preview
@Composable
private fun ShopCartItemPreview() {
    ShopCartItem(
        image = "",
        title = "Title",
        count = 1,
        plusAvailable = true,
        minusAvailable = false,
        addAvailable = false,
        onChange = { _, _ -> },
        onAdd = {},
        onDelete = {},
        isPreOrder = true,
        preOrderCount = 1
    )
}
