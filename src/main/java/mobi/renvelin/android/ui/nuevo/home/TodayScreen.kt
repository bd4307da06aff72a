/*
 * Builds the home tab's "Today" screen from data lists and click callbacks supplied by the caller,
 * and adds no data logic of its own. It holds four pieces of local state: the list scroll state,
 * the selected pager page, a loading flag and the app resources. All of these go to
 * TodayScreenContent together with every callback. A one-time effect runs while the loading flag
 * is true and can put the list back at its remembered scroll position before clearing the flag.
 * Two small extension functions read and write that flag.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.delay
import mobi.renvelin.android.model.entities.User
import mobi.renvelin.android.model.entities.UserEventContent
import mobi.renvelin.android.model.entities.discussion.DiscussionStatistic
import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract
import mobi.renvelin.android.model.entities.news.NewsClinicalInterfase
import mobi.renvelin.android.model.entities.notification.Notification
import mobi.renvelin.android.model.entities.quiz.QuizItem
import mobi.renvelin.android.model.entities.visits.ItemVisit
import mobi.renvelin.android.model.entities.wheel.Wheel
import mobi.renvelin.android.model.entities.widget.InfoWidgetItem
import mobi.renvelin.android.ui.nuevo.RenvelinMaterialTheme
import mobi.renvelin.android.ui.nuevo.tools.fake.FakeMaterialParameterProvider
import mobi.renvelin.android.ui.nuevo.tools.fake.FakeNotificationParameterProvider

/**
 * Экран домашней вкладки «Сегодня».
 */
@Composable
fun TodayScreen(
    tasks: List<MaterialItemContract>,
    quiz: List<QuizItem>,
    notifications: List<Notification>,
    jars: List<QuizItem>,
    onJarsClick: () -> Unit,
    onJarClick: (QuizItem) -> Unit,
    onJarInfoClick: (QuizItem) -> Unit,
    gameVisible: Boolean = true,
    onGameClick: () -> Unit,
    wheels: List<Wheel>? = null,
    onWheelClick: () -> Unit,
    discussion: DiscussionStatistic? = null,
    onDiscussionClick: () -> Unit,
    onDiscussionDetailClick: (DiscussionStatistic) -> Unit,
    events: List<UserEventContent>? = null,
    lazyNews: LazyPagingItems<NewsClinicalInterfase>? = null,
    lazyCases: LazyPagingItems<NewsClinicalInterfase>? = null,
    onQuizzesClick: () -> Unit,
    onQuizClick: (QuizItem) -> Unit,
    onTasksClick: () -> Unit,
    onTaskClick: (MaterialItemContract) -> Unit,
    onNotificationsClick: () -> Unit,
    onNotificationClick: (Notification) -> Unit,
    onProfileClick: () -> Unit,
    onPointsClick: () -> Unit,
    onNewsItemClick: (NewsClinicalInterfase) -> Unit,
    onEventItemClick: (UserEventContent) -> Unit,
    onClinicalItemClick: (NewsClinicalInterfase) -> Unit,
    onMyClinCasesClick: () -> Unit,
    widgets: List<InfoWidgetItem>,
    onWidgetClick: (InfoWidgetItem) -> Unit,
    visits: List<ItemVisit>,
    newVisitsCount: Int,
    visitsLoading: Boolean,
    onVisitClick: (ItemVisit) -> Unit,
    onAllVisitsClick: () -> Unit,
    user: User?
) {
    val resources = LocalContext.current.resources
    val listState = rememberLazyListState()
    // The selected page starts at 0 and is kept with rememberSaveable, so it survives recreation.
    val pagerState = rememberSaveable { mutableStateOf(0) }
    // The loading flag uses plain remember, so it is true again after every recreation, while the
    // list and pager state are restored.
    val pageLoadingState = remember { mutableStateOf(true) }
    // This value is read during composition and keys the effect below, so each change of the flag
    // restarts the effect.
    val isPageLoading = pageLoadingState.isLoading()

    // Восстанавливает позицию прокрутки, пока идёт первичная загрузка
    LaunchedEffect(isPageLoading) {
        // rememberLazyListState is saveable, so a restored list can start past item 0. The branch
        // runs only in that case and only while the flag is still true.
        if (
            listState.firstVisibleItemIndex > 0 &&
            pageLoadingState.isLoading()
        ) {
            val savedScrollIndex = listState.firstVisibleItemIndex
            val savedScrollOffset = listState.firstVisibleItemScrollOffset
            // For example, with a captured index of 5 and offset of 40, the code waits 200 ms and
            // then calls scrollToItem(5, 40). This overwrites any scroll change made during the
            // wait.
            delay(200)
            listState.scrollToItem(savedScrollIndex, savedScrollOffset)
        }
        // Clearing the flag changes the key and restarts the effect once. On that run the branch
        // is skipped and false is written again, so nothing restarts after that.
        pageLoadingState.setLoading(false)
    }

    RenvelinMaterialTheme {
        // Scaffold supplies innerPadding. TodayScreenContent returns a function that takes this
        // padding and is called with it at once. Its arguments are passed by position, so their
        // order must match that function's parameter order.
        Scaffold { innerPadding ->
            TodayScreenContent(
                onPointsClick,
                user,
                onProfileClick,
                listState,
                widgets,
                wheels,
                discussion,
                pagerState,
                events,
                lazyNews,
                lazyCases,
                tasks,
                onTasksClick,
                onTaskClick,
                resources,
                notifications,
                onNotificationsClick,
                onNotificationClick,
                jars,
                onJarsClick,
                onJarClick,
                onJarInfoClick,
                onWidgetClick,
                gameVisible,
                onGameClick,
                onWheelClick,
                visitsLoading,
                newVisitsCount,
                visits,
                onAllVisitsClick,
                onVisitClick,
                onDiscussionClick,
                onDiscussionDetailClick,
                quiz,
                onQuizzesClick,
                onQuizClick,
                onMyClinCasesClick,
                onEventItemClick,
                onNewsItemClick,
                onClinicalItemClick,
                pageLoadingState
            )(innerPadding)
        }
    }
}

