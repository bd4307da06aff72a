/*
 * Tests drive the doctor's remote-consultation screens under Robolectric against a server seeded
 * with consultation 13 of patient 601. Each test signs in as DOCTOR and opens a screen with the
 * same arguments the app's own callers pass. It then taps views and checks two things: what is
 * shown, and the server's record as read back through ApiV1 by visit(). Tests enter through
 * openConsultation, or through openAddConclusion, which starts the visit on the server first. Some
 * tests move the consultation to now or set camera and microphone permissions before opening it,
 * because the call button depends on both. The meeting one test joins is left after every test.
 */
package mobi.renvelin.android.ui.screens.mclinic

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import mobi.renvelin.android.AppTestBase
import mobi.renvelin.android.R
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.constants.Permissions
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.Medicine
import mobi.renvelin.android.model.entities.news.IcodItem
import mobi.renvelin.android.model.entities.visits.ItemVisit
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitPatientRemoteFragment
import mobi.renvelin.android.ui.screens.mclinic.consultation.AddConclusionViewModel
import mobi.renvelin.android.ui.screens.mclinic.consultation.AddConsultationConclusionFragment
import mobi.renvelin.android.ui.screens.mclinic.consultation.AddPrescriptionFragment
import mobi.renvelin.android.ui.screens.mclinic.consultation.SearchMedicineFragment
import mobi.renvelin.android.ui.screens.mclinic.consultation.ViewConsultationConclusionFragment
import mobi.renvelin.android.utils.SPManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.StandInServer
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK

/**
 * The doctor's remote consultations with patients (visit type 3): the consultation screen, the conclusion written
 * and read, its prescriptions and medicine search, the patient's files and past consultations.
 */
class MclinicConsultationJobsTest : AppTestBase() {

    /**
     * Ids of seeded records: CONSULTATION serves both as a calendar-content id (moveToNow,
     * openConsultation) and as a visit id (visit, acceptVisitZoom, startVisitRemoteZoom).
     */
    companion object {
        /** The doctor's calendar record of the seeded consultation of patient 601. */
        const val CONSULTATION = 13
        /**
         * Used with PAST_VISIT to open a saved conclusion, and in the empty-conclusion check.
         */
        const val PATIENT = 601
        /**
         * An earlier consultation of PATIENT whose conclusion is already on the server.
         */
        const val PAST_VISIT = 30
    }

