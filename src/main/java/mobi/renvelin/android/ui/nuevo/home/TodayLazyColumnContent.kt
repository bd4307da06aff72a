/*
 * Builds the today screen's scrolling list as a function object: the constructor captures every
 * data list, paging source and click callback, and invoking it with a LazyListScope adds the
 * blocks in a fixed order. The tasks, notifications, jars, game, visits and quiz blocks are always
 * added. Widgets, the wheel and the discussion block appear only when their data allows it. A
 * sticky tab header comes next, and the shared pagerState value then picks what goes below it:
 * events and news on page 0, clinical cases on page 1.
 */
package mobi.renvelin.android.ui.nuevo.home

import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import mobi.renvelin.android.model.entities.EventContentTranslation
import mobi.renvelin.android.model.entities.UserEventContent
import mobi.renvelin.android.model.entities.discussion.DiscussionStatistic
import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract
import mobi.renvelin.android.model.entities.news.NewsClinicalInterfase
import mobi.renvelin.android.model.entities.notification.Notification
import mobi.renvelin.android.model.entities.quiz.QuizItem
import mobi.renvelin.android.model.entities.visits.ItemVisit
import mobi.renvelin.android.model.entities.wheel.Wheel
import mobi.renvelin.android.model.entities.widget.InfoWidgetItem
import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity
import mobi.renvelin.android.ui.screens.today.EventFragment
import mobi.renvelin.android.utils.QuizManager

/**
 * Implements (LazyListScope) -> Unit, so an instance can be passed wherever a LazyListScope
 * builder lambda is expected. pagerState is the only mutable state it holds, and it is read each
 * time the list is built.
 */
