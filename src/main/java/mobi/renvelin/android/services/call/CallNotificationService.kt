/*
 * Shows a ringing, full-screen incoming-call notification from a foreground service and later
 * tears it down. Callers use the companion's startCall and endCall, which send ACTION_START_CALL
 * or ACTION_END_CALL to onStartCommand. A start passes through several gates and then calls
 * showNotification and launches CallActivity. An end cancels the notification, drops any wake
 * lock, broadcasts "call_event_call_finished" and resets meetingInProgress. The notification's
 * accept and decline buttons reach CallBroadcastReceiver, which calls endCall; visitid and the
 * companion flags decide whether a start rings at all.
 */
package mobi.renvelin.android.services.call

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.provider.Settings
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import kotlin.jvm.JvmStatic

import mobi.renvelin.android.AppLoader
import mobi.renvelin.android.R
import mobi.renvelin.android.calls.VCManager
import mobi.renvelin.android.ui.screens.calendar.visit.call.CallActivity
import mobi.renvelin.android.ui.screens.mclinic.util.ToastUtils

class CallNotificationService : Service() {

    /**
     * Visit currently ringing, null when idle. A second start for the same id while it is set does
     * not re-notify or reopen CallActivity.
     */
    private var visitid: Int? = null;

    /**
     * Only released and cleared on the end path.
     */
    private var wakeLock: PowerManager.WakeLock? = null;

    /**
     * Used both for the posted notification and for startForeground, so a new notification
     * replaces the previous one and one cancel removes it.
     */
    private var notificationId = 300;

    /**
     * Inflated once in onCreate; each showNotification call overwrites its text and click intents.
     */
    private var notificationView: RemoteViews? = null

