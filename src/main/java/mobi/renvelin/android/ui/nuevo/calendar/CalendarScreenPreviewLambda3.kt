/*
 * Accepts a LocalDate and discards it, so invoking it has no effect.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import java.time.LocalDate

internal object CalendarScreenPreviewLambda3 : Function1<LocalDate, Unit> {
  override fun invoke(it: LocalDate) {
  }
}
