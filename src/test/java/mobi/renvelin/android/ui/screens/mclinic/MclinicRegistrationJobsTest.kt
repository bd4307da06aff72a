package mobi.renvelin.android.ui.screens.mclinic

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import mobi.renvelin.android.AppTestBase
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.Auth
import stubs.StandInServer
import java.io.File

/** The doctor's registration screens of M-clinic: specializations, education, identity documents, pictures, schedule, reviews. */
class MclinicRegistrationJobsTest : AppTestBase() {

    /** A call to the stand-in as the signed-in doctor; answers its "items". */
    private fun standIn(method: String, path: String, body: String? = null): JsonArray {
        // The base URL comes from the system property named by StandInServer.PROPERTY, and the
        // bearer token is read from SPManager at the moment of the call, so each request acts as
        // whichever user is stored then.
        val request = Request.Builder().url(System.getProperty(StandInServer.PROPERTY) + "/api/v1/" + path)
            .header("Authorization", "Bearer " + SPManager.getAuthToken())
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .build()
        // use closes the response even when the check throws; any unsuccessful status fails the
        // test with its code in the message.
        OkHttpClient().newCall(request).execute().use {
            check(it.isSuccessful) { "stand-in: ${it.code}" }
            // Every answer is read as an object holding an items array; one-record endpoints such
            // as user come back as a one-element array, which is why callers take single().
            return JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonArray("items")
        }
    }

    /**
     * Finishes on the doctor's own profile; the description check makes sure the profile has
     * loaded before a test presses its edit buttons.
     */
    private fun openProfile() {
        signIn(DOCTOR)
        startApp()
        open(Screen.MCLINIC_MY_DOCTOR_PROFILE)
        assertShows("Лікар-терапевт")
    }

    private fun clickView(id: Int) {
        tap(id)
        settle()
    }

    /** Clicks the nearest clickable view around the shown text. */
    private fun clickText(text: String) {
        assertShows(text)
        // The depth-first search takes the first shown TextView whose whole text equals the
        // argument exactly, so a partial label or one in different case is not found.
        var view: View? = find(activity.window.decorView) { it is TextView && it.isShown && it.text.toString() == text }
        // Climbs to parents until one is clickable, because list rows usually take the click on a
        // container rather than on the label; reaching the root leaves null, and the checkNotNull
        // below fails.
        while (view != null && !view.isClickable) view = view.parent as? View
        tap(checkNotNull(view) { "nothing clickable holds '$text'" })
        settle()
    }

    private fun clickInDialog(text: String) {
        // Searches the latest dialog's own window, because dialog views are not under the
        // activity's decor view; visibility is not checked here.
        val button = find(ShadowDialog.getLatestDialog().window!!.decorView) { it is TextView && it.text.toString() == text }
        tap(checkNotNull(button) { "no '$text' in the dialog" })
        settle()
    }

    /** The list row that shows the text. */
    private fun row(text: String): View = checkNotNull(find(activity.window.decorView) {
        // A row is any shown direct child of a RecyclerView with a matching TextView somewhere
        // inside it; the first such child in tree order is returned.
        it.isShown && it.parent is RecyclerView && find(it) { t -> t is TextView && t.text.toString() == text } != null
    }) { "no row shows '$text'" }

    /**
     * Walks in pre-order: a view is tested before its children and the first hit ends the walk, so
     * an outer view that passes hides any match inside it.
     */
    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /** Plays the gallery: the picker's button asks for a picture, the gallery hands back a photo file made here. */
    private fun pickFromGallery(button: Int) {
        // The read permission is granted before the click, so the picker's request for a picture
        // does not wait on a permission answer.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        clickView(button)
        // Takes the next activity the screen started for a result; it must be a GET_CONTENT
        // request, and a missing or different start fails here.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.action)
        val photo = File.createTempFile("photo", ".jpg")
        // Writes a real 400 by 300 gray JPEG at quality 90, so the app gets image bytes it can
        // decode, crop and upload.
        photo.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Answers that same request with RESULT_OK and a file Uri, the way a gallery hands back
        // the chosen picture.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        settle()
    }

