/*
 * Renders a date as a single line showing the day, the full month name and the four-digit year,
 * using the Ukrainian locale and the theme's value style.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

import mobi.renvelin.android.ui.nuevo.RenvelinTheme

class DateValueContent(private val date: LocalDate) {
    @Composable
    fun BoxScope.invoke() {
        // If the text is too wide it is cut with an ellipsis on one line, so a long month name
        // cannot wrap the row.
        Text(
            text = date.format(
                DateTimeFormatter.ofPattern(
                    "dd MMMM yyyy",
                    Locale("uk")
                )
            ),
            style = RenvelinTheme.styles.visitCreateValue,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
