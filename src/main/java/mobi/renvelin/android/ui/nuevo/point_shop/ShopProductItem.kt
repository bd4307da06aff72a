/*
 * Draws one point-shop product row in Compose: the product image, with an optional overlay and a
 * pre-order or best-before label beneath it, on the left, and the title, description and purchase
 * controls on the right. The caller owns every flag and the count; this composable keeps no
 * product state of its own and only reports taps through the callbacks. The "afu" look (red row
 * tint and image overlay) appears only when afuAvailable and available are both true. When
 * available is false, an out-of-stock text replaces all purchase controls, including the afu
 * button.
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

import coil.compose.rememberImagePainter

import com.google.android.material.textview.MaterialTextView

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.utils.hasHtmlTags

/**
 * Taps on the image, the gap beside it and the title/description block all go to onItemClick,
 * while the add and afu controls report through their own callbacks. count defaults to 1 and is
 * handed unchanged to ShopAddButton, along with onChange, onAdd and the plus/minus/add flags.
 */
@Composable
fun ShopProductItem(
    afuAvailable: Boolean,
    canAddAfu: Boolean,
    onAfuClick: () -> Unit,
    image: String,
    title: String,
    description: String,
    available: Boolean,
    count: Int = 1,
    plusAvailable: Boolean,
    minusAvailable: Boolean,
    addAvailable: Boolean,
    onChange: (Int, Int) -> Unit,
    onAdd: (Int) -> Unit,
    onItemClick: () -> Unit,
    isPreOrder: Boolean,
    bestBefore: String?
) {
    // Both flags are required, so an afu product that is out of stock (afuAvailable true,
    // available false) gets a transparent background.
    val backgroundColor = if (afuAvailable && available) {
        colorResource(R.color.afu_red)
    } else Color.Transparent

    // The tint sits on the outer row and the padding on the inner one, so the colour runs under
    // the 16dp padding to the row's edges.
    Row(modifier = Modifier.background(backgroundColor)) {

        Row(modifier = Modifier.padding(16.dp)) {
            Column {

                // The white box sits behind the image, so transparent areas and the empty margins
                // left by ContentScale.Fit show white rather than the red tint.
                Box(modifier = Modifier.background(Color.White)) {
                    // Coil shows the circular placeholder drawable while the URL loads, then
                    // crossfades in the image, scaled to fit entirely inside the 100dp square.
                    Image(
                        rememberImagePainter(
                            data = image,
                            builder = {
                                crossfade(true)
                                placeholder(DataBindingAdapters.getCircularDrawable(LocalContext.current))
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(100.dp)
                            .clickable { onItemClick.invoke() },
                        contentScale = ContentScale.Fit
                    )
                    // It is declared after the product image inside the same Box, so it is drawn
                    // on top of it, at the Box's default top-start alignment.
                    if (afuAvailable && available) {
                        Image(
                            painter = painterResource(id = R.drawable.afu_small_top),
                            contentDescription = ""
                        )
                    }
                }
                // Pre-order takes precedence: when isPreOrder is true, bestBefore is ignored even
                // if set, as in the preview below.
                if (isPreOrder) {
                    // The 100dp width matches the image, so the centred label lines up under it.
                    Text(
                        text = stringResource(R.string.shop_pre_order_label),
                        modifier = Modifier
                            .width(100.dp)
                            .padding(top = 16.dp),
                        textAlign = TextAlign.Center,
                        style = RenvelinTheme.styles.shopPreOrderLabel
                    )
                } else if(bestBefore != null) {
                    // bestBefore is passed into the format string exactly as given; it is never
                    // parsed or reformatted here.
                    Text(
                        text = stringResource(R.string.shop_best_before, bestBefore),
                        modifier = Modifier
                            .width(100.dp)
                            .padding(top = 16.dp),
                        textAlign = TextAlign.Center,
                        style = RenvelinTheme.styles.shopProductItemDescription
                    )

                }

            }
            // The gap is clickable and 100dp tall like the image, so a tap between the image and
            // the text still opens the item.
            Spacer(
                modifier = Modifier
                    .size(16.dp, 100.dp)
                    .clickable { onItemClick.invoke() })
            Column {
                // Only the title and description are inside this clickable area; the purchase
                // controls below it are outside it.
                Column(modifier = Modifier.clickable {
                    onItemClick.invoke()
                }) {
                    // With softWrap false the title stays on one line and is ellipsized at the
                    // edge; a second line appears only if the title contains an explicit line
                    // break.
                    Text(
                        text = title,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 2,
                        style = RenvelinTheme.styles.shopProductItemTitle
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The result of hasHtmlTags decides whether the text goes through an Android
                    // TextView or through a plain Compose Text.
                    if (description.hasHtmlTags()) {
                        // HTML descriptions are shown in a classic TextView so the spans are rendered
                        val html = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        // factory creates the MaterialTextView once, and update assigns the
                        // freshly parsed spans on each recomposition. The view sets no line limit,
                        // so the fixed 70dp height is what bounds long HTML.
                        AndroidView(
                            modifier = Modifier.height(70.dp),
                            factory = ::MaterialTextView,
                            update = {
                                it.text = html
                            }
                        )
                    } else {
                        // As with the title, four lines appear only through explicit line breaks;
                        // otherwise the text is ellipsized on one line.
                        Text(
                            text = description,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 4,
                            style = RenvelinTheme.styles.shopProductItemDescription,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                if (available) {
                    Column() {
                        Row(modifier = Modifier.fillMaxWidth()) {
                            // weight(1f) lets the add control take the full row width.
                            ShopAddButton(
                                onAdd,
                                true,
                                addAvailable = addAvailable,
                                count = count,
                                plusAvailable = plusAvailable,
                                minusAvailable = minusAvailable,
                                onChange = onChange,
                                modifier = Modifier.weight(1f)
                            )
                        }
                        // The afu button is shown whenever afuAvailable is true; canAddAfu changes
                        // only its colour and whether a tap does anything.
                        if (afuAvailable) {
                            Spacer(modifier = Modifier.height(5.dp))
                            Row(
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        if (canAddAfu) {
                                            colorResource(R.color.afu_red_2)
                                        } else colorResource(R.color.gray3),
                                        RoundedCornerShape(4.dp)
                                    )
                                    .height(40.dp)
                                    .clickable {
                                        // When canAddAfu is false the tap is received but
                                        // onAfuClick is not called, and the button stays grey
                                        // (gray3).
                                        if (canAddAfu) onAfuClick.invoke()
                                    }
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.send_afu),
                                    contentDescription = ""
                                )
                            }
                        }
                    }
                } else {
                    Text(
                        text = stringResource(R.string.shop_product_out_of_stock),
                        style = RenvelinTheme.styles.shopOutOfStock
                    )
                }
            }
        }
    }
}

/**
 * The preview sets both isPreOrder and bestBefore, so only the pre-order label renders. With
 * canAddAfu false it shows the grey afu button.
 */
@Preview
@Composable
private fun ShopProductItemPreview() {
    ShopProductItem(
        afuAvailable = true,
        canAddAfu = false,
        onAfuClick = {},
        image = "",
        title = "Title",
        description = "Description",
        available = true,
        count = 1,
        plusAvailable = true,
        minusAvailable = false,
        addAvailable = false,
        onChange = { _, _ -> },
        onAdd = {},
        onItemClick = {},
        isPreOrder = true,
        bestBefore = "2022-02-02"
    )
}
