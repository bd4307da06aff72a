/*
 * Drives the visit calendar and visit screens under Robolectric against the HTTP server the app's
 * ApiV1 client talks to, from both the doctor's side and the medical representative's side. Most
 * tests first seed data through ApiV1 with newVisit or startedVisit, then call startApp, open a
 * Screen with its bundle arguments, and work the UI through Compose nodes or classic views. Each
 * test then re-reads the server's record with visit() and asserts on it. The shared state is the
 * signed-in account: signIn decides whose records every later ApiV1 call returns, so each helper
 * leaves a known user signed in and the calls must run in that order. Tests that expect nothing to
 * happen call settle before their negative asserts, while tests that expect a change use await.
 */
package mobi.renvelin.android.ui.screens.calendar

import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import beta.framework.android.FrameworkLoader
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import mobi.renvelin.android.AppTestBase
import mobi.renvelin.android.R
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.visits.ItemVisit
import mobi.renvelin.android.model.entities.visits.MPQuestion
import mobi.renvelin.android.model.entities.visits.ProductCompetitor
import mobi.renvelin.android.model.entities.visits.Promo
import mobi.renvelin.android.model.request.CreateVisitRequest
import mobi.renvelin.android.model.request.VisitStartTokenRequest
import mobi.renvelin.android.services.FMService
import mobi.renvelin.android.ui.screens.calendar.visit.CreateVisitFragment
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitVCFragment
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitVerificationMedPredFragment
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitViewModel
import mobi.renvelin.android.utils.MTimeUtils
import mobi.renvelin.android.utils.SPManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.StandInServer

/** The visit calendar and the visit screens of both sides (doctor and medical representative). */
class CalendarJobsTest : AppTestBase() {

    /**
     * MEDREP is the account signIn takes for the medical representative, alongside
     * AppTestBase.DOCTOR. DOCTOR_VISIT is a visit id the first test expects the server to already
     * hold for the doctor.
     */
    companion object {
        const val MEDREP = "+380933334455"
        const val DOCTOR_VISIT = 11
    }

    @Test
    fun calendarShowsTheVisitsOfTheSelectedDay() {
        signIn(DOCTOR)
        startApp()
        open(Screen.CALENDAR)

        val visit = visit(DOCTOR_VISIT)
        val day = Instant.ofEpochSecond(visit.timeFrom).atZone(ZoneId.systemDefault()).toLocalDate()
        // The month offset passed to addMonths counts whole months from the current one. A visit
        // two months ahead gives addMonths(2), and one in an earlier month gives a negative count.
        val vm = viewModel<CalendarViewModel>(fragment<CalendarFragment>())
        // The arrows of the month header, then a tap on the day.
        vm.addMonths(ChronoUnit.MONTHS.between(YearMonth.now(), YearMonth.from(day)).toInt())
        vm.selectDate(day)

        assertShows("Шевчук Марія Іванівна")
    }

    @Test
    fun calendarPushReloadsTheShownMonth() {
        // newVisit ends with the doctor signed in, so the calendar shows the doctor's record of
        // the visit.
        val visit = newVisit()
        startApp()
        open(Screen.CALENDAR)
        val vm = viewModel<CalendarViewModel>(fragment<CalendarFragment>())
        vm.selectDate(Instant.ofEpochSecond(visit.timeFrom).atZone(ZoneId.systemDefault()).toLocalDate())
        // Status labels are rendered upper-case, so the expected text is the status resource
        // string upper-cased.
        assertShows(activity.getString(visit.statusRes).uppercase())

        // The visit changes on the server (the doctor cancels it elsewhere), and a calendar push comes in.
        ApiV1.getAuthInstance().cancelVisit(visit.id).execute()
        // The push carries only the calendar category under KEY_TRANSITION_CATEGORY. The sender
        // string is just the builder's required argument.
        val push = RemoteMessage.Builder("stand-in@fcm.example").addData(FMService.KEY_TRANSITION_CATEGORY, "calendar").build()
        // setupService creates the service through its lifecycle, and onMessageReceived is then
        // called directly, as the messaging library would on delivery.
        Robolectric.setupService(FMService::class.java).onMessageReceived(push)

        // The visit is re-read after the cancel, so the expected label is the new status. This
        // assert can only pass if the push made the screen reload the month.
        assertShows(activity.getString(visit(visit.id).statusRes).uppercase())
    }

