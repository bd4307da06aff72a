/*
 * Invitation record holding the invited user, a discussion status, points, a product name and an
 * optional visit, with two properties that format the visit's start time for display.
 */
package mobi.renvelin.android.model.response

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import mobi.renvelin.android.model.entities.visits.ItemVisit

data class Invited(
    val user: InvitedUser,
    val discuss_status: String?,
    val points: Int?,
    val product_name: String?,
    val visit: ItemVisit?
) {
    val timeFormat: String
    get() = visit?.let {
        // time_from is multiplied by 1000L so the result is a Long of milliseconds, then formatted
        // in the device's default time zone, so a start time of 09:05 local time becomes "09:05".
        SimpleDateFormat("HH:mm")
            .format(Date(it.time_from * 1000L) )
    } ?: ""

    val dateTimeFormat: String
        get() = visit?.let {
            // The "uk" locale gives month names in that language, and when there is no visit the
            // result is an empty string.
            SimpleDateFormat("HH:mm, dd MMM yyyy", Locale("uk")).format(Date(it.time_from * 1000L) )
        } ?: ""
}
