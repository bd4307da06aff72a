/*
 * Renders one home-screen event card: a rounded, tappable row with the event's date and title on
 * the left and an icon tile on the right. The single isOnline flag drives two choices together,
 * the card's background colour and the icon's drawable, so the two always match. Colours and text
 * styles come from RenvelinTheme, and a tap is handed straight to the caller's onClick.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

@Composable
fun HomeEventItem(
    title: String,
    date: String,
    isOnline: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Modifier order matters here: the first padding leaves an 8dp gap outside the card on the
        // sides and bottom, background paints the rounded card inside that gap, clip comes before
        // clickable so the press ripple stays within the 6dp corners, and the last padding insets
        // the content by 8dp while still lying inside the tap area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                .background(
                    color = if (isOnline) {
                        RenvelinTheme.colors.eventBgOnline
                    } else {
                        RenvelinTheme.colors.eventBgOffline
                    },
                    shape = RoundedCornerShape(6.dp)
                )
                .clip(RoundedCornerShape(6.dp))
                .clickable(onClick = onClick)
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // Weight 1f gives the text column all the width left after the spacer and icon tile,
            // so a long title wraps or ellipsizes instead of pushing the icon off the card.
            Column(modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Text(
                    text = date,
                    style = RenvelinTheme.styles.homeSmallGrey.copy(color = RenvelinTheme.colors.white70),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(2.dp))
                // The title may take up to three lines before being cut with an ellipsis, while
                // the date above is held to one.
                Text(
                    text = title,
                    style = RenvelinTheme.styles.homeRegular.copy(color = RenvelinTheme.colors.white),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            // The tile adds 8dp on every side of the image, which is requested at 48dp, on the
            // theme's white20 colour with 4dp corners.
            Box(modifier = Modifier
                .background(
                    color = RenvelinTheme.colors.white20,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(8.dp)) {
                HomeRoundedCornersImageAsset(
                    resId = if (isOnline) {
                        R.drawable.ic_event_online_dashboard
                    } else {
                        R.drawable.ic_event_offline_dashboard
                    },
                    size = 48.dp
                )
            }
        }
    }
}

@Preview
@Composable
fun HomeEventItemPreview() {
    // Stacks both variants so the online and offline colour and icon pairs can be compared in one
    // preview.
    Column {
        HomeEventItem(
            title = "Title asd asd",
            date = "2021-01-01",
            isOnline = true,
            onClick = {}
        )
        HomeEventItem(
            title = "Title asd asd",
            date = "2021-01-01",
            isOnline = false,
            onClick = {}
        )
    }
}
