/*
 * Combines the invited entries, the counters and the info text, each of them nullable.
 */
package mobi.renvelin.android.model.response

data class DiscussDashboard (

        val invited: List<Invited>?,
        val counters: Counters ?,
        val info: DiscussInfo ?
)
