/*
 * Signs in, waits for QuizManager to load, then opens each quiz, jar, wheel, discussion and game
 * screen directly with open(). It checks the shown texts, the navigation, and the records the
 * server keeps. Screens read the chosen quiz from QuizManager.selectedQuiz, so select() runs
 * before QUIZ_ITEM, QUIZ_ABOUT or JAR_ABOUT opens. Writes are checked by reading the server's
 * lists over HTTP with the signed-in user's token, polled through await because sends finish
 * later. The game tests share the activity-scoped GameViewModel: levelArgs() sets its selection
 * and builds the arguments GAME_INSTRUCTIONS reads, and playLevel1() returns the GameView whose
 * listeners the tests call by hand.
 */
package mobi.renvelin.android.ui.screens.game

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import mobi.renvelin.android.AppTestBase
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.quiz.Language
import mobi.renvelin.android.utils.QuizManager
import mobi.renvelin.android.utils.SPManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.StandInServer

/** The quiz, jar, wheel, discussion and catching-game jobs, opened from the signed-in start. */
class QuizJobsTest : AppTestBase() {

    /**
     * Every test starts here: select() and the list screens depend on the quiz list already being
     * loaded.
     */
    private fun startSignedIn() {
        signIn(DOCTOR)
        startApp()
        // Blocks until the quiz list is non-empty; a null list keeps it waiting.
        await { QuizManager.data.value?.isNotEmpty() == true }
    }

    /** As TODAY's quiz / jar cards do before opening a quiz screen. */
    private fun select(id: Long) {
        // Quizzes, jars and wheel quizzes are searched as one list, so a single id works for any
        // kind. first throws if no id matches, and the !! throw if jars or quizzes are not loaded
        // yet.
        QuizManager.selectedQuiz = (QuizManager.data.value!! + QuizManager.jars.value!! + QuizManager.wheelQuizzes).first { it.id == id }
    }

    private fun view(id: Int): View = activity.findViewById(id)

