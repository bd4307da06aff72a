/*
 * Does nothing when invoked, for use wherever a no-argument Unit callback is required.
 */
package mobi.renvelin.android.ui.nuevo.calendar

internal object CalendarScreenPreviewExpandedLambda1 : Function0<Unit> {
  override fun invoke() {
  }
}
