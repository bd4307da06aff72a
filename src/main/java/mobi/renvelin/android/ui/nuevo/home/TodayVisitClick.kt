/*
 * Binds a visit to a callback, giving a no-argument handler that reports that visit.
 */
package mobi.renvelin.android.ui.nuevo.home

import mobi.renvelin.android.model.entities.visits.ItemVisit

private class TodayVisitClick(
    private val onVisitClick: (ItemVisit) -> Unit,
    private val visit: ItemVisit
) : () -> Unit {
    override fun invoke() {
        onVisitClick(visit)
    }
}
