/*
 * Exception carrying a numeric code and an optional server message, which getErrorRes turns into
 * display text.
 */
package mobi.renvelin.android.ui.screens.mclinic.base

import android.content.res.Resources
import mobi.renvelin.android.R

class ErrorCodeException(
    val code: Int,
    @Suppress("MemberVisibilityCanBePrivate")
    val responseMessage: String? = null
) : Exception() {

    fun getErrorRes(resources: Resources) = when (code) {
        // -42 marks a missing internet connection
        -42 -> {
            resources.getString(R.string.no_internet_connection)
        }
        else -> {
            // For any other code, the server message is shown, or the generic error string when it
            // is null.
            responseMessage ?: resources.getString(R.string.unknown_error)
        }
    }

}
