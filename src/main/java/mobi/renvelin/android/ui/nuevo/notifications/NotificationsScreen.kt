/*
 * Shows a notifications screen inside a header layout and picks one of three states from a
 * nullable list: null shows a centered spinner, an empty list shows a centered no-data text, and
 * anything else shows a lazy column of items. Each row's three click lambdas capture that row's
 * notification and pass it to the matching caller callback. The three previews cover each state.
 */
package mobi.renvelin.android.ui.nuevo.notifications

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.notification.Notification
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout
import mobi.renvelin.android.ui.nuevo.tools.fake.FakeNotificationParameterProvider

/**
 * The caller owns the list and signals loading by passing null, so switching to data is just a
 * recomposition with a non-null list.
 */
@Composable
fun NotificationsScreen(title: String, onBackClick: () -> Unit, list: List<Notification>?,  onBodyClick: (Notification) -> Unit, onLeftClick: (Notification) -> Unit, onRightClick: (Notification) -> Unit) {
    RenvelinBaseHeaderLayout(title, onBackClick) {
        // The null branch must come first: after it, the list is smart-cast to non-null, which
        // lets the empty check and the items call compile.
        when {
            list == null -> {
                // The box fills the content area so that the child's own Center alignment
                // overrides the box's TopStart default.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
            list.isEmpty() -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    Text(text = stringResource(id = R.string.no_data), modifier = Modifier.align(Alignment.Center))
                }
            }
            else -> LazyColumn(contentPadding = PaddingValues(top = 16.dp)) {
                // The row fields map one to one onto the notification's properties.
                items(list) { item ->
                    NotificationListItem(
                        title = item.title,
                        description = item.description,
                        date = item.dateTimeFormat,
                        url = item.logo,
                        leftText = item.leftBtn,
                        rightText = item.rightBtn,
                        onBodyClick = { onBodyClick.invoke(item) },
                        onLeftClick = { onLeftClick.invoke(item) },
                        onRightClick = { onRightClick.invoke(item) }
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun NotificationsScreenPreview() {
    // Uses the fake provider's values to preview the populated state.
    NotificationsScreen(
        title = "Title ".repeat(3),
        onBackClick = {},
        list = FakeNotificationParameterProvider().values.toList(),
        onBodyClick = {},
        onLeftClick = {},
        onRightClick = {}
    )
}

@Preview
@Composable
private fun NotificationsScreenPreviewNoData() {
    // An empty list (not null) previews the no-data text.
    NotificationsScreen(
        title = "Title ".repeat(3),
        onBackClick = {},
        list = listOf(),
        onBodyClick = {},
        onLeftClick = {},
        onRightClick = {}
    )
}

@Preview
@Composable
private fun NotificationsScreenPreviewLoading() {
    // A null list previews the loading spinner.
    NotificationsScreen(
        title = "Title ".repeat(3),
        onBackClick = {},
        list = null,
        onBodyClick = {},
        onLeftClick = {},
        onRightClick = {}
    )
}