    companion object {
        const val ACTION_START_CALL = "mobi.renvelin.android.call.ACTION_START_CALL"
        const val ACTION_END_CALL = "mobi.renvelin.android.call.ACTION_END_CALL"
        const val EXTRA_VISIT_ID = "extra_visit_id"
        const val EXTRA_TITLE = "extra_title"

        /**
         * The system keeps a channel's sound and importance once the channel is created, so
         * changing those settings takes a new id.
         */
        const val CHANNEL_ID = "mobi.renvelin.android.cal2l"

        const val CHANNEL_NAME = "DocAssist Calls2"

        const val CHANNEL_DESCRIPTION = "DocAssist Incoming Calls2"

        @JvmStatic
        fun startCall(ctx: Context, visitId: Int, name: String?) {
            val intent = Intent(ctx, CallNotificationService::class.java)
            intent.action = ACTION_START_CALL;
            intent.putExtra(EXTRA_VISIT_ID, visitId)
            intent.putExtra(EXTRA_TITLE, name)

            ctx.startService(intent);
        }

        @JvmStatic
        fun endCall(ctx: Context, visitId: Int) {
            val intent = Intent(ctx, CallNotificationService::class.java)
            intent.action = ACTION_END_CALL;
            intent.putExtra(EXTRA_VISIT_ID, visitId)

            try {
                ctx.startService(intent);
            } catch (e: Exception) {
                try {
                    ContextCompat.startForegroundService(ctx, intent)
                } catch (e: Exception) {
                    e.printStackTrace();
                }

            }


        }

        /**
         * Set elsewhere while a meeting runs. A start then stops the service instead of ringing,
         * and the end path clears it again.
         */
        var meetingInProgress: Boolean = false;

        /**
         * While true, start requests return START_STICKY but show nothing.
         */
        var isPermissionPopupShowing = false;

        @JvmStatic
        fun createNotificationChannel(ctx: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()


                val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH).apply {
                    description = CHANNEL_DESCRIPTION
                    enableVibration(true)
                    setSound(Settings.System.DEFAULT_RINGTONE_URI, audioAttributes)
                    lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
                    lightColor = Color.BLUE
                }

                (ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .createNotificationChannel(channel)
            }


        }

    }

    override fun onCreate() {
        super.onCreate()
        this.visitid = null;
        notificationView = RemoteViews(AppLoader.applicationContext.packageName, R.layout.notification_call);
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START_CALL -> {

                // Extract data from the intent
                val visitId = intent?.getIntExtra(EXTRA_VISIT_ID, -1) ?: -1
                val title = intent?.getStringExtra(EXTRA_TITLE) ?: ""

                // A running meeting wins: the incoming ring is suppressed and the service stops.
                if (meetingInProgress) {
                    stopForeground(true);
                    stopSelf()

                    return START_NOT_STICKY
                }

                if (visitId == -1)
                    return START_NOT_STICKY

                // If the system restarts a sticky service, it delivers a null intent. That intent
                // matches no action and falls through to START_NOT_STICKY.
                if (isPermissionPopupShowing)
                    return START_STICKY;

                // Only a new id rings. With visitid 12, a second start for 12 returns without
                // notifying, while a start for 15 replaces the notification.
                if (this.visitid == null || this.visitid!! != visitId || visitId == -1) {
                    this.visitid = visitId;
                    showNotification(visitId, title);

                    // A failed CallActivity launch is ignored, so the notification still stands.
                    try {
                        CallActivity.start(applicationContext);
                    } catch (e: Exception) {

                    }

                }

                return START_STICKY
            }

            ACTION_END_CALL -> {
                // Clearing the id lets a later start for the same visit ring again.
                this.visitid = null;
                // A foreground start must be promoted before the service stops; a failed promotion
                // is only logged.
                try {
                    createNotificationChannel(applicationContext);
                    startForeground(notificationId, NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.drawable.img_renvelin_logo).setSilent(true).build());
                } catch (e: Exception) {
                    e.printStackTrace();
                }
                // stopForeground(true) removes the foreground notification. The explicit cancel
                // also covers a notification that was only posted with notify because
                // startForeground failed.
                stopForeground(true);
                NotificationManagerCompat.from(this).cancel(notificationId);

                try {
                    wakeLock?.release();
                } catch (e: Exception) {
                    e.printStackTrace();
                } finally {
                    wakeLock = null
                }

                AppLoader.applicationContext.sendBroadcast(Intent("call_event_call_finished"));
                // If VCManager's isCalling flag is still set, the end is reported as the partner
                // being busy and the flag is cleared.
                if (VCManager.isCalling.get()) {
                    VCManager.isCalling.set(false);
                    ToastUtils.showToastLong(getString(R.string.partner_is_busy), applicationContext);
                }

                meetingInProgress = false;

                stopSelf()
                return START_STICKY;
            }
        }

        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null;
    }

    /**
     * Builds a max-priority call notification with a full-screen intent to CallActivity, ringtone,
     * vibration and a 40 000 ms timeout (1000 * 40). It then fills the custom view with accept and
     * decline broadcasts, posts the notification and promotes the service to the foreground.
     */
    fun showNotification(visitId: Int, name: String) {
        createNotificationChannel(applicationContext);

        val prl = CallActivity.getShowCallPendingIntent(applicationContext);

        // Build notification
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.img_renvelin_logo)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setTimeoutAfter(1000 * 40)
            .setFullScreenIntent(prl, true)
            .setVibrate(longArrayOf(1000L, 1000L, 1000L, 1000L, 1000L))
            .setSound(Settings.System.DEFAULT_RINGTONE_URI)
            .setDefaults(-1);


        if (notificationView != null) {
            notificationView!!.setTextViewText(R.id.iv_call_notification_content, name);

            val intent3 = Intent(applicationContext, CallBroadcastReceiver::class.java);
            intent3.action = CallBroadcastReceiver.ACTION_CALL_ACCEPT
            intent3.putExtra(CallBroadcastReceiver.EXTRA_VISIT_ID, visitId)
            intent3.putExtra(CallBroadcastReceiver.EXTRA_TITLE, name)


            // Accept and decline both use request code 0 but have different actions, so they stay
            // distinct PendingIntents. FLAG_UPDATE_CURRENT refreshes their extras to the latest
            // visit.
            val pr3 = PendingIntent.getBroadcast(
                applicationContext,
                0,
                intent3,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            notificationView!!.setOnClickPendingIntent(R.id.iv_call_notification_accept, pr3);


            val intent4 = Intent(applicationContext, CallBroadcastReceiver::class.java);
            intent4.action = CallBroadcastReceiver.ACTION_CALL_DECLINE
            intent4.putExtra(CallBroadcastReceiver.EXTRA_VISIT_ID, visitId)

            val pr4 = PendingIntent.getBroadcast(
                applicationContext,
                0,
                intent4,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            notificationView!!.setOnClickPendingIntent(R.id.iv_call_notification_finish, pr4);

            // Tapping elsewhere on the notification opens the same call screen as the full-screen
            // intent.
            notificationView!!.setOnClickPendingIntent(R.id.ll_call_notification_root, prl);

            builder.setCustomContentView(notificationView);
        }


        val notification = builder.build();

        // Issue the notification
        NotificationManagerCompat.from(this).notify(notificationId, notification)


        // The notification was already posted with notify, so it stays visible even if promotion
        // to the foreground throws.
        try {
            startForeground(notificationId, notification);
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }
}
