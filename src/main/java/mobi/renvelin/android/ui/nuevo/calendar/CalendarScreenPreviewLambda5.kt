/*
 * Takes an Int argument and discards it without any side effect.
 */
package mobi.renvelin.android.ui.nuevo.calendar

internal object CalendarScreenPreviewLambda5 : Function1<Int, Unit> {
  override fun invoke(it: Int) {
  }
}
