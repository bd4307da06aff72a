/*
 * Lays out a form block: a title text in the shop order label style, a spacer of height gap, then
 * the caller's content. They are stacked top-down and start-aligned in a column that fills the
 * available width.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

@Composable
fun OrderBlockFormTitle(
    title: String,
    gap: Dp = 2.dp,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // fillMaxWidth comes first and the caller's modifier is chained after it, so a caller's
    // modifier adds to the full width rather than replacing it.
    Column(
        Modifier
            .fillMaxWidth()
            .then(modifier),
        Arrangement.Top,
        Alignment.Start
    ) {
        Text(
            text = title,
            style = RenvelinTheme.styles.shopOrderFormLabel
        )
        Spacer(Modifier.height(gap))
        content()
    }
}

@Preview
@Composable
fun OrderBlockFormTitlePreview() {
    OrderBlockFormTitle("Title") {

    }
}
