/*
 * Tracks two seen-up-to message ids for a two-party chat and turns them into per-message status
 * icons. In the constructor, the position of the user's id within the compound chat id decides
 * which slot of a two-element array feeds which counter. The update method only moves the counters
 * forward. The isSeen and isMySeen checks and getImageRes compare message ids against those
 * counters.
 */
package mobi.renvelin.android.ui.screens.communication.chat.components;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.chat.ChatMessage;

public class SeenComponent {
    /**
     * Both counters start at 0 and only grow, so a value of zero or below from update is never
     * stored.
     */
    private long lastSeen;
    private long myLastSeen;

    private final boolean isMyIdFirst;
    private final String complexChatId;
    private final String userId;

    public SeenComponent(final String userId, final String complexChatId) {
        this.userId = userId;
        this.complexChatId = complexChatId;
        this.isMyIdFirst = isMyIdFirst(complexChatId, userId);
    }

    /* returns true if lastSeen or myLastSeen advanced
     */
    public boolean update(long[] chatLastSeen) {
        boolean ret = false;

        // Example: with complexChatId "12_34" and userId "12", isMyIdFirst is true, so lastSeen
        // reads index 0 and myLastSeen reads index 1. The array must have at least two elements.
        long newLastSeen = isMyIdFirst? chatLastSeen[0] : chatLastSeen[1];
        long newMyLastSeen = isMyIdFirst? chatLastSeen[1] : chatLastSeen[0];


        // A smaller or equal value leaves the counter unchanged, so an out-of-date array cannot
        // move a counter backwards.
        if (newLastSeen > lastSeen) {
            lastSeen = newLastSeen;
            ret = true;
        }

        if (newMyLastSeen > myLastSeen) {
            myLastSeen = newMyLastSeen;
            ret = true;
        }

        return ret;
    }

    /**
     * The prefix must end at a non-alphanumeric character or at the end of the string. For userId
     * "12", the chat id "12_34" gives true, while "123_4" gives false because '3' follows the
     * prefix.
     */
    private boolean isMyIdFirst(final String complexChatId, final String userId) {
        final String prefix = String.valueOf(userId);
        if (!complexChatId.startsWith(prefix))
            return false;
        return complexChatId.length() == prefix.length()
                || !Character.isLetterOrDigit(complexChatId.charAt(prefix.length()));
    }

    public boolean isMySeen(long msgId) {
        return  msgId <= myLastSeen;
    }

    public  boolean isSeen(long msgId) {
        return msgId <= lastSeen;
    }

    /**
     * A status other than 1 shows the sending icon. A message from userId whose id is at most
     * myLastSeen shows the delivered icon. Every other case shows the sent icon. A null message id
     * skips the comparison, and getSenderId must not be null.
     */
    public int getImageRes(ChatMessage message) {
        if (message.status != 1)
            return R.drawable.ic_sending;
        Long id = message.getMessageId();
        if (message.getSenderId().equals(userId) && id != null && id <= myLastSeen)
            return R.drawable.ic_tick_delivered;
        return R.drawable.ic_tick_sent;
    }
}