    /**
     * Asks the activity's ViewModelProvider, so it returns the instance scoped to the activity
     * rather than to one fragment; the registration state is read from there.
     */
    private fun registerVm() = ViewModelProvider(activity)[MclinicRegisterViewModel::class.java]

    /**
     * Lists every adapter item's toString in adapter order, so the indexes match setSelection
     * positions.
     */
    private fun spinnerItems(id: Int) = activity.findViewById<Spinner>(id).adapter.let { a -> List(a.count) { a.getItem(it).toString() } }

    /** Step 2's other picks (the start year unless it is null), then its Save. */
    private fun saveStep2(year: String? = "2010") {
        // The fixed positions pick the second age, the third category and the second degree; by
        // the lists checked in the first test these are Дорослі, Вища категорія and Кандидат
        // медичних наук.
        activity.findViewById<Spinner>(R.id.ageSpinner).setSelection(1)
        activity.findViewById<Spinner>(R.id.doctorCategorySpinner).setSelection(2)
        activity.findViewById<Spinner>(R.id.scienceDegreeSpinner).setSelection(1)
        // The year is found by its text among the spinner's items, so the test does not depend on
        // which years are listed; with null the spinner keeps its starting selection.
        year?.let { activity.findViewById<Spinner>(R.id.startPracticeYear).setSelection(spinnerItems(R.id.startPracticeYear).indexOf(it)) }
        clickView(R.id.sendForCheckingButton)
    }

    /** The specializations the stand-in's profile of the signed-in doctor holds. */
    private fun savedSpecializations() = standIn("GET", "user").single().asJsonObject.getAsJsonObject("profile")
        .getAsJsonArray("profileSpecializations").map { it.asJsonObject["specialization_id"].asInt }

    @Test
    fun step2ListsItsChoicesAndPicksSpecializations() {
        openProfile()
        clickView(R.id.editProfileAbout)
        // These orders are what the fixed positions in saveStep2 rely on.
        assertEquals(listOf("Друга категорія", "Перша категорія", "Вища категорія"), spinnerItems(R.id.doctorCategorySpinner))
        assertEquals(listOf("Без наукового ступеня", "Кандидат медичних наук", "Доктор медичних наук"), spinnerItems(R.id.scienceDegreeSpinner))
        assertEquals(listOf("Діти", "Дорослі", "Діти й дорослі"), spinnerItems(R.id.ageSpinner))
        clickView(R.id.specializationButton)
        assertEquals("MCLINIC_SPECIALIZATIONS_PICKER", screenName())
        assertShows(activity.getString(R.string.mclinic_reg_step2_speciality_title))

        assertShows("Терапевт")
        // Each row's toggle adds or removes it: the preselected main specialization goes, Провізор comes.
        tap(row("Провізор").findViewById<View>(R.id.specializationToggleButton))
        settle()
        tap(row("Терапевт").findViewById<View>(R.id.specializationToggleButton))
        settle()
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals("MCLINIC_REG_STEP2", screenName())
        // Терапевт is id 1 (as the new-doctor test shows) and Провізор is id 2, so after the two
        // toggles only 2 remains; the selection holds ids, not names.
        assertEquals(listOf(2), registerVm().selectedSpecializations.value)
        assertShows("Провізор")

        // Saved with the other picks, the profile shows them back.
        saveStep2()
        assertTrue(await { screenName() == "MCLINIC_MY_DOCTOR_PROFILE" })
        assertEquals(listOf(2), savedSpecializations())
        assertShows("Провізор")
        assertShows("Кандидат медичних наук")
        assertShows("Дорослі")
        val profile = standIn("GET", "user").single().asJsonObject.getAsJsonObject("profile")
        // Spinner position 2 arrives as category id 3, and the year picked by text is saved as the
        // number 2010.
        assertEquals(3, profile["doctor_category_id"].asInt)
        assertEquals(2010, profile["beginning_of_medical_practice"].asInt)
    }

