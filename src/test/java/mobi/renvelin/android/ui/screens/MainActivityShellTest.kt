package mobi.renvelin.android.ui.screens

import beta.framework.android.util.VersionControl
import mobi.renvelin.android.AppTestBase
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.utils.Login
import mobi.renvelin.android.utils.Logout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The host's jobs: the first screen by sign-in state, logout, and the forced update (MNSI). */
class MainActivityShellTest : AppTestBase() {

    @Test
    fun signedOutStartShowsAuth() {
        startApp()

        assertEquals("AUTH", screenName())
        assertShows(activity.getString(R.string.enter_password))
    }

    @Test
    fun signedInStartShowsTodayForTheUser() {
        signIn(DOCTOR)
        startApp()

        assertEquals("TODAY", screenName())
        // The initials of the signed-in doctor (Коваль Олена) in the header.
        assertShows("КО")
    }

    @Test
    fun logoutReturnsToAuth() {
        signIn(DOCTOR)
        startApp()

        Logout.logout()

        assertEquals("AUTH", screenName())
        assertFalse(Login.isLoggedIn())
    }

    @Test
    fun everyScreenIsVersionUpdateWhileTheAppIsTooOld() {
        // What the app does with a reply whose minimum version is newer than its own.
        VersionControl.checkVersion("999.0")
        startApp()

        assertEquals("VERSION_UPDATE", screenName())
        open(Screen.TODAY)
        assertEquals("VERSION_UPDATE", screenName())
        assertShows(activity.getString(R.string.version_update_title))
    }
}
