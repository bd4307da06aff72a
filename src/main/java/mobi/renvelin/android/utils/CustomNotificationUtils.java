/*
 * Builds and posts a notification with custom collapsed and expanded layouts showing a title, body
 * text and an optional large image. Callers pass either an image URL, which is fetched first and
 * then handed to the Bitmap overload, or a Bitmap directly; both reach the nine-argument method.
 * That method uses NotificationCompat before API 26 and the platform Notification.Builder with a
 * channel from API 26 on. The string id is parsed to the int the NotificationManager uses, so
 * posting again with the same id replaces the earlier notification.
 */
package mobi.renvelin.android.utils;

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
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import beta.framework.android.FrameworkLoader;
import beta.framework.android.util.BitmapUtils;
import beta.framework.android.util.async.AsyncWorker;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import mobi.renvelin.android.R;

public class CustomNotificationUtils {

    private static final String TAG = "CustomNotificationUtils";

    /**
     * Created lazily by initChannel and kept for the life of the process; sendNotificationOreo
     * registers it with the manager before every notify.
     */
    private static NotificationChannel channel;
    private static final String CHANNEL_NAME = "app_channel";

    /**
     * Derived from the package name, e.g. package app.x gives app.x.channel, so the builder and
     * the channel get the same id.
     */
    private static String getChannelId(Context context) {
        return context.getPackageName() + ".channel";
    }

    public static void sendNotification(Context context,
                                        int resourceIconId,
                                        String title,
                                        String contentText,
                                        String bigImageUrl,
                                        Intent contentIntent,
                                        List<NotificationCompat.Action> actions,
                                        String notificationId) {
        // The notification is sent from the callback, so with an http or https URL it is posted
        // only after the download ends; a null or scheme-less URL sends it at once with a null
        // image.
        preloadBitmap(bigImageUrl, largeImage -> sendNotification(context,
                resourceIconId,
                title,
                contentText,
                largeImage,
                contentIntent,
                actions,
                notificationId));
    }

    public static void sendNotification(Context context,
                                        int resourceIconId,
                                        String title,
                                        String contentText,
                                        Bitmap bigImage,
                                        Intent contentIntent,
                                        List<NotificationCompat.Action> actions,
                                        String notificationId) {
        // Passes null for the delete intent, so dismissing this notification fires no broadcast.
        sendNotification(context,
                resourceIconId,
                title,
                contentText,
                bigImage,
                contentIntent,
                null,
                actions,
                notificationId);
    }

    public static void sendNotification(Context context,
                                        int resourceIconId,
                                        String title,
                                        String contentText,
                                        Bitmap bigImage,
                                        Intent contentIntent,
                                        Intent deleteIntent,
                                        List<NotificationCompat.Action> actions,
                                        String notificationId) {
        // From API 26 a channel and the platform builder are used, so this branch delegates and
        // returns before the compat setup below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sendNotificationOreo(context, resourceIconId, title, contentText, bigImage, contentIntent, deleteIntent, actions, notificationId);
            return;
        }

        // Both layouts use the push_title and push_body ids, so the same text lands in each; only
        // the expanded view gets the image.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_push_notification);
        remoteViews.setTextViewText(R.id.push_title, title);
        remoteViews.setTextViewText(R.id.push_body, contentText);
        setPendingIntent(context, remoteViews, contentIntent);

        RemoteViews remoteViewsBig = new RemoteViews(context.getPackageName(), R.layout.layout_push_notification_extended);
        remoteViewsBig.setTextViewText(R.id.push_title, title);
        remoteViewsBig.setTextViewText(R.id.push_body, contentText);
        remoteViewsBig.setImageViewBitmap(R.id.push_image, bigImage);
        setPendingIntent(context, remoteViewsBig, contentIntent);

        // Before API 26 the channel id is not used for routing; PRIORITY_MAX and DEFAULT_ALL set
        // how prominently the notification alerts.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, CustomNotificationUtils.getChannelId(context));

