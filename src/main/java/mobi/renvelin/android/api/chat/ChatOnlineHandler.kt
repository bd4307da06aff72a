package mobi.renvelin.android.api.chat

import mobi.renvelin.android.utils.SPManager
import mobi.renvelin.android.utils.chatutils.ChatUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * Online state (by chat user id) and unread counts (by complex chat id) that the chat socket
 * reports, with one listener for each kind of change.
 */
object ChatOnlineHandler {

    interface OnOnlineListener {
        fun onOnlineChanged(userId: String, online: Boolean, unread: Int)
    }

    private val online = ConcurrentHashMap<String, Boolean>()
    private val unread = ConcurrentHashMap<String, Int>()
    private var onlineListener: OnOnlineListener? = null
    private var unreadListener: ((Boolean) -> Unit)? = null

    /**
     * Replaces the listener of online and unread changes; null removes it.
     */
    @JvmStatic
    fun listen(listener: OnOnlineListener?) {
        onlineListener = listener
    }

    /**
     * Replaces the listener told whether any chat has unread messages; it hears the current
     * state at once. null removes it.
     */
    @JvmStatic
    fun listenUnreadUpdates(listener: ((Boolean) -> Unit)?) {
        unreadListener = listener
        listener?.invoke(hasUnread())
    }

    @JvmStatic
    fun update(userId: String?, isOnline: Boolean?) {
        if (userId == null) return
        online[userId] = isOnline == true
        onlineListener?.onOnlineChanged(userId, isOnline == true, unreadOfUser(userId))
    }

    @JvmStatic
    fun updateUnread(complexChatId: String?, count: Int) {
        if (complexChatId == null) return
        unread[complexChatId] = count
        unreadListener?.invoke(hasUnread())
        val userId = ChatUtils.getCompanionId(complexChatId, SPManager.getUser().profile?.chatUserId) ?: return
        onlineListener?.onOnlineChanged(userId, isOnline(userId), count)
    }

    @JvmStatic
    fun isOnline(userId: String?): Boolean = userId != null && online[userId] == true

    @JvmStatic
    fun unreadOfUser(userId: String?): Int = unread.entries
        .filter { ChatUtils.getCompanionId(it.key, SPManager.getUser().profile?.chatUserId) == userId }
        .sumOf { it.value }

    @JvmStatic
    fun hasUnread(): Boolean = unread.values.any { it > 0 }
}
