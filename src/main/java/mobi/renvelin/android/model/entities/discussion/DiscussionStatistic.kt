/*
 * Holds discussion totals for visits, invites and points, and a max value.
 */
package mobi.renvelin.android.model.entities.discussion

data class DiscussionStatistic(
    val visits: Int,
    val invites: Int,
    val points: Int,
    val max: Int
)
