/*
 * Drives the auth screens through MainActivity under Robolectric. Compose fields are filled and
 * clicked, view-based screens are tapped by id, and results are read from screenName, SPManager,
 * Login, the dialogs shown, or the user record fetched from the server at StandInServer.PROPERTY.
 * A @Before step seeds the push token and resets the static SelectAuthTypeFragment.authType.
 * Registration tests walk steps one to four in order and enter the code the server recorded, read
 * via Auth.smsCode. pickInstitution and row drive the institution search that both doctor
 * registration and the pharmacist's trade point use.
 */
package mobi.renvelin.android.ui.screens.auth

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import mobi.renvelin.android.AppTestBase
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.nuevo.auth.AuthType
import mobi.renvelin.android.ui.nuevo.auth.SelectAuthTypeFragment
import mobi.renvelin.android.ui.screens.DeepLinkActivity
import mobi.renvelin.android.ui.screens.agreement.AgreementFragment
import mobi.renvelin.android.ui.screens.agreement.AgreementViewFragment
import mobi.renvelin.android.ui.screens.agreement.data.AgreementType
import mobi.renvelin.android.utils.Login
import mobi.renvelin.android.utils.SPManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.Auth
import java.time.Duration

/** Sign-in, registration, password reset, agreements and the forced update. */
class AuthJobsTest : AppTestBase() {

    /**
     * Not registered on the server when a test starts, so registering it succeeds, and
     * Auth.smsCode returns null for it until a code is sent.
     */
    private val newPhone = "+380631234567"
    /**
     * An existing account, signed in through signIn for the trade point test.
     */
    private val pharmacist = "+380672223344"

    /** The device's push token, as AppTestBase.signIn stores it, and the account type's default (a static). */
    @Before
    fun device() {
        // Seeded before each test so that screens which send the device's token find one stored.
        SPManager.putFirebaseToken(DEVICE_TOKEN)
        // authType is static, so without this reset a pharmacist choice in one test would change
        // the required fields and steps in the next.
        SelectAuthTypeFragment.authType = AuthType.DOC
    }

    /**
     * All nodes that accept text, in the order the semantics tree lists them; the index picks the
     * field, for example 0 for phone and 1 for password on the login form.
     */
    private fun fields() = compose.onAllNodes(hasSetTextAction())

    /**
     * Matches text ignoring case, so labels shown in upper case still match; settle then runs the
     * work the click queued.
     */
    private fun click(text: String) = compose.onNodeWithText(text, ignoreCase = true).performClick().also { settle() }

    /**
     * Taps the view with this id on a view-based screen, then settles.
     */
    private fun click(id: Int) = tap(id).also { settle() }

    /** Types into the login form's phone and password fields and presses its login button. */
    private fun logIn(phone: String, password: String) {
        fields()[0].performTextReplacement(phone)
        fields()[1].performTextReplacement(password)
        click(activity.getString(R.string.login_login_button))
    }

