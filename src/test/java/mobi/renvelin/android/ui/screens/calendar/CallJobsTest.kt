package mobi.renvelin.android.ui.screens.calendar

import android.app.Application
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import mobi.renvelin.android.AppTestBase
import mobi.renvelin.android.R
import mobi.renvelin.android.calls.VCManager
import mobi.renvelin.android.constants.Permissions
import mobi.renvelin.android.services.FMService
import mobi.renvelin.android.services.call.CallBroadcastReceiver
import mobi.renvelin.android.services.call.CallNotificationService
import mobi.renvelin.android.ui.screens.calendar.visit.call.CallActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK

/** The call flow: an incoming-call push rings, the call screen accepts or declines, VCManager runs the visit's call. */
class CallJobsTest : AppTestBase() {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun noCall() {
        VCManager.resetUsersInMeeting()
        CallNotificationService.meetingInProgress = false
        shadowOf(app).grantPermissions(*Permissions.VIDEO_AND_AUDIO_PERMISSIONS)
    }

    @After
    fun leaveMeeting() {
        ZoomSDK.getInstance().meetingService?.leaveCurrentMeeting(true)
    }

    @Test
    fun incomingCallIsAcceptedIntoTheVisitsVideoCall() {
        val visit = newVisit(accepted = true)
        val call = ring(visit.id)

        // INCOMING_CALL_F in the call screen: the caller's name, then accept.
        assertEquals("Шевчук Марія", call.findViewById<TextView>(R.id.title).text.toString())
        tap(call.findViewById(R.id.accept_btn))

        // The app opens on the visit's calendar push, which joins the visit's call at once.
        startApp(startedActivity())
        assertTrue(await { screenName() == "VISIT_VC" })
        assertTrue(await { ZoomSDK.getInstance().meetingService.meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING })
        assertNotNull(visit(visit.id).started_at)

        // Leaving the meeting rejects the visit's call on the server.
        ZoomSDK.getInstance().meetingService.leaveCurrentMeeting(true)
        assertTrue(await { visit(visit.id).canceled_at != null })
    }

    @Test
    fun declineFromTheRingNotificationRejectsTheCall() {
        val visit = newVisit(accepted = true)
        ring(visit.id)
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals(1, manager.allNotifications.size)

        // The notification's decline action.
        CallBroadcastReceiver().onReceive(app, Intent(CallBroadcastReceiver.ACTION_CALL_DECLINE)
            .putExtra(CallBroadcastReceiver.EXTRA_VISIT_ID, visit.id))

        assertTrue(await { visit(visit.id).canceled_at != null })
    }

    @Test
    fun visitCountsAsStartedOnceASecondParticipantJoins() {
        val visit = newVisit(accepted = true)

        // The meeting's join reports as VCManager's meeting listener passes them on: first the user alone.
        VCManager.updateStartedAt(listOf(1L), visit.id)
        await(1_000) { false }
        assertNull(visit(visit.id).started_at)

        VCManager.updateStartedAt(listOf(2L), visit.id)
        assertTrue(await { visit(visit.id).started_at != null })
    }

    /** The incoming-call push for the visit: the ring service it starts, and the call screen the service opens. */
    private fun ring(visitId: Int): CallActivity {
        val push = RemoteMessage.Builder("stand-in@fcm.example")
            .addData(FMService.KEY_TRANSITION_INCOMING_CALL, "1")
            .addData(FMService.KEY_TRANSITION_MODEL_ID, visitId.toString())
            .addData(FMService.KEY_TITLE, "Шевчук Марія")
            .build()
        // The phone is locked: the call screen shows over the lock screen.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        Robolectric.setupService(FMService::class.java).onMessageReceived(push)
        val service = shadowOf(app).nextStartedService
        assertEquals(CallNotificationService::class.java.name, service.component!!.className)
        Robolectric.buildService(CallNotificationService::class.java, service).create().startCommand(0, 1)
        val callScreen = startedActivity()
        assertEquals(CallActivity::class.java.name, callScreen.component!!.className)
        return Robolectric.buildActivity(CallActivity::class.java, callScreen).setup().get().also { idle() }
    }

    private fun startedActivity(): Intent = shadowOf(app).nextStartedActivity
}
