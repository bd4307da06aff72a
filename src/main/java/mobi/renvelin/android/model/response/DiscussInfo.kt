/*
 * Nullable title and description pair, carried as the info part of DiscussDashboard.
 */
package mobi.renvelin.android.model.response

data class DiscussInfo (

        val title: String?,
        val description: String?
)