    @Test
    fun step2WithoutAYearIsRefused() {
        openProfile()
        clickView(R.id.editProfileAbout)
        // The year spinner left at its placeholder.
        saveStep2(year = null)

        // The refusal comes before any request: the screen stays on step 2 even though the other
        // spinners were set.
        assertShows(activity.getString(R.string.mclinic_validation_all_fields_are_required))
        assertEquals("MCLINIC_REG_STEP2", screenName())
        val profile = standIn("GET", "user").single().asJsonObject.getAsJsonObject("profile")
        // Checks that nothing was written at all, not only the year: the category picked in
        // saveStep2 is absent too.
        assertFalse(profile.has("beginning_of_medical_practice") || profile.has("doctor_category_id"))
    }

    @Test
    fun newDoctorSavesStep2() {
        // Just registered (Терапевт), the doctor signs in with the SMS code.
        val phone = "+380631234567"
        standIn("POST", "register", """{"phone": "$phone", "last_name": "Шевченко", "first_name": "Тарас", "middle_name": "Григорович",
            |"specialization_id": 1, "medical_institution_id": 61, "terms_agreement": 1, "personal_data_agreement": 1}""".trimMargin())
        // Puts DEVICE_TOKEN in SPManager before the app starts, so it is already stored when the
        // login screen runs.
        SPManager.putFirebaseToken(DEVICE_TOKEN)
        startApp()
        // The login form is Compose: the first text field gets the phone and the second gets the
        // code Auth holds for that phone, so the order of the fields on screen matters.
        compose.onAllNodes(hasSetTextAction()).apply { get(0).performTextReplacement(phone); get(1).performTextReplacement(Auth.smsCode(phone)!!) }
        compose.onNodeWithText(activity.getString(R.string.login_login_button), ignoreCase = true).performClick()
        assertTrue(await { screenName() == "TODAY" })

        // The overview makes the m-clinic profile; step 2 opens from it (as once the documents are in).
        open(Screen.MCLINIC_DOCS_OVERVIEW)
        open(Screen.MCLINIC_REG_STEP2)
        // The specialization given at registration shows as the preselected one.
        assertShows("Терапевт")
        saveStep2()

        // Opened from the overview, saving returns there rather than to the doctor's profile as in
        // the first test.
        assertTrue(await { screenName() == "MCLINIC_DOCS_OVERVIEW" })
        // [1] shows the registration's specialization was kept through step 2.
        assertEquals(listOf(1), savedSpecializations())
    }

    @Test
    fun filledProfileShowsItsFullPercentageOnFirstOpen() {
        signIn(DOCTOR)
        // Every step filled: both documents, the personal data with a photo, the required education and a day.
        for ((type, page) in listOf(1 to 111, 5 to 121)) {
            standIn("POST", "document", """{"user_id": 101, "document_status_id": 1, "document_type_id": $type, "document_image": [{"file_path": "d.jpg", "document_example_page_id": $page}]}""")
        }
        // Gives the personal data an avatar, a category, a degree and a start year, and adds one
        // institution of type 1; profile id 501 is the id the schedule row below points at.
        standIn("PATCH", "user/101", """{"avatar": "a.jpg", "profile": {"id": 501, "user_id": 101, "description": "Лікар-терапевт", "status": 10,
            |"doctor_category_id": 2, "science_degree_id": 1, "beginning_of_medical_practice": 2010, "profileSpecializations": [], "profileDiseases": [],
            |"profileProcedures": [], "educationalInstitutions": [{"id": 7, "profile_id": 501, "educational_institution_type_id": 1}]}}""".trimMargin())
        standIn("POST", "profile-schedule", """{"profile_id": 501, "week_day_id": 1, "schedule_start": "09:00:00", "schedule_end": "18:00:00"}""")
        startApp()
        open(Screen.MCLINIC_DOCS_OVERVIEW)

        // The title is compared with the resource formatted with "100", so the full percentage
        // must show on the first render, with no interaction.
        assertEquals(activity.getString(R.string.mclinic_profile_progress_percentage, "100"), activity.findViewById<TextView>(R.id.progressTitle).text.toString())
    }

