/*
 * Opens the product-material screens with open() and their arguments, then checks what they show,
 * what the app sends and what the server stores. Media screens start separate activities. The
 * started intent is taken from the Robolectric shadow and built into that activity, so its views
 * and player can be read. Server state is read back through ApiV1's authenticated client with
 * storedProduct and its helpers, polled with await or awaitValue because saves finish later. The
 * tests that open MATERIAL_DETAILS first call openTabs.
 */
package mobi.renvelin.android.ui.screens.materials

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.ui.PlayerView
import mobi.renvelin.android.AppTestBase
import mobi.renvelin.android.R
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.constants.material.MaterialType
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.response.ResultsCheck
import mobi.renvelin.android.ui.screens.media.GalleryActivity
import mobi.renvelin.android.ui.screens.media.VideoActivity
import mobi.renvelin.android.ui.screens.media.VideoViewModel
import mobi.renvelin.android.ui.screens.news.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The product materials: catalogue, a product's tabs, its info, a task material, the test and the media players. */
class MaterialsJobsTest : AppTestBase() {

    @Test
    fun materialsListsTheProductsAndOpensAProductsTabs() {
        signIn(DOCTOR)
        startApp()

        open(Screen.MATERIALS)

        assertEquals("MATERIALS", screenName())
        // The product name is a Compose node, so this text tap goes through Compose.
        tap("Кардіомаг")

        assertEquals("MATERIAL_TAB", screenName())
        assertShows("Тест: дія Кардіомагу")
    }

    @Test
    fun materialTabShowsTheProductsTestsAndVideos() {
        signIn(DOCTOR)
        startApp()

        // TEST_PAGE_POS opens the screen on its test tab, so the video tab is reached by tapping
        // its label.
        open(Screen.MATERIAL_TAB, Screen.MATERIAL_TAB.createBundleArgs(41L, 1L, "Кардіомаг", "1", MaterialsFragment.TEST_PAGE_POS))
        assertShows("Тест: дія Кардіомагу")
        tap(activity.getString(R.string.tabLableMaterialVideo))

        assertShows("Відео: механізм дії")
    }

    @Test
    fun materialInfoShowsTheProductDescription() {
        signIn(DOCTOR)
        startApp()

        open(Screen.MATERIAL_INFO, Screen.MATERIAL_INFO.createBundleArgs(1L, "Кардіомаг"))

        // webText gathers the HTML of every shown WebView; await retries until the description has
        // been loaded.
        assertTrue(await { webText().contains("Кардіомаг захищає серце та судини") })
    }

    @Test
    fun materialInfo2ShowsTheMaterialFetchedById() {
        signIn(DOCTOR)
        startApp()

        // No caller opens it: its arguments as the Screen constant's @BundleArgs give them.
        open(Screen.MATERIAL_INFO2, Screen.MATERIAL_INFO2.createBundleArgs(1L, "Кардіомаг"))

        assertTrue(await { webText().contains("Кардіомаг захищає серце та судини") })
        // The progress view must be gone once the fetched material is shown.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress).visibility)
    }

    @Test
    fun materialDetailsOfAVideoOpensThePlayer() {
        signIn(DOCTOR)
        startApp()
        openTabs()

        open(Screen.MATERIAL_DETAILS, Screen.MATERIAL_DETAILS.createBundleArgs(41, 1, MaterialType.VIDEO, "Кардіомаг", 72))
        assertShows("Відео: механізм дії")
        tap(activity.getString(R.string.material_watch_video))

        // nextStartedActivity takes the intent the app launched. The task id 72 travels inside the
        // bundle_extras bundle, not as a top-level extra.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, started.component?.className)
        assertEquals(72, started.getBundleExtra("bundle_extras")!!.getInt("arg_ctask_id"))
    }

