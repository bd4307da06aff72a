package mobi.renvelin.android.utils.chatutils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Arrays;

import beta.framework.android.util.NotificationUtils;

import mobi.renvelin.android.AppLoader;
import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.chat.ChatMessage;
import mobi.renvelin.android.security.EncryptionManager;
import mobi.renvelin.android.ui.screens.MainActivity;

/**
 * Chat helpers. A complex chat id joins the chat user ids of both sides, in ascending order, with
 * SEPARATOR, so both sides build the same id.
 */
public final class ChatUtils {

    private static final String SEPARATOR = "_";

    private ChatUtils() {
    }

    public static String generateComplexChatId(String chatUserId1, String chatUserId2) {
        String[] ids = {chatUserId1, chatUserId2};
        Arrays.sort(ids);
        return ids[0] + SEPARATOR + ids[1];
    }

    /**
     * The other side's chat user id, or null when the chat id is not one of myChatUserId's.
     */
    public static String getCompanionId(String complexChatId, String myChatUserId) {
        if (complexChatId == null || myChatUserId == null) return null;
        String[] ids = complexChatId.split(SEPARATOR);
        if (ids.length != 2) return null;
        if (ids[0].equals(myChatUserId)) return ids[1];
        if (ids[1].equals(myChatUserId)) return ids[0];
        return null;
    }

    /**
     * The last path segment of the url, without a query; "" for null.
     */
    public static String getFileNameFromUrl(String url) {
        if (url == null) return "";
        String path = url.split("\\?")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Shows a notification for a chat message that came by push, unless that chat is open. Tapping
     * it opens MainActivity with the push transition and the chat id.
     */
    public static void sendNewMessagePush(Context context, ChatMessage message, String transition) {
        if (message == null || message.getComplexChatId() == null) return;
        if (AppLoader.getDataUpdater().getMessagesUpdater().isInChat(message.getComplexChatId())) return;
        new EncryptionManager().decryptAesMessageSync(message);

        Bundle bundle = new Bundle();
        bundle.putBoolean("args_from_push", true);
        bundle.putString("args_push_transition", transition);
        bundle.putString("args_push_transition_id", message.getComplexChatId());
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("bundle_extras", bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        NotificationUtils.sendNotification(context,
                R.drawable.ic_notification,
                context.getString(R.string.app_name),
                message.getText(),
                intent, null, message.getComplexChatId());
    }
}
