/*
 * Draws one order's details as a left-aligned column inside a lazy list item, preceded by a 16 dp
 * top gap. Each section pairs an OrderBlockFormTitle heading, taken from a string resource, with a
 * Text value read from lastOrder, and 16 dp spacers separate the sections. Null fields still get
 * their section with empty text. The order number is the only exception: its whole section is
 * omitted when the value is absent. The closing ordered-items heading has an empty body, so this
 * item adds no rows beneath it.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.shop.Order
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

internal class CartScreenOrderItem(private val lastOrder: Order) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // This spacer sits outside the padded column, so the top gap has no horizontal padding.
        Spacer(Modifier.height(16.dp))
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // A null or empty crmId drops both the number block and its trailing spacer, so no
            // blank gap is left behind.
            if (!lastOrder.crmId.isNullOrEmpty()) {
                // Only this title and the status title pass 8.dp; the other titles use
                // OrderBlockFormTitle's default.
                OrderBlockFormTitle(stringResource(R.string.shop_order_details_number), 8.dp) {
                    Text(
                        text = lastOrder.crmId ?: "...",
                        style = RenvelinTheme.styles.shopOrderDetailsStatus
                    )
                }

                Spacer(Modifier.height(16.dp))
            }

            OrderBlockFormTitle(stringResource(R.string.shop_order_details_status), 8.dp) {
                // Both orderStatus and its translation may be null, and a missing link at either
                // level shows an empty status.
                val orderStatus = lastOrder.orderStatus?.translation

                Text(
                    text = orderStatus?.name ?: "",
                    style = RenvelinTheme.styles.shopOrderDetailsStatus
                )
            }

            Spacer(Modifier.height(16.dp))

            // Phone is shown above name with 8 dp between them, and each falls back to empty text
            // on its own.
            OrderBlockFormTitle(stringResource(R.string.shop_order_details_person)) {
                Text(
                    text = lastOrder.phone ?: "",
                    style = RenvelinTheme.styles.shopOrderDetailsValue
                )

                Spacer(Modifier.height(8.dp))

                Text(
                    text = lastOrder.name ?: "",
                    style = RenvelinTheme.styles.shopOrderDetailsValue
                )
            }

            Spacer(Modifier.height(16.dp))

            OrderBlockFormTitle(stringResource(R.string.shop_order_details_city)) {
                // City and warehouse read title from their translation, while status reads name.
                val orderCity = lastOrder.city?.translation

                Text(
                    text = orderCity?.title ?: "",
                    style = RenvelinTheme.styles.shopOrderDetailsValue
                )
            }

            Spacer(Modifier.height(16.dp))

            OrderBlockFormTitle(stringResource(R.string.shop_order_details_warehouse)) {
                val orderWarehouse = lastOrder.warehouse?.translation

                Text(
                    text = orderWarehouse?.title ?: "",
                    style = RenvelinTheme.styles.shopOrderDetailsValue
                )
            }

            Spacer(Modifier.height(16.dp))

            OrderBlockFormTitle(stringResource(R.string.shop_order_details_note)) {
                Text(
                    text = lastOrder.notes ?: "",
                    style = RenvelinTheme.styles.shopOrderDetailsValue
                )
            }

            Spacer(Modifier.height(16.dp))

            // The empty content lambda means only the heading text is drawn.
            OrderBlockFormTitle(stringResource(R.string.shop_order_details_ordered_items)) {}
        }
    }
}
