/*
 * Row click action that opens the full screen for one visit, with navigation handed to VisitUtils
 * and this fragment as host.
 */
package mobi.renvelin.android.ui.screens.calendar

import mobi.renvelin.android.model.entities.visits.ItemVisit
import mobi.renvelin.android.utils.VisitUtils

internal class LoadVisitScreenAction(
    private val fragment: IncomingVisitsFragment,
    private val visit: ItemVisit
) : (()-> Unit) {
    override fun invoke() {
        VisitUtils.loadVisitScreen(fragment, visit)
    }

}
