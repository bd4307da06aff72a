/*
 * Shows a Compose list of notifications fed by the view model's notificationsForListScreen
 * LiveData, and turns taps on a notification's body or its left and right buttons into navigation.
 * A tap picks the matching link and compares the click with the notification's alias to decide
 * whether it counts as a response. If it does, the reaction is recorded and the id is added to the
 * view model's excluded list. The link prefix then chooses the target: presentations, videos and
 * tests are read from the local database on an AsyncWorker, with the screen loaded back on the UI
 * thread. Quizzes come from QuizManager, while web and agreement links open directly, and view
 * model errors and navigation failures both go to handleException.
 */
package mobi.renvelin.android.ui.screens.today

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import beta.framework.android.util.async.AsyncWorker
import mobi.renvelin.android.R
import mobi.renvelin.android.constants.material.MaterialType
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.db.AppDatabase
import mobi.renvelin.android.model.entities.materials.Material
import mobi.renvelin.android.model.entities.materials.Presentation
import mobi.renvelin.android.model.entities.materials.Test
import mobi.renvelin.android.model.entities.materials.Video
import mobi.renvelin.android.model.entities.notification.Notification
import mobi.renvelin.android.ui.nuevo.notifications.NotificationsScreen
import mobi.renvelin.android.ui.screens.agreement.AgreementFragment
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.ui.screens.notification.helpers.ResponseHelpers
import mobi.renvelin.android.utils.MGeneralUtils
import mobi.renvelin.android.utils.QuizManager
import mobi.renvelin.android.viewmodel.MaterialViewModel

class NotificationsFragment : BaseComposeFragment() {

    /**
     * Scoped to this fragment through viewModels(), so the notification list and excluded ids last
     * as long as the fragment, not only its view.
     */
    private val vm: MaterialViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle, so it is torn down with the
            // fragment's view rather than when the ComposeView detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            setContent {
                val screen = stringResource(id = R.string.today_notifications)
                // observeAsState yields null until the LiveData first emits, so
                // NotificationsScreen must cope with a null list.
                val notificationScreenNotifications = vm
                    .notificationsForListScreen
                    .observeAsState().value

                // Each click lambda passes a fixed click type and reaction type id (body 4, left
                // 2, right 3); the id only reaches ResponseHelpers when the click counts as a
                // response.
                NotificationsScreen(
                    screen,
                    { popScreens(1) },
                    notificationScreenNotifications,
                    { handleNotificationClick("body", 4, it) },
                    { handleNotificationClick("left", 2, it) },
                    { handleNotificationClick("right", 3, it) }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner so the observer is removed when the view is destroyed
        // and re-added when it is recreated.
        vm.error.observe(viewLifecycleOwner) {
            handleException(it)
        }
    }

    /**
     * The alias decides whether the click is a response, compared without regard to case. With
     * alias "buttons", only left or right clicks count. With "all", every click counts, and
     * otherwise the alias must equal the click type. For example, alias "buttons" with a body
     * click, or alias "left" with a right click, still navigates but records nothing.
     */
    fun handleNotificationClick(clickType: String, reactionTypeId: Int, notification: Notification) {
        val link = getLink(clickType, notification)
        Log.e("LINK", link)
        if (MGeneralUtils.compareStringsIgnoreCase(getResultType(notification), "buttons")
            && (MGeneralUtils.compareStringsIgnoreCase(clickType, "left") || MGeneralUtils.compareStringsIgnoreCase(clickType, "right"))) {
            onClickItem(notification, true, link, reactionTypeId)
        } else if (MGeneralUtils.compareStringsIgnoreCase(getResultType(notification), clickType)
            || MGeneralUtils.compareStringsIgnoreCase(getResultType(notification), "all")) {
            onClickItem(notification, true, link, reactionTypeId)
        } else {
            onClickItem(notification, false, link, reactionTypeId)
        }
    }

