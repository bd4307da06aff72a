/*
 * Builds the point-shop screen inside the shared shop header layout: a scrolling list with an
 * intro block and paged commodity rows, and a search field below the list. The header gets its
 * counters and click handlers straight from the parameters. The screen itself holds only each
 * row's chosen quantity; adds, clicks, quantity changes and search edits all go back through the
 * caller's callbacks. canBeAdded decides which quantities a row shows and allows, and ensureAdd
 * receives any quantity it rejects. What the list shows depends on the paging load state.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.shop.Commodity
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.auth.AuthField
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseShopHeaderLayout
import mobi.renvelin.android.utils.SPManager

@Composable
fun ShopScreen(
    isAFUAvailable: Boolean,
    commodities: LazyPagingItems<Commodity>?,
    onBackClick: () -> Unit,
    onCartClick: () -> Unit,
    onInfoClick: () -> Unit,
    onGammaOrderClick: () -> Unit,
    commodityPoints: Int,
    points: Int,
    cartItems: Int,
    onAdd: (commodity: Commodity, amount: Int) -> Unit,
    onItemClick: (commodity: Commodity, amount: Int) -> Unit,
    search: String,
    onSearchChange: (String) -> Unit,
    canBeAdded: (commodity: Commodity, amount: Int) -> Boolean,
    ensureAdd: (commodity: Commodity, newAmount: Int) -> Unit,
) = RenvelinBaseShopHeaderLayout(
    title = stringResource(R.string.shop_title),
    onBackClick = onBackClick,
    onCartClick = onCartClick,
    onInfoClick = onInfoClick,
    onGammaOrderClick = onGammaOrderClick,
    commodityPoints = commodityPoints,
    points = points,
    cartItems = cartItems,
) {
    // weight(1f) gives the list the space left over after the divider and search box, so those two
    // stay visible while the list scrolls.
    LazyColumn(
        modifier = Modifier
            .weight(1f),
        contentPadding = PaddingValues(top = 0.dp),
    ) {
        item("header") {
            // The intro text is read once here, and its emptiness decides both text blocks below.
            // When it is empty, the built-in disclaimer resource is used instead.
            val txt = SPManager.getShopIntroText()
            // HTML intro texts are flattened: the inline CSS rule and line breaks are stripped
            val (text, style) = if (txt.isEmpty()) {
                stringResource(R.string.shop_disclaimer) to RenvelinTheme.styles.shopDisclaimer
            } else {
                (HtmlCompat.fromHtml(SPManager.getShopIntroText(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                    .replace("body { line-height: 1.42; } ", "").replace("\n","")) to RenvelinTheme.styles.shopDisclaimer
            }
            Text(text, style = style, modifier = Modifier.padding(horizontal = 16.dp))
            if(isAFUAvailable) {
                // The AFU notice is also chosen by whether the main intro text is empty, not the
                // ZSU text. With an empty intro it always shows the afu_no_limit resource. With a
                // non-empty intro it always shows the ZSU text, flattened the same way.
                val (NOtext, NOstyle) = if (txt.isEmpty()) {
                    stringResource(R.string.afu_no_limit) to RenvelinTheme.styles.shopDisclaimerRed
                } else {
                    (HtmlCompat.fromHtml(SPManager.getShopIntroZSUText(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                        .replace("body { line-height: 1.42; } ", "").replace("\n","")) to RenvelinTheme.styles.shopDisclaimerRed
                }
                Text(NOtext, style = NOstyle, modifier = Modifier.padding(horizontal = 16.dp))
            }
            Spacer(Modifier.height(12.dp))
        }
        // A null commodities value and a running refresh both show only the full-list spinner.
        // Rows, or the empty view, appear only after a refresh has finished.
        if (commodities != null && commodities.loadState.refresh !is LoadState.Loading) {
            if (commodities.itemCount == 0) {
                item(key = "empty_data") { EmptyDataView() }
            } else {
                items(
                    items = commodities,
                ) { commodity ->
                    var count by remember { mutableStateOf(1) }
                    // The displayed count falls to 0 when canBeAdded rejects the current count.
                    // Plus is enabled only if count + 1 would be accepted, and minus only above 1.
                    // For example, with count 3 and canBeAdded(commodity, 4) false, plus is
                    // disabled. An add with amount 0 is sent to onAdd as 1.
                    ShopProductItem(
                        afuAvailable = commodity?.afu_charity_available == 1,
                        canAddAfu = commodity?.afuCharityOutOfStock != 1,
                        onAfuClick = { onItemClick(commodity!!, count) },
                        image = commodity!!.translation.logo ?: "",
                        title = commodity.translation.name ?: "",
                        description = commodity.translation.description ?: "",
                        available = true,
                        count = if (canBeAdded(commodity, count)) count else 0,
                        plusAvailable = canBeAdded(commodity, count + 1),
                        minusAvailable = count > 1,
                        addAvailable = true,
                        onChange = { amount, _ ->
                            if (canBeAdded(commodity, amount)) {
                                // Only accepted quantities are stored, so the count shown next to
                                // this row stays within what canBeAdded allows.
                                count = amount
                            } else {
                                // A rejected quantity leaves count unchanged and is passed to
                                // ensureAdd, which decides what happens next.
                                ensureAdd(commodity, amount)
                            }
                        },
                        onAdd = { amount -> onAdd(commodity, if (amount == 0) 1 else amount) },
                        onItemClick = { onItemClick(commodity, count) },
                        isPreOrder = commodity.canBePreOrdered(),
                        bestBefore = commodity.bestBefore,
                    )

                    Divider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = RenvelinTheme.colors.divider
                    )
                }
                // While the next page appends, a spinner is added after the last row.
                if (commodities.loadState.append is LoadState.Loading) {
                    item(key = "loading") { ProgressBar() }
                }
            }
        } else {
            item(key = "main_loading") { ProgressBar() }
        }
    }

    // This divider sits under the list and separates it from the search field.
    Divider(color = RenvelinTheme.colors.divider)
    Box(
        modifier = Modifier
            .background(RenvelinTheme.colors.background)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The field shows the caller's search value and reports each edit through onSearchChange.
        // Filtering, if any, happens outside this screen.
        AuthField(
            hint = stringResource(R.string.shop_order_city_search_hint),
            value = search,
            onValueChange = onSearchChange,
            colorText = RenvelinTheme.colors.black,
            colorHint = RenvelinTheme.colors.gray,
            colorUnderline = RenvelinTheme.colors.mint,
        )
    }
}

/**
 * With null commodities, the preview shows only the header block and the full-list spinner.
 * Because isAFUAvailable is true and no intro text is stored, the AFU fallback notice appears as
 * well.
 */
@Preview(showBackground = true)
@Composable
fun ShopScreenPreview() = ShopScreen(
    isAFUAvailable = true,
    commodities = null,
    onBackClick = {},
    onCartClick = {},
    onInfoClick = {},
    onGammaOrderClick = {},
    commodityPoints = 1,
    points = 250,
    cartItems = 1,
    onAdd = { _, _ -> },
    onItemClick = { _, _ -> },
    search = "",
    onSearchChange = { },
    canBeAdded = {_, _ -> true},
    ensureAdd = { _, _ -> }
)
