package mobi.renvelin.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mobi.renvelin.android.api.chat.ChatOnlineHandler
import mobi.renvelin.android.model.entities.chat.ChatUser
import mobi.renvelin.android.repository.MaterialRepository

/**
 * Chats of the users lists: those with conversants and the new ones, each filtered by its search
 * text (a part of the name) and sorted with unread chats first, then online users, then by name.
 * Each row carries its online state and unread count for the list item; a value posted to
 * chatOnlineUnreadHelpLd re-sorts both lists after an online or unread change.
 */
class ChatUserViewModel : ViewModel() {

    val filter = MutableLiveData("")
    val filterNew = MutableLiveData("")
    val chatOnlineUnreadHelpLd = MutableLiveData<String>()

    val chatUsers: LiveData<List<ChatUser>> = MaterialRepository.getInstance().chatUsers

    val filteredAndSortedChats: LiveData<List<ChatUser>> =
        filteredAndSorted(chatUsers, filter)

    val filteredAndSortedNewChats: LiveData<List<ChatUser>> =
        filteredAndSorted(MaterialRepository.getInstance().newChatUsers, filterNew)

    private fun filteredAndSorted(chats: LiveData<List<ChatUser>>, text: LiveData<String>) =
        MediatorLiveData<List<ChatUser>>().apply {
            val update = {
                val phrase = text.value.orEmpty().trim()
                value = chats.value.orEmpty()
                    .filter { phrase.isEmpty() || it.fullName.orEmpty().contains(phrase, ignoreCase = true) }
                    .onEach {
                        it.isOnline = ChatOnlineHandler.isOnline(it.chatUserId)
                        it.unreadCount = ChatOnlineHandler.unreadOfUser(it.chatUserId)
                    }
                    .sortedWith(
                        compareByDescending<ChatUser> { ChatOnlineHandler.unreadOfUser(it.chatUserId) }
                            .thenByDescending { ChatOnlineHandler.isOnline(it.chatUserId) }
                            .thenBy { it.fullName.orEmpty() }
                    )
            }
            addSource(chats) { update() }
            addSource(text) { update() }
            addSource(chatOnlineUnreadHelpLd) { update() }
        }
}
