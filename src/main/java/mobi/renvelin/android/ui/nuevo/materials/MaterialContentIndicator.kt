/*
 * Draws a small rounded badge that pairs a tinted icon with a short label, such as a count,
 * coloured red when the item is new and mint otherwise. A preview renders one badge of each kind
 * side by side.
 */
package mobi.renvelin.android.ui.nuevo.materials

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

@Composable
fun MaterialContentIndicator(
    text: String,
    @DrawableRes icon: Int,
    isNew: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // The isNew flag sets both the foreground tint here and the background on the next line, so
    // the two always come as a matched pair.
    val color = if (isNew) RenvelinTheme.colors.red else RenvelinTheme.colors.mint
    val backgroundColor = if (isNew) RenvelinTheme.colors.redBg else RenvelinTheme.colors.mintLight

    // The caller's modifier is chained after the fixed 4dp horizontal padding, so it acts inside
    // that outer margin. Zero elevation keeps the card flat.
    Card(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .then(modifier),
        shape = RoundedCornerShape(6.dp),
        backgroundColor = backgroundColor,
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier.padding(2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                contentAlignment = Alignment.Center,
            ) {
                // The Box stacks its children, so this 10dp white square sits under the icon and
                // shows through any transparent parts of it.
                Box(
                    Modifier
                        .size(10.dp)
                        .background(RenvelinTheme.colors.white)

                )

                // SrcIn keeps the icon's alpha shape but replaces its colours with the chosen
                // tint.
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color, blendMode = BlendMode.SrcIn)
                )
            }
            // The label keeps a fixed 23dp width whatever its length, and the first parameter of
            // TextStyle.copy sets the text colour to the tint.
            Text(
                text = text,
                modifier = Modifier.width(23.dp),
                style = RenvelinTheme.styles.homeMore.copy(color),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun MaterialContentPreview() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The first call passes true for isNew and the second passes false.
        MaterialContentIndicator("12", R.drawable.ic_material_presentation, true)
        MaterialContentIndicator("999", R.drawable.ic_material_test, false)
    }
}
