/*
 * Drives the clinical case and prescription screens under Robolectric: each test signs in as the
 * doctor or the pharmacist, starts the app, opens a screen, then acts through Compose nodes or
 * plain views. Results are checked on screen, through the latest dialog's message, or by reading
 * the signed-in user's cases and advices straight from ApiV1. Most picker screens are not driven;
 * their answers are posted with setFragmentResult on the waiting fragment's parent manager, then
 * settle lets the screen take them. Button labels are always matched upper-cased.
 */
package mobi.renvelin.android.ui.screens.clinical

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import mobi.renvelin.android.AppTestBase
import mobi.renvelin.android.R
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.MedicalInstitution
import mobi.renvelin.android.model.entities.medicalCase.ClinicalImgModel
import mobi.renvelin.android.model.entities.medicalCase.DrugItem
import mobi.renvelin.android.ui.screens.prescription.EditPrescriptionFragment
import mobi.renvelin.android.ui.screens.prescription.EditPrescriptionViewModel
import mobi.renvelin.android.ui.screens.prescription.ItemPrescriptionFragment
import mobi.renvelin.android.ui.screens.prescription.drugs.ChooseDrugFragment
import mobi.renvelin.android.utils.SPManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Clinical cases (list, agreement, editor and its pickers, one published case) and the pharmacist's prescriptions. */
class ClinicalJobsTest : AppTestBase() {

    companion object {
        /**
         * The account signed in for every prescription test, as DOCTOR is for the case tests.
         */
        const val PHARMACIST = "+380672223344"
        /**
         * Content id handed to ClinicalCaseFragment.createArgs; the case under it is expected to
         * show a description, Гіпертензія and Амлодипін.
         */
        const val PUBLISHED_CONTENT = 72
    }

    // ---- clinical cases

    @Test
    fun newsListShowsMyCasesWithTheirStatus() {
        signIn(DOCTOR)
        startApp()
        open(Screen.NEWS_LIST)

        // The doctor starts with two cases (ids 91 and 92, as the draft and title tests count
        // them), and these are their titles.
        assertShows("Пацієнт 54 років з гіпертензією")
        assertShows("Ускладнена пневмонія у дитини")
    }

    @Test
    fun clinicalItemShowsTheCaseWithDiagnosesAndDrugs() {
        signIn(DOCTOR)
        startApp()
        open(Screen.CLINICAL_ITEM, ClinicalCaseFragment.createArgs(PUBLISHED_CONTENT))

        assertShows("Опис клінічного випадку")
        assertShows("Гіпертензія")
        assertShows("Амлодипін")

        // The comment counter opens the case's comments.
        compose.onNodeWithText("1").performClick()
        // Lets the navigation the click started finish before screenName is read.
        settle()
        assertEquals("NEWS_COMMENTS", screenName())
    }

    @Test
    fun medicalAgreementComesBeforeEditingACaseAndConfirmOpensTheEditor() {
        signIn(DOCTOR)
        startApp()
        open(Screen.NEWS_LIST)
        // Opening a case from the list goes through MEDICAL_AGREEMENT first, unlike the author's
        // own draft, which opens straight in the editor.
        compose.onNodeWithText("Ускладнена пневмонія у дитини").performClick()
        settle()

        assertEquals("MEDICAL_AGREEMENT", screenName())
        assertShows("Угода про публікацію клінічних випадків")
        // Confirming carries on to the editor with the case's data loaded: its remark, disease and
        // drug.
        tap(R.id.agreement_confirm_btn)
        settle()

        assertEquals("NEW_CLINICAL_CASE2", screenName())
        assertShows("Додайте результати аналізів")
        assertShows("Пневмонія")
        assertShows("Амоксицилін")
    }

    @Test
    fun newClinicalCaseIsSentToModeration() {
        signIn(DOCTOR)
        startApp()
        writeNewCase("Новий випадок", R.string.visit_edit_button_send)

        assertEquals("Clinical case sent for moderation", dialogMessage())
        assertShows("Новий випадок")
        assertShows(activity.getString(R.string.my_clinical_status_review))
        val sent = myCases().first { it.title == "Новий випадок" }
        assertEquals("Опис нового випадку", sent.description)
        // Besides the screen, the server's copy is checked: the description typed and status id 2
        // after sending.
        assertEquals(2, sent.news_clinical_case_status_id)
    }

