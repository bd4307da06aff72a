/*
 * Renders a video as a MaterialGridItem card and forwards clicks to onVideoClick.
 */
package mobi.renvelin.android.ui.nuevo.materials

import androidx.compose.runtime.Composable
import mobi.renvelin.android.model.entities.materials.Video

/** Карточка видео в сетке материалов. */
internal class VideoItemContent(
    private val onVideoClick: (Video) -> Unit
) : @Composable (Video) -> Unit {
    @Composable
    override fun invoke(item: Video) {
        // New when resultTime is null or empty, or when the video has tests whose results list is
        // empty; null test or results fail that second check.
        val isEmptyRound = item.resultTime.isNullOrEmpty() ||
            (item.hasTests() && item.getTest().test?.results?.isEmpty() == true)
        // Points shown are the attached test's points if positive, otherwise 0.
        MaterialGridItem(
            title = item.itemTitle ?: "",
            date = item.date,
            id = item.id,
            points = if (item.hasTests() && item.getTest().points > 0) item.getTest().points else 0,
            image = item.itemLogo,
            isNew = isEmptyRound,
            onClick = { onVideoClick(item) }
        )
    }
}