    @Test
    fun imagePickerUploadsTheCroppedPhoto() {
        openProfile()
        clickView(R.id.editProfileAbout)
        clickView(R.id.addPhotoButton)
        assertEquals("MCLINIC_IMAGE_PICKER", screenName())

        // The picker's gallery button is used; Next then crops and uploads before it returns to
        // step 2.
        pickFromGallery(R.id.gallery)
        clickView(R.id.nextButton)
        assertTrue(await { screenName() == "MCLINIC_REG_STEP2" })
        val photo = registerVm().photo.value!!.path
        assertTrue(photo, photo.startsWith(System.getProperty(StandInServer.PROPERTY) + "/api/v1/files/"))
    }

    @Test
    fun documentSetShowsTheExamplesAndTheirStatus() {
        signIn(DOCTOR)
        // A diploma already sent and under review.
        standIn("POST", "document", """{"user_id": 101, "document_status_id": 2, "document_type_id": 5, "document_image": [{"file_path": "d.jpg", "document_example_page_id": 121}]}""")
        startApp()
        open(Screen.MCLINIC_DOCS_OVERVIEW)
        clickView(R.id.step1Container)
        assertEquals("USER_DOCUMENT_SET", screenName())

        assertShows("Паспорт")
        assertShows("Диплом лікаря")
        // The passport, never sent, shows as absent, while the seeded diploma with status 2 shows
        // as under review.
        assertShows(activity.getString(R.string.docs_status_absent))
        assertShows(activity.getString(R.string.docs_status_review))
    }

    @Test
    fun fishkaDocumentsAreSentForChecking() {
        signIn(DOCTOR)
        // The loyalty program asks for the passport, and the doctor has put it in.
        standIn("PATCH", "document-set/1", """{"documentSetDocumentExamples": [{"id": 31, "required": 1, "documentExample": {"id": 11,
            |"document_type_id": 1, "identity": 1, "documentType": {"id": 1, "alias": "passport"}, "translations": [{"id": 11, "language": "uk",
            |"title": "Паспорт"}], "documentExamplePages": [{"id": 111, "document_example_id": 11, "page": 1}]}}]}""".trimMargin())
        // The passport page 111 is put in with status 1, which the set screen shows as new.
        standIn("POST", "document", """{"user_id": 101, "document_status_id": 1, "document_type_id": 1, "document_image": [{"file_path": "p.jpg", "document_example_page_id": 111}]}""")
        startApp()
        // As the profile's documents item opens it.
        open(Screen.USER_DOCUMENT_SET, UserDocumentExamplesFragment.createArgs("fishka"))
        assertShows(activity.getString(R.string.docs_status_new))

        clickView(R.id.sendForCheckingButton)
        // Sending asks for confirmation first; OK in the dialog lets it go ahead.
        clickInDialog(activity.getString(R.string.ok))
        assertShows(activity.getString(R.string.user_docs_sent))
        assertEquals(2, standIn("GET", "document").single().asJsonObject["document_status_id"].asInt)
    }

    @Test
    fun documentPagesAreSentWithTheirPhoto() {
        signIn(DOCTOR)
        startApp()
        open(Screen.MCLINIC_DOCS_OVERVIEW)
        clickView(R.id.step1Container)
        // The set screen lists document types; the pages screen opened from it lists the diploma's
        // pages by title.
        clickText("Диплом лікаря")
        assertEquals("USER_DOCUMENT_PAGES", screenName())

        // Clicks the page titled Диплом, which opens the picker for that page's photo.
        clickText("Диплом")
        assertEquals("MCLINIC_IMAGE_PICKER", screenName())
        pickFromGallery(R.id.gallery)
        clickView(R.id.nextButton)
        // After the crop the pages screen comes back; its Next then sends the document.
        assertTrue(await { screenName() == "USER_DOCUMENT_PAGES" })
        clickView(R.id.nextButton)

        assertTrue(await { screenName() == "USER_DOCUMENT_SET" })
        val sent = standIn("GET", "document").single().asJsonObject
        assertEquals(5, sent["document_type_id"].asInt)
        // The image is tied to example page 121 of document type 5, the diploma's.
        assertEquals(121, sent.getAsJsonArray("documentImages")[0].asJsonObject["document_example_page_id"].asInt)
        assertShows(activity.getString(R.string.docs_status_new))
    }

