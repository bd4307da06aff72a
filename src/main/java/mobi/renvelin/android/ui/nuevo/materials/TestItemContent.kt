/*
 * Renders a test as a MaterialGridItem card with no image, sending clicks to onTestClick.
 */
package mobi.renvelin.android.ui.nuevo.materials

import androidx.compose.runtime.Composable
import mobi.renvelin.android.model.entities.materials.Test

/** Карточка теста в сетке материалов. */
internal class TestItemContent(
    private val onTestClick: (Test) -> Unit
) : @Composable (Test) -> Unit {
    @Composable
    override fun invoke(item: Test) {
        // A test with no results is shown as new with its points; once any result exists, points
        // drop to 0.
        MaterialGridItem(
            title = item.itemTitle ?: "",
            date = item.date,
            id = item.id,
            points = if (item.test.results.isNotEmpty()) 0 else item.points,
            image = null,
            isNew = item.test.results.isEmpty(),
            onClick = { onTestClick(item) }
        )
    }
}