    /**
     * Read anew on each use; shadowOf(app) grants or denies permissions for the whole application.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @After
    fun leaveMeeting() {
        // Runs after every test, so a meeting joined by the video-call test does not carry into
        // the next one; the safe call skips it when the SDK has no meeting service.
        ZoomSDK.getInstance().meetingService?.leaveCurrentMeeting(true)
    }

    @Test
    fun remoteConsultationShowsTheApplicationAndIsConfirmed() {
        openConsultation()
        assertShows("Головний біль уже тиждень")
        assertShows(activity.getString(R.string.visit_status_new))

        tap(R.id.acceptButton)

        // await polls the condition; visit() makes a fresh request each time, so this waits for
        // the server's record to change, not the screen.
        assertTrue(await { visit(CONSULTATION).accepted_at != null })
        assertShows(activity.getString(R.string.visit_status_confirmed))
    }

    @Test
    fun consultationIsDeclinedOnlyAfterTheDoctorSaysYes() {
        openConsultation()

        tap(R.id.declineButton)
        assertShows(activity.getString(R.string.mclinic_visit_decline_dialog_confirmation_title))
        // The dialog is open, but nothing has been sent yet: tapping decline alone leaves
        // canceled_at null until confirm() answers yes.
        assertNull(visit(CONSULTATION).canceled_at)
        confirm()

        assertTrue(await { visit(CONSULTATION).canceled_at != null })
    }

    @Test
    fun todaysConfirmedConsultationJoinsTheVideoCall() {
        signIn(DOCTOR)
        // The seeded consultation is far in the future; futureConsultationOffersNoCall shows that
        // without this move there is no call button.
        moveToNow(CONSULTATION)
        // Accepted through the API, so the screen opens already confirmed instead of offering
        // accept.
        ApiV1.getAuthInstance().acceptVisitZoom(CONSULTATION).execute()
        // Granted before the screen opens, so tapping call needs no system permission dialog.
        shadowOf(app).grantPermissions(*Permissions.VIDEO_AND_AUDIO_PERMISSIONS)
        openConsultation(signedIn = true)
        assertTrue(await { activity.findViewById<View>(R.id.callButton).isShown })

        tap(R.id.callButton)

        assertTrue(await { ZoomSDK.getInstance().meetingService.meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING })
        // started_at is set only after the call actually starts, in contrast to the
        // denied-permission test below.
        assertNotNull(visit(CONSULTATION).started_at)
    }

    @Test
    fun callWithoutCameraAndMicrophoneIsNotStarted() {
        signIn(DOCTOR)
        moveToNow(CONSULTATION)
        ApiV1.getAuthInstance().acceptVisitZoom(CONSULTATION).execute()
        shadowOf(app).denyPermissions(*Permissions.VIDEO_AND_AUDIO_PERMISSIONS)
        // Notifications were allowed before: the start asks nothing.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openConsultation(signedIn = true)
        assertTrue(await { activity.findViewById<View>(R.id.callButton).isShown })

        tap(R.id.callButton)
        // The doctor says no to the system's question.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })

        assertShows(activity.getString(R.string.mclinic_permission_needed_video_and_audio))
        // Refusing stops the start before anything reaches the server.
        assertNull(visit(CONSULTATION).started_at)
    }

    @Test
    fun futureConsultationOffersNoCall() {
        signIn(DOCTOR)
        // No moveToNow here, so the confirmed consultation keeps its seeded future time.
        ApiV1.getAuthInstance().acceptVisitZoom(CONSULTATION).execute()
        openConsultation(signedIn = true)
        assertShows(activity.getString(R.string.visit_status_confirmed))

        assertTrue(!activity.findViewById<View>(R.id.callButton).isShown)
    }

    @Test
    fun patientsPdfOpensInTheViewer() {
        openConsultation()
        assertShows("Кардіограма")

        tap(rowWithText("Кардіограма"))

        // screenName() is the Screen enum name of the screen now shown.
        assertEquals("MCLINIC_VIEW_PDF", screenName())
        val web = activity.findViewById<WebView>(R.id.webView)
        assertEquals("https://media.clinic-app.example/cardiogram.pdf", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun patientsPhotoOpensInTheImagePager() {
        openConsultation()
        assertShows("Кардіограма")

        // The first file of the application: its photo.
        tap(activity.findViewById<RecyclerView>(R.id.visitFilesRv).getChildAt(0))

        assertEquals("MCLINIC_VIEW_IMAGES", screenName())
        val pager = activity.findViewById<ViewPager2>(R.id.imageRecyclerView)
        // Only the photos of the application, not its PDF; one photo: no swiping.
        assertEquals(1, pager.adapter!!.itemCount)
        assertTrue(!pager.isUserInputEnabled)
    }

    @Test
    fun consultationHistoryListsThePatientsConclusions() {
        openConsultation()
        assertShows("Пеніцилін")

        // The patient-data tab, then its history button. The pager slides on drawn frames, which Robolectric does not draw:
        // a second later its slide is computed to the end.
        tap(activity.findViewById<TabLayout>(R.id.visitRemoteCallTabLayout).getTabAt(1)!!.view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Without computeScroll the pager would stay mid-slide, and the history button on the
        // second page would not be shown to tap.
        activity.findViewById<View>(R.id.visitRemoteCallViewPager).computeScroll()
        tap(R.id.consultationHistoryButton)
        assertEquals("MCLINIC_CONSULTATION_HISTORY", screenName())
        assertShows("Постільний режим, рясне пиття")
        assertShows("Коваль Олена")

        tap(rowWithText("Постільний режим, рясне пиття"))

        assertEquals("MCLINIC_VIEW_CONSULTATION_CONCLUSION", screenName())
        assertShows("Кашель і температура 38")
    }

    @Test
    fun conclusionShowsWhatTheDoctorWrote() {
        signIn(DOCTOR)
        startApp()
        // Opened directly, as the history row would open it, with the past visit and patient ids.
        open(Screen.MCLINIC_VIEW_CONSULTATION_CONCLUSION, ViewConsultationConclusionFragment.createArgs(PAST_VISIT, PATIENT))

        assertShows("Кашель і температура 38")
        assertShows("Постільний режим, рясне пиття")
        assertShows("Пневмонія")
        assertShows("Амоксицилін")
        assertShows("Загальний аналіз крові")

        // Its photo opens full screen.
        val images = activity.findViewById<RecyclerView>(R.id.conclusionImageRv)
        tap(images.getChildAt(0))
        assertEquals("MCLINIC_VIEW_IMAGES", screenName())
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.imageRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun conclusionIsSavedAndEndsTheConsultation() {
        openAddConclusion()
        // What the diagnosis picker hands back: a disease as the stand-in serves it.
        val disease = Gson().fromJson("""{"id": 501, "code_icod": "I10", "owner_id": 500,
            "translations": [{"id": 1, "icod_id": 501, "language": "uk", "title": "Гіпертензія"}]}""", IcodItem::class.java)
        // The fragment listens on its parent fragment manager under KEY_PICKER_DISEASE, so setting
        // the result there acts like the picker returning a disease.
        fragment<AddConsultationConclusionFragment>().parentFragmentManager
            .setFragmentResult(AddConsultationConclusionFragment.KEY_PICKER_DISEASE, bundleOf(AddConsultationConclusionFragment.KEY_PICKER_DISEASE to disease))
        assertShows("Гіпертензія")
        // Written to the ViewModel's LiveData instead of typing; the screen must read the report
        // from this same instance for the save to carry it.
        conclusionVm().medicalReport.value = "Спокій, контроль тиску"

        tap(R.id.addConclusionButton)
        // Answers the save confirmation; the second confirm() below dismisses the "saved" message,
        // which returns to the consultation screen.
        confirm()

        assertTrue(await { visit(CONSULTATION).ended_at != null })
        assertShows(activity.getString(R.string.mclinic_conclusion_saved))
        confirm()
        assertEquals("VISIT_REMOTE_PATIENT", screenName())
        // A completed consultation can't be accepted again.
        assertShows(activity.getString(R.string.visit_status_completed))
        assertTrue(!activity.findViewById<View>(R.id.acceptButton).isShown)

        // The consultation's view-conclusion button shows what was saved.
        tap(R.id.viewConclusionButton)
        assertEquals("MCLINIC_VIEW_CONSULTATION_CONCLUSION", screenName())
        assertShows("Спокій, контроль тиску")
        assertShows("Гіпертензія")
        assertShows("Головний біль уже тиждень")
    }

    @Test
    fun conclusionWithoutADiagnosisIsNotSent() {
        openAddConclusion()
        conclusionVm().medicalReport.value = "Спокій, контроль тиску"

        tap(R.id.addConclusionButton)

        assertShows(activity.getString(R.string.mclinic_validation_conclusion_empty_diseases))
        // Lets any pending request finish before checking the server, so an empty result means
        // nothing was sent, not that it has not arrived yet.
        settle()
        assertNull(visit(CONSULTATION).ended_at)
        // The patient's conclusions, as the server returns them for these arguments, are still
        // none.
        assertTrue(ApiV1.getAuthInstance().getConsultationConclusion(PATIENT, 32, "").execute().body()!!.data.isEmpty())
    }

    @Test
    fun prescriptionIsAddedToTheConclusion() {
        openAddConclusion()
        // The buttons say what they add.
        assertEquals(activity.getString(R.string.diagnosis), activity.findViewById<TextView>(R.id.addDiseaseButton).text.toString())
        assertEquals(activity.getString(R.string.mclinic_consultation_conclusion_medresearch_title), activity.findViewById<TextView>(R.id.addResearchButton).text.toString())

        // The prescription entry is a row, not a button with an id, so it is found by its visible
        // text.
        tap(rowWithText(activity.getString(R.string.mclinic_consultation_prescription_add_title)))
        // The prescription screen opens the medicine search at once.
        assertEquals("MCLINIC_CONSULTATION_SEARCH_MEDICINE", screenName())
        search("амокс")
        tap(rowWithText("Амоксицилін, №20, 500 мг, капсули"))
        assertEquals("MCLINIC_CONSULTATION_ADD_PRESCRIPTION", screenName())
        assertShows("Амоксицилін, №20, 500 мг, капсули")
        // Seven days, inside the 185-day limit tested below.
        activity.findViewById<EditText>(R.id.endTextView).setText("7")

        tap(R.id.saveDrug)

        assertEquals("MCLINIC_ADD_CONSULTATION_CONCLUSION", screenName())
        assertShows("Амоксицилін, №20, 500 мг, капсули")
    }

    @Test
    fun medicineSearchFindsByNameAndOffersTheTypedNameWhenNothingIsFound() {
        openAddConclusion()
        tap(R.id.addDrugButton)
        assertEquals("MCLINIC_CONSULTATION_SEARCH_MEDICINE", screenName())

        search("амло")
        assertShows("Амлодипін, №30, 5 мг, таблетки")
        assertTrue(texts().none { it.startsWith("Амоксицилін") })

        search("Магнікор форте")
        assertShows("Магнікор форте")
        assertTrue(texts().none { it.startsWith("Амлодипін") })
    }

    @Test
    fun prescriptionNeedsAMedicineAndAtMost185Days() {
        openAddConclusion()
        tap(R.id.addDrugButton)
        // Back from the search without a medicine.
        settle()
        // Back from the search without picking anything lands on the prescription screen with no
        // medicine, which is the case the save validates.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("MCLINIC_CONSULTATION_ADD_PRESCRIPTION", screenName())

        tap(R.id.saveDrug)
        assertShows(activity.getString(R.string.mclinic_conclusion_medicine_drug_validation))
        confirm()

        // What the search hands back when a medicine is picked; then more than half a year.
        fragment<AddPrescriptionFragment>().parentFragmentManager.setFragmentResult(SearchMedicineFragment.RESULT_KEY,
            bundleOf(SearchMedicineFragment.RESULT_KEY to Medicine(id = 1002, name = "Амлодипін", numb = "30", dose = "5 мг", form = "таблетки")))
        assertShows("Амлодипін, №30, 5 мг, таблетки")
        // One day over the 185-day maximum.
        activity.findViewById<EditText>(R.id.endTextView).setText("186")
        // A second later (the button drops a second tap within a second).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(R.id.saveDrug)

        assertShows(activity.getString(R.string.mclinic_conclusion_medicine_time_validation_max))
        assertEquals("MCLINIC_CONSULTATION_ADD_PRESCRIPTION", screenName())
    }

    // ---- helpers

    /** The consultation screen as the calendar opens it (VisitUtils.loadVisitScreen) with the doctor's record. */
    private fun openConsultation(signedIn: Boolean = false) {
        // Tests that must call the API as the doctor before the screen opens sign in themselves
        // and pass signedIn = true.
        if (!signedIn) signIn(DOCTOR)
        startApp()
        // The record is fetched as the calendar loads it ("visit,partner"); first throws if
        // CONSULTATION is not among what comes back.
        val record = ApiV1.getAuthInstance().getCalendarContent("visit,partner", 100).execute().body()!!.data.first { it.id == CONSULTATION }
        open(Screen.VISIT_REMOTE_PATIENT, VisitPatientRemoteFragment.createArgs(record, false))
        assertEquals("VISIT_REMOTE_PATIENT", screenName())
    }