    /** Texts of the dialog shown last (a window of its own). */
    private fun dialogTexts(): List<String> {
        val out = ArrayList<String>()
        fun collect(v: View) {
            // Only TextViews with non-blank text are kept, gathered depth first, so the list
            // follows the view tree's order.
            if (v is android.widget.TextView && !v.text.isNullOrBlank()) out += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        // Only the latest dialog is read, and only while it is showing. With no such dialog the
        // list is empty, so assertions fail instead of throwing.
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { collect(it) }
        return out
    }

    /** The stand-in's records of a resource, read as the signed-in user. */
    private fun serverList(resource: String): List<JsonObject> {
        // The server's base address comes from a system property, so the request reaches whichever
        // server the run started.
        val request = Request.Builder().url("${System.getProperty(StandInServer.PROPERTY)}/api/v1/$resource")
            .header("Authorization", "Bearer ${SPManager.getAuthToken()}").build()
        // A fresh OkHttpClient is used, not the app's; use closes the response once the body
        // string is read.
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        // The body must be a JSON object with an items array; each element is returned as an
        // object.
        return JsonParser.parseString(body).asJsonObject.getAsJsonArray("items").map { it.asJsonObject }
    }

    @Test
    fun quizzesListsTheQuizzesButNotJarsOrWheels() {
        startSignedIn()
        open(Screen.QUIZZES)

        assertShows("Вікторина: серце і магній")
        assertShows("0/2 правильних")
        // The list must leave out the jar and wheel entries that QuizManager also holds.
        assertFalse(texts().any { it.contains("Скарбничка") || it.contains("Колесо знань") })
    }

    @Test
    fun quizItemShowsTheQuizAndItsQuestions() {
        startSignedIn()
        select(301)
        open(Screen.QUIZ_ITEM)

        assertShows("Вікторина: серце і магній")
        assertShows("Яка добова доза Кардіомагу?")
    }

    @Test
    fun quizQuestionTranslationsKeepTheirLanguage() {
        startSignedIn()

        // Reads the loaded model directly, without opening a screen, to check how the
        // translation's language was parsed.
        val question = QuizManager.data.value!!.first { it.id == 301L }.currentQuestion!!
        assertEquals(Language.UkUA, question.translations!!.first().language)
    }

    @Test
    fun quizQuestionAnswerReachesTheServer() {
        startSignedIn()
        select(301)
        open(Screen.QUIZ_QUESTIONS_ITEM, bundleOf("INDEX_KEY" to 0, "CAN_ANSWER" to true))
        assertShows("Яка добова доза Кардіомагу?")
        assertShows("75 мг")

        val answers = view(R.id.recyclerView) as RecyclerView
        // Position 0 is the first answer option; tapping it only selects it, and the answer is
        // sent by next.
        tap(answers.findViewHolderForAdapterPosition(0)!!.itemView)
        tap(R.id.nextButton)

        // The answer chosen (75 мг of question 3011) is kept by the stand-in for quiz 301.
        assertTrue(await { serverList("quiz-result").any { it["test_question_answer_id"].asLong == 30110L && it["user_quiz_content_id"].asLong == 301L } })
    }

    @Test
    fun quizTextQuestionRefusesAnEmptyAnswerAndSendsAWrittenOne() {
        startSignedIn()
        select(301)
        open(Screen.QUIZ_QUESTIONS_ITEM, bundleOf("INDEX_KEY" to 1, "CAN_ANSWER" to true))
        assertShows("Опишіть ваш досвід призначення")

        // With the text field empty, next shows a dialog instead of sending.
        tap(R.id.nextButton)
        assertTrue(dialogTexts().any { it.contains(activity.getString(R.string.your_answer_empty)) })
        // Checked at once, not awaited: nothing must be stored for an empty answer.
        assertTrue(serverList("quiz-result").isEmpty())

        (view(R.id.inputField) as android.widget.EditText).setText("Призначаю щодня")
        tap(R.id.nextButton)
        // The written text and the question id must sit in the same stored record.
        assertTrue(await { serverList("quiz-result").any { it["open_answer_text"].asString == "Призначаю щодня" && it["test_question_id"].asInt == 3012 } })
    }

    @Test
    fun quizAboutShowsTheProgress() {
        startSignedIn()
        select(301)
        open(Screen.QUIZ_ABOUT)

        assertShows("Вікторина: серце і магній")
        // Questions done / all and correct answers / required, from the quiz's counters.
        assertEquals(2, texts().count { it == "0/2" })
    }

    @Test
    fun jarsListsTheJars() {
        startSignedIn()
        open(Screen.JARS)

        assertShows("Скарбничка: консультації")

        // Tapping the first jar sets selectedQuiz and navigates; settle lets the navigation finish
        // before the screen name is read.
        tap((view(R.id.recyclerView) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView)
        settle()
        assertEquals("QUIZ_ITEM", screenName())
        assertEquals(302L, QuizManager.selectedQuiz?.id)
    }

    @Test
    fun jarAboutShowsTheJarAndGoesToItsQuiz() {
        startSignedIn()
        select(302)
        open(Screen.JAR_ABOUT)

        assertShows("Скарбничка: консультації")
        assertShows("3")

        // Next leads from the jar's info to QUIZ_ITEM, which must show the jar's own question.
        tap(R.id.nextButton)
        settle()
        assertEquals("QUIZ_ITEM", screenName())
        assertShows("Скільки пацієнтів ви консультуєте на тиждень?")
    }

    @Test
    fun wheelShowsTheWheelQuizWithItsPoints() {
        startSignedIn()
        open(Screen.WHEEL)

        assertShows("Колесо знань: Магнікор")
        // Opening WHEEL sets selectedQuiz to the wheel quiz itself, without select().
        assertEquals(303L, QuizManager.selectedQuiz?.id)
    }

    @Test
    fun wheelSpinDrawsASectorAndTheNextQuestionOnTheServer() {
        startSignedIn()
        open(Screen.WHEEL)

        // A tap on the wheel turns it; the spin is asked for once the first turn has run 3 s.
        view(R.id.lwv).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10f, 10f, 0))
        // Advances the main looper's clock by 3.5 s and runs what falls due, passing the 3 s point
        // once.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3500, java.util.concurrent.TimeUnit.MILLISECONDS)

        // The first of its two unanswered questions.
        assertTrue(await {
            serverList("user-quiz-content").first { it["id"].asInt == 303 }.let {
                // A finished spin shows on the server as three things in one record: the wheel
                // turned off, current question 3032, and a sector field.
                !it["wheelAvailable"].asBoolean && it["currentQuestion"].asJsonObject["id"].asInt == 3032 && it.has("sector")
            }
        })
    }

