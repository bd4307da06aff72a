/*
 * Keeps per-chat sync state in a private SharedPreferences file. A last-update value is stored
 * under the raw chat id, and two last-seen message ids are stored under prefixed keys. Every
 * method goes through SP(), which opens the file on first use, and logout wipes every stored value
 * at once.
 */
package mobi.renvelin.android.repository;

import android.content.Context;
import android.content.SharedPreferences;

import beta.framework.android.FrameworkLoader;
import beta.framework.android.util.GeneralUtils;

public class ChatsSPManager {

    private static final String CHAT_SHARED_PREFERENCES = "ChatSharedPreferences";
    private static final String PREFIX_CHAT_SEEN_1 = "seen_1_";
    private static final String PREFIX_CHAT_SEEN_2 = "seen_2_";
    private static SharedPreferences sharedPreferences;

    /**
     * Opens the preferences lazily from the framework's context and caches them in the static
     * field, so FrameworkLoader must already hold a context before the first call.
     */
    protected static SharedPreferences SP() {
        if (sharedPreferences == null) {
            sharedPreferences = FrameworkLoader.getContext().getSharedPreferences(CHAT_SHARED_PREFERENCES, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static void logout() {
        // Clears the whole file, removing the last-update and last-seen values for every chat
        // together.
        SP().edit().clear().apply();
    }

    public static void saveLastUpdate(final String complexChatId, final long dateUpdated) {
        // A null or empty id returns early, so this method never writes under an empty key.
        if (GeneralUtils.isNullOrEmpty(complexChatId)) {
            return;
        }

        // apply() updates the in-memory map at once and writes to disk in the background, so an
        // immediate getLastUpdate already sees the new value.
        SP().edit().putLong(complexChatId, dateUpdated).apply();
    }

    public static long getLastUpdate(final String complexChatId) {
        // Returns 0 for a chat with no saved value.
        return SP().getLong(complexChatId, 0L);
    }

    public static long[] getLastSeen(final String complexChatId){
        // Index 0 holds user 1's last seen id and index 1 holds user 2's.
        return new long[]{ getLastSeenUser1(complexChatId), getLastSeenUser2(complexChatId)};
    }

    public static void saveLastSeen(final String complexChatId,
                                    long lastSeen1,
                                    long lastSeen2) {
        // Each half is checked on its own, so one value can be stored while the other is ignored
        // as not newer.
        saveLastSeenUser1(complexChatId, lastSeen1);
        saveLastSeenUser2(complexChatId, lastSeen2);
    }

    public static void saveLastSeenUser1(final String complexChatId, long lastSeen) {
        // The stored value only ever grows. With 40 stored, saving 35 or 40 is ignored and saving
        // 50 replaces it. Because the default is 0, a value of 0 or below is never stored.
        if (lastSeen <= getLastSeenUser1(complexChatId)) {
            return;
        }

        // For chat id "abc" the key becomes "seen_1_abc", which keeps it apart from the unprefixed
        // last-update key for the same chat.
        SP().edit().putLong(String.format("%s%s", PREFIX_CHAT_SEEN_1, complexChatId), lastSeen).apply();
    }

    public static void saveLastSeenUser2(final String complexChatId, long lastSeen) {
        // Applies the same only-greater rule, checked against user 2's own key.
        if (lastSeen <= getLastSeenUser2(complexChatId)) {
            return;
        }

        SP().edit().putLong(String.format("%s%s", PREFIX_CHAT_SEEN_2, complexChatId), lastSeen).apply();
    }

    public static long getLastSeenUser1(final String complexChatId) {
        // Returns 0 when nothing has been saved for this chat and user.
        return SP().getLong(String.format("%s%s", PREFIX_CHAT_SEEN_1, complexChatId), 0L);
    }

    public static long getLastSeenUser2(final String complexChatId) {
        return SP().getLong(String.format("%s%s", PREFIX_CHAT_SEEN_2, complexChatId), 0L);
    }
}
