/*
 * Draws a compact radio-style chip: a 30dp-high rounded box with a one-line label, whose colors
 * depend on the selected flag and which reports taps through a callback. The chip holds no
 * selection state itself, so the caller must change the selected flags on click for a group of
 * chips to act as a radio set.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

@Composable
fun VisitTypeRadio(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Selected chips get white text on mint, and unselected ones get gray text on the plain
    // background.
    val textColor = if (selected) RenvelinTheme.colors.white else RenvelinTheme.colors.gray
    val bgColor = if (selected) RenvelinTheme.colors.mint else RenvelinTheme.colors.background
    // The background is painted with the rounded shape, then clip keeps the clickable ripple
    // inside the same corners. No width is set, so the chip wraps its label.
    val modifier = Modifier
        .height(30.dp)
        .background(bgColor, RoundedCornerShape(4.dp))
        .clip(RoundedCornerShape(4.dp))
        .clickable(onClick = onClick)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp),
            style = RenvelinTheme.styles.radioText.copy(
                color = textColor
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

}

@Preview
@Composable
private fun VisitTypeRadioPreview() {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        VisitTypeRadio(
            text = "Button1",
            selected = true,
            onClick = {}
        )
        VisitTypeRadio(
            text = "Button2",
            selected = false,
            onClick = {}
        )
    }
}
