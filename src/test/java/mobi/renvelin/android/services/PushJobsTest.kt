/*
 * Exercises FMService and MainActivity's push handling under Robolectric. Pushes are built as
 * RemoteMessage bundles and handed to a service made with Robolectric.setupService. The effects
 * are read from the shadowed NotificationManager, the started services, VisitPushUpdater's
 * channel, or the device record fetched through ApiV1. Tray intents are rebuilt with the same
 * bundle_extras keys and passed to startApp, and await polls screenName until the routed screen
 * appears. The Branch tests reset the library's static session with freshBranch, then complete its
 * pending init request by reflection in openInviteLink.
 */
package mobi.renvelin.android.services

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import io.branch.referral.Branch
import io.branch.referral.PrefHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mobi.renvelin.android.AppTestBase
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.services.call.CallNotificationService
import mobi.renvelin.android.ui.screens.MainActivity
import mobi.renvelin.android.utils.SPManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The program's push joins: FMService's receipt and token, and MainActivity's routing of a push's intent. */
class PushJobsTest : AppTestBase() {

    /**
     * A getter, so each use fetches the current test's application context instead of holding one
     * across tests.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Each call builds and creates a new service instance; the tests use one per push.
     */
    private fun service() = Robolectric.setupService(FMService::class.java)

    /** A push as Firebase hands it over: its data, and a tray notification when [title] is given. */
    private fun push(data: Map<String, String>, title: String? = null): RemoteMessage {
        val bundle = Bundle()
        data.forEach { (k, v) -> bundle.putString(k, v) }
        // A message id derived from the data's hash, so each push in a test gets an id that
        // depends on its content.
        bundle.putString("google.message_id", "m-${data.hashCode()}")
        if (title != null) {
            // gcm.n.e marks the bundle as carrying a notification payload, so the message exposes
            // one with this title and body. Without a title the push carries data only.
            bundle.putString("gcm.n.e", "1")
            bundle.putString("gcm.n.title", title)
            bundle.putString("gcm.n.body", "$title body")
        }
        return RemoteMessage(bundle)
    }

    /** The intent FMService builds for a tray notification (what opening it starts). */
    private fun notificationIntent(transition: String, id: String?) = Intent(context, MainActivity::class.java)
        .putExtra("bundle_extras", Bundle().apply {
            putBoolean("args_from_push", true)
            putString("args_push_transition", transition)
            putString("args_push_transition_id", id)
        })

    /**
     * Unwraps each posted notification's content PendingIntent to the Intent it would fire.
     */
    private fun trayIntents() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        .map { shadowOf(it.contentIntent).savedIntent }

    /**
     * A synchronous call through the signed-in ApiV1 client; the !! throws if the reply has no
     * body.
     */
    private fun devicePushToken() = ApiV1.getAuthInstance().getDevice().execute().body()!!.deviceItem.pushToken

    // ---- the jobs

    @Test
    fun pushIntentRoutesToItsScreen() {
        signIn(DOCTOR)
        // Each triple is a transition, a model id and the expected screen. The message case uses
        // an id that matches no chat and still expects USERS_LIST_TABS.
        for ((transition, id, screen) in listOf(
            Triple("notifications", null, Screen.NOTIFICATIONS),
            Triple("calendar", "1", Screen.CALENDAR),
            Triple("newsArticle", "71", Screen.NEWS_ITEM),
            Triple("clinicalCase", "72", Screen.CLINICAL_ITEM),
            Triple("preorder", null, Screen.POINT_SHOP_CART),
            Triple("message", "no-such-chat", Screen.USERS_LIST_TABS),
        )) {
            startApp(notificationIntent(transition, id))
            // The assertion message names the transition and the screen actually shown, so a
            // failure shows which case went wrong.
            assertTrue("$transition -> ${screenName()}", await { screenName() == screen.name })
        }
    }

    @Test
    fun trayNotificationOpensMainActivityOnItsScreen() {
        signIn(DOCTOR)
        service().onMessageReceived(push(mapOf("transition_category" to "notifications"), title = "Нове сповіщення"))
        // single() fails if the push posted no notification or more than one.
        val intent = trayIntents().single()
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        startApp(intent)
        assertTrue(await { screenName() == Screen.NOTIFICATIONS.name })
    }

    @Test
    fun chatMessagePushPostsANotificationForItsChat() {
        signIn(DOCTOR)
        val message = """{"message_id": 5, "complex_chat_id": "c101_c104", "sender_id": "c104", "text": "Добрий день"}"""
        // The tray title passed here is not checked; the chat id in the notification's extras
        // comes from complex_chat_id in the message JSON.
        service().onMessageReceived(push(mapOf("transition_category" to "message", "message" to message), title = "ignored"))
        val bundle = trayIntents().single().getBundleExtra("bundle_extras")!!
        assertEquals("message", bundle.getString("args_push_transition"))
        assertEquals("c101_c104", bundle.getString("args_push_transition_id"))
    }

