/*
 * Routes each incoming push message to one handler and turns the rest into a system notification
 * that opens MainActivity. onMessageReceived first fires a visit update for the "calendar"
 * category, then tries handleNewMessage, then handleIncomingCall; the first one that returns true
 * ends processing. A message that neither consumes and that carries a notification block gets its
 * data fields copied into a Bundle on a MainActivity intent. It is shown through
 * NotificationUtils, or through CustomNotificationUtils when an "attachment-url" is present.
 * onNewToken stores a refreshed token only while a user is logged in.
 */
package mobi.renvelin.android.services;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import beta.framework.android.util.NotificationUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Map;
import java.util.Objects;

import mobi.renvelin.android.AppLoader;
import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.chat.ChatMessage;
import mobi.renvelin.android.services.call.CallNotificationService;
import mobi.renvelin.android.ui.screens.MainActivity;
import mobi.renvelin.android.utils.CustomNotificationUtils;
import mobi.renvelin.android.utils.FirebaseUtils;
import mobi.renvelin.android.utils.Login;
import mobi.renvelin.android.utils.MGeneralUtils;
import mobi.renvelin.android.utils.chatutils.ChatUtils;

public class FMService extends FirebaseMessagingService {

    /**
     * Keys read from RemoteMessage.getData(); KEY_TITLE, KEY_TRANSITION_MODEL_ID and
     * KEY_TRANSITION_INCOMING_CALL also drive call handling, not just the notification extras.
     */
    private static final String KEY_IMAGE_URL = "attachment-url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_TRANSITION_CATEGORY = "transition_category";
    public static final String KEY_TRANSITION_MODEL_ID = "transition_model_id";
    public static final String KEY_TRANSITION_COMMEND_ID = "transition_comment_id";
    public static final String FIREBASE_TAG = "Firebase";
    public static final String KEY_TRANSITION_MESSAGE = "message";
    public static final String KEY_TRANSITION_INCOMING_CALL = "incoming_call";

