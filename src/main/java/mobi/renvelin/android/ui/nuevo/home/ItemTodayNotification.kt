/*
 * Renders one notification as a row in the home list, with the logo on the left and a text column
 * on the right. The column holds a one-line title and time above a description of up to three
 * lines. A null title, time or description is shown as empty text, so a notification with missing
 * fields still lays out. The preview annotation lets preview tooling supply sample notifications
 * from the fake provider, while at runtime the caller passes the notification directly.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.model.entities.notification.Notification
import mobi.renvelin.android.ui.nuevo.RenvelinTextStyles
import mobi.renvelin.android.ui.nuevo.tools.fake.FakeNotificationParameterProvider

@Composable
fun ItemTodayNotification(
    @PreviewParameter(FakeNotificationParameterProvider::class) notification: Notification
){
    Row(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The logo comes first in the row and takes its own width before the text column is
        // measured.
        HomeRoundedCornersImageUrl(notification.logo)
        // weight(1f) gives the text column all the width left after the logo, so long text is cut
        // with an ellipsis instead of pushing the row past the screen edge.
        Column(
            modifier = Modifier.weight(1f).padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Inside the inner row, weight(1f) gives the title only the space the time leaves,
                // so the time is always laid out at full width and only the title is shortened.
                Text(
                    text = notification.title.orEmpty(),
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = RenvelinTextStyles.homeNotificationTitle,
                )
                // Keeps the title's ellipsis from running into the time text.
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = notification.timeFormat.orEmpty(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = RenvelinTextStyles.homeNotificationTime,
                )
            }
            // The top padding separates the description from the title line, and three lines at
            // most keep each notification row to a bounded height.
            Text(
                text = notification.description.orEmpty(),
                modifier = Modifier.padding(top = 4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = RenvelinTextStyles.homeNotificationDescription,
            )
        }
    }
}
