package mobi.renvelin.android.ui.screens.mclinic

import android.view.View
import mobi.renvelin.android.AppTestBase
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.response.ProfileResponse
import mobi.renvelin.android.utils.SPManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.StandInServer

/** The M-clinic tab (MCLINIC_START_FRAGMENT): the doctor's profile validation state as the stand-in reports it. */
class MclinicStartFragmentTest : AppTestBase() {

    private companion object {
        const val PHARMACIST = "+380672223344"
    }

    /** Puts the doctor's telemedicine profile on the stand-in (its user record) in the given review status. */
    private fun profileOnServer(status: Int, remarks: String? = null) {
        // The expanded relations the app asks for come as lists (empty here).
        val profile = """{"profile": {"id": 501, "user_id": 101, "status": $status, "chat_user_id": "c101",
            |"description": "Лікар-терапевт", "remarks": ${if (remarks == null) "null" else "\"$remarks\""},
            |"profileSpecializations": [], "educationalInstitutions": [], "profileDiseases": [], "profileProcedures": []}}""".trimMargin()
        val request = Request.Builder()
            .url(System.getProperty(StandInServer.PROPERTY) + "/api/v1/user/101")
            .header("Authorization", "Bearer " + SPManager.getAuthToken())
            .patch(profile.toRequestBody("application/json".toMediaType()))
            .build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "stand-in: ${it.code}" } }
    }

    private fun openStart() {
        startApp()
        openByTab()
    }

    /** As a user comes to it: the Clinic tab of the bar on another screen (the Fishka cards, as the exchange opens them). */
    private fun openByTab() {
        open(Screen.FISHKA_LIST)
        tap(clinicTab())
        settle()
        assertEquals("MCLINIC_START_FRAGMENT", screenName())
        // Its own bar, on the Clinic tab.
        assertTrue(clinicTab().isSelected)
    }

    private fun clinicTab(): View {
        val found = ArrayList<View>()
        activity.findViewById<View>(R.id.bottom_navigation_menu).findViewsWithText(found, activity.getString(R.string.mclinic_tab_title), View.FIND_VIEWS_WITH_TEXT)
        return generateSequence(found.single()) { it.parent as? View }.first { it.hasOnClickListeners() }
    }

    @Test
    fun pharmacistsClinicTabOffersToFillIn() {
        signIn(PHARMACIST)
        openStart()

        assertTrue(awaitText(activity.getString(R.string.fill_questionnaire)))
    }

    @Test
    fun profileUnderReviewShowsChecking() {
        signIn(DOCTOR)
        profileOnServer(ProfileResponse.Profile.Status.REVIEW.status)
        openStart()

        assertTrue(awaitText(activity.getString(R.string.mclinic_validation_checking)))
    }

    @Test
    fun remarksAndAcceptedStates() {
        signIn(DOCTOR)
        profileOnServer(ProfileResponse.Profile.Status.REMARKS.status, "Додайте фото диплома")
        openStart()

        // Remarks: the correction state with the reviewer's text.
        assertTrue(awaitText(activity.getString(R.string.mclinic_validation_needs_correction)))
        assertTrue(texts().contains("Додайте фото диплома"))

        // Accepted without patients: back on the tab after another one, it stays here in the accepted state.
        profileOnServer(ProfileResponse.Profile.Status.ACCEPTED.status)
        openByTab()
        assertTrue(awaitText(activity.getString(R.string.mclinic_validation_accepted)))
        assertFalse(texts().contains(activity.getString(R.string.mclinic_validation_checking)))
    }
}
