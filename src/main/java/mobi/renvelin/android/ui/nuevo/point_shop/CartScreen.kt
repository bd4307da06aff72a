/*
 * Renders the shop cart as a stateless Compose screen. The caller owns all data (order and
 * pre-order item lists, selected tab, loading flags) and gets every user action through callbacks.
 * Inside a header layout with a back action, it shows a spinner while either loading flag is set.
 * Otherwise it shows two tabs with quantity badges, the selected tab's list or empty state, and a
 * continue button whenever either list has items. A tab click only calls onTabChange, and the
 * screen switches once the caller passes the new index back in as tab.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.shop.Order
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.materials.MaterialTab
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton
import mobi.renvelin.android.ui.screens.shop.cart.CartItem

/**
 * Only tab values 0 and 1 render content. Any other value still shows the tabs and possibly the
 * continue button, but no list or empty state.
 */
@Composable
fun CartScreen(
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    orderItems: List<CartItem>,
    preOrderItems: List<CartItem>,
    onAdd: (CartItem, Int) -> Unit,
    loading: Boolean,
    lastOrder: Order?,
    canBeAdded: (CartItem, Int) -> Boolean,
    onRemove: (CartItem) -> Unit,
    updatePreOrderLoading: Boolean,
    continueProgress: Boolean,
    onPreorderAdd: (CartItem) -> Unit,
    onPreorderRemove: (CartItem) -> Unit,
    tab: Int,
    onTabChange: (Int) -> Unit
) {
    RenvelinBaseHeaderLayout(
        stringResource(R.string.shop_cart_title),
        onBackClick = onBackClick,
        hasDivider = false
    ) {

        // Either flag replaces the whole body, tabs and continue button included, so nothing can
        // be switched or submitted during a load.
        if (loading || updatePreOrderLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else {

            Row(
                Modifier.padding(start = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The badge sums quantities rather than counting lines, so items with qty 2 and
                // qty 3 give 5. An empty list passes null instead of 0. remember(onTabChange)
                // keeps the same click lambda across recompositions until the callback itself
                // changes.
                MaterialTab(
                    text = stringResource(R.string.cart_tab_order),
                    selected = tab == 0,
                    badge = if (orderItems.isNotEmpty()) orderItems.sumOf { it.qty } else null,
                    onClick = remember(onTabChange) { { onTabChange(0) } }
                )
                MaterialTab(
                    text = stringResource(R.string.cart_tab_preorder),
                    selected = tab == 1,
                    badge = if (preOrderItems.isNotEmpty()) preOrderItems.sumOf { it.qty } else null,
                    onClick = remember(onTabChange) { { onTabChange(1) } }
                )
            }

            when (tab) {
                0 -> {
                    // This check runs first, so an empty cart with a previous order shows that
                    // order, and the empty message appears only when lastOrder is null.
                    if (orderItems.isEmpty() && lastOrder != null) {
                        LazyColumn {
                            // CartOrderLazyColumn is called with its data and the result is
                            // invoked on this LazyListScope to emit the rows. The same pattern is
                            // used for the other two lists.
                            CartOrderLazyColumn(lastOrder)(this)
                        }
                    } else if (orderItems.isEmpty()) {
                        // weight(1f) lets the empty state take the height left over by the tabs
                        // and the continue button, centring its text in that area.
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                modifier = Modifier,
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = stringResource(R.string.shop_cart_empty),
                                    modifier = Modifier.widthIn(max = 250.dp),
                                    textAlign = TextAlign.Center,
                                    style = RenvelinTheme.styles.shopCartEmptyCart
                                )
                                Spacer(modifier = Modifier.height(16.dp))
                                // The catalog button reuses onBackClick, so it leaves the cart the
                                // same way the header back action does.
                                RenvelinButton(
                                    R.string.shop_cart_goto_catalog,
                                    onClick = onBackClick
                                )
                            }
                        }
                    } else {
                        // The list state is remembered only while this branch is composed, so
                        // switching to the other tab and back starts the list at the top again.
                        LazyColumn(
                            modifier = Modifier.weight(1f),
                            state = rememberLazyListState()
                        ) {
                            // Quantity changes go through canBeAdded, onAdd and onRemove, and the
                            // caller is expected to pass back updated orderItems for the list and
                            // badge to change.
                            CartItemsLazyColumn(
                                orderItems = orderItems,
                                canBeAdded = canBeAdded,
                                onAdd = onAdd,
                                onRemove = onRemove
                            )(this)
                        }
                    }
                }

                1 -> {
                    // Unlike the order tab, the pre-order tab has no previous-order fallback and
                    // no catalog button when it is empty.
                    if (preOrderItems.isEmpty()) {
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                modifier = Modifier,
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = stringResource(R.string.shop_preorder_empty),
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    textAlign = TextAlign.Center,
                                    style = RenvelinTheme.styles.shopCartEmptyCart
                                )
                            }
                        }
                    } else {
                        LazyColumn(
                            modifier = Modifier.weight(1f),
                            state = rememberLazyListState()
                        ) {
                            CartPreOrderLazyColumn(
                                preOrderItems,
                                onPreorderAdd,
                                onPreorderRemove
                            )(this)
                        }
                    }
                }
            }

            // The button depends on both lists, not on the selected tab. For example, an empty
            // pre-order tab still shows it when the order tab has items.
            if (orderItems.isNotEmpty() || preOrderItems.isNotEmpty()) {

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(24.dp))

                    // continueProgress only drives the button's progress display. onNextClick is
                    // passed through unchanged.
                    RenvelinButton(
                        titleResId = R.string.shop_cart_continue_button,
                        onClick = onNextClick,
                        progress = continueProgress,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 65.dp)
                    )
                    Spacer(modifier = Modifier.height(40.dp))
                }
            }
        }
    }
}

@Preview
@Composable
fun CartScreenPreview() {
    // The preview passes true for both loading and updatePreOrderLoading, so it renders only the
    // spinner.
    CartScreen(
        {},
        {},
        emptyList(),
        emptyList(),
        { _, _ -> },
        true,
        null,
        { _, _ -> true },
        {},
        true,
        false,
        {},
        {},
        0,
        {}
    )
}
