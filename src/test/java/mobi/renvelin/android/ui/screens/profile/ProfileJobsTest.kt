package mobi.renvelin.android.ui.screens.profile

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import mobi.renvelin.android.AppTestBase
import mobi.renvelin.android.R
import mobi.renvelin.android.api.ApiV2
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.views.PhoneEditText
import mobi.renvelin.android.utils.Login
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.Auth

/** The profile jobs: the Compose profile, account removal, logout, phone change with the SMS code, QR check, barcode. */
class ProfileJobsTest : AppTestBase() {

    private val pharmacist = "+380672223344"

    private fun str(id: Int) = activity.getString(id)

    private fun click(text: String) {
        // Takes the last clickable node whose text matches, ignoring case, so when a label repeats
        // the latest one in the tree is used; scrolling is tried, and a node that cannot scroll is
        // clicked anyway.
        compose.onAllNodes(hasText(text, ignoreCase = true) and hasClickAction()).onLast()
            .apply { runCatching { performScrollTo() } }.performClick()
        settle()
    }

    /** Answers the AlertDialog on top with its positive (Yes) button. */
    private fun confirm() {
        val dialog = ShadowDialog.getLatestDialog()
        // The AppCompat and platform AlertDialog classes each have their own getButton, so both
        // are handled; any other dialog fails the test.
        when (dialog) {
            is androidx.appcompat.app.AlertDialog -> tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
            is android.app.AlertDialog -> tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
            else -> throw AssertionError("no confirmation dialog: $dialog")
        }
        settle()
    }

    /**
     * last() picks the most recently added ProfileQrFragment and throws if none is attached.
     */
    private fun qrScreen() = activity.supportFragmentManager.fragments.filterIsInstance<ProfileQrFragment>().last()

    /**
     * The lookup goes through the activity, so it returns the ViewModel the activity holds rather
     * than one scoped to a fragment.
     */
    private fun vm() = ViewModelProvider(activity as FragmentActivity)[ProfileViewModel::class.java]

    // ---- the jobs

    @Test
    fun profileShowsTheSignedInUser() {
        // A user seeded with nothing special: the barcode and the specialization's name are the account's.
        signIn(pharmacist)
        startApp()
        open(Screen.PROFILE)
        assertShows("Мельник")
        assertShows("Провізор")
        assertShows(pharmacist)
        assertShows("2000000102016")
    }

    @Test
    fun profileActionsOpenTheirScreens() {
        signIn(DOCTOR)
        startApp()
        // Each entry is a chain of labels clicked in order and the screen it must reach; the
        // profile is reopened every round, so every chain starts from it.
        for ((path, screen) in listOf(
            listOf(R.string.scan_code) to Screen.SQ_PROFILE,
            listOf(R.string.loyalty_program, R.string.profile_terms_and_conditions) to Screen.AGREEMENT_VIEW,
            listOf(R.string.mclinic_docs_passport_title) to Screen.USER_DOCUMENT_SET,
        )) {
            open(Screen.PROFILE)
            assertShows("Коваль")
            path.forEach { click(str(it)) }
            assertEquals(screen.name, screenName())
        }
        open(Screen.PROFILE)
        click(str(R.string.profile_feedback))
        click(str(R.string.profile_support_button_call))
        // Support opens the dialer through an ACTION_DIAL intent, and its number is read from the
        // tel Uri's scheme-specific part.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("+15550100001", dial.data!!.schemeSpecificPart)
    }

    @Test
    fun pickedAvatarIsSavedOnTheStandIn() {
        signIn(DOCTOR)
        startApp()
        open(Screen.PROFILE)
        assertShows("Коваль")
        val profile = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().last()
        profile.parentFragmentManager.setFragmentResult("res.picture", bundleOf("image" to "https://files.example/a101.png"))
        assertTrue(await { ApiV2.getAuthInstance().getUser("").execute().body()!!.user.avatar == "https://files.example/a101.png" })
    }

    @Test
    fun profileRemoveDeletesTheAccountAndSignsOut() {
        signIn(DOCTOR)
        startApp()
        open(Screen.PROFILE)
        open(Screen.PROFILE_REMOVE)
        assertShows(str(R.string.profile_remove_text))
        click(str(R.string.profile_remove_button))
        // Removal needs the positive answer in the confirmation dialog.
        confirm()
        assertTrue("${screenName()} ${texts()}", await { screenName() == Screen.AUTH.name })
        // The stored login is cleared as well as the screen changing to auth.
        assertFalse(Login.isLoggedIn())
    }