    @Test
    fun documentRulesStopUnfinishedAndCheckedDocuments() {
        signIn(DOCTOR)
        standIn("POST", "document", """{"user_id": 101, "document_status_id": 2, "document_type_id": 1, "document_image": [{"file_path": "p.jpg", "document_example_page_id": 111}]}""")
        startApp()
        open(Screen.MCLINIC_DOCS_OVERVIEW)
        clickView(R.id.step1Container)

        // A document under review does not open for changes.
        clickText("Паспорт")
        assertEquals("USER_DOCUMENT_SET", screenName())
        // The refusal is only a toast, so the screen stays on the set.
        assertEquals(activity.getString(R.string.user_docs_toast_checking), ShadowToast.getTextOfLatestToast())

        // A document is not sent before every page has its photo.
        clickText("Диплом лікаря")
        // Next with no photo yet on the diploma's page.
        clickView(R.id.nextButton)
        assertShows(activity.getString(R.string.mclinic_docs_validation_all_docs))
        assertEquals("USER_DOCUMENT_PAGES", screenName())
        // Only the seeded passport is there: the diploma was never posted.
        assertEquals(1, standIn("GET", "document").size())
    }

    @Test
    fun institutionIsEditedForStep3() {
        signIn(DOCTOR)
        // The doctor's profile with one institution of higher education.
        standIn("PATCH", "user/101", """{"profile": {"id": 501, "user_id": 101, "description": "Лікар-терапевт", "status": 50, "chat_user_id": "c101",
            |"experience": 12, "profileSpecializations": [], "profileDiseases": [], "profileProcedures": [], "educationalInstitutions": [{"id": 7,
            |"profile_id": 501, "educational_institution_type_id": 1, "description": "Медичний університет", "graduation_year": 2010,
            |"educationalInstitutionImages": [{"file_path": "https://files.example/diploma.jpg"}], "educationalInstitutionType": {"id": 1,
            |"alias": "university", "required": 1, "translations": [{"id": 1, "language": "uk", "title": "Вища освіта"}]}}]}}""".trimMargin())
        startApp()
        open(Screen.MCLINIC_MY_DOCTOR_PROFILE)
        clickView(R.id.editEducationButton)
        assertShows("Вища освіта")

        // As the institution's menu opens it: with the institution, the profile and its type.
        tap(row("Медичний університет").findViewById<View>(R.id.clickable))
        settle()
        // Edit in the institution's menu opens the institution form filled from that record.
        clickView(R.id.educationEditButton)
        assertEquals("MCLINIC_STEP3_INSTITUTION", screenName())
        assertShows("2010")
        // Sets the name field's text directly instead of typing it.
        activity.findViewById<TextView>(R.id.institutionNameEdit).text = "Національний медичний університет"
        clickView(R.id.saveButton)

        assertEquals("MCLINIC_REG_STEP3", screenName())
        assertShows("Національний медичний університет")
        // The edited entry keeps id 7 and year 2010 and is the only one, so the edit replaced the
        // existing institution instead of adding another.
        val edited = registerVm().educationalInstitutions.value!!.single()
        assertEquals(7, edited.id)
        assertEquals(2010, edited.graduationYear)
    }

