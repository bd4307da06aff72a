package mobi.renvelin.android.ui.screens.mclinic

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import mobi.renvelin.android.AppTestBase
import mobi.renvelin.android.R
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.api.chat.ChatOnlineHandler
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.chat.ChatUser
import mobi.renvelin.android.model.entities.news.IcodItem
import mobi.renvelin.android.model.entities.news.MedResearchItem
import mobi.renvelin.android.ui.screens.clinical.ClinicalCaseEditFragment
import mobi.renvelin.android.ui.screens.mclinic.consultation.MedResearchDescriptionFragment
import mobi.renvelin.android.ui.screens.mclinic.patient.PatientCardFragment
import mobi.renvelin.android.utils.SPManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer
import java.time.Duration

/** The doctor's patients (the M-clinic tabs' "my patients" list, the patient card) and the tree pickers. */
class MclinicPatientsJobsTest : AppTestBase() {

    /** A relation of the doctor with a patient ([conversant] 1 once they have talked), as the stand-in keeps it. */
    private fun relation(conversant: Int, id: Int, userId: Int, name: String, birth: String, gender: Int, allergies: String, drugs: String): String {
        val (last, first, middle) = name.split(" ")
        return """{"conversant": $conversant, "chat_user_id": "c$userId", "patient": {"id": $id, "avatar": null, "user_id": $userId,
            |"first_name": "$first", "middle_name": "$middle", "last_name": "$last", "birth_date": "$birth", "gender": $gender,
            |"created_at": 1765000000, "updated_at": null, "deleted_at": null, "weight": "82", "growth": "180", "blood_type": "II",
            |"rhesus_factor": "+", "allergies": "$allergies", "drugs_in_use": "$drugs", "chat_user_id": "c$userId", "patientDiseases": []}}""".trimMargin()
    }

