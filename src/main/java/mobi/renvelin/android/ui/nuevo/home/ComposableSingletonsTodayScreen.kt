/*
 * Holds item renderers for a today screen. Four take one entity and pass it to an item composable
 * or a wrapped view, and three lazy-list item bodies each show a news placeholder. Each lambda is
 * created once with the object and shared by all callers.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import mobi.renvelin.android.model.entities.discussion.DiscussionStatistic
import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract
import mobi.renvelin.android.model.entities.notification.Notification
import mobi.renvelin.android.model.entities.quiz.QuizItem
import mobi.renvelin.android.ui.screens.discussions.DiscussionStatisticView

object `ComposableSingletons$TodayScreenKt` {

    internal val lambda_1: @Composable (MaterialItemContract) -> Unit = {
            it: MaterialItemContract ->
        ItemTodayTask(it)
    }

    internal val lambda_2: @Composable (Notification) -> Unit = {
            it: Notification ->
        ItemTodayNotification(it)
    }

    /**
     * AndroidView calls the factory only when it first creates the view, so update must call
     * setInfo again on each recomposition to keep the view on the current statistic.
     */
    internal val lambda_3: @Composable (DiscussionStatistic) -> Unit = {
            it: DiscussionStatistic ->
        val factory = remember(it) {
            { context: android.content.Context ->
                DiscussionStatisticView(context)
                    .also { view -> view.setInfo(it) }
            }
        }
        AndroidView(factory = factory, update = { view -> view.setInfo(it) })
    }

    internal val lambda_4: @Composable (QuizItem) -> Unit = {
            it: QuizItem ->
        ItemQuiz(it)
    }

    /**
     * The LazyItemScope receiver is not used here.
     */
    internal val lambda_5: @Composable LazyItemScope.() -> Unit = {
        HomeNewsPlaceholder()
    }

    internal val lambda_6: @Composable LazyItemScope.() -> Unit = {
        HomeNewsPlaceholder()
    }

    internal val lambda_7: @Composable LazyItemScope.() -> Unit = {
        HomeNewsPlaceholder()
    }
}