    @Override
    public void onNewToken(String token) {
        // When no one is logged in the new token is not stored here.
        if (Login.isLoggedIn()) {
            FirebaseUtils.saveFbToken(token);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("MESSAGE", "RemoteMessage");
        super.onMessageReceived(remoteMessage);

        // Runs for every message, whatever later handler consumes it; the catch keeps a failing
        // update from stopping the routing below.
        try {
            if ("calendar".equals(remoteMessage.getData().get(KEY_TRANSITION_CATEGORY))) {
                VisitPushUpdater.INSTANCE.notifyUpdate();
            }
        } catch (Exception ignore){}

        // The chat check comes first, so a message that has a parseable "message" field is never
        // treated as a call or a plain notification.
        if (handleNewMessage(remoteMessage.getData())) {
            return;
        }

        if (handleIncomingCall(remoteMessage)) {
            return;
        }

        // Data-only messages that no handler consumed end here without showing anything.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification == null) {
            return;
        }

        String messageId = remoteMessage.getMessageId();
        // The same message id always hashes to the same pushId string, which is passed as the last
        // argument to both senders; without a message id it is null.
        String pushId = messageId != null ? String.valueOf(messageId.hashCode()) : null;

        Map<String, String> data = remoteMessage.getData();
        String imageUrl = data.get(KEY_IMAGE_URL);
        String transition = data.get(KEY_TRANSITION_CATEGORY);
        String transitionId = data.get(KEY_TRANSITION_MODEL_ID);
        String transitionCommendId = data.get(KEY_TRANSITION_COMMEND_ID);
        boolean isIncomingCall;
        // A missing key makes requireNonNull throw and a non-number makes parseInt throw, so both
        // give false; only a value that parses to 1, such as "1" or "01", gives true.
        try {
            isIncomingCall = Integer.parseInt(Objects.requireNonNull(data.get(KEY_TRANSITION_INCOMING_CALL))) == 1;
        } catch (Exception ignore) {
            isIncomingCall = false;
        }

        // Reached only when handleIncomingCall did not return true for this message; here the
        // caller name is an empty string, and a non-numeric model id throws and falls through to
        // the notification.
        if (isIncomingCall && transitionId != null) {
            try {
                CallNotificationService.startCall(getApplicationContext(), Integer.parseInt(transitionId), "");
                AppLoader.getVcManager().incomingCall(Integer.parseInt(transitionId), "");
                return;
            } catch (Exception ignore) {

            }
        }

        // MainActivity reads these extras under "bundle_extras" to know that it was opened from a
        // push and which category, model and comment to show.
        Bundle bundle = new Bundle();
        bundle.putBoolean("args_from_push", true);
        bundle.putString("args_push_id", pushId);
        bundle.putString("args_push_transition", transition);
        bundle.putString("args_push_transition_id", transitionId);
        bundle.putString("args_push_transition_comment_id", transitionCommendId);
        bundle.putBoolean("args_push_transition_extra_incoming_call", isIncomingCall);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("bundle_extras", bundle);
        // NEW_TASK is needed to start an activity from a service context; CLEAR_TASK drops any
        // existing task so the pushed screen starts fresh.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if (MGeneralUtils.isNullOrEmpty(imageUrl)) {
            NotificationUtils.sendNotification(this,
                    R.drawable.ic_notification,
                    notification.getTitle(),
                    notification.getBody(),
                    intent, null, pushId);
        } else {
            CustomNotificationUtils.sendNotification(
                    this,
                    R.drawable.ic_notification,
                    notification.getTitle(),
                    notification.getBody(),
                    imageUrl,
                    intent, null, pushId);
        }
    }

    /**
     * Returns true only when "message" holds JSON that Gson parses into a ChatMessage, which is
     * then handed to ChatUtils together with the category; an absent key or a parse error returns
     * false so the next handler can try.
     */
    private boolean handleNewMessage(Map<String, String> data) {
        String messageJson = data.get(KEY_TRANSITION_MESSAGE);
        String transition = data.get(KEY_TRANSITION_CATEGORY);
        if (messageJson == null) return false;

        ChatMessage message;
        try {
            message = new Gson().fromJson(messageJson, ChatMessage.class);
        } catch (Exception ignore) {
            return false;
        }

        ChatUtils.sendNewMessagePush(this, message, transition);
        return true;
    }

    /**
     * Acts on "incoming_call": with 0 it ends the call whose id is the model id, and with 1 it
     * starts the call notification and the incoming call using the title. For example, "1" with
     * model id "42" and title "Ann" calls startCall(ctx, 42, "Ann") and returns true. Any other
     * value, or a missing or non-numeric field, returns false.
     */
    private boolean handleIncomingCall(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        try {
            int incomingCallStatus = Integer.parseInt(Objects.requireNonNull(data.get(KEY_TRANSITION_INCOMING_CALL)));
            if (incomingCallStatus == 0) {
                AppLoader.getVcManager().endCall(true,
                        Integer.parseInt(Objects.requireNonNull(data.get(KEY_TRANSITION_MODEL_ID))));
                // An ended call consumes the message only if there is no notification body to
                // show; with a body, onMessageReceived goes on to display it.
                return remoteMessage.getNotification() == null || remoteMessage.getNotification().getBody() == null;
            } else if (incomingCallStatus == 1) {
                CallNotificationService.startCall(
                        getApplicationContext(),
                        Integer.parseInt(Objects.requireNonNull(data.get(KEY_TRANSITION_MODEL_ID))),
                        data.get(KEY_TITLE));
                AppLoader.getVcManager().incomingCall(Integer.parseInt(Objects.requireNonNull(data.get(KEY_TRANSITION_MODEL_ID))), data.get(KEY_TITLE));
                return true;
            }
        } catch (Exception ignore) {
        }
        return false;
    }
}
