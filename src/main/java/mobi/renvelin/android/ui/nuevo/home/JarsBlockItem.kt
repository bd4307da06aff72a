/*
 * Renders the jars section as a HomePagerBlock with a localized title, an upper-cased count label
 * and one JarItemContent page per quiz item. A tap on the whole block and a tap on a single jar go
 * to separate callbacks.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.quiz.QuizItem

internal class JarsBlockItem(
    private val jars: List<QuizItem>,
    private val onJarsClick: () -> Unit,
    private val onJarClick: (QuizItem) -> Unit,
    private val onJarInfoClick: (QuizItem) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        HomePagerBlock(
            title = stringResource(R.string.jars),
            moreTitle = stringResource(R.string.new_count, jars.size.toString()).uppercase(),
            items = jars,
            onClick = onJarsClick,
            onItemClick = onJarClick,
            content = { JarItemContent(onJarInfoClick)(it) }
        )
    }
}
