/*
 * Builds the Today tab as a Compose screen inside a fragment. It feeds the screen from a
 * fragment-scoped TodayViewModel and an activity-scoped NearestVisitsViewModel, and turns each
 * click callback into a loadScreen navigation or a dialog. onCreateView starts the loads and
 * builds the ComposeView. onViewCreated then observes errors and asks for notification permission
 * once per fragment instance. Several quiz callbacks write QuizManager.selectedQuiz before
 * navigating, so the target screens read that shared singleton. The companion helpers compute a
 * test's remaining time and pick a task icon from it.
 */
package mobi.renvelin.android.ui.screens.today

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.paging.compose.collectAsLazyPagingItems
import java.util.Calendar
import mobi.renvelin.android.R
import mobi.renvelin.android.annotations.BottomNav
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.materials.Test
import mobi.renvelin.android.model.entities.materials.Video
import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract
import mobi.renvelin.android.ui.dialogs.MDialogsManager
import mobi.renvelin.android.ui.nuevo.home.TodayScreen
import mobi.renvelin.android.ui.screens.MainActivity
import mobi.renvelin.android.ui.screens.clinical.ClinicalCaseFragment
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.utils.QuizManager
import mobi.renvelin.android.utils.VisitUtils
import mobi.renvelin.android.viewmodel.NearestVisitsViewModel

@BottomNav(selectedScreen = Screen.TODAY)
class TodayFragment : BaseComposeFragment() {

    companion object {
        /**
         * Рассчитывает время до конца, но только если тест начат, иначе = длительность теста
         */
        fun getTimerValue(item: Test): Long {
            return if (item.started_at != 0L) {
                // Times are in seconds, since the current millis are divided by 1000. For example,
                // with started_at 1000, duration 600 and now 1300, the result is 300; at now 1700
                // it would be -100.
                val timer =
                    item.started_at + item.test.duration - Calendar.getInstance().timeInMillis / 1000
                // A negative remainder is clamped to 0, which getTaskIcon reads as "time is up".
                if (timer < 0) 0 else timer
            } else {
                // A started_at of 0 means not started, so the full duration is returned whatever
                // the clock says.
                item.test.duration.toLong()
            }
        }

        @JvmStatic
        fun getTaskIcon(item: MaterialItemContract): Int {
            return if (item is Test) {
                // A zero duration means an untimed test, so it gets the plain test icon whether or
                // not it was started.
                if (item.test.duration == 0) {
                    R.drawable.ic_task_test
                } else {
                    // if unstarted
                    if (item.started_at == 0L) {
                        R.drawable.ic_timetest_02
                    } else if (getTimerValue(item) == 0L) {
                        // Если время кончилось
                        R.drawable.ic_timetest_03
                    } else {
                        // Если время не кончилось
                        R.drawable.ic_timetest_01
                    }
                }
            } else if (item is Video) {
                // Anything that is neither a Test nor a Video falls through to the presentation
                // icon.
                R.drawable.ic_task_video
            } else {
                R.drawable.ic_task_presentation
            }
        }
    }

    /**
     * Scoped to this fragment, so it is recreated with the fragment and not shared with other
     * screens.
     */
    private val vm: TodayViewModel by viewModels()
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * loaded visits.
     */
    private val nearestVisitsVm: NearestVisitsViewModel by activityViewModels()

    /**
     * Registered as a property initializer so that it exists before the fragment starts, as
     * registerForActivityResult requires. On denial nothing happens. On grant the host must be a
     * MainActivity, or the cast throws.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            (requireActivity() as MainActivity).getFirebaseToken(false)
        }
    }

    /**
     * This is a plain in-memory field, so the prompt is not repeated when the view is recreated
     * from the back stack. A new fragment instance starts at false again.
     */
    var askNotificationPermissionRequested = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle so the observer is dropped with the view. Null values
        // are skipped.
        vm.todayError.observe(viewLifecycleOwner) { if (it != null) handleException(it) }