    /** A tap on the shown wheel turns it; the drawn question opens once its second turn ends (4 s each). */
    private fun spinToTheQuestion() {
        view(R.id.lwv).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10f, 10f, 0))
        // Each poll advances the looper 500 ms, so the two 4 s turns take at least 16 polls before
        // the screen changes.
        assertTrue(await(20_000) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
            screenName() == "QUIZ_QUESTIONS_ITEM"
        })
    }

    @Test
    fun wheelSecondSpinAfterAnAnswerOpensTheNextQuestion() {
        startSignedIn()
        open(Screen.WHEEL)
        spinToTheQuestion()
        assertShows("Скільки таблеток на день?")

        tap((view(R.id.recyclerView) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView)
        tap(R.id.nextButton)
        assertShows(activity.getString(R.string.your_answer_send_done))
        // Back is pressed only once QuizManager reports a wheel-available list, so WHEEL reopens
        // on the data left by the answer.
        await { QuizManager.wheelAvailableQuizzesList() != null }
        activity.onBackPressed()
        settle()
        assertEquals("WHEEL", screenName())

        spinToTheQuestion()
        assertShows("Що входить до складу Магнікору?")
    }

    @Test
    fun wheelListOpensTheWheelInfo() {
        startSignedIn()
        open(Screen.WHEEL_LIST)
        assertShows("Колесо знань: Магнікор")
        assertShows("0/2")

        val list = view(R.id.recyclerView) as RecyclerView
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        settle()

        assertEquals("WHEEL_INFO", screenName())
        assertShows("Колесо знань: Магнікор")
    }

    @Test
    fun discussionInfoShowsTheDashboard() {
        startSignedIn()
        open(Screen.DISCUSSION_INFO)

        // A colleague who has not registered yet shows by phone; the counters come from the dashboard.
        assertShows("+380509998877")
        assertShows("150")
        assertShows("500")
    }

    /** DISCUSSION_INFO's invite button; the specialization is picked in SPECIALIZATIONS as the screen's row does. */
    private fun openInviteWithSpecialization(phone: String) {
        startSignedIn()
        open(Screen.DISCUSSION_INFO)
        // The invite screen is opened with empty arguments on top of DISCUSSION_INFO.
        open(Screen.DISCUSSION_INVITE, bundleOf())
        (view(R.id.phoneField) as android.widget.EditText).setText(phone)
        // The row opens SPECIALIZATIONS, and a tap on its first row returns to DISCUSSION_INVITE.
        // Each hop is checked by screen name so a broken step fails where it happens.
        tap(R.id.specializationLayout)
        settle()
        assertEquals("SPECIALIZATIONS", screenName())
        tap((view(R.id.spec_recycler) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView)
        settle()
        assertEquals("DISCUSSION_INVITE", screenName())
    }

    @Test
    fun discussionInviteSendsTheColleaguesPhoneAndSpecialization() {
        openInviteWithSpecialization("501234567")
        // The first specialization row shows this name, and the request below must carry its id 1.
        assertShows("Терапевт")

        tap(R.id.nextButton)

        // The nine digits typed are sent with the prefix added: 501234567 becomes +380501234567.
        assertTrue(await { serverList("invite-doctor-link").any { it["phone"].asString == "+380501234567" && it["specialization_id"].asInt == 1 } })
    }

    @Test
    fun discussionInviteStaysDisabledUntilThePhoneHasNineDigits() {
        openInviteWithSpecialization("50123456")

        // Eight digits keep next disabled; typing the ninth must enable it without any other
        // action.
        assertFalse(view(R.id.nextButton).isEnabled)
        (view(R.id.phoneField) as android.widget.EditText).setText("501234567")
        assertTrue(view(R.id.nextButton).isEnabled)
    }

    @Test
    fun discussionDescShowsTheCampaign() {
        startSignedIn()
        open(Screen.DISCUSSION_INFO)
        open(Screen.DISCUSSION_DESC, bundleOf())

        assertShows("Обговорення: Кардіомаг")
        assertShows("Запросіть колегу до обговорення препарату.")
    }

    @Test
    fun discussProductsListPicksAProduct() {
        startSignedIn()
        open(Screen.DISCUSS_PRODUCTS_LIST)
        assertShows("Кардіомаг: профілактика інфаркту")

        val list = view(R.id.spec_recycler) as RecyclerView
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        settle()

        // The product tap stores the chosen presentation in DiscussionManager; the first row here
        // is id 81.
        assertEquals(81, mobi.renvelin.android.utils.DiscussionManager.selectedPresentation?.id)
    }

    /**
     * Resolved from the activity's ViewModelStore on each read, so the test and the game screens
     * share one instance.
     */
    private val game get() = ViewModelProvider(activity)[GameViewModel::class.java]

    /** TODAY's game card opens the splash, which loads the game tests and goes on to the levels. */
    private fun openGameLevels() {
        startSignedIn()
        open(Screen.GAME_SPLASH)
        // GAME_SPLASH moves on by itself once its load ends, so the wait ends on the screen name.
        await { screenName() == "GAME_LEVELS" }
    }

    /** As a level's tap in GAME_LEVELS builds them. */
    private fun levelArgs(): android.os.Bundle {
        // Content 52's first question is written into the shared view model before the bundle is
        // built, as a level tap does.
        val content = game.list.value!!.first { it.id == 52 }
        game.selectedTestContent = content
        game.selectedTestQuestion = content.test!!.testQuestions!!.first()
        // test_passed is true when any result of this content has the selected question's id.
        return bundleOf(
            "question" to game.selectedTestQuestion,
            "picture" to content.test?.translation?.logo,
            "test_passed" to content.testResults!!.any { it.userTestContentId == content.id && it.testQuestionId == game.selectedTestQuestion!!.id },
            "test_content_id" to content.id
        )
    }

    /** Level 1 from GAME_LEVELS through its instructions' Play: the game view that runs it. */
    private fun playLevel1(): GameView {
        openGameLevels()
        open(Screen.GAME_INSTRUCTIONS, levelArgs())
        tap(R.id.playButton)
        settle()
        // The GameView is found by walking the whole window; !! fails the test if GAME shows none.
        return gameView(activity.window.decorView)!!
    }

    /**
     * Depth first: the view itself if it is a GameView, else the first match among its children in
     * order; a leaf that is not one gives null.
     */
    private fun gameView(v: View): GameView? = v as? GameView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { gameView(g.getChildAt(it)) } }

    @Test
    fun gameSplashLoadsTheGameTestsAndShowsTheLevels() {
        openGameLevels()

        assertEquals("GAME_LEVELS", screenName())
        assertShows("Лови магній")
    }

    @Test
    fun gameLevelsShowTheGamesLogoOverTheBandsHeight() {
        openGameLevels()

        // The logo the stand-in serves, loaded into the product picture, which is as high as its band (64dp).
        val logo = view(R.id.productImageView) as android.widget.ImageView
        // The image is loaded asynchronously, so the test waits until a bitmap is set.
        assertTrue(await { logo.drawable is android.graphics.drawable.BitmapDrawable })
        // The picture fills its parent band's full height.
        assertEquals((logo.parent as View).height, logo.height)
        // 64dp in pixels by screen density; at density 2 that is 128 px.
        assertTrue(logo.height >= (64 * activity.resources.displayMetrics.density).toInt())
    }

    @Test
    fun gameInstructionsPlayStartsTheGameAndReportsTheStart() {
        openGameLevels()
        open(Screen.GAME_INSTRUCTIONS, levelArgs())
        assertShows("Рівень 1: магній")

        tap(R.id.playButton)
        settle()

        assertEquals("GAME", screenName())
        assertShows("Рівень 1: магній")
        // Play reports the start as a game-trying record with status start for question 621.
        assertTrue(await { serverList("game-trying").any { it["test_question_id"].asInt == 621 && it["status"].asString == "start" } })
    }

    @Test
    fun gameWonSavesTheResultAndShowsGameOver() {
        // The game view reports the score reaching the level's points (10) when the last correct item is caught.
        val gameView = playLevel1()
        // Posted to the UI thread, where the view itself would call the listener.
        activity.runOnUiThread { gameView.scoreListener!!.invoke(10) }

        assertTrue(await { screenName() == "GAME_OVER" })
        assertShows(activity.getString(R.string.game_over_success_title))
        assertShows("10")
        // The win stores a test result with answer 6211.
        assertTrue(serverList("test-result").any { it["test_question_answer_id"].asInt == 6211 })

        // Back on the reloaded levels, the won level 1 has unlocked level 2.
        tap(R.id.backButton)
        // The levels reload on return; waiting until content 52 has results makes sure level 2 is
        // unlocked before its tile is tapped.
        assertTrue(await { game.list.value!!.first { it.id == 52 }.testResults!!.isNotEmpty() })
        tap(levelTile(2))
        settle()
        assertEquals("GAME_INSTRUCTIONS", screenName())
        assertShows("Рівень 2: магній")
    }

    @Test
    fun aLevelTappedAfterTheReloadCarriesItsNewResults() {
        val gameView = playLevel1()
        activity.runOnUiThread { gameView.scoreListener!!.invoke(10) }
        assertTrue(await { screenName() == "GAME_OVER" })

        tap(R.id.backButton)
        assertTrue(await { game.list.value!!.first { it.id == 52 }.testResults!!.isNotEmpty() })
        settle()
        tap(levelTile(1))
        settle()

        // The selection made by the tap must be the reloaded content, which carries the new
        // result, not the copy from before the win.
        assertTrue(game.selectedTestContent!!.testResults!!.isNotEmpty())
    }

    @Test
    fun gameLostBackShowsTheLevelsAlone() {
        val gameView = playLevel1()
        // Calling gameOverListener with 0 ends level 1 as a loss.
        activity.runOnUiThread { gameView.gameOverListener!!.invoke(0) }
        assertTrue(await { screenName() == "GAME_OVER" })
        assertShows(activity.getString(R.string.game_over_failed_title))

        tap(R.id.backButton)
        settle()

        assertEquals("GAME_LEVELS", screenName())
        assertShows("Лови магній")
        // Back must leave the levels alone on screen, without the failed title still shown.
        assertFalse(texts().contains(activity.getString(R.string.game_over_failed_title)))
    }

    /** The shown tile of the level numbered [number] in GAME_LEVELS. */
    private fun levelTile(number: Int): View {
        fun find(v: View): View? = when {
            // A shown TextView whose whole text is the number marks the tile, and its parent is
            // returned as the tap target.
            v is android.widget.TextView && v.isShown && v.text.toString() == "$number" -> v.parent as View
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The failure message lists the shown texts, so a missing tile can be traced.
        return checkNotNull(find(view(R.id.gameLevelRecyclerView))) { "no level $number; ${texts()}" }
    }

    @Test
    fun gameProductInfoShowsTheTest() {
        openGameLevels()
        open(Screen.GAME_PRODUCT_INFO, bundleOf("test" to game.list.value!!.first { it.id == 52 }.test))

        assertShows("Лови магній")
    }

    @Test
    fun quizzesListsAQuizWhoseTestHasNoTranslations() {
        startSignedIn()
        // Empties quiz 301's test translations in the live data before the list opens, so the list
        // must still show its progress.
        QuizManager.data.value = QuizManager.data.value!!.map { if (it.id == 301L) it.copy(test = it.test.copy(translations = emptyList())) else it }
        open(Screen.QUIZZES)

        assertShows("0/2 правильних")
    }
}