    @Test
    fun drugChoise2ReturnsThePickedDrugsToTheEditor() {
        signIn(DOCTOR)
        startApp()
        // An empty Bundle opens the editor for a new case; the picker is opened over it so back
        // returns there.
        open(Screen.NEW_CLINICAL_CASE2, android.os.Bundle())
        // The picker starts with nothing picked, so only the tapped drug may come back.
        open(Screen.DRUG_CHOISE2, ClinicalCaseDrugsFragment.createArgs(emptyList()))
        assertShows("Парацетамол")

        compose.onNodeWithText("Амлодипін").performClick()
        // Back is what hands the selection to the editor; Парацетамол was listed but not tapped,
        // so it must not arrive.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()

        assertEquals("NEW_CLINICAL_CASE2", screenName())
        assertShows("Амлодипін")
        assertTrue(texts().none { it.contains("Парацетамол") })
    }

    @Test
    fun drugChoise2KeepsACaseDrugTheListDoesNotLoad() {
        signIn(DOCTOR)
        startApp()
        open(Screen.NEW_CLINICAL_CASE2, android.os.Bundle())
        // A drug of the case that the drug list no longer holds.
        val gone = DrugItem().apply { id = 499; title = "Знятий препарат" }
        // Back without any tap must still return id 499, so the selection keeps drugs that the
        // loaded list lacks.
        open(Screen.DRUG_CHOISE2, ClinicalCaseDrugsFragment.createArgs(listOf(gone)))
        assertShows("Парацетамол")

        activity.onBackPressedDispatcher.onBackPressed()
        settle()

        assertEquals("NEW_CLINICAL_CASE2", screenName())
        assertShows("Знятий препарат")
    }

    @Test
    fun imageCommentsGiveTheEditorACaptionedImage() {
        signIn(DOCTOR)
        startApp()
        open(Screen.NEW_CLINICAL_CASE2, android.os.Bundle())
        // The photo the gallery or camera hands over.
        val photo = File(activity.cacheDir, "scan.jpg").apply {
            // An 8x8 bitmap written as JPEG gives a real image file at photo.path.
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // The photo goes in with an empty comment; the caption is typed on the screen.
        open(Screen.IMAGE_COMMENTS, Screen.IMAGE_COMMENTS.createBundleArgs(ClinicalImgModel(photo.path, ""), -1))
        assertEquals("IMAGE_COMMENTS", screenName())

        // The first text field of the screen is the caption.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Рентген грудної клітки")
        compose.onNodeWithText(activity.getString(R.string.ok).uppercase()).performClick()
        settle()

        assertEquals("NEW_CLINICAL_CASE2", screenName())
        // ViewModelProvider on the same fragment returns the ViewModel already held in its store,
        // so this reads the editor's live images.
        val images = ViewModelProvider(fragment<ClinicalCaseEditFragment>())[ClinicalCaseEditViewModel::class.java].images.value
        assertEquals(listOf("Рентген грудної клітки"), images.map { it.comment })
    }

    @Test
    fun diagnosesChoiseGoesDownTheTreeAndReturnsTheLeaf() {
        signIn(DOCTOR)
        startApp()
        open(Screen.NEW_CLINICAL_CASE2, android.os.Bundle())
        // The picker is given the editor's disease key, the same key the editor's result is posted
        // under in writeNewCase.
        open(Screen.DIAGNOSES_CHOISE, bundleOf("arg_hierarchy_res" to ClinicalCaseEditFragment.KEY_PICKER_DISEASE))
        assertShows("Хвороби органів дихання")

        // Tree rows are plain views, not Compose nodes, so clickRow finds and taps them.
        clickRow("Хвороби системи кровообігу")
        assertShows("Гіпертензія")
        // A leaf closes the picker by itself; await is used because the return may take more than
        // one settle.
        clickRow("Гіпертензія")

        assertTrue(await { screenName() == "NEW_CLINICAL_CASE2" })
        assertShows("Гіпертензія")
    }

    @Test
    fun medResearchesChoiseShowsTheResearchTree() {
        signIn(DOCTOR)
        startApp()
        // Opened alone with "hierarchy.research"; a top row opens its children on the same screen.
        open(Screen.MED_RESEARCHES_CHOISE, bundleOf("arg_hierarchy_res" to "hierarchy.research"))

        assertShows("Лабораторні дослідження")
        clickRow("Лабораторні дослідження")
        assertShows("Загальний аналіз крові")
    }

    // ---- prescriptions

    @Test
    fun prescriptionListShowsTheAdvicesWithTheirInstitution() {
        signIn(PHARMACIST)
        startApp()
        open(Screen.PRESCRIPTION_LIST)

        assertShows("Міська лікарня №1")
        // The pharmacist's one starting advice shows its institution and its date as dd.MM.yyyy.
        assertShows("12.12.2026")
    }

    @Test
    fun prescriptionShowsTheDrugsAndNotesOfTheOneTapped() {
        signIn(PHARMACIST)
        startApp()
        open(Screen.PRESCRIPTION_LIST)
        compose.onNodeWithText("Міська лікарня №1").performClick()
        settle()

        assertEquals("PRESCRIPTION", screenName())
        // The drug may sit below the visible part; performScrollToNode scrolls the scrollable node
        // until a node with that text is composed.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Амлодипін"))
        assertShows("Амлодипін")
        assertShows("Приймати після їжі")
    }

    @Test
    fun prescriptionEditSavesTheAdviceWithInstitutionAndDrugs() {
        signIn(PHARMACIST)
        startApp()
        open(Screen.PRESCRIPTION_LIST)
        // Opened over the list, so a send returns to PRESCRIPTION_LIST.
        open(Screen.PRESCRIPTION_EDIT)
        // What MED_INSTITUTES_MAP and CHOOSE_DRUG hand back.
        val institution = MedicalInstitution().apply {
            id = 62
            // The institution is built with id 62 and the uk-UA translations the search "Дитяча"
            // returns, so its name can show as Дитяча поліклініка.
            translations = ArrayList(ApiV1.getAuthInstance().getMedicalInstitutionTranslations("translations", "Дитяча", "uk-UA", 1, 20)
                .execute().body()!!.data)
        }
        val drug = ApiV1.getAuthInstance().getDrugs("Парацетамол", 1, 20).execute().body()!!.data.first()
        fragment<EditPrescriptionFragment>().parentFragmentManager.apply {
            // Both answers are posted before a single settle; the edit screen must take each under
            // its own key.
            setFragmentResult("med_inst_result", bundleOf("args_med_institute" to institution))
            setFragmentResult("prescription_drugs", bundleOf("drugs" to arrayListOf(drug)))
        }
        settle()
        assertShows("Дитяча поліклініка")
        compose.onNodeWithText(activity.getString(R.string.send).uppercase()).performScrollTo().performClick()

        assertTrue(await { screenName() == "PRESCRIPTION_LIST" })
        // A new advice shows today's date in the same dd.MM.yyyy form.
        assertShows(LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))
        // Advice 701 is the one the pharmacist starts with; any other id is the one just saved.
        val saved = advices().first { it.id != 701 }
        assertEquals(listOf(drug.id), saved.drugs.map { it.drug_id })
    }

