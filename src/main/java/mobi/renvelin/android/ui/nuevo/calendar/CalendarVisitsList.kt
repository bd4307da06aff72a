/*
 * Adds one HomeItemVisit row per ItemVisit to a lazy list. Each row resolves its string resources
 * and formats the visit's time range while it composes. Clicking a row passes that row's visit to
 * onVisitClick.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.res.stringResource

import mobi.renvelin.android.model.entities.visits.ItemVisit
import mobi.renvelin.android.ui.nuevo.home.HomeItemVisit
import mobi.renvelin.android.utils.MTimeUtils

internal class CalendarVisitsList(private val items: List<ItemVisit>, private val onVisitClick: (ItemVisit) -> Unit) : Function1<LazyListScope, Unit> {
  override fun invoke(lazyColumn: LazyListScope) {
    // A null key makes rows keyed by position, so reordering items moves row state with the index
    // rather than the visit.
    lazyColumn.items(count = items.size, key = null) { index ->
      val visit = items[index]
      HomeItemVisit(
        stringResource(visit.statusRes),
        visit.patientOrPartnerName,
        MTimeUtils.formatTimeRangeWithDate(visit.timeFromMillis, visit.timeToMillis),
        stringResource(visit.visitTypeString),
        visit.mainIcon,
        visit.statusIcon,
        visit.statusColorRes,
        { onVisitClick(visit) }
      )
    }
  }
}
