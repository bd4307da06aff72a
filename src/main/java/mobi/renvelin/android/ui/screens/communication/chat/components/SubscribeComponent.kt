package mobi.renvelin.android.ui.screens.communication.chat.components

import beta.framework.android.websocket.SocketCall
import mobi.renvelin.android.api.chat.ChatOnlineHandler
import mobi.renvelin.android.api.chat.MApi
import mobi.renvelin.android.api.chat.MListener
import mobi.renvelin.android.model.ws.request.SubscribeRequest
import mobi.renvelin.android.model.ws.response.SubscribeResponse
import mobi.renvelin.android.utils.SPManager
import mobi.renvelin.android.utils.chatutils.ChatUtils

class SubscribeComponent {

    private var seenMessagesCall: SocketCall? = null
    private val complexChatIds = mutableListOf<String>()

    fun updateForChatList(chatIds: List<String>) {
        complexChatIds.clear()
        complexChatIds.addAll(chatIds)
        update(chatIds)
    }

    fun onDestroyView() {
        update(listOf())
    }

    private fun cancelCall(socketCall: SocketCall?) {
        socketCall?.cancel()
    }

    private fun update(chatIds: List<String>) {
        cancelCall(seenMessagesCall)
        seenMessagesCall = MApi.Instance().subscribe(SubscribeRequest(chatIds), object : MListener<SubscribeResponse>() {
            override fun onSuccess(data: SubscribeResponse) {
                data.data.forEach { datum ->
                    val chatId = ChatUtils.getCompanionId(datum.complexChatId, SPManager.getUser().profile.chatUserId)
                    ChatOnlineHandler.update(chatId, datum.online)
                    ChatOnlineHandler.updateUnread(datum.complexChatId, datum.unreadCount.toInt())
                }
            }

            override fun onFail(error: Int) {
                super.onFail(error)
            }
        })
    }

    private fun areListsEqual(list1: List<String>?, list2: List<String>?): Boolean {
        val sortedList1 = list1?.sorted() ?: emptyList()
        val sortedList2 = list2?.sorted() ?: emptyList()

        if (sortedList1.size != sortedList2.size) return false

        return sortedList1.zip(sortedList2).all { (str1, str2) ->
            str1 == str2
        }
    }
}
