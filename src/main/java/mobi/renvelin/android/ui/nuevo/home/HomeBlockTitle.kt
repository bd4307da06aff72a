/*
 * Draws the header of a home block. The title takes the free width on one line, and a small
 * rounded clickable area holding the more text and a mint arrow calls onClick.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTextStyles
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

/**
 * Title row of a home block: the title on the left, the "more" link with its arrow on the right.
 */
@Composable
fun HomeBlockTitle(
    title: String,
    moreTitle: String,
    onClick: () -> Unit
) {
    // End padding is 12 dp, not 16, because the link adds 4 dp of its own: 12 + 4 puts its text 16
    // dp from the edge, level with the title's start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 12.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 with one line and an ellipsis lets a long title shrink, so the link stays
        // whole.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = RenvelinTextStyles.homeBlockTitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Keeps at least 8 dp between a truncated title and the link.
        Spacer(modifier = Modifier.width(8.dp))
        // Same link look as the "my clinical cases" link of the sticky header.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 4.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Text and arrow sit inside a row clipped to 4 dp corners before clickable, so the
            // press ripple is rounded and covers both, plus the 4 by 2 dp padding.
            Text(text = moreTitle, style = RenvelinTextStyles.homeMore)
            // No content description: the arrow is decoration next to moreTitle.
            Image(
                painterResource(R.drawable.ic_home_more),
                null,
                colorFilter = ColorFilter.tint(RenvelinTheme.colors.mint)
            )
        }
    }
}
