/*
 * Covers the Today screen and the screens it reaches: tasks, notifications, news, comments,
 * events, sections, useful links and the Compose bottom bar. Each test signs in as DOCTOR and
 * starts the app. It then opens a screen or taps a label and checks the screen name, the texts
 * shown, a view's state or what ApiV1 returns. Compose labels are clicked by the local
 * click(text); dialogs are searched through ShadowDialog by clickInDialog and dialogTexts, because
 * their views sit outside the activity's tree. Results that arrive later are polled with await
 * rather than asserted at once.
 */
package mobi.renvelin.android.ui.screens.today

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import mobi.renvelin.android.AppTestBase
import mobi.renvelin.android.R
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.controls.screencontrols.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The jobs of Today, tasks, notifications, news, events, sections, useful links and the Compose bottom bar. */
class TodayJobsTest : AppTestBase() {

    private fun click(text: String) {
        // A label may appear more than once, so the first match is clicked, then settle lets the
        // screen change land.
        compose.onAllNodesWithText(text).onFirst().performClick()
        settle()
    }

    /** Clicks the view showing [text] in the dialog on top. */
    private fun clickInDialog(text: String) {
        // Depth-first search for the first TextView whose text equals the label exactly, not one
        // that merely contains it.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // Works on the latest dialog only; the !! throws if there is no dialog window or no match.
        tap(find(ShadowDialog.getLatestDialog().window!!.decorView)!!)
        settle()
    }

    private fun dialogTexts(): List<String> {
        val out = ArrayList<String>()
        fun collect(view: View) {
            // Blank texts are skipped, so the list holds only the visible wording, in tree order.
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(ShadowDialog.getLatestDialog().window!!.decorView)
        return out
    }

    // ---- the jobs

    @Test
    fun todayShowsTheDoctorsTasksAndNotifications() {
        signIn(DOCTOR)
        startApp()

        assertEquals("TODAY", screenName())
        // The tasks and notifications blocks sit above the first block that had content before they came in.
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(0)
        assertShows("Тест: дія Кардіомагу")
        assertShows("Новий тест")

        // Further down, under the tabs: the events and the news.
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Оновлення рекомендацій"))
        assertShows("Оновлення рекомендацій")
    }

    @Test
    fun todaysDiscussionPanelSliderShowsThePointsOfTheGoal() {
        signIn(DOCTOR)
        startApp()

        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText(activity.getString(R.string.discussion_panel)))

        // The seeded dashboard: 150 points of a 500-point goal.
        assertTrue(await { activity.findViewById<SeekBar>(R.id.progressSlider)?.progress == 30 })
    }

    @Test
    fun bottomBarTabsOpenTheirScreens() {
        signIn(DOCTOR)
        startApp()

        click(activity.getString(R.string.materials))
        assertEquals("MATERIALS", screenName())

        click(activity.getString(R.string.calendar))
        assertEquals("CALENDAR", screenName())
    }

    @Test
    fun usefulLinksTabListsTheLinks() {
        signIn(DOCTOR)
        startApp()

        click(activity.getString(R.string.bottom_bar_useful_links))

        assertEquals("USEFUL_LINK_LIST", screenName())
        assertShows("Калькулятор ризику")
    }

    @Test
    fun usefulLinkInfoShowsTheDescription() {
        signIn(DOCTOR)
        startApp()
        click(activity.getString(R.string.bottom_bar_useful_links))
        assertShows("Калькулятор ризику")

        // The button shows its label in capitals, so the uppercase form is what matches.
        click(activity.getString(R.string.useful_link_info).uppercase())

        assertEquals("USEFUL_LINK_INFO", screenName())
        assertShows("Оцінка десятирічного ризику переломів")
    }

    @Test
    fun usefulLinkOpensTheLinksPage() {
        signIn(DOCTOR)
        startApp()
        click(activity.getString(R.string.bottom_bar_useful_links))
        assertShows("Калькулятор ризику")

        click(activity.getString(R.string.useful_link_goto).uppercase())

        assertEquals("USEFUL_LINK", screenName())
        assertShows("Калькулятор ризику")
    }

    @Test
    fun tasksListsTheAssignedMaterials() {
        signIn(DOCTOR)
        startApp()

        open(Screen.TASKS)

        assertEquals("TASKS", screenName())
        assertShows("Тест: дія Кардіомагу")

        click("Тест: дія Кардіомагу")
        assertEquals("MATERIAL_DETAILS", screenName())
    }

    @Test
    fun notificationTapRecordsTheReactionAndOpensItsPage() {
        signIn(DOCTOR)
        startApp()
        open(Screen.NOTIFICATIONS)
        assertShows("Пройдіть тест і отримайте бали")

        click("Пройдіть тест і отримайте бали")

        assertEquals("NOTIFICATION_WEB", screenName())
        assertShows("Новий тест")
        // Answered: the stand-in no longer lists it among the unanswered ones the app asks for.
        val now = System.currentTimeMillis() / 1000
        // The window runs from now to 86400 seconds later, one day; await polls until the answered
        // notification drops out of the list.
        assertTrue(await { ApiV1.getAuthInstance().getNotifications(now, now + 86400, 0, 1000.0).execute().body()!!.data.isEmpty() })
    }