    @Test
    fun chooseDrugSearchesAndReturnsTheDrugToThePrescription() {
        signIn(PHARMACIST)
        startApp()
        open(Screen.PRESCRIPTION_EDIT)
        open(Screen.CHOOSE_DRUG)
        assertShows("Амоксицилін")

        // The search runs after a pause, which type covers by moving the Compose clock.
        type("Парац")
        assertTrue(await { texts().none { it.contains("Амоксицилін") } })
        compose.onNodeWithText("Парацетамол").performClick()
        settle()

        assertEquals("PRESCRIPTION_EDIT", screenName())
        assertShows("Парацетамол")
    }

    @Test
    fun lpuChoiseListsTheInstitutionsAndFindsByName() {
        signIn(PHARMACIST)
        startApp()
        open(Screen.LPU_CHOISE)
        assertShows("Міська лікарня №1")

        type("Дитяча")

        assertTrue(await { texts().none { it.contains("Міська лікарня №1") } })
        assertShows("Дитяча поліклініка")
    }

    @Test
    fun newPrescriptionFormSendsTheAdviceWithItsDrugs() {
        signIn(PHARMACIST)
        startApp()
        open(Screen.NEW_PRESCRIPTION)
        // The older view-based form opens LPU_CHOISE from its button; tapping a row returns to the
        // form.
        tap(R.id.chooseLpu)
        settle()
        assertEquals("LPU_CHOISE", screenName())
        compose.onNodeWithText("Дитяча поліклініка").performClick()
        settle()
        assertEquals("NEW_PRESCRIPTION", screenName())
        assertShows("Дитяча поліклініка")

        // The details field is a plain EditText, so its text is set directly.
        activity.findViewById<EditText>(R.id.detals).setText("По 1 таблетці при болю")
        val drug = ApiV1.getAuthInstance().getDrugs("Парацетамол", 1, 20).execute().body()!!.data.first()
        // The drug comes back under ChooseDrugFragment's own keys, posted on the form's parent
        // manager.
        fragment<ItemPrescriptionFragment>().parentFragmentManager
            .setFragmentResult(ChooseDrugFragment.REQUEST_KEY, bundleOf(ChooseDrugFragment.REQUEST_KEY_DRUGS to arrayListOf(drug)))
        settle()
        tap(R.id.sentCase)

        // Sending finishes later; the test waits until the server holds two advices.
        assertTrue(await { advices().size == 2 })
        val sent = advices().first { it.id != 701 }
        assertEquals("По 1 таблетці при болю", sent.description)
        assertEquals(listOf("Парацетамол"), sent.drugs.map { it.drug.title })
        // 62 is the id given to Дитяча поліклініка in the edit test.
        assertEquals(62, sent.medicalInstitution?.id)
    }

