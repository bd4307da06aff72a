/*
 * Draws one clickable tab chip in the theme's styles: a rounded box whose colors follow the
 * selected flag and holds a row with an optional status dot, the label and an optional red count
 * badge. The nullable dotEnabled and badge parameters decide whether each extra is drawn, and null
 * leaves it out. The preview lays out tabs in two rows, the second adding badges, so selected and
 * unselected looks can be compared.
 */
package mobi.renvelin.android.ui.nuevo.materials

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

@Composable
fun MaterialTab(
    text: String,
    selected: Boolean,
    dotEnabled: Boolean? = null,
    badge: Int? = null,
    onClick: () -> Unit,
) {
    // A selected tab is mintLight text on mint, and an unselected one is gray text on the theme
    // background.
    val textColor = if (selected)  RenvelinTheme.colors.mintLight else RenvelinTheme.colors.gray
    val backgroundColor = if (selected) RenvelinTheme.colors.mint else RenvelinTheme.colors.background
    val shape = RoundedCornerShape(4.dp)
    // The clip comes before clickable so the press ripple is cut to the 4dp rounded corners,
    // matching the painted background.
    val modifier = Modifier
        .background(shape = shape, color = backgroundColor)
        .clip(shape)
        .clickable(onClick = onClick)
    return Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Null drops both the dot and its spacer. True paints it red and false paints it
            // grayLight, so an "off" dot stays visible.
            if (dotEnabled != null) {
                val dotColor =
                    if (dotEnabled) RenvelinTheme.colors.red else RenvelinTheme.colors.grayLight
                Box(
                    modifier = Modifier
                        .size(4.dp)
                        .then(Modifier.background(dotColor, CircleShape))
                )
                Spacer(Modifier.width(4.dp))
            }
            // Copy keeps the tabText style and replaces only its color.
            val textStyle = RenvelinTheme.styles.tabText.copy(color = textColor)
            Text(
                text = text,
                style = textStyle,
                textAlign = TextAlign.Center,
            )
            // Only null hides the badge, so a count of 0 still shows as "0".
            if (badge != null) {
                Spacer(Modifier.width(4.dp))
                // A 15dp box centers a 14dp red circle. The count Text is declared after the
                // circle, so it is drawn on top and centered across the full 15dp.
                Box(modifier = Modifier.size(15.dp), contentAlignment = Alignment.Center) {
                    Box(
                        modifier = Modifier
                            .size(14.dp)
                            .then(Modifier.background(RenvelinTheme.colors.red, CircleShape))
                            .padding(bottom = 0.dp, end = 0.dp)
                    )
                    Text(
                        modifier = Modifier.fillMaxSize(),
                        text = badge.toString(),
                        textAlign = TextAlign.Center,
                        style = RenvelinTheme.styles.shopHeaderCartItems,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun MaterialTabPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Rows of three with true, false and true dots, where only the first tab is selected.
            MaterialTab(text = "Text", dotEnabled = true, selected = true) {}
            MaterialTab(text = "Text2", dotEnabled = false, selected = false) {}
            MaterialTab(text = "Text3", dotEnabled = true, selected = false) {}
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The same trio as the row above, each given a badge of 1, to show the dot, label and
            // badge together.
            MaterialTab(text = "Text", badge = 1, dotEnabled = true, selected = true) {}
            MaterialTab(text = "Text2", badge = 1, dotEnabled = false, selected = false) {}
            MaterialTab(text = "Text3", badge = 1, dotEnabled = true, selected = false) {}
        }
    }
}
