/*
 * Accepts an ItemVisit and ignores it, returning Unit without any side effect.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import mobi.renvelin.android.model.entities.visits.ItemVisit

internal object CalendarScreenPreviewExpandedLambda2 : Function1<ItemVisit, Unit> {
  override fun invoke(it: ItemVisit) {
  }
}
