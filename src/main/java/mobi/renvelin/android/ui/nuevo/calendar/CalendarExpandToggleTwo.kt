/*
 * Each invocation flips the shared calendarExpanded state, so two calls restore its value.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import androidx.compose.runtime.MutableState

internal class CalendarExpandToggleTwo(private val calendarExpanded: MutableState<Boolean>) : Function0<Unit> {
  override fun invoke() {
    calendarExpanded.value = !calendarExpanded.value
  }
}