    /**
     * eventType true records the reaction and hides the notification before navigating; in both
     * cases the link is followed.
     */
    private fun onClickItem(item: Notification, eventType: Boolean, link: String?, reactionTypeId: Int) {
        try {
            if (eventType) {
                ResponseHelpers.getInstance().addResponse(item.id, reactionTypeId)
                // Builds a new list from the current value (empty when none) plus this id, so
                // observers receive a fresh list; postValue lets this run off the main thread.
                val currentData: MutableList<Int> = vm.excludedNotifications.value.orEmpty().toMutableList()
                currentData.add(item.id)
                vm.excludedNotifications.postValue(currentData)
            }
            // A null link becomes empty, which matches no prefix, so nothing opens.
            val route = link ?: ""
            if (route.startsWith("presentation")) {

                // replace strips every "presentation/" occurrence, so "presentation/12" gives
                // "12"; a non-numeric remainder becomes id 0 through toIntOrNull.
                val id = route.replace("presentation/", "")
                if (!id.isEmpty()) {
                    // Two chained background lookups: the presentation first, then the product
                    // named by its product_id, whose name is used as the screen title.
                    getPresentationByPresentationId(id.toIntOrNull()?:0) { presentation->
                        if (presentation != null) {
                            getMaterial(presentation.product_id) { material->
                                activity?.runOnUiThread {
                                    // An unmatched product still opens the presentation, with an
                                    // empty title.
                                    loadScreen(
                                        Screen.MATERIAL_DETAILS,
                                        Screen.MATERIAL_DETAILS.createBundleArgs(
                                            presentation.product_id,
                                            presentation.content_target_id,
                                            MaterialType.PRESENTATION,
                                            material?.name?:"",
                                            presentation.id
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            } else if (route.startsWith("video")) {

                // Same pattern as presentations: "video/7" gives id 7, and an unknown video means
                // nothing opens.
                val id = route.replace("video/", "")
                if (!id.isEmpty()) {
                    getVideoById(id.toIntOrNull()?:0) { video->
                        if (video != null) {
                            activity?.runOnUiThread {
                                loadScreen(
                                    Screen.MATERIAL_DETAILS,
                                    Screen.MATERIAL_DETAILS.createBundleArgs(
                                        video.product_id,
                                        video.content_target_id,
                                        MaterialType.VIDEO,
                                        video.video.title,
                                        video.id
                                    )
                                )
                            }
                        }
                    }
                }
            } else if (route.startsWith("test")) {

                // Tests open the MATERIAL_TEST screen with the test's material_id and
                // materialTitle rather than a content target.
                val id = route.replace("test/", "")
                if (!id.isEmpty()) {
                    getTestById(id.toIntOrNull()?:0) { test->
                        if (test != null) {
                            activity?.runOnUiThread {
                                loadScreen(
                                    Screen.MATERIAL_TEST,
                                    Screen.MATERIAL_TEST.createBundleArgs(
                                        test.product_id,
                                        test.material_id,
                                        MaterialType.TEST,
                                        test.materialTitle,
                                        test.id,
                                        -666
                                    )
                                )
                            }
                        }
                    }
                }
            } else if (route.startsWith("quiz")) {

                val id = route.replace("quiz/", "")
                if (!id.isEmpty()) {

                    // The wheel list is checked before QuizManager.data, so an id present in both
                    // follows the wheel path.
                    val availableQuiz = QuizManager.wheelAvailableQuizzesList()
                        ?.find { it.testID == id.toLongOrNull() }

                    val quiz = QuizManager.data.value
                        ?.find { it.testID == id.toLongOrNull() }

                    if (availableQuiz != null) {
                        // A wheel quiz with a current question resumes at that question; otherwise
                        // the wheel screen itself opens.
                        if (availableQuiz.currentQuestion != null) {
                            QuizManager.selectedQuiz = availableQuiz

                            // The index counts from the end of the question list: with 5 questions
                            // and the current one at position 1, the reversed index is 3.
                            // indexOfFirst gives -1 when no question matches; then, as with a
                            // missing quiz or question list, nothing opens.
                            val index = QuizManager.selectedQuiz?.testQuestions
                                ?.reversed()
                                ?.indexOfFirst { it.id == QuizManager.selectedQuiz?.currentQuestion?.id }

                            if (index != null && index != -1) {
                                // The question screen reads its position from INDEX_KEY and is
                                // told it may answer and that it was opened from the wheel.
                                val bundle = Bundle()
                                bundle.putInt("INDEX_KEY", index)
                                bundle.putBoolean("CAN_ANSWER", true)
                                bundle.putBoolean("WHEEL", true)
                                loadScreen(Screen.QUIZ_QUESTIONS_ITEM, bundle)
                            }
                        } else {
                            loadScreen(Screen.WHEEL)
                        }
                    } else if (quiz != null) {
                        // A quiz found only in QuizManager.data is stored as the selected quiz
                        // before its screen opens, because that screen takes no arguments here.
                        QuizManager.selectedQuiz = quiz
                        loadScreen(Screen.QUIZ_ITEM)
                    }

                }

            } else if (route.startsWith("http")) {
                // The whole route is passed as the page address, with the notification title as
                // the screen title.
                loadScreen(
                    Screen.NOTIFICATION_WEB,
                    Screen.NOTIFICATION_WEB.createBundleArgs(route, item.title)
                )
            } else if (route.startsWith("agreement")) {
                // toInt throws on a non-numeric id such as "agreement/x"; the exception is caught
                // below and passed to handleException. The same id is given for both of the first
                // two arguments.
                val id = route.replace("agreement/", "")
                loadScreen(
                    Screen.AGREEMENT_ACCEPT,
                    AgreementFragment.createQuizArgs(
                        id.toInt(),
                        id.toInt(),
                        true
                    )
                )
            }
        } catch (exception: Exception) {
            // Failures while opening the linked screen are reported through the common handler
            handleException(exception)
        }
    }

    /**
     * An unrecognised click type yields an empty link, which onClickItem then ignores.
     */
    private fun getLink(clickType: String, notification: Notification): String {
        var link: String = ""
        if (MGeneralUtils.compareStringsIgnoreCase(clickType, "left")) {
            link = notification.leftLink
        } else if (MGeneralUtils.compareStringsIgnoreCase(clickType, "right")) {
            link = notification.rightLink
        } else if (MGeneralUtils.compareStringsIgnoreCase(clickType, "body")) {
            link = notification.bodyLink
        }
        return link
    }

    private fun getResultType(notification: Notification): String {
        return notification.alias
    }

    /**
     * Loads every product with its materials and returns the product whose productId matches; the
     * result is null when the list is null or nothing matches.
     */
    private fun getMaterial(id: Int, callback: AsyncWorker.Callback<Material?>?): AsyncWorker<*> {
        return AsyncWorker.createAndPost(AsyncWorker.Task<Material?> {
            val allProductsWithMaterials = AppDatabase.get().materialDao.allWithMaterials
            allProductsWithMaterials
                ?.find { it.product.productId == id }
                ?.product
        }, callback)
    }

    /**
     * Runs getByPresentationId2 off the calling thread and hands the result, possibly null, to the
     * callback.
     */
    private fun getPresentationByPresentationId(
        id: Int,
        callback: AsyncWorker.Callback<Presentation?>?
    ) = AsyncWorker.createAndPost(
        AsyncWorker.Task<Presentation?> {
            AppDatabase.get()
                .presentationDao
                .getByPresentationId2(id)
        }, callback
    )

    /**
     * Looks up the video by id on a worker; a null result leaves the user on this screen.
     */
    private fun getVideoById(
        id: Int,
        callback: AsyncWorker.Callback<Video?>?
    ) = AsyncWorker.createAndPost(
        AsyncWorker.Task<Video?> { AppDatabase.get().videoDao.getByVideoId2(id) },
        callback
    )

    /**
     * Looks up the test by id on a worker; a null result means no test screen opens.
     */
    private fun getTestById(
        id: Int,
        callback: AsyncWorker.Callback<Test?>?
    ) = AsyncWorker.createAndPost(
        AsyncWorker.Task<Test?> { AppDatabase.get().testDao.getByTestId(id) },
        callback
    )
}