    /** The conclusion screen from the add-conclusion button of the started consultation. */
    private fun openAddConclusion() {
        signIn(DOCTOR)
        // The visit is started on the server first, so the screen opens on a started consultation.
        ApiV1.getAuthInstance().startVisitRemoteZoom(CONSULTATION).execute()
        openConsultation(signedIn = true)
        // Waits for the patient's allergy, a sign the consultation's data has loaded, before
        // tapping add-conclusion.
        assertShows("Пеніцилін")
        tap(R.id.addConclusionButton)
        assertEquals("MCLINIC_ADD_CONSULTATION_CONCLUSION", screenName())
        assertShows("Головний біль уже тиждень")
    }

    private fun search(text: String) {
        activity.findViewById<EditText>(R.id.searchAutoCompleteView).setText(text)
        // Setting the text starts the search; settle lets its results arrive before the caller
        // checks them.
        settle()
    }

    /** The stand-in's consultation takes place now (seeded in the far future); the patient books it elsewhere. */
    private fun moveToNow(id: Int) {
        // Seconds since the epoch; for now = 10 000 the window is 9 940 to 11 800, so it began a
        // minute ago and ends in 30 minutes.
        val now = System.currentTimeMillis() / 1000
        val body = """{"time_from": ${now - 60}, "time_to": ${now + 1800}}""".toRequestBody("application/json".toMediaType())
        // A PATCH sent with plain OkHttp to the server named by StandInServer.PROPERTY, with the
        // doctor's token from SPManager; close() releases the response.
        OkHttpClient().newCall(Request.Builder().url(System.getProperty(StandInServer.PROPERTY) + "/api/v1/user-calendar-content/$id")
            .header("Authorization", "Bearer " + SPManager.getAuthToken()).patch(body).build()).execute().close()
    }