/**
 * Reads the flag's value, as a named form of value.
 */
private fun MutableState<Boolean>.isLoading(): Boolean = value

/**
 * Writes the flag. A changed value triggers recomposition of the code that read it.
 */
private fun MutableState<Boolean>.setLoading(value: Boolean) {
    this.value = value
}

/**
 * Renders the screen with fake tasks and notifications and empty lists elsewhere. Wheels, events
 * and lazyCases keep their null defaults. newVisitsCount is 2 even though the visits list is
 * empty.
 */
@Composable
private fun HomeScreenPreview() {
    TodayScreen(
        tasks = FakeMaterialParameterProvider().values.toList(),
        quiz = emptyList(),
        notifications = FakeNotificationParameterProvider().values.toList(),
        jars = emptyList(),
        onJarsClick = {},
        onJarClick = {},
        onJarInfoClick = {},
        gameVisible = true,
        onGameClick = {},
        onWheelClick = {},
        discussion = null,
        onDiscussionClick = {},
        onDiscussionDetailClick = {},
        lazyNews = null,
        onQuizzesClick = {},
        onQuizClick = {},
        onTasksClick = {},
        onTaskClick = {},
        onNotificationsClick = {},
        onNotificationClick = {},
        onProfileClick = {},
        onPointsClick = {},
        onNewsItemClick = {},
        onEventItemClick = {},
        onClinicalItemClick = {},
        onMyClinCasesClick = {},
        widgets = emptyList(),
        onWidgetClick = {},
        visits = emptyList(),
        newVisitsCount = 2,
        visitsLoading = false,
        onVisitClick = {},
        onAllVisitsClick = {},
        user = null,
    )
}