        if (!askNotificationPermissionRequested) {
            askNotificationPermissionRequested = true
            askNotificationPermission()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Load data.
        vm.load()
        // The loads run on every view creation, so returning to this tab refreshes the data.
        vm.reloadUser()
        nearestVisitsVm.load()

        // LiveData instances.
        val gameTests = vm.getGameTests()
        // These sources are captured once per view, so recomposition observes the same objects
        // instead of calling the getters again.
        val notifications = vm.notifications
        val widgets = vm.widgets
        val tasks = vm.getTasks()
        val quiz = vm.quiz
        val wheel = vm.wheel
        val jars = vm.jars
        val discussionStatistic = vm.discussionStatistic

        val composeView = ComposeView(requireContext())
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the window detaches.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        // Every state is read inside setContent, so each emission recomposes TodayScreen.
        composeView.setContent {
            // Observe LiveData as state.
            val tasksData by tasks.observeAsState(emptyList())
            val quizzesData by quiz.observeAsState(emptyList())
            val wheelData by wheel.observeAsState(emptyList())
            val jarsData by jars.observeAsState(emptyList())
            val discussionStatisticData by discussionStatistic.observeAsState(null)
            val notificationsData by notifications.observeAsState(emptyList())
            // Null until the first emission. The game entry is visible only when the data list
            // exists and has at least one element.
            val gameTestsData by gameTests.observeAsState(null)
            val gameVisible = gameTestsData?.data?.isNotEmpty() == true
            val newsItems = vm.newsFlow.collectAsLazyPagingItems()
            val casesItems = vm.casesFlow.collectAsLazyPagingItems()
            // Without an initial value, collectAsState needs a StateFlow, so events always has a
            // current value.
            val eventsData by vm.events.collectAsState()
            val userData by vm.user.observeAsState(null)

            val widgetsData by widgets.observeAsState(emptyList())

            // Both flows start as empty lists. The count of new visits is the size of the
            // unaccepted list, not of the nearest cards.
            val nearestVisitsCards by nearestVisitsVm.nearest.collectAsState(emptyList())
            val unacceptedVisits by nearestVisitsVm.unaccepted.collectAsState(emptyList())
            // Defaults to true, so the visits section shows loading until the first emission.
            val nearestLoading by nearestVisitsVm.loadProgress.observeAsState(true)

            // Only the first 6 tasks are passed on. The jar and quiz callbacks set
            // QuizManager.selectedQuiz before loadScreen, so that order must be kept.
            TodayScreen(
                tasks = tasksData.take(6),
                quiz = quizzesData,
                notifications = notificationsData,
                jars = jarsData,
                onJarsClick = { loadScreen(Screen.JARS) },
                onJarClick = { data ->
                    QuizManager.selectedQuiz = data
                    loadScreen(Screen.QUIZ_ITEM)
                },
                onJarInfoClick = { data ->
                    QuizManager.selectedQuiz = data
                    loadScreen(Screen.JAR_ABOUT)
                },
                onGameClick = {
                    // Тап по Game Test → экран GAME_SPLASH.
                    loadScreen(Screen.GAME_SPLASH)
                },
                gameVisible = gameVisible,
                widgets = widgetsData,
                wheels = wheelData,
                onWheelClick = {
                    if (QuizManager.wheelAvailableQuizzesList()?.size ?: 0 > 0 ||
                        QuizManager.wheelAvailableQuiz()?.currentQuestion != null) {
                        // This branch is reached when either the available wheel quiz list has
                        // elements or the available quiz has a current question. The current
                        // question takes priority over opening the wheel.
                        if (QuizManager.wheelAvailableQuiz()?.currentQuestion != null) {
                            // selectedQuiz stays set even when the index lookup below fails and no
                            // screen is opened.
                            QuizManager.selectedQuiz =  QuizManager.wheelAvailableQuiz()
                            // The index is counted in the reversed question list. With 5 questions
                            // and the current one at position 1, indexReversed is 3. It is null
                            // when selectedQuiz or its testQuestions is null and -1 when no
                            // question matches, and then no screen is opened.
                            val indexReversed = QuizManager.selectedQuiz?.testQuestions?.reversed()?.indexOfFirst { question ->
                                QuizManager.selectedQuiz != null && QuizManager.selectedQuiz?.currentQuestion != null && question.id == QuizManager.selectedQuiz?.currentQuestion?.id
                            }
                            if (indexReversed != null && indexReversed != -1) {
                                // The keys are plain string literals, so they must match what the
                                // receiving screen reads from its arguments.
                                val bundle = Bundle().apply {
                                    this.putInt("INDEX_KEY", indexReversed)
                                    this.putBoolean("CAN_ANSWER", true)
                                    this.putBoolean("WHEEL", true)
                                }
                                loadScreen(Screen.QUIZ_QUESTIONS_ITEM, bundle)
                            }
                        } else {
                            // The wheel has available quizzes but no question in progress, so the
                            // wheel itself is opened.
                            loadScreen(Screen.WHEEL)
                        }
                    } else {
                        // There are neither available wheel quizzes nor a current question, so the
                        // wheel list is shown.
                        loadScreen(Screen.WHEEL_LIST)
                    }
                },
                onDiscussionClick = {
                    loadScreen(Screen.DISCUSSION_INFO)
                },
                discussion = discussionStatisticData,
                onDiscussionDetailClick = {
                    loadScreen(Screen.DISCUSSION_INFO)
                },
                onQuizzesClick = {
                    loadScreen(Screen.QUIZZES)
                },
                onQuizClick = { data ->
                    QuizManager.selectedQuiz = data
                    loadScreen(Screen.QUIZ_ITEM)
                },
                onTasksClick = {
                    loadScreen(Screen.TASKS)
                },
                onTaskClick = { data ->
                    val bundle = Screen.MATERIAL_DETAILS.createBundleArgs(data.productId, data.taskId, data.getType(data), data.materialTitle, data.id)
                    loadScreen(Screen.MATERIAL_DETAILS, bundle)
                },
                onNotificationsClick = {
                    loadScreen(Screen.NOTIFICATIONS)
                },
                onNotificationClick = {
                    loadScreen(Screen.NOTIFICATIONS)
                },
                onProfileClick = {
                    loadScreen(Screen.PROFILE)
                },
                onPointsClick = {
                    loadScreen(Screen.POINT_SHOP, null)
                },
                lazyNews = newsItems,
                events = eventsData,
                lazyCases = casesItems,
                onNewsItemClick = { feedItem ->
                    loadScreen(
                        Screen.NEWS_ITEM,
                        Screen.NEWS_ITEM.createBundleArgs(getString(R.string.today_news), feedItem.id)
                    )
                },
                onEventItemClick = { event ->
                    loadScreen(Screen.EVENT_VIEW, EventFragment.createArgs(event.id))
                },
                onClinicalItemClick = { event ->
                    loadScreen(Screen.CLINICAL_ITEM, ClinicalCaseFragment.createArgs(event.id))
                },
                onMyClinCasesClick = {
                    loadScreen(Screen.NEWS_LIST)
                },
                onWidgetClick = { infoWidget ->
                    val args = Bundle().apply {
                        // The widget travels as a Parcelable argument. The dialog is shown with
                        // childFragmentManager, so it belongs to this fragment.
                        putParcelable("args_info_widget", infoWidget)
                    }
                    MDialogsManager.showInfoWidgetDialog(childFragmentManager, args)
                },
                visits = nearestVisitsCards,
                newVisitsCount = unacceptedVisits.size,
                visitsLoading = nearestLoading,
                onVisitClick = { visit -> VisitUtils.loadVisitScreen(this@TodayFragment, visit) },
                onAllVisitsClick = { loadScreen(Screen.INCOMING_VISITS) },
                user = userData
            )
        }
        // The ComposeView is the fragment's whole view, and no layout is inflated.
        return composeView
    }

    /**
     * Below API 33 this does nothing, so getFirebaseToken is not called from here on older
     * devices.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // If the permission is already granted, the token is fetched at once. Otherwise the
            // launcher asks, and its callback fetches the token only on grant.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // FCM SDK (and your app) can post notifications.
                (requireActivity() as MainActivity).getFirebaseToken(false)
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }


}
