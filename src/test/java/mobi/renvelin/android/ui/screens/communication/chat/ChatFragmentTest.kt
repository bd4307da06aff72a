package mobi.renvelin.android.ui.screens.communication.chat

import android.view.View
import android.widget.EditText
import mobi.renvelin.android.AppTestBase
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.chat.ChatInfo
import mobi.renvelin.android.model.entities.chat.ChatUser
import mobi.renvelin.android.utils.SPManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The chat with one person (CHAT) over the stand-in's chat socket. */
class ChatFragmentTest : AppTestBase() {

    private fun openChat() {
        signIn(DOCTOR)
        startApp()
        // As MainActivity opens a chat: the doctor's card and the companion, the chat id of both chat users.
        val chatInfo = ChatInfo(ChatInfo.DoctorInfo(SPManager.getUser()), ChatUser())
        open(Screen.CHAT, Screen.CHAT.createBundleArgs("c101_c103", chatInfo))
        assertEquals("CHAT", screenName())
    }

    @Test
    fun sentMessageIsShown() {
        openChat()
        // The history the stand-in holds for this chat.
        assertTrue(awaitText("Надіслала нові матеріали."))

        activity.findViewById<EditText>(R.id.inputEt).setText("Дякую, переглянула")
        activity.findViewById<View>(R.id.sendBtn).performClick()

        assertTrue(awaitText("Дякую, переглянула"))
        // The field is cleared once the text is handed on.
        assertTrue(activity.findViewById<EditText>(R.id.inputEt).text.isEmpty())
    }

    @Test
    fun sendIsOffForBlankText() {
        openChat()
        val input = activity.findViewById<EditText>(R.id.inputEt)
        val send = activity.findViewById<View>(R.id.sendBtn)

        input.setText("   ")
        assertFalse(send.isEnabled)
        input.setText("Добрий день")
        assertTrue(send.isEnabled)
    }
}