    @Test
    fun materialVideoPlaysTheVideoAndReportsTheWatchedTime() {
        signIn(DOCTOR)
        startApp()
        openTabs()
        open(Screen.MATERIAL_DETAILS, Screen.MATERIAL_DETAILS.createBundleArgs(41, 1, MaterialType.VIDEO, "Кардіомаг", 72))
        tap(activity.getString(R.string.material_watch_video))
        // Builds a real VideoActivity from that intent and runs it through setup, since the
        // fragment only starts it.
        val video = Robolectric.buildActivity(VideoActivity::class.java, shadowOf(activity).nextStartedActivity).setup()

        // The player is set on the view after setup; awaitValue retries until it exists.
        val player = awaitValue { video.get().findViewById<PlayerView>(R.id.playerView).player }
        assertEquals("https://media.clinic-app.example/video-62.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Six seconds in: the screen's ticker reads the player's position (it starts when the stream is ready).
        player.seekTo(6_000)
        val vm = ViewModelProvider(video.get())[VideoViewModel::class.java]
        // Started by hand instead of waiting for the player's ready state.
        vm.startTicker()
        // Position 6000 ms is read as 6 whole seconds.
        assertTrue(await { vm.viewingDuration == 6L })
        // After pause, stop and destroy, the server's record must show 6 s watched and a result
        // time.
        video.pause().stop().destroy()

        val watched = awaitValue { storedVideo().takeIf { it.viewingDuration == 6 } }
        assertTrue(watched.resultTime != null)
    }

    @Test
    fun materialPresentationReportsTheViewedSlides() {
        signIn(DOCTOR)
        startApp()
        openTabs()
        open(Screen.MATERIAL_DETAILS, Screen.MATERIAL_DETAILS.createBundleArgs(41, 1, MaterialType.PRESENTATION, "Кардіомаг", 73))
        tap(activity.getString(R.string.material_watch_presentation))
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("1 / 2", gallery.findViewById<TextView>(R.id.progressLable).text.toString())
        // No result time is stored while only the first of two slides has been seen.
        assertEquals(null, storedPresentation().result_time)

        // Moving to the second and last slide updates the label and leads the server to store a
        // result time.
        gallery.findViewById<ViewPager>(R.id.activity_tests_pager).currentItem = 1

        assertEquals("2 / 2", gallery.findViewById<TextView>(R.id.progressLable).text.toString())
        awaitValue { storedPresentation().result_time }
    }

    @Test
    fun materialGalleryShowsTheImageWithItsLabel() {
        signIn(DOCTOR)
        startApp()

        // As the task material's picture opens it.
        open(Screen.MATERIAL_GALLERY, Screen.MATERIAL_GALLERY.createBundleArgs(
            arrayListOf("https://media.clinic-app.example/kardiomag.png"), arrayListOf("Кардіомаг"), "", 1))
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()

        assertEquals("Кардіомаг", gallery.findViewById<TextView>(R.id.lable).text.toString())
        // One image URL gives one page.
        assertEquals(1, gallery.findViewById<ViewPager>(R.id.activity_tests_pager).adapter!!.count)
    }

    @Test
    fun materialTestSendsTheAnswersShowsTheResultAndPaysForEnoughRightOnes() {
        signIn(DOCTOR)
        startApp()
        openTest()

        tap(view("Ацетилсаліцилова кислота"))
        click(R.id.activity_tests_next)
        // The pager slides on drawn frames, which Robolectric does not draw: a second later its slide is computed to the end.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.findViewById<View>(R.id.activity_tests_pager).computeScroll()
        // The second question is shown only after the pager's slide has been computed to its end.
        tap(view("Тричі"))
        click(R.id.activity_tests_next)

        assertTrue(await { screenName() == "FRAGMENT_TEST_RESULT" })
        // Two questions were answered and one was right.
        assertEquals("2", activity.findViewById<TextView>(R.id.questions_count).text.toString())
        assertEquals("1", activity.findViewById<TextView>(R.id.answers_true).text.toString())
        val results = storedProduct().tests.first { it.id == 71 }.test.results
        // Results for both questions are stored, in the order 611 then 612.
        assertEquals(listOf(611, 612), results.map { it.testQuestionId })
        // One right answer reaches the test's minimum of one: its 20 points are paid.
        assertEquals(1220.0, ApiV1.getAuthInstance().getUser("").execute().body()!!.user.points, 0.0)
    }

    @Test
    fun leavingATestAsksTheQuestion() {
        signIn(DOCTOR)
        startApp()
        openTest()

        // Back from a test asks before leaving instead of closing.
        tap(R.id.back_btn)

        assertShows(activity.getString(R.string.test_exit_question))
    }

    @Test
    fun testResultShowsTheCountsAndReturnsToTheMaterial() {
        signIn(DOCTOR)
        startApp()
        openTabs()
        open(Screen.MATERIAL_DETAILS, Screen.MATERIAL_DETAILS.createBundleArgs(41, 1, MaterialType.TEST, "Кардіомаг", 71))

        // As the test screen opens it with the stand-in's check of the answers.
        open(Screen.FRAGMENT_TEST_RESULT, Screen.FRAGMENT_TEST_RESULT.createBundleArgs(
            ResultsCheck(5, 4, 20, 1220.0, 1), "Кардіомаг", 41, 61, MaterialType.TEST, 71, "01:30"))
        // The first two ResultsCheck values show as the question count and the right answers.
        assertEquals("5", activity.findViewById<TextView>(R.id.questions_count).text.toString())
        assertEquals("4", activity.findViewById<TextView>(R.id.answers_true).text.toString())
        // The result button returns to the material's details.
        click(R.id.test_result)

        assertEquals("MATERIAL_DETAILS", screenName())
    }

    @Test
    fun videoPlaysTheNewsVideo() {
        signIn(DOCTOR)
        startApp()

        // As a news article's play button opens its video.
        open(Screen.VIDEO, Screen.VIDEO.createBundleArgs("https://media.clinic-app.example/news-81.mp4"))
        val started = shadowOf(activity).nextStartedActivity
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, started).setup().get()
            .findViewById<PlayerView>(R.id.playerView).player!!

        assertEquals("https://media.clinic-app.example/news-81.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // playWhenReady is true, so the video plays without a tap.
        assertTrue(player.playWhenReady)
    }

    // ---- rules the jobs rest on

    @Test
    fun materialsSearchKeepsOnlyMatchingProductsIgnoringCase() {
        signIn(DOCTOR)
        startApp()
        open(Screen.MATERIALS)
        assertShows("Кардіомаг")

        // The search field is found as the node with a set-text action; upper-case input must
        // still match the mixed-case name.
        compose.onNode(hasSetTextAction()).performTextInput("КАРДІО")
        assertShows("Кардіомаг")
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("Аспірин")

        // Awaited because the list filters after the input arrives.
        assertTrue(await { texts().none { it == "Кардіомаг" } })
    }

    @Test
    fun aTestQuestionLeftUnansweredIsNotSent() {
        signIn(DOCTOR)
        startApp()
        openTest()

        // Next with no answer chosen shows the unfilled toast and stays on the test.
        click(R.id.activity_tests_next)
        idle()

        assertEquals(activity.getString(R.string.unfilled_test), ShadowToast.getTextOfLatestToast())
        assertEquals("MATERIAL_TEST", screenName())
        // Nothing is stored for test 71 when a question is left unanswered.
        assertTrue(storedProduct().tests.first { it.id == 71 }.test.results.isEmpty())
    }

    @Test
    fun galleryWithoutImagesCloses() {
        signIn(DOCTOR)
        startApp()

        open(Screen.MATERIAL_GALLERY, Screen.MATERIAL_GALLERY.createBundleArgs(ArrayList<String>(), ArrayList<String>(), "", 0))
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()

        // With an empty image list the gallery finishes itself during setup.
        assertTrue(gallery.isFinishing)
    }

    @Test
    fun watchedTimeCountsOnlyPlaybackNotJumpsAheadWhenTheVideoHasATest() {
        signIn(DOCTOR)
        startApp()
        // The view model is built outside any screen; after load(72) its fields are overwritten,
        // so the test sets the 90 s threshold itself.
        val vm = VideoViewModel().apply {
            load(72)
            hasTests = true
            requiredViewingDuration = 90
            viewingDuration = 0
        }

        // A jump from 0 straight to 30 s is not playback, so nothing is counted.
        vm.setPosition(30_000, 100_000)
        assertEquals(0L, vm.viewingDuration)
        // Stepping through 15, 30, 45, 60 and 75 s must total 75 s, still under the 90 s required,
        // so no result time is set.
        for (second in 15..75 step 15) vm.setPosition(second * 1_000L, 100_000)
        assertEquals(75L, vm.viewingDuration)
        assertEquals(null, vm.resultTime)
        // Reaching 90 s meets requiredViewingDuration, which sets resultTime.
        vm.setPosition(90_000, 100_000)

        assertEquals(90L, vm.viewingDuration)
        assertTrue(vm.resultTime != null)
    }

    /** The product's materials reach the device's store as the app loads them (TODAY), shown in its tabs. */
    private fun openTabs() {
        // Opens the product on its test tab and waits until the test title is shown.
        open(Screen.MATERIAL_TAB, Screen.MATERIAL_TAB.createBundleArgs(41L, 1L, "Кардіомаг", "1", MaterialsFragment.TEST_PAGE_POS))
        assertShows("Тест: дія Кардіомагу")
    }

    private fun openTest() {
        openTabs()
        open(Screen.MATERIAL_DETAILS, Screen.MATERIAL_DETAILS.createBundleArgs(41, 1, MaterialType.TEST, "Кардіомаг", 71))
        // The pass-test label opens MATERIAL_TEST, and the first question must be shown.
        tap(activity.getString(R.string.material_pass_test))
        assertEquals("MATERIAL_TEST", screenName())
        assertShows("Яка діюча речовина Кардіомагу?")
    }

    /** Taps a ButterKnife-bound view as a user does (its click guard opens again on the main looper that tap runs). */
    private fun click(id: Int) = tap(id)

    /** The shown view with this text. */
    private fun view(text: String): View {
        fun find(view: View): View? = when {
            // Hidden views and their subtrees are skipped, so a hidden view with the same text is
            // never returned.
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return checkNotNull(find(activity.window.decorView)) { "'$text' not shown; ${texts()}" }
    }

    /** Clicks the Compose node showing this text (buttons may show it in capitals). */
    private fun tap(text: String) {
        // Waits until some shown text matches, ignoring case, then clicks the Compose node. On
        // failure the message names the screen and its texts.
        check(await { texts().any { it.equals(text, true) } }) { "'$text' not shown; ${screenName()} shows ${texts()}" }
        compose.onNodeWithText(text, ignoreCase = true).performClick()
        settle()
    }

    private fun <T : Any> awaitValue(get: () -> T?): T {
        var value: T? = null
        // runCatching turns a throwing getter into null, so exceptions just mean another try;
        // value keeps the first non-null result.
        check(await { runCatching(get).getOrNull().also { value = it } != null }) { "nothing came" }
        return value!!
    }

    /** The stand-in's record of the product, read with the app's own client. */
    private fun storedProduct() = ApiV1.getAuthInstance().getMaterials().execute().body()!!.data.first { it.id == 41 }
    private fun storedVideo() = storedProduct().videos.first { it.id == 72 }
    private fun storedPresentation() = storedProduct().presentations.first { it.id == 73 }

    /** The HTML the shown WebViews were given. */
    private fun webText(): String = webViews(activity.window.decorView).joinToString("\n") { shadowOf(it).lastLoadDataWithBaseURL?.data ?: "" }

    /**
     * Walks the tree like view(): hidden subtrees give nothing, and WebViews are collected in
     * child order.
     */
    private fun webViews(view: View): List<WebView> = when {
        !view.isShown -> emptyList()
        view is WebView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
