/*
 * Describes one colleague in a discussion, with an optional date, theme, points and linked visit.
 */
package mobi.renvelin.android.model.entities.discussion

import mobi.renvelin.android.model.entities.visits.ItemVisit

data class DiscussionColleague(
    val phone: String,
    val name: String,
    val date: String?,
    val theme: String?,
    val status: String,
    val points: Int?,
    val id: Int,
    val visit: ItemVisit?
)