    @Test
    fun aPrescriptionFormOpenedWithAnAdviceSendsItsDrugQuantities() {
        signIn(PHARMACIST)
        startApp()
        // The form opens filled from advice 701; the sent copy must carry quantity 2 for its one
        // drug.
        open(Screen.NEW_PRESCRIPTION, bundleOf("args_pharm_item" to advices().single { it.id == 701 }))
        tap(R.id.chooseLpu)
        settle()
        compose.onNodeWithText("Дитяча поліклініка").performClick()
        settle()
        tap(R.id.sentCase)

        assertTrue(await { advices().size == 2 })
        assertEquals(listOf(2), advices().first { it.id != 701 }.drugs.map { it.qty })
    }

    @Test
    fun drugChoiseAddsThePickedDrugToTheOldForm() {
        signIn(PHARMACIST)
        startApp()
        open(Screen.NEW_PRESCRIPTION)
        // On this form one tap in DRUG_CHOISE returns by itself, unlike DRUG_CHOISE2, which
        // returns on back.
        tap(R.id.addDrugs)
        settle()
        assertEquals("DRUG_CHOISE", screenName())

        compose.onNodeWithText("Амоксицилін").performClick()
        settle()

        assertEquals("NEW_PRESCRIPTION", screenName())
        assertShows("Амоксицилін")
    }

    // ---- rules the screens rest on

    @Test
    fun anAuthorsNewDraftOpensStraightInTheEditorWithoutSavingAndIsDeleted() {
        signIn(DOCTOR)
        startApp()
        writeNewCase("Чернетка", R.string.visit_edit_button_save)
        assertEquals("Clinical case saved", dialogMessage())
        // button1 is the dialog's positive button; closing it frees the list underneath.
        tap(android.R.id.button1)
        compose.onNodeWithText("Чернетка").performClick()
        settle()

        assertEquals("NEW_CLINICAL_CASE2", screenName())
        // The author's draft editor has no send button, only save and delete.
        assertTrue(texts().none { it == activity.getString(R.string.visit_edit_button_send).uppercase() })
        compose.onNodeWithText(activity.getString(R.string.visit_edit_button_delete).uppercase()).performScrollTo().performClick()

        // Deleting returns to NEWS_LIST with the draft gone from the list.
        assertTrue(await { screenName() == "NEWS_LIST" && texts().none { it.contains("Чернетка") } })
        assertEquals("Clinical case deleted", dialogMessage())
        assertShows("Ускладнена пневмонія у дитини")
        // Only the two starting cases remain on the server, so the draft was removed, not hidden.
        assertEquals(listOf(91, 92), myCases().map { it.id }.sorted())
    }

    @Test
    fun theEditorKeepsACaseWithoutATitleAndSaysWhy() {
        signIn(DOCTOR)
        startApp()
        open(Screen.NEW_CLINICAL_CASE2, android.os.Bundle())
        compose.onNodeWithText(activity.getString(R.string.visit_edit_button_save).uppercase()).performScrollTo().performClick()

        // Saving with no title stops with the warnName message, and no case is added.
        assertEquals(activity.getString(R.string.warnName), dialogMessage())
        assertEquals(2, myCases().size)
    }

