/*
 * Fills a lazy list with one row per visit. It reads the visits state once per call so that the
 * count and every row use the same snapshot. One row-content object serves all rows and gets both
 * progress flags.
 */
package mobi.renvelin.android.ui.screens.calendar

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import mobi.renvelin.android.model.entities.visits.ItemVisit

internal class IncomingVisitsLazyContent(
    private val items: State<List<ItemVisit>>,
    private val fragment: IncomingVisitsFragment,
    private val acceptProgress: State<Boolean>,
    private val cancelProgress: State<Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(viewsVmItems: LazyListScope) {
        val itemsValue = items.value
        val itemContent = IncomingVisitsItemContent(
            items = itemsValue,
            fragment = fragment,
            acceptProgress = acceptProgress,
            cancelProgress = cancelProgress
        )
        viewsVmItems.items(
            count = itemsValue.size,
            key = null,
            itemContent = { index -> itemContent(this, index) }
        )
    }
}