    @Test
    fun formsRefuseIncompleteInput() {
        openProfile()
        // A new institution without its name.
        clickView(R.id.editEducationButton)
        clickView(R.id.addEducationButton)
        // Save with an empty name keeps the form open and shows the title validation message.
        clickView(R.id.saveButton)
        assertShows(activity.getString(R.string.mclinic_institution_validation_title))
        assertEquals("MCLINIC_STEP3_INSTITUTION", screenName())

        // Days of their own hours, one ending before it starts.
        open(Screen.MCLINIC_SCHEDULE_EDIT, scheduleArgs(
            MclinicRegisterViewModel.ScheduleItem(1, "10:00", "09:00", true),
            MclinicRegisterViewModel.ScheduleItem(2, "09:00", "18:00", true)))
        // Day 1 runs from 10:00 to 09:00, so the end-after-start rule fails before anything is
        // posted.
        clickView(R.id.saveScheduleButton)
        assertShows(activity.getString(R.string.mclinic_schedule_validation_end_must_be_greater_than_start))
        assertEquals("MCLINIC_SCHEDULE_EDIT", screenName())
        // Zero rows for profile 501 shows that the valid second day was not saved either.
        assertEquals(0, standIn("GET", "profile-schedule?profile_id=501").size())
    }

    /** As the old profile screen opens the editor: the days it holds and the profile's id. */
    private fun scheduleArgs(vararg days: MclinicRegisterViewModel.ScheduleItem) = Bundle().apply {
        // The keys "list" and "profile_id" are what the editor is handed; putParcelableArrayList
        // needs ScheduleItem to be Parcelable.
        putParcelableArrayList("list", arrayListOf(*days))
        putInt("profile_id", 501)
    }

    @Test
    fun scheduleFromTheProfileSavesADay() {
        openProfile()
        clickView(R.id.editWorkHoursButton)
        assertEquals("MCLINIC_SCHEDULE", screenName())
        // The seeded doctor has no consultation days yet: each day with its own hours lists the week, none chosen.
        clickView(R.id.switchCompat)
        // row fails unless Tuesday is listed, so this checks that the week came up.
        row(activity.getString(R.string.mclinic_schedule_day_tue))
        // Monday is selected through its wrapper with no hours typed, and the saved record shows
        // it kept 09:00 to 18:00.
        tap(row(activity.getString(R.string.mclinic_schedule_day_mon)).findViewById<View>(R.id.dayWrapper))
        clickView(R.id.saveScheduleButton)

        assertTrue(await { screenName() == "MCLINIC_MY_DOCTOR_PROFILE" })
        // Week day id 1 is the Monday picked above, and the times come back with seconds.
        val saved = standIn("GET", "profile-schedule?profile_id=501").single().asJsonObject
        assertEquals(1, saved["week_day_id"].asInt)
        assertEquals("09:00:00", saved["schedule_start"].asString)
        assertEquals("18:00:00", saved["schedule_end"].asString)
    }

    @Test
    fun reviewDetailShowsTheReview() {
        signIn(DOCTOR)
        startApp()
        // Opened directly for profile 501, with the arguments the reviews fragment builds.
        open(Screen.MCLINIC_MY_DOCTOR_REVIEWS, MclinicDoctorReviewsFragment.createArgs(501))
        // The review is found by its text, and the click lands on its clickable container.
        clickText("Уважна й докладна консультація.")

        assertEquals("MCLINIC_MY_DOCTOR_REVIEW_DETAIL", screenName())
        assertShows("Уважна й докладна консультація.")
        clickView(R.id.goBackButton)
        assertEquals("MCLINIC_MY_DOCTOR_REVIEWS", screenName())
    }

    @Test
    fun documentsAskedForAnOrderShowOnlyThePassport() {
        signIn(DOCTOR)
        // The loyalty program asks for the passport and the diploma, as the m-clinic set does.
        val examples = standIn("GET", "document-set/2").single().asJsonObject["documentSetDocumentExamples"]
        standIn("PATCH", "document-set/1", """{"documentSetDocumentExamples": $examples}""")
        startApp()
        // As the order form's add-documents button opens it.
        open(Screen.USER_DOCUMENT_SET, UserDocumentExamplesFragment.createArgs("fishka", true))

        assertShows("Паспорт")
        // With the order flag set, the diploma is left out even though the set asks for it.
        assertTrue(texts().none { it == "Диплом лікаря" })
    }
}
