/*
 * Builds a list key from an event's id; id 7 yields "event_7".
 */
package mobi.renvelin.android.ui.nuevo.home

import mobi.renvelin.android.model.entities.UserEventContent

internal object EventItemKey : (UserEventContent) -> String {
    override fun invoke(it: UserEventContent) = "event_${it.id}"
}
