package mobi.renvelin.android.ui.screens.mclinic

import android.view.View
import android.widget.TextView
import mobi.renvelin.android.AppTestBase
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The doctor's telemedicine jobs against the seeded doctor (an accepted profile, 12 years of experience). */
class MclinicJobsTest : AppTestBase() {

    private fun openAsDoctor(screen: Screen) {
        signIn(DOCTOR)
        startApp()
        open(screen)
        assertEquals(screen.name, screenName())
    }

    @Test
    fun myDoctorProfileShowsTheProfile() {
        openAsDoctor(Screen.MCLINIC_MY_DOCTOR_PROFILE)

        assertShows("Лікар-терапевт")
        assertShows(activity.getString(R.string.mclinic_exp_years, 12f))
    }

    @Test
    fun reviewsShowWhatPatientsWrote() {
        signIn(DOCTOR)
        startApp()
        // As the profile's reviews button opens it: with the profile's id.
        open(Screen.MCLINIC_MY_DOCTOR_REVIEWS, MclinicDoctorReviewsFragment.createArgs(501))

        assertShows("Уважна й докладна консультація.")
        assertShows("Марія Ш.")
    }

    @Test
    fun step2ShowsThePersonalData() {
        // As the doctor's profile opens it (its edit button), with the profile loaded there.
        openAsDoctor(Screen.MCLINIC_MY_DOCTOR_PROFILE)
        tap(R.id.editProfileAbout)
        assertEquals("MCLINIC_REG_STEP2", screenName())

        assertShows("Коваль")
        assertShows("Олена")
        assertShows("Лікар-терапевт")
    }

    @Test
    fun educationOpensFromTheProfile() {
        openAsDoctor(Screen.MCLINIC_MY_DOCTOR_PROFILE)
        tap(R.id.editEducationButton)

        assertEquals("MCLINIC_REG_STEP3", screenName())
        assertShows(activity.getString(R.string.mclinic_docs_edu_title))
    }

    @Test
    fun scheduleIsNotSavedWithoutADay() {
        // As the doctor's profile opens it (the work hours button).
        openAsDoctor(Screen.MCLINIC_MY_DOCTOR_PROFILE)
        tap(R.id.editWorkHoursButton)
        assertEquals("MCLINIC_SCHEDULE", screenName())
        assertShows(activity.getString(R.string.mclinic_schedule_title))
        // Left unchanged, it closes without asking.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals("MCLINIC_MY_DOCTOR_PROFILE", screenName())
        tap(R.id.editWorkHoursButton)

        // The seeded profile has no consultation days yet.
        tap(R.id.saveScheduleButton)
        assertShows(activity.getString(R.string.mclinic_schedule_validation_must_be_filled))
        assertEquals("MCLINIC_SCHEDULE", screenName())
    }

    @Test
    fun patientTabsOpenUnderTheMclinicTitle() {
        openAsDoctor(Screen.USERS_LIST_TABS)

        assertShows(activity.getString(R.string.m_clinic))
        assertTrue(activity.findViewById<View>(R.id.bottom_navigation_menu).isShown)
    }

    @Test
    fun docsOverviewShowsHowFarTheProfileIsFilled() {
        openAsDoctor(Screen.MCLINIC_DOCS_OVERVIEW)

        // Nothing is filled yet: no document, personal data, education or schedule.
        assertEquals(activity.getString(R.string.mclinic_profile_progress_percentage, "0"), activity.findViewById<TextView>(R.id.progressTitle).text.toString())
    }

    @Test
    fun docsOverviewStepWaitsForTheDocuments() {
        openAsDoctor(Screen.MCLINIC_DOCS_OVERVIEW)

        // No identity document is on the stand-in, so the personal-data step stays closed.
        tap(R.id.step2Container)
        assertShows(activity.getString(R.string.mclinic_validation_docs))
        assertEquals("MCLINIC_DOCS_OVERVIEW", screenName())
    }
}
