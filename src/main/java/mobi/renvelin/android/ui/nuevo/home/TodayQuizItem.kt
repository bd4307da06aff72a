/*
 * Lazy-list item that renders the quiz list as a home pager block. A tap on the block calls
 * onQuizzesClick, and a tap on a quiz passes that quiz to onQuizClick.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.quiz.QuizItem

internal class TodayQuizItem(
    private val quiz: List<QuizItem>,
    private val onQuizzesClick: () -> Unit,
    private val onQuizClick: (QuizItem) -> Unit
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        val title = stringResource(id = R.string.quizs)
        // Upper-cased with Locale.ROOT so the label does not depend on the device locale.
        val more = stringResource(id = R.string.quizs_more).uppercase(Locale.ROOT)
        // The list goes through unchanged, so an empty list reaches HomePagerBlock as is.
        HomePagerBlock(
            title = title,
            moreTitle = more,
            items = quiz,
            onClick = onQuizzesClick,
            onItemClick = onQuizClick,
            content = `ComposableSingletons$TodayScreenKt`.lambda_4
        )
    }
}