    @Test
    fun aPrescriptionWithoutInstitutionIsNotSent() {
        signIn(PHARMACIST)
        startApp()
        open(Screen.PRESCRIPTION_EDIT)
        // A fresh edit screen has no institution, which is why sending must stop.
        assertEquals(null, ViewModelProvider(fragment<EditPrescriptionFragment>())[EditPrescriptionViewModel::class.java].lpu.value)
        compose.onNodeWithText(activity.getString(R.string.send).uppercase()).performScrollTo().performClick()

        assertEquals(activity.getString(R.string.warnLpu), dialogMessage())
        // Still only advice 701: nothing was sent.
        assertEquals(1, advices().size)
    }

    // ---- helpers

    /** From NEWS_LIST, a new case with its title, description, disease and drug, saved or sent with [button]. */
    private fun writeNewCase(title: String, button: Int) {
        open(Screen.NEWS_LIST)
        open(Screen.NEW_CLINICAL_CASE2, android.os.Bundle())
        // Fields are taken in composition order: the first is the title, the second the
        // description.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(title)
        fields[1].performTextInput("Опис нового випадку")
        // What the disease and drug pickers hand back.
        val icod = ApiV1.getAuthInstance().searchIcods("Гіпертензія", 20, "translations").execute().body()!!.data.first()
        // Drug 402 is taken from the full list load, as the drug picker would hand it.
        val drug = ApiV1.getAuthInstance().loadDrags(1000).execute().body()!!.data.first { it.id == 402 }
        fragment<ClinicalCaseEditFragment>().parentFragmentManager.apply {
            // The disease goes back under the same key as the request key, as the picker posts it.
            setFragmentResult(ClinicalCaseEditFragment.KEY_PICKER_DISEASE, bundleOf(ClinicalCaseEditFragment.KEY_PICKER_DISEASE to icod))
            setFragmentResult(ClinicalCaseDrugsFragment.REQUEST_KEY, bundleOf(ClinicalCaseDrugsFragment.REQUEST_KEY_DRUGS to arrayListOf(drug)))
        }
        settle()
        compose.onNodeWithText(activity.getString(button).uppercase()).performScrollTo().performClick()
        // Saving and sending both end on NEWS_LIST; the dialog is read afterwards.
        assertTrue(await { screenName() == "NEWS_LIST" })
    }

    private fun dialogMessage(): String? {
        // Idling first lets a dialog posted by the last step be shown; null comes back when there
        // is no dialog or no message view.
        idle()
        return ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /** Types into the search field and lets the search's pause after typing pass (on the compose rule's clock). */
    private fun type(text: String) {
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(text)
        // 1500 ms on the Compose rule's clock, not the looper's.
        compose.mainClock.advanceTimeBy(1500)
        settle()
    }

    /** Taps the list row (a plain view) that shows [text]. */
    private fun clickRow(text: String) {
        // Finds the first shown TextView with exactly this text, depth first, then climbs to its
        // nearest clickable ancestor; the !! throws if neither is found.
        var view: View? = rowText(activity.window.decorView, text)
        while (view != null && !view.isClickable) view = view.parent as? View
        tap(view!!)
        settle()
    }

    private fun rowText(view: View, text: String): View? = when {
        // isShown is false when the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rowText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * The signed-in user's cases, read from the API so checks see what was stored, not what the
     * screen shows.
     */
    private fun myCases() =
        ApiV1.getAuthInstance().getMyMedicalCases(SPManager.getUserId(), 2500, "-updated_at").execute().body()!!.data

    /**
     * The signed-in pharmacist's advices, read the same way.
     */
    private fun advices() = ApiV1.getAuthInstance().getPharmList(SPManager.getUserId()).execute().body()!!.data

    /**
     * last() takes the most recently added fragment of type T and throws when there is none.
     */
    private inline fun <reified T : Fragment> fragment(): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().last()

    @Test
    fun caseRemarksStayAfterComingBackFromThePicker() {
        signIn(DOCTOR)
        startApp()
        open(Screen.NEWS_LIST)
        compose.onNodeWithText("Ускладнена пневмонія у дитини").performClick()
        settle()
        tap(R.id.agreement_confirm_btn)
        settle()
        assertShows("Додайте результати аналізів")

        // The editor was reached through the agreement with the case's remark loaded; the drug
        // picker is opened over it.
        open(Screen.DRUG_CHOISE2, ClinicalCaseDrugsFragment.createArgs(emptyList()))
        assertShows("Парацетамол")
        activity.onBackPressedDispatcher.onBackPressed()
        settle()

        assertEquals("NEW_CLINICAL_CASE2", screenName())
        // The remark must still show after the picker is left with back.
        assertShows("Додайте результати аналізів")
    }
}
