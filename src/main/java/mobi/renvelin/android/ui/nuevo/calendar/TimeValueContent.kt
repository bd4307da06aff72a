/*
 * Renders a time as a single ellipsized line in 24-hour hours:minutes form, using the theme's
 * value style.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

import java.time.LocalTime
import java.time.format.DateTimeFormatter

import mobi.renvelin.android.ui.nuevo.RenvelinTheme

class TimeValueContent(private val time: LocalTime) {
    @Composable
    fun BoxScope.invoke() {
        // HH pads to two digits over 0–23 and seconds are dropped, so 9:05:40 in the evening shows
        // as 21:05 and in the morning as 09:05.
        Text(
            text = time.format(DateTimeFormatter.ofPattern("HH:mm")),
            style = RenvelinTheme.styles.visitCreateValue,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
