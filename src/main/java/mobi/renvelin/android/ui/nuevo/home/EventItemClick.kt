/*
 * Binds one event item to its click callback, giving a no-argument handler that passes the event
 * on.
 */
package mobi.renvelin.android.ui.nuevo.home

import mobi.renvelin.android.model.entities.UserEventContent

internal class EventItemClick(
    private val onEventItemClick: (UserEventContent) -> Unit,
    private val newItem: UserEventContent
) : () -> Unit {
    override fun invoke() {
        onEventItemClick(newItem)
    }
}
