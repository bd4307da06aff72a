/*
 * Lazy-list item that shows one discussion statistic as a home pager block, under a localized
 * title and an upper-cased "more" label.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.discussion.DiscussionStatistic

internal class TodayDiscussionItem(
    private val discussion: DiscussionStatistic,
    private val onDiscussionClick: () -> Unit,
    private val onDiscussionDetailClick: (DiscussionStatistic) -> Unit
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        val title = stringResource(id = R.string.discussion_panel)
        // Locale.ROOT keeps the upper-casing the same whatever the device language.
        val more = stringResource(id = R.string.discussion_more).uppercase(Locale.ROOT)
        // The single discussion is wrapped in a one-element list because HomePagerBlock takes a
        // list of items.
        HomePagerBlock(title, more, listOf(discussion), onDiscussionClick, onDiscussionDetailClick,
            `ComposableSingletons$TodayScreenKt`.lambda_3
        )
    }
}