    @Test
    fun newVisitIsCreatedForThePickedDoctor() {
        signIn(MEDREP)
        startApp()
        open(Screen.CALENDAR)
        val date = LocalDate.now().plusDays(1)
        // Tomorrow's date goes in through createBundle, and the assert at the end checks that the
        // created visit lands on that same local date.
        open(Screen.NEW_VISIT, CreateVisitFragment.createBundle(date))
        assertEquals("NEW_VISIT", screenName())

        // What DOCTOR_LIST hands back when a doctor is picked.
        val doctor = ApiV1.getAuthInstance().getUserRelationPagination(100, "").execute().body()!!.data.first()
        // The picked doctor is handed over the way the doctor list returns it: as a fragment
        // result on the parent manager under DOCTOR_REQUEST_KEY. The doctor is the first entry of
        // the first page of 100 related users.
        fragment<CreateVisitFragment>().parentFragmentManager
            .setFragmentResult(CreateVisitFragment.DOCTOR_REQUEST_KEY, bundleOf(CreateVisitFragment.KEY_DOCTOR to doctor))
        // idle lets the result listener apply the doctor before the create button is pressed.
        idle()
        click(R.string.visit_create_button)

        // The failure message carries the current screen name and its texts, to show where the
        // flow stopped.
        assertTrue("${screenName()} ${texts()}", await { screenName() == "CALENDAR" })
        val mine = ApiV1.getAuthInstance().getCalendarContent("visit", 100).execute().body()!!.data
        // The newest visit is taken as the last calendar entry, which relies on the server listing
        // it last.
        val created = mine.last()
        assertEquals(date, Instant.ofEpochSecond(created.timeFrom).atZone(ZoneId.systemDefault()).toLocalDate())
        // In person: the type a medical representative starts with.
        assertEquals(1, created.visit_type_id)
    }

    @Test
    fun doctorInvitesTheMedicalRepresentativeToANewVisit() {
        signIn(DOCTOR)
        startApp()
        open(Screen.CALENDAR)
        open(Screen.NEW_VISIT, CreateVisitFragment.createBundle(LocalDate.now().plusDays(1)))
        // The doctor's create screen offers to invite a medical representative. Compose buttons
        // show their label upper-case, hence uppercase().
        assertShows(activity.getString(R.string.visit_create_invite_mp).uppercase())

        click(R.string.visit_create_specialist_choose)
        assertEquals("DOCTOR_LIST", screenName())
        assertShows("Шевчук Марія Іванівна")
        // The doctor list is a Compose screen, so the person's row is clicked as a semantics node.
        compose.onNodeWithText("Шевчук Марія Іванівна").performClick()
        assertTrue(await { screenName() == "NEW_VISIT" })
        click(R.string.visit_create_button)

        assertTrue("${screenName()} ${texts()}", await { screenName() == "CALENDAR" })
        val created = ApiV1.getAuthInstance().getCalendarContent("visit,partner", 100).execute().body()!!.data.last()
        // The created visit's partner is read through the nested partner object and must match the
        // expected partner id.
        assertEquals(103, created.partner.partner.id)
    }

    @Test
    fun doctorListShowsTheRelatedDoctors() {
        signIn(MEDREP)
        startApp()
        open(Screen.DOCTOR_LIST)

        assertEquals("DOCTOR_LIST", screenName())
        assertShows("Коваль Олена")
    }

    @Test
    fun incomingVisitIsAcceptedFromTheList() {
        val visit = newVisit()
        startApp()
        open(Screen.INCOMING_VISITS)
        val screen = fragment<IncomingVisitsFragment>()
        val vm = viewModel<mobi.renvelin.android.viewmodel.NearestVisitsViewModel>(screen)
        // The incoming list loads asynchronously, so the test waits until the view model's
        // unaccepted list holds the new visit.
        assertTrue(await { vm.unaccepted.value.any { it.id == visit.id } })

        // The row names the medical representative and the visit's time, and its button accepts it.
        assertShows("Шевчук Марія Іванівна")
        assertShows(MTimeUtils.formatTimeRange(visit.timeFromMillis, visit.timeToMillis))
        // The visit's position in unaccepted picks the matching accept button among all rows. This
        // assumes the nodes appear in the same order as the list.
        val row = vm.unaccepted.value.indexOfFirst { it.id == visit.id }
        compose.onAllNodesWithText(activity.getString(R.string.visit_accept), ignoreCase = true)[row].performClick()

        // Both checks use await: the server record changes first, and then the list drops the row
        // after its reload.
        assertTrue(await { visit(visit.id).accepted_at != null })
        assertTrue(await { vm.unaccepted.value.none { it.id == visit.id } })
    }

