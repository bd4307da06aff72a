/*
 * Builds the shared screen frame for the Compose UI: a themed base column, a plain header with an
 * optional back button, and a shop header that adds points, an optional Gamma order button and a
 * cart badge. Both header layouts nest inside RenvelinBaseLayout, so the theme is in place before
 * any RenvelinTheme color or style is read. Each header first draws a fixed 78dp block, then gives
 * the caller's content a Column inside a box that fills the remaining space. The shop header also
 * reads SPManager on each composition to decide which points lines and buttons appear.
 */
package mobi.renvelin.android.ui.nuevo.tools

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinMaterialTheme
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.utils.SPManager

/**
 * Wraps every screen in the app theme so the nested layouts can read RenvelinTheme colors and
 * styles; children stack top-down from the start edge.
 */
@Composable
fun RenvelinBaseLayout(
    content: @Composable ColumnScope.() -> Unit
) {
    // The theme has to wrap everything below, because the background color and every header style
    // are looked up from RenvelinTheme inside it.
    RenvelinMaterialTheme {
        Column(
            modifier = Modifier
                .background(RenvelinTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}

/**
 * Draws a title header with an optional back button and divider above the caller's content.
 * Passing null for onBackClick removes the button and keeps the title inset with a 16dp spacer
 * instead.
 */
@Composable
fun RenvelinBaseHeaderLayout(
    title: String,
    onBackClick: (() -> Unit)? = null,
    hasDivider: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    RenvelinBaseLayout {
        // The fixed 78dp matches the parts inside it: the 20dp top spacer, 40dp row and 17dp
        // bottom spacer make 77dp, and the default 1dp divider fills the last dp. With hasDivider
        // false, that last dp stays empty.
        Column(
            modifier = Modifier.height(78.dp)
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier.height(40.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The whole padded box is the tap target, so the 8dp padding around the icon
                // enlarges the touch area as well as spacing the title.
                if (onBackClick != null) {
                    Box(
                        modifier = Modifier.clickable(onClick = onBackClick)
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_back),
                            contentDescription = null,
                            modifier = Modifier.padding(8.dp),
                            colorFilter = ColorFilter.tint(RenvelinTheme.colors.mint)
                        )
                    }
                } else {
                    Spacer(modifier = Modifier.width(16.dp))
                }
                // With no weight, the title measures to its own width. maxLines 1 with ellipsis
                // truncates it only when it reaches the row's edge.
                Text(
                    text = title,
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = RenvelinTheme.styles.screenTitle
                )
            }
            Spacer(modifier = Modifier.height(17.dp))
            if (hasDivider) {
                Divider(
                    color = RenvelinTheme.colors.divider
                )
            }
        }
        // fillMaxSize takes the height left in the parent column after the header, so content
        // starts right below the divider.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column {
                content()
            }
        }
    }
}

/**
 * Shop variant of the header, in which the divider is always drawn. The title takes the free
 * width, and a right-hand cluster shows points, an optional Gamma order button and the cart.
 */
