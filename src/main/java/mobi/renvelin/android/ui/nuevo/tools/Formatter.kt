/*
 * Turns epoch seconds into Ukrainian-locale date and time strings in the JVM default time zone,
 * multiplying by 1000 first, so 90 becomes 90000 ms.
 */
package mobi.renvelin.android.ui.nuevo.tools

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object Formatter {
    val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale("uk"))
    val timeFormat = SimpleDateFormat("HH:mm", Locale("uk"))

    fun formatDate(time: Long): String = dateFormat.format(Date(TimeUnit.SECONDS.toMillis(time)))
    fun formatTime(time: Long): String = timeFormat.format(Date(TimeUnit.SECONDS.toMillis(time)))
}
