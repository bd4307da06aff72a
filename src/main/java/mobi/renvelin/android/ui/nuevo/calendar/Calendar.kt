/*
 * Draws a swipeable month calendar as a three-page horizontal pager: the middle page shows the
 * given month, and the side pages show the months before and after it. Each page draws a
 * Monday-first weekday header and a six-by-seven grid of dates, marking the selected date and the
 * dates with visits. The caller owns the month, so a swipe only reports a one-month shift and
 * snaps back to the middle page; the view advances once the caller passes the new month.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import java.time.LocalDate
import java.time.YearMonth
import mobi.renvelin.android.R

@OptIn(ExperimentalPagerApi::class)
@Composable
fun Calendar(
    month: YearMonth,
    onDateSelected: (LocalDate) -> Unit,
    onMonthsAdded: (Int) -> Unit,
    selectedDate: LocalDate,
    daysWithVisits: List<LocalDate>,
    modifier: Modifier = Modifier
) {
    // Page 1 always holds the caller's month, and the offscreen limit covers all three pages, so
    // both neighbours are already composed when a swipe starts.
    val pagerState = rememberPagerState(
        initialPage = 1,
        initialOffscreenLimit = 3,
        pageCount = 3
    )

    // Swiping away from the middle page shifts the month and recenters the pager.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            when (page) {
                0 -> {
                    onMonthsAdded(-1)
                    pagerState.scrollToPage(1)
                }
                // Recentering with scrollToPage(1) makes this flow emit page 1 again, and doing
                // nothing here keeps one swipe from shifting the month twice.
                1 -> {
                }
                else -> {
                    onMonthsAdded(1)
                    pagerState.scrollToPage(1)
                }
            }
        }
    }

    HorizontalPager(state = pagerState) { page ->
        val pageMonth = when (page) {
            0 -> month.minusMonths(1)
            1 -> month
            else -> month.plusMonths(1)
        }
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // The header runs Monday to Sunday to match the grid, whose rows each start on a
                // Monday.
                CalendarWeekDayItem(text = stringResource(id = R.string.mon))
                CalendarWeekDayItem(text = stringResource(id = R.string.tue))
                CalendarWeekDayItem(text = stringResource(id = R.string.wed))
                CalendarWeekDayItem(text = stringResource(id = R.string.thu))
                CalendarWeekDayItem(text = stringResource(id = R.string.fri))
                CalendarWeekDayItem(text = stringResource(id = R.string.sat))
                CalendarWeekDayItem(text = stringResource(id = R.string.sun))
            }
            // Monday of the week that contains the first day of the month
            val first = pageMonth.atDay(1).let { first ->
                first.minusDays(first.dayOfWeek.value.toLong() - 1)
            }
            // Six rows fit any month, because a month spans at most six Monday-started weeks, so
            // trailing days of the next month fill the rest; March 2021 begins on a Monday, so its
            // grid runs from March 1 to April 11.
            for (week in 0L until 6L) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    for (day in 0L until 7L) {
                        val date = first.plusDays(day + 7 * week)
                        CalendarDayItem(
                            day = date,
                            month = pageMonth,
                            isSelected = selectedDate.isEqual(date),
                            hasVisits = daysWithVisits.contains(date),
                            onClick = { onDateSelected(date) }
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun CalendarPreview() {
    // Uses a month that begins on a Monday, with a selected date and no visits.
    Calendar(
        month = YearMonth.of(2021, 3),
        onDateSelected = {},
        onMonthsAdded = {},
        selectedDate = LocalDate.of(2021, 3, 25),
        daysWithVisits = emptyList()
    )
}
