package mobi.renvelin.android.ui.screens

import android.content.Intent
import android.net.Uri
import mobi.renvelin.android.AppTestBase
import mobi.renvelin.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A link opens MainActivity with the link's transition, which then opens that screen over TODAY. */
class DeepLinkActivityShellTest : AppTestBase() {

    @Test
    fun linkForwardsItsTransitionToMainActivity() {
        signIn(DOCTOR)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.clinic-app.example/open?transition_category=notifications&transition_model_id=21"))
        // It finishes in onCreate, after which Android destroys it without starting or resuming it.
        val controller = Robolectric.buildActivity(DeepLinkActivity::class.java, link).create()
        val deepLink = controller.get()

        val forwarded = shadowOf(deepLink).nextStartedActivity
        assertTrue(deepLink.isFinishing)
        controller.destroy()
        assertEquals(MainActivity::class.java.name, forwarded.component?.className)
        val args = forwarded.getBundleExtra("bundle_extras")!!
        assertEquals("notifications", args.getString("args_push_transition"))
        assertEquals("21", args.getString("args_push_transition_id"))

        startApp(forwarded)
        assertEquals("NOTIFICATIONS", screenName())
        assertShows(activity.getString(R.string.today_notifications))
    }
}
