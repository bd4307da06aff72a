/*
 * Draws the city row of a shop order form. The row shows a one-line hint when no city is set, or
 * the chosen city's title when one is. Both are cut with an ellipsis and followed by a right
 * arrow. The caller supplies the city and the error flag, and the row sets no click handler of its
 * own.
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
import mobi.renvelin.android.model.entities.shop.NpCityTranslation
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

internal class ShopOrderCityField(
    private val city: NpCityTranslation?,
    private val cityError: Boolean,
) {
    /**
     * As a BoxScope extension, this can only be called inside a Box, which places the row.
     */
    @Composable
    fun BoxScope.Content() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The error flag is read only on this branch, so the hint turns red only while no city
            // has been chosen.
            if (city == null) {
                Text(
                    stringResource(R.string.shop_order_hint_city), Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis, maxLines = 1,
                    style = RenvelinTheme.styles.visitCreateHint.copy(
                        color = if (cityError) RenvelinTheme.colors.red else RenvelinTheme.colors.homeCaptionBlack50
                    ),
                )
            } else {
                // A city with a null title shows empty text in the value style, still taking the
                // weighted width.
                Text(
                    city.title ?: "", Modifier.weight(1f), overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = RenvelinTheme.styles.visitCreateValue,
                )
            }
            // Because the text takes weight(1f), the arrow keeps its natural size at the end. Long
            // titles are cut off instead of pushing the arrow out.
            Image(painterResource(R.drawable.ic_arrow_right), null)
        }
    }
}