    @Test
    fun overlappingIncomingVisitIsAcceptedAfterYes() {
        // Both visits come from newVisit, which starts them ten minutes past the current whole
        // minute with the same 30-minute length. Created within the same minute, they overlap
        // exactly, and the accepted one makes the second one conflict.
        newVisit(accepted = true)
        val visit = newVisit()
        startApp()
        open(Screen.INCOMING_VISITS)
        val vm = viewModel<mobi.renvelin.android.viewmodel.NearestVisitsViewModel>(fragment<IncomingVisitsFragment>())
        assertTrue(await { vm.unaccepted.value.any { it.id == visit.id } })

        val row = vm.unaccepted.value.indexOfFirst { it.id == visit.id }
        compose.onAllNodesWithText(activity.getString(R.string.visit_accept), ignoreCase = true)[row].performClick()
        // Accepting a visit that overlaps an accepted one opens a confirm dialog first, and
        // nothing is sent before the answer.
        assertTrue(await { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals(null, visit(visit.id).accepted_at)

        // The yes button is searched only inside the dialog's decor view, because the activity's
        // own view tree does not contain the dialog.
        tap(buttonWithText(activity.getString(R.string.btn_yes), ShadowDialog.getLatestDialog().window!!.decorView))
        assertTrue(await { visit(visit.id).accepted_at != null })
    }

    @Test
    fun videoVisitCardIsAcceptedByTheDoctor() {
        val visit = newVisit()
        startApp()
        // The second argument of createBundleArgs is passed as false here and in every other
        // visit-screen test in this class.
        open(Screen.VISIT_VC, Screen.VISIT_VC.createBundleArgs(visit, false))

        assertShows("Шевчук Марія Іванівна")
        click(R.string.visit_accept)

        assertTrue(await { visit(visit.id).accepted_at != null })
        // The card reloads the visit: accepted, it offers no accept any more.
        val accept = activity.getString(R.string.visit_accept)
        // fetchSemanticsNodes returns the matches without asserting, so the test can await an
        // empty list instead of failing on the first poll.
        assertTrue(await { compose.onAllNodesWithText(accept, ignoreCase = true).fetchSemanticsNodes().isEmpty() })
    }

    @Test
    fun startedVideoCallReachesTheVisitsObservers() {
        val visit = newVisit(accepted = true)
        startApp()
        open(Screen.VISIT_VC, Screen.VISIT_VC.createBundleArgs(visit, false))
        val vm = viewModel<VisitViewModel>(fragment<VisitVCFragment>())
        // The test waits until the first load has finished, so the collector below starts from the
        // loaded visit rather than an empty state.
        assertTrue(await { vm.loadProgress.value == false })
        val startedAt = ArrayList<Long?>()
        // Every started_at the visit flow emits is recorded, so the test sees the value from
        // before the call as well as the updated one.
        vm.viewModelScope.launch { vm.visit.collect { startedAt.add(it?.started_at) } }

        // startVC is a suspend function, so it runs in the view model's own scope, as the screen
        // would run it.
        vm.viewModelScope.launch { vm.startVC() }

        // Only the latest emission counts: after startVC, the observers must receive a visit whose
        // started_at is set.
        assertTrue(await { startedAt.last() != null })
    }

    @Test
    fun acceptingOverAnAcceptedVisitAsksFirst() {
        newVisit(accepted = true)
        val visit = newVisit()
        startApp()
        open(Screen.VISIT_VC, Screen.VISIT_VC.createBundleArgs(visit, false))

        click(R.string.visit_accept)

        assertTrue(await { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals(null, visit(visit.id).accepted_at)
    }

    @Test
    fun changeVisitTimeSendsTheRangeShown() {
        // Type 1 is in person: newVisit creates it with createVisit and accepts it with
        // acceptVisit instead of the Zoom variants.
        val visit = newVisit(type = 1)
        startApp()
        open(Screen.CHANGE_VISIT_TIME, Screen.CHANGE_VISIT_TIME.createBundleArgs(visit))

        // The suggestion is sent without touching the pickers. The server then marks the visit
        // accepted, and its range must equal the one shown, which is the visit's original range.
        tap(R.id.suggest_btn)

        assertTrue(await { visit(visit.id).accepted_at != null })
        val changed = visit(visit.id)
        assertEquals(visit.timeFrom, changed.timeFrom)
        assertEquals(visit.timeTo, changed.timeTo)
    }

    @Test
    fun inPersonVisitStartShowsTheDoctorsCode() {
        // An accepted in-person visit shows a start button on the doctor's VISIT screen.
        val visit = newVisit(type = 1, accepted = true)
        startApp()
        open(Screen.VISIT, Screen.VISIT.createBundleArgs(visit, false))
        assertShows("Шевчук Марія Іванівна")

        click(R.string.visit_start)

        // Starting moves the doctor to the verification screen that shows the code.
        assertEquals("VISIT_VERIFICATION_DOCTOR", screenName())
        // The code on screen may not be captured.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
    }

    @Test
    fun medRepStartsTheVisitWithTheDoctorsCode() {
        val doctorVisit = newVisit(type = 1, accepted = true)
        // The code the doctor's verification screen shows.
        val token = ApiV1.getAuthInstance().startVisitDoctor(doctorVisit.id).execute().body()!!.firstItem.token
        signIn(MEDREP)
        // medRepRecord reads the calendar as whoever is signed in, so it has to come after
        // signIn(MEDREP).
        val visit = medRepRecord(doctorVisit)
        startApp()
        open(Screen.VISIT_VERIFICATION_MED_PRED, Screen.VISIT_VERIFICATION_MED_PRED.createBundleArgs(visit))

        // What the scanner hands over when it reads the doctor's QR code.
        fragment<VisitVerificationMedPredFragment>().handleResult(Result(token, null, null, BarcodeFormat.QR_CODE))

        // A matching token starts the visit on the server, and the app moves on to the in-progress
        // screen.
        assertTrue(await { screenName() == "VISIT_IN_PROGRESS_MED_PRED" })
        assertNotNull(visit(visit.id).started_at)
    }

    @Test
    fun doctorsQuestionnaireEndsTheVisit() {
        // startedVisit ends with the doctor signed in, which is the side that fills in
        // QUESTIONNAIRE_DOCTOR.
        val visit = startedVisit()
        startApp()
        open(Screen.QUESTIONNAIRE_DOCTOR, Screen.QUESTIONNAIRE_DOCTOR.createBundleArgs(visit.id))
        assertShows("Чи була корисною зустріч?")

        // The answer is chosen first. OK then sends it, ends the visit and leads back to TODAY.
        tap(buttonWithText("Так, корисна"))
        tap(buttonWithText(activity.getString(R.string.ok)))

        assertTrue(await { visit(visit.id).ended_at != null })
        assertTrue(await { screenName() == "TODAY" })
    }

    @Test
    fun doctorsQuestionnaireIsNotSentUnanswered() {
        val visit = startedVisit()
        startApp()
        open(Screen.QUESTIONNAIRE_DOCTOR, Screen.QUESTIONNAIRE_DOCTOR.createBundleArgs(visit.id))
        assertShows("Чи була корисною зустріч?")

        tap(buttonWithText(activity.getString(R.string.ok)))
        // settle lets pending work finish before the negative asserts, since await cannot prove
        // that something did not happen.
        settle()

        assertEquals("QUESTIONNAIRE_DOCTOR", screenName())
        assertEquals(null, visit(visit.id).ended_at)
    }

    @Test
    fun medRepEndsAVisitThatFailed() {
        val visit = medRepVisitInProgress()

        // The in-progress screen is a classic view layout, so its buttons are found by id.
        tap(activity.findViewById(R.id.finish_failure_btn))
        // Finishing as failed asks for confirmation, and yes is looked up in that dialog's view
        // tree.
        tap(buttonWithText(activity.getString(R.string.btn_yes), ShadowDialog.getLatestDialog().window!!.decorView))

        assertTrue(await { visit(visit.id).ended_at != null })
    }

    @Test
    fun medRepCannotCallAVisitSuccessfulBeforeItsMinimumTime() {
        val visit = medRepVisitInProgress()

        // The visit was started moments before, so it is still under the minimum visit time. The
        // app shows a toast and sends nothing.
        tap(activity.findViewById(R.id.finish_success_btn))

        assertEquals(activity.getString(R.string.visit_must_complete_min_time), ShadowToast.getTextOfLatestToast())
        assertEquals(null, visit(visit.id).ended_at)
    }

    @Test
    fun wrongCodeDoesNotStartTheVisit() {
        val doctorVisit = newVisit(type = 1, accepted = true)
        ApiV1.getAuthInstance().startVisitDoctor(doctorVisit.id).execute()
        signIn(MEDREP)
        val visit = medRepRecord(doctorVisit)
        startApp()
        open(Screen.VISIT_VERIFICATION_MED_PRED, Screen.VISIT_VERIFICATION_MED_PRED.createBundleArgs(visit))

        // The scanner result carries a token that does not match the one the doctor's start
        // produced.
        fragment<VisitVerificationMedPredFragment>().handleResult(Result("not-the-code", null, null, BarcodeFormat.QR_CODE))
        settle()

        assertEquals("VISIT_VERIFICATION_MED_PRED", screenName())
        assertEquals(null, visit(visit.id).started_at)
    }

    @Test
    fun newVisitWithoutADoctorIsNotSent() {
        signIn(MEDREP)
        startApp()
        open(Screen.NEW_VISIT, CreateVisitFragment.createBundle(LocalDate.now().plusDays(1)))
        // The visit count taken before the tap is compared after it, to show that no visit was
        // created.
        val before = ApiV1.getAuthInstance().getCalendarContent("visit", 100).execute().body()!!.data.size

        click(R.string.visit_create_button)
        settle()

        assertEquals("NEW_VISIT", screenName())
        // Without a doctor, the screen stays on NEW_VISIT and shows a dialog instead of sending
        // the request.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(before, ApiV1.getAuthInstance().getCalendarContent("visit", 100).execute().body()!!.data.size)
    }

    @Test
    fun promosAreCountedUpToWhatTheVisitHas() {
        signIn(MEDREP)
        startApp()
        // Gson builds the Promo straight from JSON. With count 2 and issuedQty 0, the row reads
        // 0/2.
        val promo = Gson().fromJson("""{"name": "Буклет Кардіомаг", "count": 2, "issuedQty": 0}""", Promo::class.java)
        open(Screen.PROMO, Screen.PROMO.createBundleArgs(arrayListOf(promo)))
        assertShows("Буклет Кардіомаг")
        assertShows("0/2")

        // Three taps on plus: the third would give more than the visit has.
        repeat(3) { tap(buttonWithText("+")) }

        // The count stops at the promo's count: the third tap leaves 2/2 rather than 3/2.
        assertShows("2/2")
    }

    @Test
    fun competitorListIsSearchedByName() {
        signIn(MEDREP)
        startApp()
        val competitors = Gson().fromJson("""[{"competitorId": "c1", "competitorName": "Кардіоаналог"},
            {"competitorId": "c2", "competitorName": "Магнікор"}]""", Array<ProductCompetitor>::class.java)
        open(Screen.COMPETITOR_LIST, Screen.COMPETITOR_LIST.createBundleArgs(arrayListOf(*competitors)))
        assertShows("Кардіоаналог")
        assertShows("Магнікор")

        activity.findViewById<EditText>(R.id.spec_search_et).setText("магні")
        // The main looper's clock is moved 400 ms ahead, so that search work posted with a delay
        // of up to that long runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        assertShows("Магнікор")
        // texts() is compared for whole-text equality, because the query still matches the other
        // name only as a substring of no entry.
        assertTrue(texts().none { it == "Кардіоаналог" })
    }

    @Test
    fun medRepQuestionnaireAsksEachQuestionInTurn() {
        signIn(MEDREP)
        startApp()
        val questions = Gson().fromJson("""[
            {"question_id": "q1", "question": "Чи знайомі ви з препаратом?", "awnsersArr": [
                {"awnser_id": "a1", "awnser_title": "Так", "awnser_description": "Так, призначаю"},
                {"awnser_id": "a2", "awnser_title": "Ні", "awnser_description": "Ні, вперше чую"}]},
            {"question_id": "q2", "question": "Чи будете призначати?", "awnsersArr": [
                {"awnser_id": "a3", "awnser_title": "Так", "awnser_description": "Буду"}]}]""", Array<MPQuestion>::class.java)
        open(Screen.QUESTIONNAIRE_MED_PRED, Screen.QUESTIONNAIRE_MED_PRED.createBundleArgs(0, arrayListOf(*questions), arrayListOf<Any>()))
        assertShows("Чи знайомі ви з препаратом?")
        assertShows("Ні, вперше чую")

        val pager = activity.findViewById<ViewPager>(R.id.questions_pager)
        val answer = buttonWithText("Так, призначаю")
        // From the answer view, the walk climbs parents to the child sitting directly under the
        // pager, which is that question's page. next_btn is then looked up inside that page, since
        // every page has its own.
        val next = generateSequence(answer) { it.parent as? View }.first { it.parent == pager }.findViewById<View>(R.id.next_btn)

        // Next without an answer stays on the question.
        tap(next)
        // The toast and the unchanged currentItem 0 both show that the pager did not advance.
        assertEquals(activity.getString(R.string.unfilled_test), ShadowToast.getTextOfLatestToast())
        assertEquals(0, pager.currentItem)

        tap(answer)
        tap(next)
        // With an answer chosen, next moves the pager from page 0 to page 1.
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun medRepAnswersTheQuestionnaireIssuesAPromoAndFinishesTheVisit() {
        val visit = medRepVisitInProgress()
        // The in-progress screen names the product the visit is about.
        assertShows("Кардіомаг")

        answerTheQuestionnaire()

        tap(R.id.promo_btn)
        assertShows("Буклет Кардіомаг")
        // A single plus tap issues one booklet, which shows up as issuedQty 1 in the sent result.
        tap(buttonWithText("+"))
        tap(buttonWithText(activity.getString(R.string.ok)))
        assertTrue(await { screenName() == "VISIT_IN_PROGRESS_MED_PRED" })

        // The med rep waits until the visit's timer (on the main looper's clock) has passed the minimum time.
        val timer = activity.findViewById<TextView>(R.id.visit_timer)
        // Each poll advances the main looper by one second and then reads the timer view's tag as
        // a number. Polling stops once that number reaches FrameworkLoader.getMinimumVisitTime().
        assertTrue(await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            timer.tag.toString().toLong() >= FrameworkLoader.getMinimumVisitTime()
        })
        tap(R.id.finish_success_btn)

        assertTrue(await { visit(visit.id).ended_at != null })
        // The server's stored result for this visit is read back as the medical representative,
        // who is still signed in.
        val result = standIn("visit-medpred-result/${visit.id}")
        assertEquals(1, result.get("successful_visit").asInt)
        // user_json holds JSON inside a string, so it is parsed a second time to reach the
        // question and promo arrays.
        val sent = JsonParser.parseString(result.get("user_json").asString).asJsonObject
        // The answers must arrive in question order as question_id to answer_id pairs, one per
        // question answered in answerTheQuestionnaire.
        assertEquals(listOf("q1" to "a11", "q2" to "a21"), sent.getAsJsonArray("questionsArrResult")
            .map { it.asJsonObject.let { a -> a.get("question_id").asString to a.get("answer_id").asString } })
        // Every promo of the visit is sent, including the untouched sample with issuedQty 0.
        assertEquals(listOf("Буклет Кардіомаг" to 1, "Пробник Кардіомаг 75 мг" to 0), sent.getAsJsonArray("promoArr")
            .map { it.asJsonObject.let { p -> p.get("name").asString to p.get("issuedQty").asInt } })
    }

    @Test
    fun medRepQuestionnaireTickStaysAfterThePromo() {
        medRepVisitInProgress()
        answerTheQuestionnaire()
        // tick reads the drawable resource id the icon was created from, and gives null when the
        // icon has no drawable.
        val tick = { activity.findViewById<ImageView>(R.id.pepIcon).drawable?.let { shadowOf(it).createdFromResId } }
        assertEquals(R.drawable.ic_check_blue, tick())

        tap(R.id.promo_btn)
        assertShows("Буклет Кардіомаг")
        tap(buttonWithText(activity.getString(R.string.ok)))
        assertTrue(await { screenName() == "VISIT_IN_PROGRESS_MED_PRED" })

        // The same resource id after returning from the promo screen shows that the
        // questionnaire's finished state was kept.
        assertEquals(R.drawable.ic_check_blue, tick())
    }

    // ---- helpers

    /** Answers both questions of the visit's questionnaire from the in-progress screen and comes back to it. */
    private fun answerTheQuestionnaire() {
        tap(R.id.pep_questionnaire_btn)
        assertShows("Чи знайомі ви з препаратом Кардіомаг?")
        val pager = activity.findViewById<ViewPager>(R.id.questions_pager)
        // page walks up from a view to the pager's direct child, because each page holds its own
        // next and finish buttons.
        fun page(answer: View) = generateSequence(answer) { it.parent as? View }.first { it.parent == pager }
        buttonWithText("Так, призначаю").let { tap(it); tap(page(it).findViewById(R.id.next_btn)) }
        // The pager slides on drawn frames, which Robolectric does not draw: a second later its slide is computed to the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // computeScroll applies the scroller's final position, so the second page is current
        // before its answer is tapped.
        pager.computeScroll()
        // The last page has a finish button instead of next, and it returns to the in-progress
        // screen.
        buttonWithText("Так, призначатиму").let { tap(it); tap(page(it).findViewById(R.id.finish_btn)) }
        assertTrue(await { screenName() == "VISIT_IN_PROGRESS_MED_PRED" })
    }

    /** The stand-in's record at [path], read as the signed-in user. */
    private fun standIn(path: String): JsonObject {
        // The base URL comes from the system property named by StandInServer.PROPERTY. The bearer
        // token is the one the app stored for the signed-in user.
        val request = Request.Builder().url(System.getProperty(StandInServer.PROPERTY) + "/api/v1/" + path)
            .header("Authorization", "Bearer " + SPManager.getAuthToken()).build()
        return OkHttpClient().newCall(request).execute().use {
            // Only the first element of items is returned, and the call throws if the array is
            // empty.
            JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonArray("items")[0].asJsonObject
        }
    }

    private fun buttonWithText(text: String, root: View = activity.window.decorView): View {
        val found = ArrayList<View>()
        // findViewsWithText matches any view whose text contains the string, ignoring case, which
        // is why the next step keeps only exact matches.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // The walk climbs from the matching TextView to the first ancestor with a click listener.
        // It throws if no view up to the root has one.
        return found.first { it is TextView && it.text == text }.let { view ->
            // The row that handles the tap holds the text.
            generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }
        }
    }

    /** Taps the Compose button with this label (buttons show it in upper case), scrolled into view first. */
    private fun click(text: Int) {
        val node = compose.onNodeWithText(activity.getString(text), ignoreCase = true)
        // performScrollTo fails when the node is not inside a scrollable container. runCatching
        // lets the click go ahead in that case.
        runCatching { node.performScrollTo() }
        node.performClick()
        // idle lets the work posted by the click run before the caller asserts.
        idle()
    }

    /** An in-person visit the medical representative has started with the doctor's code; the doctor signed in. */
    private fun startedVisit(): ItemVisit {
        val visit = newVisit(type = 1, accepted = true)
        // The token comes from the doctor's start call. The medical representative then starts
        // their own record of the visit with it, and the doctor is signed back in, so the order of
        // these calls cannot change.
        val token = ApiV1.getAuthInstance().startVisitDoctor(visit.id).execute().body()!!.firstItem.token
        signIn(MEDREP)
        ApiV1.getAuthInstance().startVisitMedPred(medRepRecord(visit).id, VisitStartTokenRequest(token)).execute()
        signIn(DOCTOR)
        return visit
    }

    /** The medical representative's in-progress screen of a started visit, as the verification screen opens it. */
    private fun medRepVisitInProgress(): ItemVisit {
        val doctorVisit = startedVisit()
        signIn(MEDREP)
        // The visit is opened directly with the medical representative's record, the same argument
        // the verification screen passes on success.
        val visit = medRepRecord(doctorVisit)
        startApp()
        open(Screen.VISIT_IN_PROGRESS_MED_PRED, Screen.VISIT_IN_PROGRESS_MED_PRED.createBundleArgs(visit))
        assertEquals("VISIT_IN_PROGRESS_MED_PRED", screenName())
        return visit
    }

    /** The medical representative's record of the doctor's visit. */
    private fun medRepRecord(doctorVisit: ItemVisit): ItemVisit =
        ApiV1.getAuthInstance().getCalendarContent("visit,partner", 100).execute().body()!!.data.first { it.visit_id == doctorVisit.visit_id }

    /**
     * supportFragmentManager.fragments lists only the activity's top-level fragments. The last one
     * of the type is taken as the one on top.
     */
    private inline fun <reified T : Fragment> fragment(): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().last()

    /**
     * ViewModelProvider on the fragment returns the instance stored for that fragment, which is
     * the one its screen is using.
     */
    private inline fun <reified T : androidx.lifecycle.ViewModel> viewModel(owner: Fragment): T =
        ViewModelProvider(owner)[T::class.java]

    @Test
    fun medRepFinishingAVisitStartedAheadOfTheDeviceClockAsksToWait() {
        val doctorVisit = startedVisit()
        signIn(MEDREP)
        // The server's start time lies ten minutes after the device clock.
        val visit = medRepRecord(doctorVisit).apply { started_at = System.currentTimeMillis() / 1000 + 600 }
        // The start time is changed only in the bundled record, so the server's own started_at
        // stays as it was.
        startApp()
        open(Screen.VISIT_IN_PROGRESS_MED_PRED, Screen.VISIT_IN_PROGRESS_MED_PRED.createBundleArgs(visit))

        tap(activity.findViewById(R.id.finish_success_btn))

        // The start lies ten minutes in the device's future, so the elapsed time comes out below
        // the minimum and the app asks the user to wait.
        assertEquals(activity.getString(R.string.visit_must_complete_min_time), ShadowToast.getTextOfLatestToast())
        assertEquals(null, visit(visit.id).ended_at)
    }
}

/** The visit record [id] of the signed-in user, as the stand-in holds it. */
internal fun visit(id: Int): ItemVisit =
    ApiV1.getAuthInstance().getVisitById("visit,partner,visitType", id).execute().body()!!.data.first()

/**
 * A visit of [type] the medical representative invites the doctor to, starting in ten minutes; then the doctor is
 * signed in (and has accepted it if [accepted]). Returns the doctor's record.
 */
internal fun AppTestBase.newVisit(type: Int = 2, accepted: Boolean = false): ItemVisit {
    signIn(CalendarJobsTest.MEDREP)
    // The division and multiplication drop the seconds of the current minute, and 600 adds ten
    // minutes. For example, 1,000,000,123 ms gives 16,666 minutes, which is 999,960 s, and the
    // start becomes 1,000,560 s.
    val from = System.currentTimeMillis() / 60_000 * 60 + 600
    // The end is 1800 seconds after the start, so every visit made here lasts 30 minutes.
    val request = CreateVisitRequest("", "Обговорення", from, from + 1800, 101, 103, type)
    val api = ApiV1.getAuthInstance()
    (if (type == 1) api.createVisit(request) else api.createVisitZoom(request)).execute()
    // The doctor is signed in from here on, so the returned record and any acceptance belong to
    // the doctor's side.
    signIn(AppTestBase.DOCTOR)
    // The newest visit is taken as the last calendar entry, which relies on the server listing it
    // last.
    val mine = ApiV1.getAuthInstance().getCalendarContent("visit,partner", 100).execute().body()!!.data.last()
    if (accepted) {
        (if (type == 1) ApiV1.getAuthInstance().acceptVisit(mine.id) else ApiV1.getAuthInstance().acceptVisitZoom(mine.id)).execute()
    }
    // The visit is read again through visit(), so the returned record reflects the acceptance and
    // includes the partner and visitType data.
    return visit(mine.id)
}