    @Test
    fun visitUpdatePushTellsTheVisitScreens() {
        signIn(DOCTOR)
        var updated = false
        // Unconfined runs the collector at once, so it is already waiting in first() before the
        // push arrives. If onMessageReceived emits during the call, updated is set before that
        // call returns.
        val job = GlobalScope.launch(Dispatchers.Unconfined) { VisitPushUpdater.channel.first(); updated = true }
        service().onMessageReceived(push(mapOf("transition_category" to "calendar", "transition_model_id" to "1")))
        // Cancelling before the assertion keeps a still-waiting global coroutine from outliving
        // the test when no update came.
        job.cancel()
        assertTrue(updated)
    }

    @Test
    fun incomingCallPushStartsTheCallService() {
        signIn(DOCTOR)
        // The visit id travels as the string 1 and is expected back as the int extra 1.
        service().onMessageReceived(push(mapOf("incoming_call" to "1", "transition_model_id" to "1", "title" to "Візит")))
        // nextStartedService takes the oldest service start the shadow application recorded.
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedService
        assertEquals(CallNotificationService::class.java.name, started.component!!.className)
        // -1 comes back when the extra is absent, so a missing visit id fails the check.
        assertEquals(1, started.getIntExtra(CallNotificationService.EXTRA_VISIT_ID, -1))
    }

    @Test
    fun startAndNewTokenSaveTheDeviceOnTheStandIn() {
        signIn(DOCTOR)
        // The start with no intent is what puts DEVICE_TOKEN on the server's device record, which
        // the next line waits for.
        startApp()
        assertTrue(await { devicePushToken() == DEVICE_TOKEN })
        // While signed in, a new token is both sent to the server and kept in SPManager.
        service().onNewToken("fresh-token")
        assertTrue(await { devicePushToken() == "fresh-token" })
        assertEquals("fresh-token", SPManager.getFirebaseToken())
    }

    /**
     * The Branch session MainActivity.startBranch opens (served library, test mode) has no server to answer it here:
     * its init request waits in the library's queue with the app's callback. [openInviteLink] hands that callback the
     * referring params of an opened invite link, as the library does when its server answers.
     */
    private fun openInviteLink() {

        val queueType = Class.forName("io.branch.referral.ServerRequestQueue")
        // getInstance(Context) returns the library's queue singleton; isAccessible is set because
        // the member is not public.
        val queue = queueType.getMethod("getInstance", Context::class.java).apply { isAccessible = true }.invoke(null, context)
        val requests = queueType.getDeclaredField("queue").apply { isAccessible = true }.get(queue) as List<*>
        val initType = Class.forName("io.branch.referral.ServerRequestInitSession")
        // The last init-session request in the queue is taken, as the newest one holds the
        // callback of the current start.
        val init = requests.last { initType.isInstance(it) }
        // callback_ is the listener the app passed when it opened the session.
        val callback = initType.getDeclaredField("callback_").apply { isAccessible = true }.get(init) as Branch.BranchReferralInitListener
        val params = JSONObject().put("+clicked_branch_link", true)
            .put("\$desktop_url", "https://links.clinic-app.example/open?utm=share&invited_link=inv-101")
        // Session params are stored first, so code that reads them from PrefHelper sees the same
        // JSON the callback gets.
        PrefHelper.getInstance(context).setSessionParams(params.toString())
        // A null error reports success; settle then runs what the app queued in response.
        callback.onInitFinished(params, null)
        settle()
    }

    /**
     * Robolectric keeps the library's static session between tests: each start gets the Branch of a fresh process,
     * built as AppLoader builds it.
     */
    private fun freshBranch() {
        // shutDown is not public, hence the reflection; it drops the session kept from an earlier
        // test.
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        // Test mode is set before getAutoInstance builds the new instance.
        Branch.enableTestMode()
        Branch.getAutoInstance(context)
    }

    @Test
    fun branchInviteLinkOpensAuthTypeWhenSignedOut() {
        freshBranch()
        startApp()
        // Signed out, the start lands on AUTH; the link then has to move it to AUTH_TYPE.
        assertEquals(Screen.AUTH.name, screenName())
        openInviteLink()
        assertTrue(await { screenName() == Screen.AUTH_TYPE.name })
    }

    // ---- rules and branches

    @Test
    fun newTokenWhileSignedOutIsNotSaved() {
        // With nobody signed in, SPManager keeps no token.
        service().onNewToken("fresh-token")
        assertNull(SPManager.getFirebaseToken())
    }

    @Test
    fun branchInviteLinkIsIgnoredWhenSignedIn() {
        signIn(DOCTOR)
        freshBranch()
        startApp()
        openInviteLink()
        // Signed in, the invite link changes nothing and TODAY stays.
        assertEquals(Screen.TODAY.name, screenName())
    }

    @Test
    fun dataOnlyPushWithNoHandlerPostsNothing() {
        signIn(DOCTOR)
        // No title, so the push is data only; a notifications push of that kind posts no tray
        // entry.
        service().onMessageReceived(push(mapOf("transition_category" to "notifications")))
        assertTrue(trayIntents().isEmpty())
    }
}