    /**
     * A fresh read of the visit from the server; !! fails the test if the body is null.
     */
    private fun visit(id: Int): ItemVisit = ApiV1.getAuthInstance().getVisit(id).execute().body()!!.firstItem

    /** The clickable row holding this text, in the activity or a dialog over it. */
    private fun rowWithText(text: String): View {
        // A showing dialog is searched before the activity, so its text wins over the same text
        // behind it; a dismissed latest dialog is skipped by takeIf.
        val roots = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)
        for (root in roots) {
            val found = ArrayList<View>()
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
            // Only a shown TextView counts; with none in this root, the search moves on to the
            // next root.
            val view = found.firstOrNull { it is TextView && it.isShown } ?: continue
            // Walks up from the text through its parents to the nearest view with a click
            // listener, so tapping it runs the row's own handler; first throws if no ancestor has
            // one.
            return generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }
        }
        // The failure lists every text shown, to tell what was on screen instead.
        throw AssertionError("no '$text' in ${texts()}")
    }

    /** The yes or OK button of the dialog on top (a validation dialog's one button, OK, is its negative one). */
    private fun confirm() {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button when it is shown, otherwise the negative one; the cast fails the
        // test if the latest dialog is not an AlertDialog.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE).takeIf { it.isShown } ?: dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
    }

    /**
     * The activity-scoped AddConclusionViewModel; conclusion tests rely on the conclusion screen
     * sharing this instance.
     */
    private fun conclusionVm() = ViewModelProvider(activity)[AddConclusionViewModel::class.java]

    /**
     * The most recently added fragment of type T in the activity's fragment manager; last() throws
     * if none is there.
     */
    private inline fun <reified T : Fragment> fragment(): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().last()
}
