/*
 * Renders one visit row of a lazy list: it picks the visit by index, shows its summary card, and
 * places accept and cancel buttons under it. Both progress flags are shared by every row. A row
 * shows a spinner only when a flag is set and the view model's current visit has this item's id.
 * Both button actions receive both flags.
 */
package mobi.renvelin.android.ui.screens.calendar

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.visits.ItemVisit
import mobi.renvelin.android.ui.nuevo.home.HomeItemVisit
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton
import mobi.renvelin.android.ui.nuevo.tools.RenvelinTaskButton
import mobi.renvelin.android.utils.MTimeUtils

/**
 * Built once per lazy-list pass over a single snapshot of the visits, so indices stay in step with
 * the count the list was given.
 */
internal class IncomingVisitsItemContent(
    private val items: List<ItemVisit>,
    private val fragment: IncomingVisitsFragment,
    private val acceptProgress: State<Boolean>,
    private val cancelProgress: State<Boolean>,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // An index outside the snapshot throws, so items must be the same list whose size set the
        // item count.
        val item = items[index]
        HomeItemVisit(
            status = stringResource(item.statusRes),
            doctor = item.patientOrPartnerName,
            timeFrame = MTimeUtils.formatTimeRangeWithDate(
                item.timeFromMillis,
                item.timeToMillis
            ),
            visitType = stringResource(item.visitTypeString),
            mainImageRes = item.mainIcon,
            statusImageRes = item.statusIcon,
            color = item.statusColorRes,
            onClick = LoadVisitScreenAction(fragment = fragment, visit = item),
            content = {
                BoxWithConstraints(modifier = Modifier.padding(top = 8.dp)) {
                    // Narrow screens get no side padding
                    Row(modifier = Modifier.padding(horizontal = if (maxWidth <= 360.dp) 0.dp else 36.dp)) {
                        // Each button has weight 1f, so they split the width left after the 8dp
                        // spacer. For example, 400dp minus 72dp of padding minus 8dp leaves 320dp,
                        // so each button gets 160dp.
                        Row {
                            val accept = stringResource(R.string.visit_accept)
                            // Reading the state through a delegate inside composition subscribes
                            // this row, so a change to the flag recomposes every visible row.
                            val acceptProgressValue by acceptProgress
                            // If the view model has no current visit, the id comparison is false
                            // and no spinner shows.
                            RenvelinButton(
                                text = accept,
                                onClick = AcceptVisitAction(
                                    fragment = fragment,
                                    visit = item,
                                    acceptProgress = acceptProgress,
                                    cancelProgress = cancelProgress
                                ),
                                progress = acceptProgressValue && fragment.visitsVm.visit.value?.id == item.id,
                                modifier = Modifier.weight(1f)
                            )
                            Spacer(Modifier.width(8.dp))
                            val cancel = stringResource(R.string.visit_cancel)
                            val cancelProgressValue by cancelProgress
                            // Follows the same spinner rule as accept, with the cancel flag in
                            // place of the accept flag.
                            RenvelinTaskButton(
                                text = cancel,
                                onClick = CancelVisitAction(
                                    fragment = fragment,
                                    visit = item,
                                    acceptProgress = acceptProgress,
                                    cancelProgress = cancelProgress
                                ),
                                progress = cancelProgressValue && fragment.visitsVm.visit.value?.id == item.id,
                                modifier = Modifier.fillMaxWidth().weight(1f),
                            )
                        }
                    }
                }
            }
        )
    }
}
