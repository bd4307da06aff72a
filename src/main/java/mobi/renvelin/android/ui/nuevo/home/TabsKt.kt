/*
 * Draws a fixed-height, rounded, clickable tab label whose text and background colors switch on
 * the active flag, with previews of both states.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

@Composable
fun RenvelinTab(
    text: String,
    active: Boolean,
    onClick: () -> Unit
) {
    // Active tabs get light mint text on a mint fill, and inactive ones get dark gray text on the
    // theme background.
    val textColor = if (active) RenvelinTheme.colors.mintLight else RenvelinTheme.colors.grayDark
    val backgroundColor = if (active) RenvelinTheme.colors.mint else RenvelinTheme.colors.background
    // Clip comes before clickable, so the press ripple stays inside the 4dp corners; with no width
    // set, the tab sizes to its text.
    Box(
        Modifier
            .height(32.dp)
            .background(backgroundColor, RoundedCornerShape(4.dp))
            .clip(RoundedCornerShape(4.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ){
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
            style = RenvelinTheme.styles.tabText.copy(
                color = textColor
            )
        )
    }
}

@Preview(name = "Normal")
@Composable
private fun TabPreview() {
    RenvelinTab(
        text = "Tab 1",
        active = true
    ) {}
}

/**
 * The longer label shows how the inactive tab widens with its text.
 */
@Preview(name = "Inactive")
@Composable
private fun TabPreview2() {
    RenvelinTab(
        text = "A asd asdasd",
        active = false
    ) {}
}