        builder.setAutoCancel(true)
                .setPriority(Notification.PRIORITY_MAX)
                .setCustomContentView(remoteViews)
                .setCustomBigContentView(remoteViewsBig)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle());

        // A resourceIconId of -1 skips the small icon, and a null or empty action list adds no
        // buttons.
        if (resourceIconId != -1) {
            builder.setSmallIcon(resourceIconId);
        }

        if (actions != null && actions.size() > 0) {
            for (int i = 0; i < actions.size(); i++) {
                builder.addAction(actions.get(i));
            }
        }

        if (deleteIntent != null) {
            // The current time cast to int serves as the request code, so each call gets its own
            // PendingIntent rather than reusing one with an equal intent.
            PendingIntent pendingDeleteIntent = PendingIntent.getBroadcast(FrameworkLoader.getContext(), (int) System.currentTimeMillis(), deleteIntent, 0);
            builder.setDeleteIntent(pendingDeleteIntent);
        }

        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // A non-numeric or null id is logged and falls back to 0: "42" posts as 42, while "abc"
        // posts as 0 and replaces any earlier notification that also used 0.
        int notificationIdInt = 0;
        try {
            notificationIdInt = Integer.parseInt(notificationId);
        } catch (Exception e) {
            Log.e(TAG, "sendNotification: " + e.getMessage());
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (manager == null) return;

        Notification notification = builder.build();

        // FLAG_ONLY_ALERT_ONCE keeps a repost under the same id from sounding again while the
        // notification is still shown.
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL;

        manager.notify(notificationIdInt, notification);

    }

    private static void sendNotificationOreo(Context context,
                                             int resourceIconId,
                                             String title,
                                             String contentText,
                                             Bitmap bigImage,
                                             Intent contentIntent,
                                             Intent deleteIntent,
                                             List<NotificationCompat.Action> actions,
                                             String notificationId) {

        // Guards the API 26 classes used below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

        // Must run before createNotificationChannel further down, since the cached channel stays
        // null until initChannel sets it.
        initChannel(context);

        String channelId = getChannelId(context);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_push_notification);
        remoteViews.setTextViewText(R.id.push_title, title);
        remoteViews.setTextViewText(R.id.push_body, contentText);
        setPendingIntent(context, remoteViews, contentIntent);

        RemoteViews remoteViewsBig = new RemoteViews(context.getPackageName(), R.layout.layout_push_notification_extended);
        remoteViewsBig.setTextViewText(R.id.push_title, title);
        remoteViewsBig.setTextViewText(R.id.push_body, contentText);
        remoteViewsBig.setImageViewBitmap(R.id.push_image, bigImage);
        setPendingIntent(context, remoteViewsBig, contentIntent);

        Notification.Builder builder = new Notification.Builder(context, channelId);
        builder.setAutoCancel(true)
                .setChannelId(channelId)
                .setCustomContentView(remoteViews)
                .setCustomBigContentView(remoteViewsBig)
                .setStyle(new Notification.DecoratedCustomViewStyle())
                .setVisibility(Notification.VISIBILITY_PUBLIC);

        if (resourceIconId != -1) {
            builder.setSmallIcon(resourceIconId);
        }

        // Each compat action is rebuilt as a platform action from its icon, title and
        // PendingIntent.
        if (actions != null && actions.size() > 0) {
            for (int i = 0; i < actions.size(); i++) {
                NotificationCompat.Action action = (actions.get(i));
                builder.addAction(new Notification.Action(action.getIcon(), action.getTitle(), action.getActionIntent()));
            }
        }

        if (deleteIntent != null) {
            PendingIntent pendingDeleteIntent = PendingIntent.getBroadcast(FrameworkLoader.getContext(), (int) System.currentTimeMillis(), deleteIntent, PendingIntent.FLAG_IMMUTABLE);
            builder.setDeleteIntent(pendingDeleteIntent);
        }

        int notificationIdInt = 0;
        try {
            notificationIdInt = Integer.parseInt(notificationId);
        } catch (Exception e) {
            Log.e(TAG, "sendNotification: " + e.getMessage());
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (manager == null) return;

        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL;
        // Registers the channel right before notify so that the notification's channel id has a
        // channel to post to.
        manager.createNotificationChannel(channel);
        manager.notify(notificationIdInt, notification);

    }

    /**
     * Makes a tap on the layout's root view launch the intent as a one-shot, immutable activity
     * PendingIntent; with a null intent the view gets no tap action.
     */
    private static void setPendingIntent(Context context, RemoteViews remoteView, Intent intent) {
        if (remoteView == null || intent == null) return;
        remoteView.setOnClickPendingIntent(R.id.root, PendingIntent.getActivity(
                context,
                (int) System.currentTimeMillis(),
                intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * Builds the channel once with high importance, badges, vibration and lights tinted
     * colorPrimary; later calls keep that first instance, so its values come from the first
     * context passed.
     */
    private static void initChannel(Context context) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

        if (channel == null) {
            String channelId = getChannelId(context);
            channel = new NotificationChannel(channelId,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);

            channel.setShowBadge(true);
            channel.enableVibration(true);
            channel.enableLights(true);
            channel.setLightColor(context.getColor(R.color.colorPrimary));
        }
    }

    /**
     * Hands the download and decode to AsyncWorker and passes the result to the callback; catching
     * Error as well as Exception also turns failures such as running out of memory while decoding
     * into a null bitmap.
     */
    private static void preloadBitmap(String uri, BitmapCallback callback) {
        if (uri == null) {
            callback.bitmapLoaded(null);
            return;
        }

        // Uri.parse gives a null scheme for input like "/img/a.png", which sends the notification
        // with no image.
        String scheme = Uri.parse(uri).getScheme();

        if (scheme == null) {
            callback.bitmapLoaded(null);
        } else if (scheme.equals("https") || scheme.equals("http")) {
            AsyncWorker.createAndPost(() -> {
                try (InputStream stream = new URL(uri).openConnection().getInputStream()) {
                    return BitmapUtils.decodeStream(stream);
                } catch (Exception | Error e) {
                    // a failed download leaves the notification without an image
                }
                return null;
            }, callback::bitmapLoaded);
        }
    }

    /**
     * Receives the loaded bitmap, or null when there is no URL, no scheme or a failed download.
     */
    private interface BitmapCallback {
        void bitmapLoaded(Bitmap bitmap);
    }


}
