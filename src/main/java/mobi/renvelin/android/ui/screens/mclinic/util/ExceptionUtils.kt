/*
 * Turns an exception into a message for the user and can show that message as a short toast.
 */
package mobi.renvelin.android.ui.screens.mclinic.util

import android.content.Context
import android.util.Log
import android.widget.Toast

import java.io.IOException

import mobi.renvelin.android.R

object ExceptionUtils {
    fun exceptionToString(e: Exception, ctx: Context): String {
        // An IOException maps to the internet error string. Any other exception is logged and
        // returns its message, or "Unknown error" if the message is null.
        val result = when (e) {
            is IOException -> ctx.getString(R.string.mclinic_error_internet)
            else -> {
                Log.e("!", "Error", e)
                e.message ?: "Unknown error"
            }
        }
        return result
    }

    fun showErrorToast(e: Exception, ctx: Context) {
        Toast.makeText(ctx, exceptionToString(e, ctx), Toast.LENGTH_SHORT).show()
    }
}