    /** The message of the last dialog still showing. */
    private fun dialogMessage(): String? {
        // Runs pending main-looper work so that a dialog posted by a callback is showing before
        // the search.
        idle()
        // Only dialogs still showing that have a standard message view count; the latest one wins,
        // and null means none.
        return ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message) != null }
            ?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    private fun assertDialog(message: String) {
        // The failure text names both the expected message and the one actually shown.
        assertTrue("no dialog '$message' but '${dialogMessage()}'", await { dialogMessage() == message })
    }

    /** The signed-in user's record as the stand-in keeps it. */
    private fun serverUser() = OkHttpClient().newCall(
        Request.Builder().url(System.getProperty(stubs.StandInServer.PROPERTY) + "/api/v1/user")
            .header("Authorization", "Bearer " + SPManager.getAuthToken()).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["items"].asJsonArray[0].asJsonObject }

    // ---- sign-in

    @Test
    fun authSignsInWithPhoneAndPasswordAndOpensToday() {
        startApp()
        assertEquals("AUTH", screenName())

        logIn(DOCTOR, "doctor-pass-1")

        // Sign-in is asynchronous, so the screen is awaited before the stored state is checked.
        assertTrue(await { screenName() == "TODAY" })
        assertTrue(Login.isLoggedIn())
        assertEquals(DOCTOR, SPManager.getPhone())
    }

    @Test
    fun authShowsTheServersErrorForAWrongPassword() {
        startApp()

        logIn(DOCTOR, "wrong-pass")

        assertDialog("Невірний номер телефону або пароль")
        assertEquals("AUTH", screenName())
        // Still signed out after the rejected password.
        assertFalse(Login.isLoggedIn())
    }

    @Test
    fun authChecksItsFieldsBeforeAskingTheServer() {
        startApp()
        // single() fails if the AUTH screen holds no AuthFragment or more than one.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AuthFragment>().single()

        // A too-short phone and an empty password. Both errors set and no progress show that
        // validation stopped before any request was sent.
        logIn("+38050", "")

        assertTrue(fragment.vm.phoneError.value)
        assertTrue(fragment.vm.passwordError.value)
        assertFalse(fragment.vm.loginProgress.value)
        assertEquals("AUTH", screenName())
    }

    @Test
    fun authWithBackShowsTheLoginForm() {
        startApp()
        open(Screen.AUTH_WITH_BACK)

        assertEquals("AUTH_WITH_BACK", screenName())
        // The forgot-password label is matched in upper case, the case it is checked in on this
        // screen.
        assertShows(activity.getString(R.string.auth_forgot_pas).uppercase())
    }

    @Test
    fun welcomeOpensLoginAndSignUp() {
        startApp()
        open(Screen.WELCOME)

        click(R.id.signup_btn)
        assertEquals("REGISTER_STEP_1", screenName())
        open(Screen.WELCOME)
        // WELCOME is reopened between the taps because the first tap left it for REGISTER_STEP_1.
        click(R.id.login_btn)
        assertEquals("AUTH", screenName())
    }

    // ---- registration

    @Test
    fun authTypeChoosesPharmacistAndGoesToStepOne() {
        startApp()
        click(activity.getString(R.string.login_register_button))
        assertEquals("AUTH_TYPE", screenName())

        // farmButton chooses the pharmacist type, which the static authType then holds once
        // continue is pressed.
        click(R.id.farmButton)
        click(activity.getString(R.string.registration_continue))

        assertEquals("REGISTER_STEP_1", screenName())
        assertEquals(AuthType.PHARM, SelectAuthTypeFragment.authType)
    }

    @Test
    fun authTypeHandsTheInviteCodeOnToStepOne() {
        startApp()
        // invited_link in the screen arguments must be carried on to step one's invite field.
        open(Screen.AUTH_TYPE, bundleOf("invited_link" to "INV-42"))

        click(activity.getString(R.string.registration_continue))

        assertEquals("REGISTER_STEP_1", screenName())
        assertShows("INV-42")
    }

    @Test
    fun registrationLinkOpensStepOneWithItsInviteCode() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.clinic-app.example/open?transition_category=registration&invited_link=INV-42"))
        // Only created: the link activity forwards in onCreate, and the activity it starts is what
        // startApp opens.
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).create().get()
        startApp(shadowOf(deepLink).nextStartedActivity)

        assertEquals("REGISTER_STEP_1", screenName())
        assertShows("INV-42")
    }

    @Test
    fun registerStepsRegisterTheDoctorWithTheChosenSpecializationAndWorkplace() {
        startApp()
        open(Screen.REGISTER_STEP_1)

        // A doctor's step one takes last, first and middle name in fields 0, 1 and 2.
        fields()[0].performTextReplacement("Шевченко")
        fields()[1].performTextReplacement("Тарас")
        fields()[2].performTextReplacement("Григорович")
        click(activity.getString(R.string.registration_continue))
        assertEquals("REGISTER_STEP_2", screenName())

        click(activity.getString(R.string.registration_specialization))
        assertEquals("SPECIALIZATIONS", screenName())
        assertShows("Терапевт")
        // The specializations list is a RecyclerView; tapping its first row picks that entry and
        // returns to step two.
        tap(activity.findViewById<RecyclerView>(R.id.spec_recycler).findViewHolderForAdapterPosition(0)!!.itemView)
        settle()
        assertEquals("REGISTER_STEP_2", screenName())
        click(activity.getString(R.string.registration_medical_institution))
        pickInstitution()
        assertShows("Міська лікарня №1")
        click(activity.getString(R.string.next))

        fields()[0].performTextReplacement(newPhone)
        // The one toggleable node is the terms checkbox; without it step three shows the
        // warn_terms dialog, as registerStepThreeNeedsTheTermsAccepted checks.
        compose.onNode(isToggleable()).performClick()
        click(activity.getString(R.string.next))
        assertTrue(await { screenName() == "REGISTER_STEP_4" })
        // The code the server recorded for the new phone; the !! fails if no code was sent.
        fields()[0].performTextReplacement(Auth.smsCode(newPhone)!!)
        click(activity.getString(R.string.registration))
        assertTrue(await { screenName() == "TODAY" })

        // The new account's profile shows what was picked.
        open(Screen.PROFILE)
        assertShows("Терапевт")
        assertShows("Міська лікарня №1")
    }

    @Test
    fun registerStepOneNeedsTheDoctorsMiddleNameButNotThePharmacists() {
        startApp()
        open(Screen.REGISTER_STEP_1)
        fields()[0].performTextReplacement("Шевченко")
        fields()[1].performTextReplacement("Тарас")
        click(activity.getString(R.string.registration_continue))
        // Without a middle name, a doctor stays on step one.
        assertEquals("REGISTER_STEP_1", screenName())

        SelectAuthTypeFragment.authType = AuthType.PHARM
        click(activity.getString(R.string.registration_continue))
        // As a pharmacist, the same two names pass, and continue leads straight to step three,
        // skipping step two.
        assertEquals("REGISTER_STEP_3", screenName())
    }

    @Test
    fun medInstitutesSearchSavesThePharmacistsTradePoint() {
        signIn(pharmacist)
        startApp()
        open(Screen.MED_INSTITUTES_MAP)

        pickInstitution()

        // The chosen institution's trade point id, 61, must reach the locally stored user and, on
        // the next line, the server's record.
        assertTrue(await { SPManager.getUser().trade_point_id == 61 })
        assertEquals(61, serverUser()["trade_point_id"].asInt)
    }

    @Test
    fun medInstitutesLeftAtOnceAfterLocationIsDeniedLeavesTheAppRunning() {
        signIn(DOCTOR)
        startApp()
        open(Screen.MED_INSTITUTES_MAP)

        // The doctor says no to the system's question and goes back before the keyboard comes up.
        val request = shadowOf(activity).lastRequestedPermission
        // Answers the last permission request with a denial for every permission asked for, before
        // back is pressed.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        activity.onBackPressedDispatcher.onBackPressed()
        // Advances the main looper's clock by one second so tasks delayed after back run; the app
        // must then be on TODAY, still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("TODAY", screenName())
    }

    /** On MED_INSTITUTES_MAP: searches Київ's institutions and confirms the first. */
    private fun pickInstitution() {
        // Two letters start the city search. Results load asynchronously, which is why row waits
        // for them.
        activity.findViewById<EditText>(R.id.cityField).setText("Ки")
        tap(row("Київ"))
        tap(row("Міська лікарня №1"))
        // The confirmation dialog's positive button accepts the chosen institution.
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        settle()
    }

    /** The first row of the screen's search list, once it shows this name. */
    private fun row(name: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until position 0 is laid out and its spec_name shows this name; a list that never
        // shows it fails here.
        assertTrue(await { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.spec_name)?.text?.toString() == name })
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun registerStepTwoNeedsSpecializationAndWorkplace() {
        startApp()
        open(Screen.REGISTER_STEP_2)

        // Pressing next with nothing chosen must leave step two with both error flags set.
        click(activity.getString(R.string.next))

        assertEquals("REGISTER_STEP_2", screenName())
        val vm = activity.supportFragmentManager.fragments.filterIsInstance<RegisterStep2Fragment>().single().vm
        assertTrue(vm.specializationError.value)
        assertTrue(vm.workPlaceError.value)
    }

    @Test
    fun registerStepsRegisterThePharmacistAndTheSmsCodeSignsInToToday() {
        // Set before startApp so that step one applies the pharmacist's rules from the start.
        SelectAuthTypeFragment.authType = AuthType.PHARM
        startApp()
        open(Screen.REGISTER_STEP_1)
        fields()[0].performTextReplacement("Мельник")
        fields()[1].performTextReplacement("Оксана")
        click(activity.getString(R.string.registration_continue))
        assertEquals("REGISTER_STEP_3", screenName())

        fields()[0].performTextReplacement(newPhone)
        compose.onNode(isToggleable()).performClick()
        click(activity.getString(R.string.next))

        assertTrue(await { screenName() == "REGISTER_STEP_4" })
        // The stand-in made the account and sent its code.
        fields()[0].performTextReplacement(Auth.smsCode(newPhone)!!)
        click(activity.getString(R.string.registration))

        assertTrue(await { screenName() == "TODAY" })
        assertTrue(Login.isLoggedIn())
        // The new account has its barcode, and the profile is a pharmacist's: no work place and no passport.
        open(Screen.PROFILE)
        // The barcode comes from the server's record, so the profile must show the value the
        // server assigned.
        assertShows(serverUser()["barcode"].asString)
        assertShows("Провізор")
        val doctorsFields = listOf(R.string.lpu, R.string.mclinic_docs_passport_title).map { activity.getString(it) }
        // No visible text may equal the work place or passport labels, ignoring case; the failure
        // message lists all shown texts.
        assertTrue(texts().toString(), texts().none { text -> doctorsFields.any { it.equals(text, ignoreCase = true) } })
    }

    @Test
    fun registerStepThreeNeedsTheTermsAccepted() {
        SelectAuthTypeFragment.authType = AuthType.PHARM
        startApp()
        open(Screen.REGISTER_STEP_3)

        fields()[0].performTextReplacement(newPhone)
        // Next is pressed without ticking the terms box.
        click(activity.getString(R.string.next))

        assertDialog(activity.getString(R.string.warn_terms))
        // No code stored for the phone shows that no request reached the server.
        assertNull(Auth.smsCode(newPhone))
        assertEquals("REGISTER_STEP_3", screenName())
    }

    @Test
    fun registerStepThreeShowsTheServersErrorForAPhoneInUse() {
        SelectAuthTypeFragment.authType = AuthType.PHARM
        startApp()
        open(Screen.REGISTER_STEP_3)

        // DOCTOR is already registered, so the server rejects it and its message is shown while
        // the step stays.
        fields()[0].performTextReplacement(DOCTOR)
        compose.onNode(isToggleable()).performClick()
        click(activity.getString(R.string.next))

        assertDialog("Phone already registered")
        assertEquals("REGISTER_STEP_3", screenName())
    }

    // ---- password reset

    @Test
    fun forgotPasswordSendsAnSmsAndStepFourSignsInWithIt() {
        startApp()
        click(activity.getString(R.string.auth_forgot_pas))
        assertEquals("FORGOT_PASSWORD", screenName())

        fields()[0].performTextReplacement(DOCTOR)
        click(activity.getString(R.string.registration_continue))
        assertTrue(await { screenName() == "REGISTER_STEP_4" })
        // After the reset request the server holds a code for DOCTOR; entering it on step four
        // signs in.
        val code = Auth.smsCode(DOCTOR)!!
        fields()[0].performTextReplacement(code)
        click(activity.getString(R.string.auth_restore))

        assertTrue(await { screenName() == "TODAY" })
        assertTrue(Login.isLoggedIn())
        // The code is the account's password now, and the app keeps it for the next quick sign-in.
        assertEquals(code, SPManager.getPass())
    }

    @Test
    fun forgotPasswordChecksThePhoneAndStepFourTheCode() {
        startApp()
        open(Screen.FORGOT_PASSWORD)
        fields()[0].performTextReplacement("+38050")
        click(activity.getString(R.string.registration_continue))
        assertEquals("FORGOT_PASSWORD", screenName())

        // Step four opened directly with arguments for DOCTOR; the button pressed is auth_restore,
        // as in the reset flow above.
        open(Screen.REGISTER_STEP_4, RegisterStep4Fragment.createArgs(DOCTOR, true))
        // A code the server does not hold for DOCTOR.
        fields()[0].performTextReplacement("0000")
        click(activity.getString(R.string.auth_restore))

        // The server's error is shown: loadCompat reports it with its message (code -4), not as a 400.
        assertDialog("Невірний номер телефону або пароль")
        assertFalse(Login.isLoggedIn())
    }

    // ---- agreements

    @Test
    fun agreementAcceptShowsTheTermsFromRegistration() {
        startApp()
        open(Screen.REGISTER_STEP_3)

        // A substring match, since agree_2 is only part of the consent text; clicking it opens the
        // terms.
        compose.onNodeWithText(activity.getString(R.string.agree_2), substring = true).performClick()
        settle()

        assertEquals("AGREEMENT_ACCEPT", screenName())
        assertShows("Умови використання")
    }

    @Test
    fun agreementAcceptOfAQuizSavesTheConsent() {
        signIn(DOCTOR)
        startApp()
        // The consent saved after confirming is checked below under the same id, 3.
        open(Screen.AGREEMENT_ACCEPT, AgreementFragment.createQuizArgs(3, 3, true))
        assertShows("Угода про публікацію клінічних випадків")

        click(activity.getString(R.string.terms_confirm))

        assertDialog(activity.getString(R.string.quiz_registered))
        assertTrue(SPManager.isGeneralAgreementConfirmed(3))
    }

    @Test
    fun agreementViewShowsThePersonalDataTerms() {
        signIn(DOCTOR)
        startApp()
        open(Screen.AGREEMENT_VIEW, AgreementViewFragment.createArgs(AgreementType.PERSONAL_DATA.type))

        assertShows("Згода на обробку персональних даних")
    }

    @Test
    fun agreementViewOldShowsTheTermsAndTheCallersButtons() {
        signIn(DOCTOR)
        startApp()
        // The type id and both button labels come from the caller's bundle, and each must be
        // shown.
        open(Screen.AGREEMENT_VIEW_OLD, bundleOf("arg_type_id" to 5, "arg_left_button" to "Пізніше", "arg_right_button" to "Погоджуюсь"))

        assertShows("Договір про документи користувача")
        assertShows("Пізніше")
        assertShows("Погоджуюсь")
    }

    @Test
    fun termsAgreementSendsTheConsultationConsent() {
        signIn(DOCTOR)
        startApp()
        open(Screen.TERMS_AGREEMENT, bundleOf("args_agreement_type" to "patient_consultation_agreement"))
        assertShows("Згода на консультації пацієнтів")

        var result: Int? = null
        // Registered on the activity's fragment manager with the activity as lifecycle owner;
        // result takes the int stored under the same key.
        activity.supportFragmentManager.setFragmentResultListener(TermsAgreementFragment.RESULT_KEY, activity) { _, b ->
            result = b.getInt(TermsAgreementFragment.RESULT_KEY)
        }

        click(R.id.agreement_confirm_btn)

        // The fragment reports 1 once the consent is sent; the server's record must then hold 1 as
        // well.
        assertTrue(await { result == 1 })
        assertEquals(1, serverUser()["patient_consultation_agreement"].asInt)
    }

    // ---- forced update

    @Test
    fun versionUpdateOpensTheStorePage() {
        startApp()
        open(Screen.VERSION_UPDATE)
        assertShows(activity.getString(R.string.version_update_title))

        click(activity.getString(R.string.version_update_button))

        // The store intent is read from the application shadow; its data must contain this app's
        // package name.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertTrue(intent.dataString!!.contains(activity.packageName))
    }
}
