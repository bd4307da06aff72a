/*
 * Builds a delivery-option row from a 32dp logo, 8dp gap and text. NpRadioButtonStub stops there,
 * while NpRadioButton adds a round selection indicator at the end of the row. NpRadioButton
 * chooses one color from selected, mint or grayLight, and passes it to both the Ring outline and
 * the inner dot. Ring draws a stroked circle on a Canvas, and the previews show all three variants
 * with long text.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

@Composable
fun NpRadioButtonStub(
    text: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_np_logo),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )
        Spacer(Modifier.width(8.dp))
        // Without weight the text sits right after the logo and the row is only as wide as its
        // content.
        Box(modifier = Modifier.padding(vertical = 16.dp)) {
            Text(
                text = text,
                style = RenvelinTheme.styles.shopDeliveryNp,
            )
        }
    }
}

@Composable
fun NpRadioButton(
    selected: Boolean,
    text: String,
    modifier: Modifier = Modifier,
) {
    val colors = RenvelinTheme.colors
    // The ring and the dot share this color, so both change together when selection flips.
    val color = if (selected) colors.mint else colors.grayLight
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_np_logo),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the text all width left after the logo and indicator, so long text
        // wraps and the indicator stays at the row's end.
        Box(modifier = Modifier
            .padding(vertical = 16.dp)
            .weight(1f))
        {
            Text(
                text = text,
                style = RenvelinTheme.styles.shopDeliveryNp,
            )
        }
        Spacer(Modifier.width(8.dp))
        // Center alignment stacks the 8dp dot over the 16dp ring: the ring's stroke spans 6 to 8dp
        // from the center, so a 2dp gap surrounds the 4dp-radius dot.
        Box(
            contentAlignment = Alignment.Center,
        ) {
            Ring(
                size = 16.dp,
                color = color,
            )
            // When not selected only the grey outline is drawn.
            if (selected) {
                Box(modifier = Modifier.size(8.dp).background(color, CircleShape)) {

                }
            }
        }
    }
}

@Preview
@Composable
private fun NpRadioButtonPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Fifty characters of text show how each variant handles wrapping.
        NpRadioButtonStub("Text ".repeat(10))
        NpRadioButton(
            selected = true,
            text = "Text ".repeat(10),
        )
        NpRadioButton(
            selected = false,
            text = "Text ".repeat(10),
        )
    }
}

@Composable
fun Ring(
    size: Dp,
    width: Dp = 2.dp,
    color: Color = RenvelinTheme.colors.mint
) {
    Canvas(modifier = Modifier.size(size)) {
        // A stroke is centered on its radius, so subtracting half the width keeps it inside the
        // canvas: with 16dp and 2dp the radius is 7dp and the outer edge lands exactly at 8dp.
        drawCircle(
            brush = SolidColor(color),
            radius = size.toPx() / 2 - width.toPx() / 2,
            style = Stroke(width = width.toPx()),
        )
    }
}

@Preview
@Composable
private fun RingPreview() {
    Ring(size = 16.dp)
}
