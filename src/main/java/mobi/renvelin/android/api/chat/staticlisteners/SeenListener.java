package mobi.renvelin.android.api.chat.staticlisteners;

import mobi.renvelin.android.api.chat.MListener;
import mobi.renvelin.android.model.ws.events.SeenMessagesEvent;
import mobi.renvelin.android.repository.Repository;

/**
 * chat.emitSeenMessages: the last messages each side of a chat has seen.
 */
public class SeenListener extends MListener<SeenMessagesEvent> {

    @Override
    protected void onSuccess(SeenMessagesEvent data) {
        SeenMessagesEvent.Data seen = data.getData();
        Repository.get().updateLastSeen(seen.getComplexChatId(), seen.getIdSeenMessageUser1(), seen.getIdSeenMessageUser2());
    }
}