    @Test
    fun sectionsOpenTheirResourceInTheWebScreen() {
        signIn(DOCTOR)
        startApp()
        open(Screen.SCREEN_SECTIONS)

        click(activity.getString(R.string.geoapteca))

        assertEquals("NOTIFICATION_WEB", screenName())
        assertShows(activity.getString(R.string.geoapteca))
    }

    @Test
    fun newsItemShowsTheArticleAndTakesALike() {
        signIn(DOCTOR)
        startApp()
        val args = Screen.NEWS_ITEM.createBundleArgs(activity.getString(R.string.today_news), 71)
        open(Screen.NEWS_ITEM, args)
        assertShows("Оновлення рекомендацій")
        // The like count starts at 3.
        assertTrue(texts().contains("3"))

        // tap on a view id then settle, so the like request and its answer are handled.
        tap(R.id.likeWrap)
        settle()

        // The server's answer keeps the like, and the article opened again counts it.
        assertTrue(texts().contains("4"))
        open(Screen.NEWS_ITEM, args)
        assertTrue(texts().contains("4"))
    }

    @Test
    fun newsCommentsListsAndPostsComments() {
        signIn(DOCTOR)
        startApp()
        open(Screen.NEWS_COMMENTS, Screen.NEWS_COMMENTS.createBundleArgs(81, "Оновлення рекомендацій"))
        assertShows("Дякую за оновлення!")

        // Sets the input text directly, with no keyboard.
        activity.findViewById<TextView>(R.id.commentsInput).text = "Корисна стаття"
        tap(R.id.commentsAdd)

        assertShows("Корисна стаття")
        // The article counts it: 1 seeded comment, now 2.
        open(Screen.NEWS_ITEM, Screen.NEWS_ITEM.createBundleArgs(activity.getString(R.string.today_news), 71))
        assertEquals("2", activity.findViewById<TextView>(R.id.commentsCount).text.toString())
    }

    @Test
    fun eventIsBoughtForPoints() {
        signIn(DOCTOR)
        startApp()
        open(Screen.EVENT_VIEW, EventFragment.createArgs(801))
        assertShows("Вебінар: кардіологія 2027")

        // The buy button's label is formatted with "1" and shown in capitals.
        click(activity.getString(R.string.events_exchange_points_button, "1").uppercase())
        // The confirmation comes up in a dialog, whose Yes is found by clickInDialog.
        clickInDialog(activity.getString(R.string.yes))

        // The payment result comes up in a later dialog, so its text is polled.
        assertTrue(await { dialogTexts().contains("Подію оплачено") })
        assertShows(activity.getString(R.string.events_exchange_points_button_paid).uppercase())
    }

    // ---- rules the jobs rest on

    @Test
    fun todayAsksForTheNotificationPermission() {
        signIn(DOCTOR)
        startApp()
        // Robolectric records the permission request, so the check reads what was asked for rather
        // than a granted state.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
    }

    @Test
    fun tasksSortTogglesFromDateToDefault() {
        signIn(DOCTOR)
        startApp()
        open(Screen.TASKS)
        // The sort button shows the current order with an arrow, starting on date.
        assertShows(activity.getString(R.string.material_sort_date) + " ↓")

        click(activity.getString(R.string.material_sort_date) + " ↓")

        // One click switches the label to the default order, and the task list still shows.
        assertShows(activity.getString(R.string.material_sort_default) + " ↓")
        assertShows("Тест: дія Кардіомагу")
    }

    @Test
    fun aSoldOutEventSaysSo() {
        signIn(DOCTOR)
        startApp()
        open(Screen.EVENT_VIEW, EventFragment.createArgs(802))

        assertShows("Конференція: неврологія")
        assertShows(activity.getString(R.string.events_all_places_purchased))
    }

    @Test
    fun aCommentOfTwoLettersIsNotPosted() {
        signIn(DOCTOR)
        startApp()
        open(Screen.NEWS_COMMENTS, Screen.NEWS_COMMENTS.createBundleArgs(81, "Оновлення рекомендацій"))
        assertShows("Дякую за оновлення!")

        activity.findViewById<TextView>(R.id.commentsInput).text = "Ок"
        tap(R.id.commentsAdd)
        settle()

        // The two-letter text stays in the input and is not posted.
        assertEquals("Ок", activity.findViewById<TextView>(R.id.commentsInput).text.toString())
    }

    @Test
    fun newsItemShowsItsDescription() {
        signIn(DOCTOR)
        startApp()
        open(Screen.NEWS_ITEM, Screen.NEWS_ITEM.createBundleArgs(activity.getString(R.string.today_news), 71))

        assertShows("Нові клінічні рекомендації щодо лікування гіпертензії.")
    }
}
