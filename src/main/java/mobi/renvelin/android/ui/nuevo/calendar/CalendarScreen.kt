/*
 * Builds the calendar screen for visits. It has a header row with the title and action icons, a
 * calendar that is either a full month or a compact strip, the visit list for the selected day,
 * and a bottom bar. The caller supplies the date, month, visits and callbacks, and gets user
 * actions back through those callbacks. The screen writes only calendarExpanded itself: the header
 * icons flip it, and the calendar area reads it. Loading shows in two places: callProgress blanks
 * the whole screen, while a null items list puts a spinner in the list area only.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.YearMonth
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.visits.ItemVisit
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.home.RenvelinBottomBar
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseLayout

/**
 * The caller creates calendarExpanded, as the previews do with remember. This composable writes to
 * it directly, so the caller sees the toggle without a callback. In items, null means the visits
 * are still loading and an empty list means the day has none. onMonthsAdded and onWeeksAdded
 * receive an Int step from whichever calendar is shown.
 */
@Composable
fun CalendarScreen(
    title: String,
    onAddClick: () -> Unit,
    items: List<ItemVisit>?,
    onVisitClick: (ItemVisit) -> Unit,
    onDateSelected: (LocalDate) -> Unit,
    selectedDate: LocalDate,
    selectedMonth: YearMonth,
    onMonthsAdded: (Int) -> Unit,
    onWeeksAdded: (Int) -> Unit,
    callProgress: Boolean,
    calendarExpanded: MutableState<Boolean>,
    daysWithVisits: List<LocalDate>,
    onIncomingClick: () -> Unit,
    incomingHasNew: Boolean,
) {

    RenvelinBaseLayout() {

        //Content
        if (callProgress) {
            // While callProgress is true, this centered spinner replaces everything, including the
            // header, calendar and bottom bar.
            Box(
                Modifier
                    .fillMaxSize()
            ) {
                CircularProgressIndicator(
                    Modifier.align(Alignment.Center)
                )
            }
        } else {
            // The header has a fixed height of 78dp, and the two 10dp spacers leave 58dp for the
            // row itself.
            Column(
                modifier = Modifier.height(78.dp)
            ) {
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the title all the width the icons leave, so the icons stay
                    // at the end and a long title is cut to one line with an ellipsis.
                    Text(
                        modifier = Modifier.padding(start = 16.dp).weight(1f),
                        text = title,
                        maxLines = 1,
                        softWrap = false,
                        overflow = TextOverflow.Ellipsis,
                        style = RenvelinTheme.styles.screenTitle
                    )
                    // add visit
                    if (selectedDate.isAfter(LocalDate.now().minusDays(1))) {
                        // The add icon shows only for today or later dates, because isAfter(today
                        // minus one day) is true for today. If today is 2021-03-25, then
                        // 2021-03-25 shows the icon and 2021-03-24 hides it.
                        Box(
                            modifier = Modifier.clickable(onClick = onAddClick)
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_calendar_add),
                                contentDescription = null,
                                modifier = Modifier.padding(16.dp)
                            )
                        }
                    }
                    // The incoming icon always shows. The badge below is drawn in the same Box so
                    // it can align to the icon.
                    Box(
                        modifier = Modifier.clickable(onClick = onIncomingClick)
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_calendar_incoming),
                            contentDescription = null,
                            modifier = Modifier.padding(16.dp)
                        )
                        if(incomingHasNew) {
                            // The badge is a 10dp circle moved 8dp right and 8dp down from the
                            // icon's center. The first background fills the full 10dp, and
                            // padding(1.dp) shrinks the red fill to 8dp, which leaves a 1dp ring
                            // in the screen background color.
                            Box(modifier = Modifier
                                .align(alignment = Alignment.Center)
                                .offset(8.dp, 8.dp)
                                .size(10.dp)
                                .background(RenvelinTheme.colors.background, shape = CircleShape)
                                .padding(1.dp)
                                .background(RenvelinTheme.colors.redOld, shape = CircleShape)
                                .padding(0.dp),
                            )
                        }
                    }
                    // The icon shows the opposite of the current mode. Clicking writes the new
                    // value into calendarExpanded, which recomposes this row and also swaps the
                    // calendar shown below.
                    if (calendarExpanded.value) {
                        Box(
                            modifier = Modifier.clickable(
                                onClick = { calendarExpanded.value = false }
                            )
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_calendar_shrink),
                                contentDescription = null,
                                modifier = Modifier.padding(16.dp)
                            )
                        }
                    } else {
                        Box(
                            modifier = Modifier.clickable(
                                onClick = { calendarExpanded.value = true }
                            )
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_calendar_expand),
                                contentDescription = null,
                                modifier = Modifier.padding(16.dp)
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
            }

            // weight(1f) lets this column fill the space the base layout leaves below the
            // fixed-height header.
            Column(
                Modifier
                    .weight(1f)
                    .background(RenvelinTheme.colors.background)
            ) {
                Box() {
                    // The expanded Calendar gets selectedMonth and onMonthsAdded. CalendarSmall
                    // gets neither, only onWeeksAdded, so selectedMonth has no effect while
                    // collapsed.
                    if (calendarExpanded.value) {
                        Calendar(
                            selectedMonth,
                            onDateSelected,
                            onMonthsAdded,
                            selectedDate,
                            daysWithVisits,
                            modifier = Modifier.fillMaxWidth()
                        )
                    } else {
                        CalendarSmall(
                            onDateSelected,
                            onWeeksAdded,
                            selectedDate,
                            daysWithVisits
                        )
                    }
                }
                // Only this inner column has weight, so the list shrinks to leave room for the
                // calendar above and the bottom bar below.
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    when {
                        // The spinner stays inside the list area, so the header and calendar
                        // remain usable while the day's visits load.
                        items == null -> {
                            Box(
                                Modifier
                                    .fillMaxSize()
                            ) {
                                CircularProgressIndicator(
                                    Modifier.align(Alignment.Center)
                                )
                            }
                        }
                        // An empty list shows the no_data text instead of an empty LazyColumn.
                        items.isEmpty() -> {
                            Box(
                                Modifier
                                    .fillMaxSize()
                            ) {
                                Text(
                                    modifier = Modifier.align(Alignment.Center),
                                    text = stringResource(id = R.string.no_data)
                                )
                            }
                        }
                        else -> {
                            // CalendarVisitsList runs during composition, and the value it returns
                            // becomes the LazyColumn content. Each call with new items or
                            // onVisitClick therefore rebuilds the content.
                            LazyColumn(
                                modifier = Modifier.weight(1f),
                                contentPadding = PaddingValues(top = 8.dp),
                                content = CalendarVisitsList(items, onVisitClick)
                            )
                        }
                    }
                }
                // The bottom bar lives inside the weighted column, so the full-screen spinner
                // hides it while callProgress is true.
                RenvelinBottomBar(4)
            }
        }
    }
}

