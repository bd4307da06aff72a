/*
 * Draws one visit card for the home screen as a Compose Card that is padded, shadowed and
 * clickable. A header row overlays a status icon on a main image and shows the uppercased status
 * text, with time frame and doctor lines below. One color resource drives both the status icon
 * tint and the status text color. Caller-supplied content is appended at the bottom, and the
 * preview stacks six sample cards with different statuses and colors.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinColors
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.drawColoredShadow

/**
 * Each call builds a fresh card from its arguments and keeps no state of its own. Taps go to
 * onClick, and content defaults to an empty slot.
 */
@Composable
fun HomeItemVisit(
    status: String,
    doctor: String,
    timeFrame: String,
    visitType: String,
    @DrawableRes mainImageRes: Int,
    @DrawableRes statusImageRes: Int,
    @ColorRes color: Int,
    onClick: () -> Unit,
    content: @Composable () -> Unit = {}
) {
    val shape = RoundedCornerShape(6.dp)
    // Padding comes first in the chain, so the shadow and the click area cover only the card
    // inside its margin. With no top padding, stacked cards are separated only by each card's 16dp
    // bottom margin.
    Card(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxWidth()
            .drawColoredShadow(RenvelinColors.shadow, 0.3f, shadowRadius = 10.dp, offsetY = 2.dp)
            .clickable(onClick = onClick),
        shape = shape,
        elevation = 4.dp
    ) {

        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
        ) {

            Row(verticalAlignment = Alignment.CenterVertically) {
                // With TopStart alignment both images are anchored at the top-left corner, and the
                // status image, drawn second, sits on top of the main image.
                Box(contentAlignment = Alignment.TopStart) {
                    Image(
                        painterResource(id = mainImageRes),
                        contentDescription = null
                    )
                    // SrcIn keeps the icon's alpha shape but replaces its pixels with the color.
                    // The same drawable can therefore be recolored per status to match the status
                    // text.
                    Image(
                        painterResource(id = statusImageRes),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(colorResource(id = color), BlendMode.SrcIn)
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // Status text is uppercased before display, so "new" shows as "NEW". It stays on
                // one line and is ellipsized when too long.
                Text(
                    text = status.uppercase(), style = RenvelinTheme.styles.visitStatusTitle.copy(
                        color = colorResource(color)
                    ),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
            Spacer(modifier = Modifier.height(2.dp))
            // The 32dp start indent applies to both the time and doctor lines, so they line up
            // with each other under the header row.
            Text(
                text = timeFrame, modifier = Modifier.padding(start = 32.dp),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = RenvelinTheme.styles.visitTime
            )
            Spacer(modifier = Modifier.height(4.dp))
            // With softWrap off, this text breaks only at newline characters in doctor. At most
            // two such lines are shown, and any overflow is ellipsized.
            Text(
                text = doctor, modifier = Modifier.padding(start = 32.dp),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2, style = RenvelinTheme.styles.visitDoctor
            )
            // Extra content is laid out inside the same padded column, directly below the doctor
            // line.
            content()
        }
    }
}

@Preview
@Composable
private fun HomeItemVisitPreview() {
    // Each sample passes an empty onClick lambda and an empty trailing content block, so only the
    // colors and status labels differ between cards.
    Column {
        HomeItemVisit("NEW", "Doctor", "10:01 - 12:59", "dasdasd",
            R.drawable.ic_visit_teleclinica,
            R.drawable.ic_visit_video_status, R.color.pinkRed, {}) {}
        HomeItemVisit("ACCEPTED", "Doctor", "10:01 - 12:59", "dasdasd",
            R.drawable.ic_visit_teleclinica,
            R.drawable.ic_visit_video_status, R.color.statusGreen, {}) {}
        HomeItemVisit("STARTED", "Doctor", "10:01 - 12:59", "dasdasd",
            R.drawable.ic_visit_teleclinica,
            R.drawable.ic_visit_video_status, R.color.mint, {}) {}
        HomeItemVisit("CANCELED", "Doctor", "10:01 - 12:59", "dasdasd",
            R.drawable.ic_visit_teleclinica,
            R.drawable.ic_visit_video_status, R.color.statusGray, {}) {}
        HomeItemVisit("ENDED", "Doctor", "10:01 - 12:59", "dasdasd",
            R.drawable.ic_visit_teleclinica,
            R.drawable.ic_visit_video_status, R.color.statusDarkGray, {}) {}
        HomeItemVisit("EXPIRED", "Doctor", "10:01 - 12:59", "dasdasd",
            R.drawable.ic_visit_teleclinica,
            R.drawable.ic_visit_video_status, R.color.statusGray, {}) {}
    }
}