@Composable
fun RenvelinBaseShopHeaderLayout(
    title: String,
    onBackClick: (() -> Unit)? = null,
    onCartClick: () -> Unit,
    onInfoClick: () -> Unit,
    onGammaOrderClick: () -> Unit,
    commodityPoints: Int,
    points: Int,
    cartItems: Int,
    content: @Composable ColumnScope.() -> Unit
) {
    RenvelinBaseLayout {
        Column(
            modifier = Modifier.height(78.dp)
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier.height(40.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (onBackClick != null) {
                    Box(
                        modifier = Modifier.clickable(onClick = onBackClick)
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_back),
                            contentDescription = null,
                            modifier = Modifier.padding(8.dp),
                        )
                    }
                } else {
                    Spacer(modifier = Modifier.width(16.dp))
                }
                // weight(1f) gives the title only the width that the trailing spacer and cluster
                // leave. A long title then ellipsizes instead of pushing the cart off the screen.
                Text(
                    text = title,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = RenvelinTheme.styles.screenTitle
                )
                Spacer(modifier = Modifier.width(16.dp))
                Row(
                    modifier = Modifier.padding(end = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both points lines share one clickable column, so a tap on either one calls
                    // onInfoClick.
                    Column(
                        modifier = Modifier.clickable(onClick = onInfoClick),
                        horizontalAlignment = Alignment.End
                    ) {
                        // The specialization is read during composition. When isPharm holds, a
                        // second line with derived points appears under the commodity points;
                        // otherwise only the commodity line shows.
                        if (SPManager.getSpecialization().isPharm) {
                            Text(
                                text = stringResource(R.string.today_commodity_points, commodityPoints),
                                textAlign = TextAlign.Center,
                                style = RenvelinTheme.styles.shopHeaderCommodityPoints
                            )
                            // Integer arithmetic: commodityPoints 2 and points 1000 give (1000 -
                            // 500) / 6 = 83, with the remainder dropped. The 42 is passed as the
                            // string's second format argument. If points is below commodityPoints
                            // * 250, the result is negative.
                            Text(
                                text = stringResource(R.string.today_points, (points - commodityPoints * 250) / 6, 42),
                                textAlign = TextAlign.Center,
                                style = RenvelinTheme.styles.shopHeaderPoints
                            )
                        } else {
                            Text(
                                text = stringResource(R.string.today_commodity_points, commodityPoints),
                                textAlign = TextAlign.Center,
                                style = RenvelinTheme.styles.shopHeaderCommodityPoints
                            )
                        }
                    }
                    // When is911Allow is true, the Gamma button sits before the separator.
                    // Otherwise the separator gets a 10dp start padding to keep a gap from the
                    // points column.
                    if (SPManager.getUser().is911Allow()) {
                        Box(
                            modifier = Modifier
                                .clickable(onClick = onGammaOrderClick)
                                .padding(6.dp)
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.gamma_logo),
                                contentDescription = null,
                                modifier = Modifier
                                    .width(32.dp)
                                    .height(32.dp)
                            )
                        }
                        // A 1dp by 24dp bar in black10 separates the Gamma button from the cart.
                        Box(
                            modifier = Modifier
                                .padding(start = 0.dp, end = 0.dp)
                                .size(width = 1.dp, height = 24.dp)
                                .background(RenvelinTheme.colors.black10)
                        )
                    } else {
                        Box(
                            modifier = Modifier
                                .padding(start = 10.dp, end = 0.dp)
                                .size(width = 1.dp, height = 24.dp)
                                .background(RenvelinTheme.colors.black10)
                        )
                    }
                    Box(
                        modifier = Modifier
                            .clickable(onClick = onCartClick)
                            .padding(6.dp)
                    ) {
                        // The empty icon is chosen only for exactly zero items; any other count,
                        // negative included, shows the full cart.
                        Image(
                            painter = painterResource(id = if (cartItems == 0) R.drawable.ic_shop_cart_empty else R.drawable.ic_shop_cart_full),
                            contentDescription = null
                        )
                        // The badge is drawn only for positive counts. It is overlaid at the
                        // bottom end of the cart icon inside the same Box.
                        if (cartItems > 0) {
                            Box(
                                modifier = Modifier
                                    .size(15.dp)
                                    .align(Alignment.BottomEnd),
                                contentAlignment = Alignment.Center
                            ) {
                                // Two backgrounds with 1dp padding between them draw a 15dp white
                                // circle under a 13dp red one, which gives the badge a white ring.
                                Box(
                                    modifier = Modifier
                                        .size(15.dp)
                                        .background(RenvelinTheme.colors.white, CircleShape)
                                        .padding(1.dp)
                                        .background(RenvelinTheme.colors.red, CircleShape)
                                        .padding(end = 0.dp, bottom = 0.dp)
                                )
                                // The count text fills the 15dp badge and is centered
                                // horizontally.
                                Text(
                                    text = cartItems.toString(),
                                    modifier = Modifier.fillMaxSize(),
                                    textAlign = TextAlign.Center,
                                    style = RenvelinTheme.styles.shopHeaderCartItems
                                )
                            }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(17.dp))
            Divider(
                color = RenvelinTheme.colors.divider
            )
        }
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column {
                content()
            }
        }
    }
}

/**
 * A title of "Title " repeated ten times overflows the row, which shows the single-line ellipsis
 * with a back button present.
 */
@Preview
@Composable
private fun RenvelinBaseLayoutPreview() {
    RenvelinBaseHeaderLayout(
        title = "Title ".repeat(10),
        onBackClick = { }
    ) {

    }
}

/**
 * With no back callback, the title starts after the 16dp spacer.
 */
@Preview
@Composable
private fun RenvelinBaseLayoutNoBackPreview() {
    RenvelinBaseHeaderLayout(
        title = "Title",
        onBackClick = null
    ) {

    }
}

/**
 * With commodityPoints 1 and points 250, the derived line for an isPharm specialization works out
 * to (250 - 250) / 6 = 0. SPManager is still read here, so which lines and buttons this preview
 * shows depends on its stored state.
 */
@Preview
@Composable
private fun RenvelinBaseShopHeaderLayoutPreview() {
    RenvelinBaseShopHeaderLayout(
        title = "Title Title Title Title Title",
        onBackClick = null,
        commodityPoints = 1,
        points = 250,
        cartItems = 1,
        onCartClick = { },
        onInfoClick = { },
        onGammaOrderClick = { }
    ) {

    }
}
