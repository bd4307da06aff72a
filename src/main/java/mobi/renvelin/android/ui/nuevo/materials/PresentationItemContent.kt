/*
 * Renders a presentation as a MaterialGridItem card whose click passes that presentation to
 * onPresentationClick.
 */
package mobi.renvelin.android.ui.nuevo.materials

import androidx.compose.runtime.Composable
import mobi.renvelin.android.model.entities.materials.Presentation

/** Карточка презентации в сетке материалов. */
internal class PresentationItemContent(
    private val onPresentationClick: (Presentation) -> Unit
) : @Composable (Presentation) -> Unit {
    @Composable
    override fun invoke(item: Presentation) {
        // A null or empty result_time marks the card new and keeps its points; otherwise points
        // show 0, e.g. null result_time with 5 points shows 5.
        val isEmptyRound = item.result_time.isNullOrEmpty()
        MaterialGridItem(
            title = item.itemTitle ?: "",
            date = item.date,
            id = item.id,
            points = if (isEmptyRound) item.points else 0,
            image = item.itemLogo,
            isNew = isEmptyRound,
            onClick = { onPresentationClick(item) }
        )
    }
}
