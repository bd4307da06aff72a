/*
 * Renders the today-notifications section as a HomePagerBlock with one ItemTodayNotification page
 * per notification. Taps on the block and on single notifications go to separate callbacks. The
 * count label is read from plural resources through the Resources object given at construction.
 */
package mobi.renvelin.android.ui.nuevo.home

import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.notification.Notification

internal class NotificationsBlockItem(
    private val resources: Resources,
    private val notifications: List<Notification>,
    private val onNotificationsClick: () -> Unit,
    private val onNotificationClick: (Notification) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        HomePagerBlock(
            title = stringResource(R.string.today_notifications),
            moreTitle = resources.getQuantityString(
                R.plurals.home_new_notifications,
                notifications.size,
                notifications.size
            ).uppercase(),
            items = notifications,
            onClick = onNotificationsClick,
            onItemClick = onNotificationClick
        ) {
            ItemTodayNotification(it)
        }
    }
}
