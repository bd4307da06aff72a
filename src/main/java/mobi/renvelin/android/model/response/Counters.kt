/*
 * Four nullable integer counters; each one stays null when no value is supplied.
 */
package mobi.renvelin.android.model.response

data class Counters (
        val users_invited: Int?,
        val points_goal: Int?,
        val visit_count : Int?,
        val points_current: Int?
)
