package mobi.renvelin.android.api.chat.staticlisteners;

import java.util.ArrayList;

import mobi.renvelin.android.api.chat.MListener;
import mobi.renvelin.android.model.entities.chat.ChatMessage;
import mobi.renvelin.android.model.ws.events.NewMessageEvent;
import mobi.renvelin.android.repository.Repository;

/**
 * chat.newMessage: a message arrived in one of the user's chats; it is stored with the chat's
 * messages.
 */
public class NewMessageListener extends MListener<NewMessageEvent> {

    @Override
    protected void onSuccess(NewMessageEvent data) {
        ChatMessage message = data.getData().getMessage();
        if (message == null) return;
        ArrayList<ChatMessage> list = new ArrayList<>();
        list.add(message);
        Repository.get().addChatMessagesToChat(list, false);
    }
}
