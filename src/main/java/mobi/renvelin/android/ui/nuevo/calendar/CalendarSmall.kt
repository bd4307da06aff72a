/*
 * Draws a one-week calendar strip inside a three-page horizontal pager. The middle page shows the
 * Monday-to-Sunday week that holds selectedDate, and the side pages show the weeks before and
 * after it. A swipe to a side page reports a week offset through onWeeksAdded and snaps back to
 * the middle page, so a new week appears only once the caller passes a different selectedDate.
 * Tapping a day reports that date through onDateSelected.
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
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import mobi.renvelin.android.R
import java.time.LocalDate
import java.time.YearMonth

@Composable
@OptIn(ExperimentalPagerApi::class)
fun CalendarSmall(
    onDateSelected: (LocalDate) -> Unit,
    onWeeksAdded: (Int) -> Unit,
    selectedDate: LocalDate,
    daysWithVisits: List<LocalDate>,
    modifier: Modifier = Modifier,
) {
    val pagerState = rememberPagerState(pageCount = 3, initialPage = 1, initialOffscreenLimit = 3)
    // ISO dayOfWeek runs from 1 for Monday to 7 for Sunday, so subtracting value minus one lands
    // on Monday; for Thursday 2021-03-25 (value 4) that is 2021-03-22.
    val firstDayOfTheWeek = selectedDate.minusDays(selectedDate.dayOfWeek.value.toLong() - 1)
    // The pager holds previous, current and next week; reaching an edge page shifts the weeks and recenters.
    LaunchedEffect(pagerState) {
        // The flow emits the starting page 1 and emits 1 again after each scrollToPage(1); the
        // empty branch for 1 keeps those emissions from firing another shift.
        snapshotFlow { pagerState.currentPage }.collect { pageNumber ->
            when (pageNumber) {
                0 -> {
                    onWeeksAdded(-1)
                    pagerState.scrollToPage(1)
                }
                1 -> {
                }
                else -> {
                    // With pageCount 3 this branch is reached only for page 2, so it moves forward
                    // one week.
                    onWeeksAdded(1)
                    pagerState.scrollToPage(1)
                }
            }
        }
    }

    HorizontalPager(
        state = pagerState,
    ) { page ->
        val weekDate = when (page) {
            // Each page computes its week from the same Monday, so pages 0 and 2 change whenever
            // selectedDate moves to another week.
            0 -> firstDayOfTheWeek.minusWeeks(1)
            1 -> firstDayOfTheWeek
            2 -> firstDayOfTheWeek.plusWeeks(1)
            else -> firstDayOfTheWeek.plusWeeks(1)
        }
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                CalendarWeekDayItem(
                    text = stringResource(R.string.mon),
                )
                CalendarWeekDayItem(
                    text = stringResource(R.string.tue),
                )
                CalendarWeekDayItem(
                    text = stringResource(R.string.wed),
                )
                CalendarWeekDayItem(
                    text = stringResource(R.string.thu),
                )
                CalendarWeekDayItem(
                    text = stringResource(R.string.fri),
                )
                CalendarWeekDayItem(
                    text = stringResource(R.string.sat),
                )
                CalendarWeekDayItem(
                    text = stringResource(R.string.sun),
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                // The offsets 0 to 6 run Monday to Sunday, matching the order of the header row
                // above.
                for (i in 0..6L) {
                    val currentDay = weekDate.plusDays(i)
                    CalendarDayItem(
                        day = currentDay,
                        month = YearMonth.from(currentDay),
                        isSelected = selectedDate.isEqual(currentDay),
                        hasVisits = daysWithVisits.contains(currentDay),
                        onClick = {
                            onDateSelected(currentDay)
                        },
                    )
                }
            }
        }
    }
}

@Composable
private fun CalendarCalendarSmallPreview() {
    // Renders the strip for a fixed Thursday with no visit days and callbacks that do nothing.
    CalendarSmall(
        onDateSelected = {},
        onWeeksAdded = {},
        selectedDate = LocalDate.of(2021, 3, 25),
        daysWithVisits = emptyList(),
    )
}
