/*
 * Draws one clickable row of a materials list: a small status dot with the date and ID, a title of
 * up to three lines, an optional thumbnail on the right, and a divider underneath. Colours and
 * text styles come from RenvelinTheme, and `onClick` is attached to the whole row.
 */
package mobi.renvelin.android.ui.nuevo.materials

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.home.HomeRoundedCornersImageUrl

@Composable
fun MaterialGridItem(
    title: String,
    date: String,
    id: Int,
    points: Int,
    image: String?,
    isNew: Boolean,
    onClick: () -> Unit,
) {
    // The click handler sits on the outer column, so taps anywhere in the row, including the gap
    // above the divider, call `onClick`.
    Column(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 11.dp, end = 16.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // `weight(1f)` gives the text column whatever width the thumbnail leaves, so a long
            // title wraps or is cut off instead of pushing the image out of the row.
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The 4dp dot is red when `isNew` is true and grey otherwise, and it is
                    // centred vertically against the date line.
                    Box(
                        Modifier
                            .size(4.dp)
                            .background(
                                color =
                                if (isNew) RenvelinTheme.colors.redOld
                                else RenvelinTheme.colors.primaryGrey30,
                                shape = CircleShape,
                            )
                            .align(Alignment.CenterVertically)
                    )

                    Spacer(modifier = Modifier.width(5.dp))
                    // With the preview values this reads "26 червня 2021 • ID: 4567348".
                    Text(
                        text = listOf(
                            date,
                            "ID: $id"
                        ).joinToString(separator = " • "),
                        style = RenvelinTheme.styles.homeSmallGrey
                    )
                }
                Spacer(modifier = Modifier.height(2.dp))

                // Titles longer than three lines are cut off with an ellipsis, which keeps the row
                // height bounded.
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = RenvelinTheme.styles.materialItemTitle,
                )
            }

            // A null or empty `image` leaves out both the 16dp gap and the thumbnail, so the text
            // column takes the full width.
            if (!image.isNullOrEmpty()) {
                Spacer(modifier = Modifier.width(16.dp))

                Box(contentAlignment = Alignment.Center) {
                    if (image != null) {
                        HomeRoundedCornersImageUrl(image)
                    } else {
                        Box(modifier = Modifier.size(64.dp))
                    }
                }

            }
        }

        // The divider's 16dp horizontal inset matches the row's side padding, so the line lines up
        // with the text above it.
        Spacer(modifier = Modifier.height(10.dp))

        Divider(
            Modifier.padding(horizontal = 16.dp),
            color = RenvelinTheme.colors.divider,
            startIndent = 0.dp,
        )
    }
}


/**
 * Passes a null image and `isNew = false`, so the preview shows a grey dot and no thumbnail.
 */
@Preview
@Composable
private fun MaterialTestItemPreview() {
    MaterialGridItem(
        "Test title",
        "26 червня 2021",
        4567348,
        5,
        null,
        false,
        {},
    )
}
