package mobi.renvelin.android.api.chat.staticlisteners;

import mobi.renvelin.android.api.chat.ChatOnlineHandler;
import mobi.renvelin.android.api.chat.MListener;
import mobi.renvelin.android.model.ws.response.SubscribeEmitResponse;

/**
 * chat.unreadCount: the number of unread messages of a chat changed.
 */
public class UnreadListener extends MListener<SubscribeEmitResponse> {

    @Override
    protected void onSuccess(SubscribeEmitResponse data) {
        Integer count = data.getData().getUnreadCount();
        ChatOnlineHandler.updateUnread(data.getData().getChatId(), count == null ? 0 : count);
    }
}
