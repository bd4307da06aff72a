/*
 * Renders one notification as a card: a clickable body with title, date, description and an image
 * from a URL, plus an optional row of up to two buttons. All text and callbacks come from the
 * caller, and the function keeps no state of its own. Each button appears only when its label is
 * non-blank, and the spacing between them depends on whether one or both are shown.
 */
package mobi.renvelin.android.ui.nuevo.notifications

import androidx.compose.foundation.clickable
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.home.HomeRoundedCornersImageUrl
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton
import mobi.renvelin.android.ui.nuevo.tools.RenvelinTaskButton
import mobi.renvelin.android.ui.nuevo.tools.drawColoredShadow

@Composable
fun NotificationListItem(
    title: String,
    description: String,
    date: String,
    url: String?,
    leftText: String?,
    rightText: String?,
    onBodyClick: () -> Unit,
    onLeftClick: () -> Unit,
    onRightClick: () -> Unit,
) {
    val shape = RoundedCornerShape(6.dp)

    // Padding comes first in the chain, so the card and its shadow sit inside the 16dp side
    // margins. With no top padding, stacked cards are separated only by each card's 16dp bottom
    // padding.
    Card(
        modifier = Modifier
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxWidth()
            .drawColoredShadow(
                RenvelinTheme.colors.shadow,
                alpha = 0.3f,
                shadowRadius = 10.dp,
                offsetY = 2.dp
            ),
        shape = shape,
        elevation = 4.dp
    ) {
        Column(modifier = Modifier.padding(8.dp)) {
            // Only this row reacts to onBodyClick. The button row is outside it, so tapping a
            // button does not also fire the body callback.
            Row(modifier = Modifier.clickable(onClick = onBodyClick)) {
                // Weight 1f gives the text column whatever width is left after the 8dp spacer and
                // the image, so long text wraps instead of pushing the image out of the row.
                Column(modifier = Modifier.weight(1f)) {
                    // The title is cut after three lines with an ellipsis. Date and description
                    // have no line limit, so a long description makes the card taller.
                    Text(
                        text = title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = RenvelinTheme.styles.tasksProduct
                    )

                    Spacer(modifier = Modifier.height(6.dp))

                    Text(
                        text = date,
                        style = RenvelinTheme.styles.homeSmallGrey
                    )

                    Spacer(modifier = Modifier.height(6.dp))

                    Text(
                        text = description,
                        style = RenvelinTheme.styles.homeRegular
                    )
                }

                Spacer(modifier = Modifier.width(8.dp))

                HomeRoundedCornersImageUrl(url = url)
            }

            // Button row is shown only when at least one button has a label
            if (!leftText.isNullOrBlank() || !rightText.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(10.dp))

                Row {
                    if (!leftText.isNullOrBlank()) {
                        // Each button gets weight 1f. With both labels present they split the row
                        // equally, and a lone button takes the whole width.
                        RenvelinButton(
                            text = leftText,
                            onClick = onLeftClick,
                            modifier = Modifier.weight(1f)
                        )
                    }
                    // The 8dp gap is added only between two buttons, so a single button is not
                    // offset.
                    if (!leftText.isNullOrBlank() && !rightText.isNullOrBlank()) {
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    if (!rightText.isNullOrBlank()) {
                        RenvelinTaskButton(
                            text = rightText,
                            onClick = onRightClick,
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Both labels are set here, so the preview shows the two-button layout.
 */
@Preview(showBackground = true)
@Composable
private fun NotificationListItemPreview() {
    NotificationListItem(
        title = "Title",
        description = "Description",
        date = "26 june 2021 * 9:00",
        url = "test",
        leftText = "Left",
        rightText = "Right",
        onBodyClick = {}, onLeftClick = {}, onRightClick = {}
    )
}