internal class TodayLazyColumnContent(
    private val widgets: List<InfoWidgetItem>,
    private val wheels: List<Wheel>?,
    private val discussion: DiscussionStatistic?,
    private val pagerState: MutableState<Int>,
    private val events: List<UserEventContent>?,
    private val lazyNews: LazyPagingItems<NewsClinicalInterfase>?,
    private val lazyCases: LazyPagingItems<NewsClinicalInterfase>?,
    private val tasks: List<MaterialItemContract>,
    private val onTasksClick: () -> Unit,
    private val onTaskClick: (MaterialItemContract) -> Unit,
    private val resources: Resources,
    private val notifications: List<Notification>,
    private val onNotificationsClick: () -> Unit,
    private val onNotificationClick: (Notification) -> Unit,
    private val jars: List<QuizItem>,
    private val onJarsClick: () -> Unit,
    private val onJarClick: (QuizItem) -> Unit,
    private val onJarInfoClick: (QuizItem) -> Unit,
    private val onWidgetClick: (InfoWidgetItem) -> Unit,
    private val gameVisible: Boolean,
    private val onGameClick: () -> Unit,
    private val onWheelClick: () -> Unit,
    private val visitsLoading: Boolean,
    private val newVisitsCount: Int,
    private val visits: List<ItemVisit>,
    private val onAllVisitsClick: () -> Unit,
    private val onVisitClick: (ItemVisit) -> Unit,
    private val onDiscussionClick: () -> Unit,
    private val onDiscussionDetailClick: (DiscussionStatistic) -> Unit,
    private val quiz: List<QuizItem>,
    private val onQuizzesClick: () -> Unit,
    private val onQuizClick: (QuizItem) -> Unit,
    private val onMyClinCasesClick: () -> Unit,
    private val onEventItemClick: (UserEventContent) -> Unit,
    private val onNewsItemClick: (NewsClinicalInterfase) -> Unit,
    private val onClinicalItemClick: (NewsClinicalInterfase) -> Unit,
) : (LazyListScope) -> kotlin.Unit {

    // Each fixed block gets a distinct key object or string. Keys must stay unique within one lazy
    // list, so a new block needs a key that no other block or row uses.
    override operator fun invoke(lazyScopeList: LazyListScope): Unit = lazyScopeList.run {
        item(key = TasksBlockTag()) {
            // Block composables are created as function objects and then applied to the item scope
            // receiver through (this).
            TodayTasksItem(tasks, onTasksClick, onTaskClick)(this)
        }

        item(key = NotificationsBlockKey()) {
            NotificationsBlockItem(
                resources = resources,
                notifications = notifications,
                onNotificationsClick = onNotificationsClick,
                onNotificationClick = onNotificationClick
            )(this)
        }

        item(key = JarsBlockKey()) {
            JarsBlockItem(jars, onJarsClick, onJarClick, onJarInfoClick)(this)
        }

        if (widgets.isNotEmpty()) {
            // Each row's click hands the whole InfoWidgetItem back to onWidgetClick, not only its
            // info.
            items(items = widgets, key = WidgetKey) { widget ->
                ItemWidget(
                    title = widget.info.title,
                    description = widget.info.description,
                    url = widget.info.logo
                ) { onWidgetClick(widget) }
            }
        }

        item(key = GameBlockKey()) {
            TodayGameItem(gameVisible, onGameClick)
        }

        // The wheel shows only when wheels is non-null and non-empty and
        // QuizManager.isWheelAvailable() returns true. A null list makes the safe call yield null,
        // which fails the == true test.
        if (wheels?.isNotEmpty() == true && QuizManager.isWheelAvailable()) {
            item(key = WheelBlockKey()) {
                TodayWheelItem(onWheelClick)
            }
        }

        item(key = "visits_block") {
            TodayVisitsItem(
                visitsLoading, newVisitsCount, visits, resources,
                onAllVisitsClick, onVisitClick
            )(this)
        }
        // Passes the non-null statistic on, so the detail callback receives the same object that
        // was shown.
        if (discussion != null) {
            item(key = "discussion_block") {
                TodayDiscussionItem(discussion, onDiscussionClick, onDiscussionDetailClick)(this)
            }
        }

        item(key = QuizBlockKey()) {
            TodayQuizItem(quiz, onQuizzesClick, onQuizClick)(this)
        }

        // Receives the same pagerState that the checks below read, so the rows after the header
        // follow its current value.
        stickyHeader(key = PagerHeaderKey()) {
            StickyTabsHeader(pagerState, onMyClinCasesClick)(this)
        }
        // Page 0 shows events and news, page 1 shows clinical cases
        if (pagerState.value == 0) {
            // A null events list adds a single placeholder row keyed events_loading. An empty list
            // adds no rows. Each title comes from casting the event to TranslatableEntity and its
            // translation to EventContentTranslation, and a null title becomes an empty string.
            // isOnline is true only when the event type alias equals online.
            events?.let { events ->
                items(items = events, key = EventItemKey) { item ->
                    HomeEventItem(
                        title = ((item.event as TranslatableEntity<*>).translation as EventContentTranslation).title
                            ?: "",
                        date = EventFragment.formatDate(item),
                        isOnline = item.event.eventType?.alias == "online",
                        onClick = { onEventItemClick(item) }
                    )
                }
            } ?: item(key = "events_loading", content = { HomeNewsPlaceholder() })
        }

        // On page 0 the news rows follow the events, so both appear on the same page.
        if (lazyNews != null && pagerState.value == 0) {
            items(lazyNews, key = NewsItemKey) { news ->
                NewsItemRow(onNewsItemClick)(this, news)
            }
            // The placeholder appears only while a further page is appending, not during the
            // initial refresh. Once that load finishes, loadState changes and the row is dropped.
            if(lazyNews.loadState.append is LoadState.Loading){
                item(key = "news_loading", content = { HomeNewsPlaceholder() })
            }
        }

        // With a pagerState value other than 0 or 1, none of the paged sections are added.
        if (lazyCases != null && pagerState.value == 1) {
            items(lazyCases, key = ClinicalItemKey) { cases ->
                ClinicalItemBlock(onClinicalItemClick)(this, cases)
            }
            if(lazyCases.loadState.append is LoadState.Loading){
                item(key = "cases_loading", content = { HomeNewsPlaceholder() })
            }
        }

    }
}