    @Test
    fun logoutFromTheProfileOpensAuth() {
        signIn(DOCTOR)
        startApp()
        open(Screen.PROFILE)
        click(str(R.string.exit))
        confirm()
        assertTrue("${screenName()} ${texts()}", await { screenName() == Screen.AUTH.name })
    }

    @Test
    fun phoneRowThenSmsCheckWithTheSentCodeChangesThePhone() {
        signIn(DOCTOR)
        startApp()
        open(Screen.PROFILE)
        // The phone row is clicked by its text, the signed-in phone.
        click(DOCTOR)
        assertEquals(Screen.PHONE_EDIT.name, screenName())
        activity.findViewById<PhoneEditText>(R.id.new_phone_et).setText("+380509990011")
        tap(R.id.save_btn)
        settle()
        assertEquals(Screen.SMS_CHECK.name, screenName())
        assertShows("+380509990011")
        // Enters the code Auth issued for the new number.
        activity.findViewById<TextView>(R.id.smsCode).text = Auth.smsCode("+380509990011")
        tap(R.id.saveNewNumber)
        settle()
        assertEquals("+380509990011", ApiV2.getAuthInstance().getUser("").execute().body()!!.user.phone)
    }

    @Test
    fun qrScanResultIsCheckedAndItsLinkOpened() {
        signIn(DOCTOR)
        startApp()
        open(Screen.PROFILE)
        open(Screen.SQ_PROFILE)
        val qr = qrScreen()
        // Feeds a decoded QR result straight to the fragment, so no camera is involved.
        qr.handleResult(Result("QR-DOC-101", null, null, BarcodeFormat.QR_CODE))
        assertTrue(await { shadowOf(activity).nextStartedActivity?.dataString == "https://service.example/qr/doctor/101" })
    }

    @Test
    fun barcodeShowsTheUsersCode() {
        signIn(DOCTOR)
        startApp()
        open(Screen.PROFILE)
        assertShows("Коваль")
        open(Screen.PROFILE_BARCODE)
        assertShows("2000000101013")
        // The barcode screen sets the window to full brightness, where 1.0 is the maximum value.
        assertEquals(1.0f, activity.window.attributes.screenBrightness)
    }

    // ---- rules and error paths

    @Test
    fun phoneEditKeepsTheScreenForAnEmptyOrMalformedNumber() {
        signIn(DOCTOR)
        startApp()
        open(Screen.PHONE_EDIT)
        val field = activity.findViewById<PhoneEditText>(R.id.new_phone_et)
        // An empty string and a five-digit number must both leave the editor open.
        for (phone in listOf("", "12345")) {
            field.setText(phone)
            tap(R.id.save_btn)
            settle()
            assertEquals(Screen.PHONE_EDIT.name, screenName())
        }
    }

    @Test
    fun wrongSmsCodeKeepsTheOldPhone() {
        signIn(DOCTOR)
        startApp()
        open(Screen.SMS_CHECK, Screen.SMS_CHECK.createBundleArgs("+380509990011"))
        // A code that is not the one Auth issued.
        activity.findViewById<TextView>(R.id.smsCode).text = "999"
        tap(R.id.saveNewNumber)
        settle()
        assertShows(str(R.string.numberСhangedCodError))
        assertEquals(DOCTOR, ApiV2.getAuthInstance().getUser("").execute().body()!!.user.phone)
    }

    @Test
    fun unknownQrCodeShowsTheServiceError() {
        signIn(DOCTOR)
        startApp()
        open(Screen.SQ_PROFILE)
        (qrScreen()).handleResult(Result("NOPE", null, null, BarcodeFormat.QR_CODE))
        // The service's message for an unknown code is shown as it was sent.
        assertShows("Unknown code")
    }

    @Test
    fun inviteLinkSharesTheStoredLink() {
        signIn(DOCTOR)
        startApp()
        open(Screen.PROFILE)
        assertShows("Коваль")
        // Called on the ViewModel directly; the share is a chooser whose wrapped EXTRA_INTENT
        // carries the link in its text.
        vm().loadInviteCode()
        assertTrue(await {
            shadowOf(activity).nextStartedActivity?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
                ?.getStringExtra(Intent.EXTRA_TEXT)?.contains("open?invited_link=101") == true
        })
    }
}
