/*
 * Draws a quantity stepper with an optional add action for the point shop. A mint rounded row
 * holds a white inner row with minus, the current count and plus. Tapping minus or plus sends the
 * proposed new count and the step to onChange, while the caller keeps the count and passes it back
 * in. When showAdd is set, a second cell of equal weight hands the current count to onAdd.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

/**
 * The composable holds no state of its own and only reads count to label the middle and build
 * callback values, so the number changes only after the caller updates count in response to
 * onChange. For example, with count 3, tapping minus calls onChange(2, -1).
 */
@Composable
fun ShopAddButton(
    onAdd: (Int) -> Unit,
    showAdd: Boolean,
    addAvailable: Boolean,
    count: Int = 1,
    plusAvailable: Boolean,
    minusAvailable: Boolean,
    onChange: (value: Int, delta: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // IntrinsicSize.Min height lets the add cell's fillMaxHeight match the stepper, which is 33dp
    // plus 2dp of padding on each side.
    Row(
        modifier = Modifier
            .background(RenvelinTheme.colors.mint, RoundedCornerShape(4.dp))
            .height(IntrinsicSize.Min)
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This row and the add cell both have weight 1f, so they split the width evenly when
        // showAdd is true; otherwise this row takes the whole width.
        Row(
            modifier = Modifier
                .padding(2.dp)
                .background(RenvelinTheme.colors.white, RoundedCornerShape(2.dp))
                .height(33.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The click lambda is remembered against onChange and count, so a new lambda is built
            // only when either changes. With minusAvailable false the tap is disabled and the tint
            // drops to mint20; SrcIn replaces the drawable's own colours with the tint.
            Image(
                painter = painterResource(R.drawable.ic_shop_minus),
                contentDescription = null,
                modifier = Modifier
                    .size(34.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .clickable(enabled = minusAvailable, onClick = remember(onChange, count) { { onChange(count - 1, -1) } })
                    .padding(5.dp),
                colorFilter = ColorFilter.tint(
                    color = if (minusAvailable) RenvelinTheme.colors.mint else RenvelinTheme.colors.mint20,
                    blendMode = BlendMode.SrcIn
                )
            )
            // The box fills the width between the two icons so the count centres in what remains.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                Text(
                    text = "$count",
                    modifier = Modifier.align(Alignment.Center),
                    style = RenvelinTheme.styles.shopProductSelectedQty
                )
            }
            // plusAvailable picks the mint or mint20 tint, and a tap sends count + 1 with delta 1
            // to onChange.
            Image(
                painter = painterResource(R.drawable.ic_shop_plus),
                contentDescription = null,
                modifier = Modifier
                    .size(34.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .clickable(onClick = remember(onChange, count) { { onChange(count + 1, 1) } })
                    .padding(5.dp),
                colorFilter = ColorFilter.tint(
                    color = if (plusAvailable) RenvelinTheme.colors.mint else RenvelinTheme.colors.mint20,
                    blendMode = BlendMode.SrcIn
                )
            )
        }
        // When showAdd is false the add cell is left out entirely, not just disabled.
        if (showAdd) {
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable(enabled = addAvailable, onClick = remember(onAdd, count) { { onAdd(count) } }),
                contentAlignment = Alignment.TopStart
            ) {
                // When addAvailable is false the label keeps the buttonText style recoloured to
                // mintLight, and the cell's click is disabled.
                Text(
                    text = stringResource(R.string.shop_select_amount_add),
                    modifier = Modifier.align(Alignment.Center),
                    style = if (addAvailable) RenvelinTheme.styles.buttonText else RenvelinTheme.styles.buttonText.copy(color = RenvelinTheme.colors.mintLight),
                )
            }
        }
    }
}


@Preview
@Composable
private fun ShopAddButtonPreview() {
    // The preview turns every flag on and passes callbacks that do nothing.
    ShopAddButton(
        onAdd = {},
        showAdd = true,
        addAvailable = true,
        count = 1,
        plusAvailable = true,
        minusAvailable = true,
        onChange = {_,_ ->},
        modifier = Modifier.fillMaxWidth()
    )
}
