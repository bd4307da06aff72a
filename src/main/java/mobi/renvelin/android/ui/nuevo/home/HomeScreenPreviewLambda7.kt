/*
 * Singleton callback accepting a nullable DiscussionStatistic, null included; invoke ignores it
 * and returns Unit.
 */
package mobi.renvelin.android.ui.nuevo.home

import mobi.renvelin.android.model.entities.discussion.DiscussionStatistic

internal object HomeScreenPreviewLambda7 :
    Function1<DiscussionStatistic?, Unit> {
    override fun invoke(statistic: DiscussionStatistic?) {}
}