/**
 * This preview renders the expanded month calendar. items is null, so the list area shows the
 * spinner, and incomingHasNew is true, so the badge is visible. The title is a fixed string and
 * does not come from selectedMonth.
 */
@Preview(name = "calendar", showBackground = true)
@Composable
private fun CalendarScreenPreviewExpanded() {
    val selectedDate = LocalDate.of(2021, 3, 25)
    val selectedMonth = YearMonth.of(2021, 3)
    // remember keeps the same MutableState across recompositions of the preview, so clicking the
    // toggle in interactive mode keeps the new mode.
    val calendarExpanded = remember { mutableStateOf(true) }

    CalendarScreen(
        "September 2021",
        {},
        null,
        {},
        {},
        selectedDate,
        selectedMonth,
        {},
        {},
        callProgress = false,
        calendarExpanded = calendarExpanded,
        listOf(),
        {},
        true
    )
}

/**
 * This preview renders the collapsed strip. Its selectedMonth of March does not match selectedDate
 * in October, which does not matter because CalendarSmall never reads the month. items is null
 * here as well, so the list shows the spinner, not the no_data text.
 */
@Preview(name = "calendar empty", showBackground = true)
@Composable
private fun CalendarScreenPreview() {
    val selectedDate = LocalDate.of(2021, 10, 25)
    val selectedMonth = YearMonth.of(2021, 3)
    val calendarExpanded = remember { mutableStateOf(false) }

    CalendarScreen(
        "September 2021",
        {},
        items = null,
        {},
        {},
        selectedDate,
        selectedMonth,
        {},
        {},
        callProgress = false,
        calendarExpanded = calendarExpanded,
        listOf(),
        {},
        true,
    )
}
