/*
 * Builds the cells of a calendar grid in Compose: day cells and weekday header cells. Both kinds
 * draw through CalendarGridItem, which centers a label in a box and can add a dot below it. The
 * date-based CalendarDayItem works out the today and in-month flags from a LocalDate and a
 * YearMonth, then hands off to the flag-based overload. That overload picks the background and
 * text style by priority before delegating. Previews show the states side by side.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.YearMonth
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

/**
 * Shared cell renderer; callers pass size, background, clipping and click handling through
 * modifier. The dot takes its color from textStyle, so it matches whatever color the day's state
 * chose.
 */
@Composable
fun CalendarGridItem(
    text: String,
    textStyle: TextStyle,
    hasVisits: Boolean,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(bottom = 1.dp),
            style = textStyle,
        )

        // Small dot under the label marking days that have visits
        if (hasVisits) {
            // Declared after the Text inside the Box, so it draws on top, pinned to the bottom
            // center 4.dp above the edge.
            Box(
                Modifier
                    .padding(bottom = 4.dp)
                    .size(4.dp)
                    .background(color = textStyle.color, shape = CircleShape)
                    .align(Alignment.BottomCenter)
            )
        }
    }
}

@Composable
fun CalendarDayItem(
    day: LocalDate,
    month: YearMonth,
    isSelected: Boolean,
    hasVisits: Boolean,
    onClick: (LocalDate) -> Unit
) {
    // Read again on each composition using the system clock and default zone, so a cell's today
    // marking changes only when it recomposes.
    val date = LocalDate.now()

    // isThisMonth compares only the Month value, not the year, so a December day counts as
    // in-month for any YearMonth whose month is December.
    CalendarDayItem(
        text = day.dayOfMonth.toString(),
        isSelected = isSelected,
        isToday = day.isEqual(date),
        isThisMonth = day.month == month.month,
        hasVisits = hasVisits,
        onClick = { onClick(day) }
    )
}

@Composable
fun CalendarDayItem(
    text: String,
    isSelected: Boolean,
    isToday: Boolean,
    isThisMonth: Boolean,
    hasVisits: Boolean,
    onClick: () -> Unit
) {
    var modifier = Modifier.size(44.dp)
    var calendarDay = RenvelinTheme.styles.calendarDay
    // Branches are checked in order, so selected outranks today, and today outranks out-of-month.
    // A selected day from another month gets white text on mint, not grey text.
    if (isSelected) {
        modifier = modifier.background(
            color = RenvelinTheme.colors.mint,
            shape = CircleShape
        )
        calendarDay = calendarDay.copy(color = RenvelinTheme.colors.white)
    } else if (isToday) {
        modifier = modifier.background(
            color = RenvelinTheme.colors.mintLight,
            shape = CircleShape
        )
        calendarDay = calendarDay.copy(
            color = RenvelinTheme.colors.mint,
            fontWeight = FontWeight.Medium
        )
    } else if (!isThisMonth) {
        calendarDay = calendarDay.copy(color = RenvelinTheme.colors.primaryGrey)
    }

    // clip comes before clickable, so the click ripple is bounded by the circle rather than the
    // 44.dp square.
    CalendarGridItem(
        text = text,
        textStyle = calendarDay,
        hasVisits = hasVisits,
        modifier = modifier
            .clip(CircleShape)
            .clickable(onClick = onClick)
    )
}

@Composable
fun CalendarWeekDayItem(text: String) {
    // Labels are uppercased and never show a dot. The 44.dp width matches day cells so header
    // columns line up, with a shorter 20.dp height.
    CalendarGridItem(
        text = text.uppercase(),
        textStyle = RenvelinTheme.styles.calendarWeek,
        hasVisits = false,
        modifier = Modifier
            .size(44.dp, 20.dp)
            .clip(CircleShape)
    )
}

@Preview
@Composable
private fun CalendarItemPreview() {
    Row {
        // States shown left to right: plain with dot, today, selected and today (selected styling
        // wins), then four out-of-month cells without dots.
        CalendarDayItem(
            text = "31",
            isSelected = false,
            isToday = false,
            isThisMonth = true,
            hasVisits= true,
            onClick = {}
        )

        CalendarDayItem(
            text = "31",
            isSelected = false,
            isToday = true,
            isThisMonth = true,
            hasVisits= true,
            onClick = {}
        )
        CalendarDayItem(
            text = "31",
            isSelected = true,
            isToday = true,
            isThisMonth = true,
            hasVisits= true,
            onClick = {}
        )
        CalendarDayItem(
            text = "31",
            isSelected = false,
            isToday = false,
            isThisMonth = false,
            hasVisits= false,
            onClick = {}
        )
        CalendarDayItem(
            text = "31",
            isSelected = false,
            isToday = false,
            isThisMonth = false,
            hasVisits= false,
            onClick = {}
        )
        CalendarDayItem(
            text = "31",
            isSelected = false,
            isToday = false,
            isThisMonth = false,
            hasVisits= false,
            onClick = {}
        )
        CalendarDayItem(
            text = "31",
            isSelected = false,
            isToday = false,
            isThisMonth = false,
            hasVisits= false,
            onClick = {}
        )
    }
}

@Preview
@Composable
private fun CalendarWeekDayItemPreview() {
    Row {
        CalendarWeekDayItem("MO")
        CalendarWeekDayItem("MO")
    }
}

/**
 * A single in-month day with a dot, drawn on a background.
 */
@Preview(showBackground = true)
@Composable
fun CalendarDayItemPreview() {
    CalendarDayItem(
        text = "31",
        isSelected = false,
        isToday = false,
        isThisMonth = true,
        hasVisits= true,
        onClick = {}
    )
}
