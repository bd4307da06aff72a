/*
 * Builds and posts a notification with a title, a body, an optional big picture, actions, and tap
 * and dismiss intents. The URL overload first resolves the image through preloadBitmap. Every
 * overload then funnels into the full Bitmap overload, which branches on API level: Oreo and later
 * go through sendNotificationOreo with a notification channel, and older versions use
 * NotificationCompat with priority and defaults. The channel is built once by initChannel and kept
 * in a static field shared by later calls. Both paths parse notificationId into the integer id
 * passed to notify, so posting again with the same id replaces the earlier notification.
 */
package beta.framework.android.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import beta.framework.android.FrameworkLoader;
import beta.framework.android.R;
import beta.framework.android.util.async.AsyncWorker;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class NotificationUtils {

    private static final String TAG = "NotificationUtils";
    private static final String CHANNEL_NAME = "app_channel";
    /**
     * Built lazily on the first Oreo-or-later send and reused afterwards, so its light color comes
     * from the context of that first call.
     */
    private static NotificationChannel channel;

    /**
     * The notification is posted from the bitmap callback, so it goes out only once the image is
     * resolved; a null bitmap gives the big-text layout.
     */
    public static void sendNotification(Context context, int icon, String title, String body, String bitmapUrl, Intent redirectIntent, List<NotificationCompat.Action> actionList, String notificationId) {

        preloadBitmap(bitmapUrl, (bitmap) ->
                sendNotification(context, icon, title, body, bitmap, redirectIntent, actionList, notificationId));
    }

    /**
     * A null URL, a URL with no scheme, or a scheme other than http/https answers the callback at
     * once with null, so the notification is posted synchronously without a picture.
     */
    private static void preloadBitmap(String bitmapUrl, BitmapCallback bitmapCallback) {

        if (bitmapUrl == null) {
            bitmapCallback.bitmapLoaded(null);
            return;
        }

        String scheme = Uri.parse(bitmapUrl).getScheme();
        if (scheme == null) {
            bitmapCallback.bitmapLoaded(null);
            return;
        }

        if (scheme.equals("https") || scheme.equals("http")) {
            // Remote images are fetched and decoded inside AsyncWorker, which hands the result to
            // the callback; any Exception or Error, including an OutOfMemoryError while decoding,
            // becomes null rather than reaching the callback as a failure.
            AsyncWorker.createAndPost(() -> {
                try (InputStream stream = new URL(bitmapUrl).openConnection().getInputStream()) {
                    return BitmapUtils.decodeStream(stream);
                } catch (Exception | Error e) {
                    return null;
                }
            }, bitmapCallback::bitmapLoaded);
        } else {
            bitmapCallback.bitmapLoaded(null);
        }
    }


    public static void sendNotification(Context context, int icon, String title, String body, Intent intent, List<NotificationCompat.Action> actionList, String notificationId) {
        sendNotification(context, icon, title, body, null, intent, null, actionList, notificationId);
    }

    public static void sendNotification(Context context, int icon, String title, String body, Intent intent, Intent deleteIntent, List<NotificationCompat.Action> actionList, String notificationId) {
        sendNotification(context, icon, title, body, null, intent, deleteIntent, actionList, notificationId);
    }

    public static void sendNotification(Context context, int icon, String title, String body, Bitmap bitmap, Intent intent, List<NotificationCompat.Action> actionList, String notificationId) {
        sendNotification(context, icon, title, body, bitmap, intent, null, actionList, notificationId);
    }

    /**
     * An icon of -1 means no small icon is set. Actions are added in list order, and a null or
     * empty list adds none.
     */
    public static void sendNotification(Context context, int icon, String title, String body, Bitmap bitmap, Intent redirectIntent, Intent deleteIntent, List<NotificationCompat.Action> actionList, String notificationId) {
        // Oreo and later need a channel, so that path is handed off entirely and the code below
        // only runs on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sendNotificationOreo(context, icon, title, body, bitmap, redirectIntent, deleteIntent, actionList, notificationId);
            return;
        }

        // With no channel to carry importance, PRIORITY_MAX and DEFAULT_ALL set here control how
        // prominently the notification appears and whether it sounds.
        NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(context);
        notBuilder.setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_MAX).setContentText(body).setContentTitle(title);

        // With a bitmap, the body also becomes the big-picture summary; otherwise BigTextStyle
        // lets a long body expand past one line.
        if (bitmap != null) {
            notBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(body));
        } else {
            notBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        }

        if (icon != -1) {
            notBuilder.setSmallIcon(icon);
        }

        if (actionList != null && actionList.size() > 0) {
            for (int i = 0; i < actionList.size(); i++) {
                notBuilder.addAction(actionList.get(i));
            }
        }

        if (redirectIntent != null) {
            // The current time truncated to int is the request code, so separate sends usually get
            // distinct PendingIntents rather than sharing one; FLAG_ONE_SHOT lets it fire once.
            notBuilder.setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(), redirectIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
        }

        if (deleteIntent != null) {
            notBuilder.setDeleteIntent(PendingIntent.getBroadcast(FrameworkLoader.getContext(), (int) System.currentTimeMillis(), deleteIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
        }

        notBuilder.setDefaults(NotificationCompat.DEFAULT_ALL).setVisibility(Notification.VISIBILITY_PUBLIC);

        // A null or non-numeric notificationId is logged and falls back to id 0, so all such
        // notifications replace each other.
        int notId = 0;

        try {
            notId = Integer.parseInt(notificationId);
        } catch (Exception e) {
            Log.e(TAG, "sendNotification: " + e.getMessage());
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null)
            return;

        notificationManager.notify(notId, notBuilder.build());
    }

    /**
     * Takes the same inputs as the compat path, but the platform builder is bound to the channel
     * id, and the channel's importance, lights and vibration take the place of the priority and
     * defaults used on older versions.
     */
    private static void sendNotificationOreo(Context context, int icon, String title, String body, Bitmap bitmap, Intent redirectIntent, Intent deleteIntent, List<NotificationCompat.Action> actionList, String notificationId) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return;

        // Must run before createNotificationChannel below, which reads the static channel field.
        initChannel(context);

        // This is the same string getChannelId returns, so the builder targets the channel
        // initChannel created.
        String channelId = context.getPackageName() + ".channel";
        Notification.Builder notBuilder = new Notification.Builder(context, channelId);

        notBuilder.setAutoCancel(true).setContentTitle(title).setContentText(body).setVisibility(Notification.VISIBILITY_PUBLIC).setChannelId(channelId);

        if (bitmap != null) {
            notBuilder.setStyle(new Notification.BigPictureStyle().bigPicture(bitmap).setSummaryText(body));
        } else {
            notBuilder.setStyle(new Notification.BigTextStyle().bigText(body));
        }

        if (icon != -1) {
            notBuilder.setSmallIcon(icon);
        }

        if (actionList != null && actionList.size() > 0) {
            for (int i = 0; i < actionList.size(); i++) {
                NotificationCompat.Action action = actionList.get(i);
                // Compat actions are rebuilt as platform actions from their icon, title and intent
                // only.
                notBuilder.addAction(new Notification.Action(action.getIcon(), action.getTitle(), action.getActionIntent()));
            }
        }

        if (redirectIntent != null) {
            notBuilder.setContentIntent(PendingIntent.getActivity(FrameworkLoader.getContext(), (int) System.currentTimeMillis(), redirectIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
        }

        if (deleteIntent != null) {
            notBuilder.setDeleteIntent(PendingIntent.getBroadcast(FrameworkLoader.getContext(), (int) System.currentTimeMillis(), deleteIntent, PendingIntent.FLAG_IMMUTABLE));
        }

        int notId = 0;

        try {
            notId = Integer.parseInt(notificationId);
        } catch (Exception e) {
            Log.e(TAG, "sendNotification: " + e.getMessage());
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null)
            return;

        // The channel is registered on every send, before notify, so it exists when the
        // notification is posted.
        notificationManager.createNotificationChannel(channel);
        notificationManager.notify(notId, notBuilder.build());
    }

    private interface BitmapCallback {
        void bitmapLoaded(Bitmap b);
    }

    private static void initChannel(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return;

        String id = getChannelId(context);

        if (channel == null) {
            channel = new NotificationChannel(id, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);

            channel.setShowBadge(true);
            channel.enableVibration(true);
            channel.enableLights(true);
            channel.setLightColor(context.getColor(R.color.colorPrimary));
        }
    }

    private static String getChannelId(Context context) {
        return context.getPackageName() + ".channel";
    }
}