    /** The signed-in doctor's patients on the stand-in: two to talk with and a new one. */
    private fun patientsOnServer() {
        val relations = listOf(
            relation(1, 601, 104, "Бондаренко Андрій Миколайович", "1980-04-12", 1, "Пеніцилін", "Лізиноприл"),
            relation(1, 602, 202, "Ткаченко Ірина Олексіївна", "1992-07-03", 0, "Немає", "Немає"),
            relation(0, 603, 203, "Савчук Олег Петрович", "1975-01-20", 1, "Немає", "Метформін"),
        ).joinToString(",", "[", "]")
        val request = Request.Builder()
            .url(System.getProperty(StandInServer.PROPERTY) + "/api/v1/doctor-relations")
            .header("Authorization", "Bearer " + SPManager.getAuthToken())
            .post(relations.toRequestBody("application/json".toMediaType()))
            .build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "stand-in: ${it.code}" } }
    }

    private fun signInWithPatients() {
        signIn(DOCTOR)
        patientsOnServer()
        startApp()
    }

    /** USERS_LIST has no loadScreen caller: it is the first tab ("my patients") of the M-clinic tabs. */
    private fun openMyPatients() {
        signInWithPatients()
        open(Screen.USERS_LIST_TABS)
        assertShows("Бондаренко Андрій Миколайович")
    }

    private fun row(name: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.userListRv)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title).text == name }
    }

    private fun rowNames(): List<String> {
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.userListRv)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
    }

    /** A patient of the doctor as the stand-in lists the relations (what the list's rows hold). */
    private fun patient(lastName: String): ChatUser =
        ApiV1.getAuthInstance().getPatientRelations("patient.user.accumulatedPointsStatusModel.translations", null)
            .execute().body()!!.data.first { it.profile.lastName == lastName }

    private fun rows(): List<View> {
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.hierarchySelectRv)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Taps the tree picker's row that shows [text]. */
    private fun tapRow(text: String) {
        check(await { rows().any { r -> r.texts().any { it.contains(text) } } }) { "no row '$text' in ${rows().map { it.texts() }}" }
        tap(rows().first { r -> r.texts().any { it.contains(text) } })
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** Catches what a picker hands back under [key], as its callers listen for it. */
    private fun resultOf(key: String): Array<Bundle?> {
        val got = arrayOfNulls<Bundle>(1)
        activity.supportFragmentManager.setFragmentResultListener(key, activity) { _, bundle -> got[0] = bundle }
        return got
    }

    @Test
    fun myPatientsListOpensThePatientCard() {
        signInWithPatients()
        // The M-clinic tab of a doctor accepted and with patients goes on to the tabs, "my patients" first.
        open(Screen.MCLINIC_START_FRAGMENT)
        assertEquals("USERS_LIST_TABS", screenName())
        assertShows("Бондаренко Андрій Миколайович")
        assertShows("Ткаченко Ірина Олексіївна")

        tap(row("Бондаренко Андрій Миколайович"))

        assertEquals("MCLINIC_PATIENT_CARD", screenName())
    }

    @Test
    fun patientCardShowsTheInfoAndOpensTheChat() {
        signInWithPatients()
        // As the "my patients" list opens it: the tapped relation, chat and conclusions shown.
        open(Screen.MCLINIC_PATIENT_CARD, PatientCardFragment.createArgs(patient("Бондаренко")))
        assertEquals("MCLINIC_PATIENT_CARD", screenName())

        assertShows("Бондаренко Андрій Миколайович")
        assertShows("Пеніцилін")
        assertShows("Лізиноприл")
        assertShows(activity.getString(R.string.mclinic_patient_card_tab_prescriptions))

        tap(R.id.goChatButton)
        assertEquals("CHAT", screenName())
    }

    @Test
    fun patientsVisitsTabListsOnlyTheirConsultation() {
        signInWithPatients()
        open(Screen.MCLINIC_PATIENT_CARD, PatientCardFragment.createArgs(patient("Бондаренко")))

        tap(activity.findViewById<TabLayout>(R.id.patientCardTabLayout).getTabAt(1)!!.view)
        // The pager slides on drawn frames, which Robolectric does not draw: a second later its slide is computed to the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.patientCardViewPager).computeScroll()

        // Their consultation, not the doctor's visit with no patient.
        assertShows(activity.getString(R.string.mclinic_patient_visit_title))
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.patientCardVisitsRv).adapter!!.itemCount)
    }

    @Test
    fun diseasePickerWalksTheTreeAndHandsBackTheLeaf() {
        signIn(DOCTOR)
        startApp()
        val result = resultOf("hierarchy.disease")
        // As the consultation conclusion's "add diagnosis" button opens it.
        open(Screen.HIERARCHY_DISEASE_CHOICE, bundleOf("arg_hierarchy_res" to "hierarchy.disease", "arg_title" to activity.getString(R.string.diagnosis)))
        assertEquals("HIERARCHY_DISEASE_CHOICE", screenName())

        tapRow("Хвороби системи кровообігу")
        tapRow("Гіпертензія")

        // A leaf has no children: it is the choice, and the picker closes.
        assertTrue(await { result[0] != null })
        assertEquals(501, result[0]!!.getParcelable<IcodItem>("hierarchy.disease")!!.id)
        assertEquals("TODAY", screenName())
    }

    @Test
    fun medResearchPickerHandsBackTheLeaf() {
        signIn(DOCTOR)
        startApp()
        val result = resultOf("hierarchy.med_research")
        // As the consultation conclusion's "add research" button opens it.
        open(Screen.HIERARCHY_MED_RESEARCH_CHOICE, bundleOf("arg_hierarchy_res" to "hierarchy.med_research",
            "arg_title" to activity.getString(R.string.mclinic_consultation_conclusion_medresearch_title)))
        assertEquals("HIERARCHY_MED_RESEARCH_CHOICE", screenName())

        tapRow("Лабораторні дослідження")
        tapRow("Загальний аналіз крові")

        assertTrue(await { result[0] != null })
        assertEquals(802, result[0]!!.getParcelable<MedResearchItem>("hierarchy.med_research")!!.id)
    }

    @Test
    fun researchDescriptionIsHandedBackWithTheResearch() {
        signIn(DOCTOR)
        startApp()
        val result = resultOf(MedResearchDescriptionFragment.RESULT_KEY)
        // As the conclusion opens it with the research its picker handed back.
        val research = ApiV1.getAuthInstance().getMedResearchInner(801, 5000, "translations").execute().body()!!.data.first()
        open(Screen.HIERARCHY_MED_RESEARCH_DESCRIPTION, Bundle().apply { putParcelable("arg_med_research", research) })
        assertEquals("HIERARCHY_MED_RESEARCH_DESCRIPTION", screenName())
        assertShows("Загальний аналіз крові")

        val field = activity.findViewById<View>(android.R.id.content).allViews().filterIsInstance<EditText>().first()
        field.setText("Гемоглобін 135 г/л")
        tap(R.id.addMedResearch)

        assertTrue(await { result[0] != null })
        assertEquals("Гемоглобін 135 г/л", result[0]!!.getString(MedResearchDescriptionFragment.RESULT_KEY_MED_RESEARCH_DESCRIPTION))
        assertEquals(802, result[0]!!.getParcelable<MedResearchItem>(MedResearchDescriptionFragment.RESULT_KEY_MED_RESEARCH)!!.id)
        assertEquals("TODAY", screenName())
    }

    private fun View.allViews(): List<View> =
        listOf(this) + if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).allViews() } else emptyList()

    // ---- rules the jobs rest on

    @Test
    fun myPatientsAreTheConversantsFoundByName() {
        openMyPatients()
        // A relation without a conversation yet (Савчук) is a new patient, not one of mine.
        assertEquals(listOf("Бондаренко Андрій Миколайович", "Ткаченко Ірина Олексіївна"), rowNames())

        activity.findViewById<EditText>(R.id.searchEt).setText("ткач")
        assertTrue(await { rowNames() == listOf("Ткаченко Ірина Олексіївна") })

        tap(R.id.clearSearchBtn)
        assertTrue(await { rowNames().size == 2 })
    }

    @Test
    fun onlinePatientComesFirstMarkedOnline() {
        openMyPatients()
        assertEquals(View.INVISIBLE, row("Ткаченко Ірина Олексіївна").findViewById<View>(R.id.onlineStatusTv).visibility)

        // What the chat socket's chat.online event reports.
        ChatOnlineHandler.update("c202", true)

        assertTrue(await { rowNames().firstOrNull() == "Ткаченко Ірина Олексіївна" })
        assertEquals(View.VISIBLE, row("Ткаченко Ірина Олексіївна").findViewById<View>(R.id.onlineStatusTv).visibility)
    }

    @Test
    fun newPatientsCardHasNoChatNorConclusions() {
        signInWithPatients()
        // As the "new patients" tab opens it.
        open(Screen.MCLINIC_PATIENT_CARD, PatientCardFragment.createArgs(patient("Савчук"), false, false))

        assertShows("Савчук Олег Петрович")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.goChatButton).visibility)
        assertShows(activity.getString(R.string.mclinic_patient_card_tab_visits))
        assertFalse(texts().contains(activity.getString(R.string.mclinic_patient_card_tab_prescriptions)))
    }

    @Test
    fun diseaseSearchPicksAFoundDiseaseAtOnce() {
        signIn(DOCTOR)
        startApp()
        val result = resultOf(ClinicalCaseEditFragment.KEY_PICKER_DISEASE)
        // As a clinical case's "add diagnosis" opens it.
        open(Screen.HIERARCHY_DISEASE_CHOICE, Bundle().apply {
            putString("arg_hierarchy_res", ClinicalCaseEditFragment.KEY_PICKER_DISEASE)
            putString("arg_title", activity.getString(R.string.diagnosis))
        })
        tapRow("Хвороби органів дихання")

        activity.findViewById<EditText>(R.id.appCompatEditText).setText("Пневм")
        // The search waits for the typing to stop, then lists only what it found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(await { rows().map { it.texts() }.let { r -> r.size == 1 && r[0].any { t -> t.contains("Пневмонія") } } })
        tapRow("Пневмонія")

        assertTrue(await { result[0] != null })
        assertEquals(502, result[0]!!.getParcelable<IcodItem>(ClinicalCaseEditFragment.KEY_PICKER_DISEASE)!!.id)
    }

}
