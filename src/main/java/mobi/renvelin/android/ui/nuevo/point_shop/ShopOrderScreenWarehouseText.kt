/*
 * Draws the warehouse picker row of the order form: a text that takes all free width, followed by
 * a right-arrow icon. With no translation, it shows a hint chosen by delivery type and coloured by
 * the error flag. Otherwise it shows the translation's title. The object fits where a composable
 * lambda with a BoxScope receiver is expected, so the caller can place it inside a box.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.shop.NpWarehouseTranslation
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.screens.shop.ShopChooseWarehouseFragment

// Shows the chosen warehouse title, or a hint when none is chosen yet.
internal class ShopOrderScreenWarehouseText(
    private val translation: NpWarehouseTranslation?,
    private val type: ShopChooseWarehouseFragment.NpType,
    private val warehouseError: Boolean,
) : @Composable BoxScope.() -> Unit {

    @Composable
    override fun invoke(boxScope: BoxScope) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A null translation means nothing is picked yet, so a one-line hint is shown instead
            // of a title.
            if (translation == null) {
                Text(
                    text = stringResource(
                        if (type == ShopChooseWarehouseFragment.NpType.POSTBOX) {
                            R.string.shop_order_hint_postbox
                        } else {
                            R.string.shop_order_hint_warehouse
                        }
                    ),
                    modifier = Modifier.weight(1f),
                    style = RenvelinTheme.styles.visitCreateHint.copy(
                        color = if (warehouseError) {
                            // Red when warehouseError is set, otherwise the muted caption colour.
                            RenvelinTheme.colors.red
                        } else {
                            RenvelinTheme.colors.homeCaptionBlack50
                        }
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            } else {
                // A null title renders as empty text, and longer titles wrap to two lines before
                // being cut with an ellipsis.
                Text(
                    text = translation.title ?: "",
                    modifier = Modifier.weight(1f),
                    style = RenvelinTheme.styles.visitCreateValue,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
            // Both branches give their text weight 1f, so the arrow always keeps its own width at
            // the end of the row.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
            )
        }
    }
}
