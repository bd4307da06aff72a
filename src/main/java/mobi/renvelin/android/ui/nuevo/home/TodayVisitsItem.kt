/*
 * Lazy-list item for the home visits section. While visitsLoading is true it shows only a centered
 * spinner; otherwise it shows a column with an optional header and one row per visit. All inputs
 * are fixed constructor values, and the class holds no state of its own.
 */
package mobi.renvelin.android.ui.nuevo.home

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.util.Locale
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.visits.ItemVisit
import mobi.renvelin.android.utils.MTimeUtils

internal class TodayVisitsItem(
    private val visitsLoading: Boolean,
    private val newVisitsCount: Int,
    private val visits: List<ItemVisit>,
    private val resources: Resources,
    private val onAllVisitsClick: () -> Unit,
    private val onVisitClick: (ItemVisit) -> Unit
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        if (visitsLoading) {
            Box(Modifier.fillMaxSize(), Alignment.TopStart) {
                // The child's align modifier centers the spinner and overrides the Box's TopStart
                // alignment.
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        } else {
            Column(Modifier, Arrangement.Top, Alignment.Start) {
                // The header appears if either condition holds; for example, a count of 0 with two
                // visits still shows it, with the zero-count plural as its subtitle.
                if (newVisitsCount > 0 || visits.isNotEmpty()) {
                    val title = stringResource(id = R.string.home_widget_visits)
                    // newVisitsCount both selects the plural form and fills the format argument;
                    // in English, 3 selects the "other" form with 3 inserted.
                    val subtitle =
                        resources.getQuantityString(R.plurals.home_new_visits, newVisitsCount, newVisitsCount)
                            .uppercase(Locale.ROOT)
                    HomeBlockTitle(title, subtitle, onAllVisitsClick)
                }
                if (visits.isNotEmpty()) {
                    // Rows follow list order, and each click lambda captures its own visit, so the
                    // callback gets that row's item.
                    for (visit in visits) {
                        HomeItemVisit(
                            status = stringResource(visit.statusRes),
                            doctor = visit.patientOrPartnerName,
                            timeFrame = MTimeUtils.formatTimeRangeWithDate(visit.timeFromMillis, visit.timeToMillis),
                            visitType = stringResource(visit.visitTypeString),
                            mainImageRes = visit.mainIcon,
                            statusImageRes = visit.statusIcon,
                            color = visit.statusColorRes,
                            onClick = { onVisitClick(visit) }
                        )
                    }
                }
            }
        }
    }
}
