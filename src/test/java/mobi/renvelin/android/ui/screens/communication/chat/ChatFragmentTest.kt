package mobi.renvelin.android.ui.screens.communication.chat

import android.view.View
import android.widget.EditText
import mobi.renvelin.android.AppTestBase
import mobi.renvelin.android.R
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.chat.ChatInfo
import mobi.renvelin.android.model.entities.chat.ChatUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The chat with one person (CHAT) over the stand-in's chat socket. */
class ChatFragmentTest : AppTestBase() {

    /** The doctor card of a chat is built from the doctor's telemedicine profile (the seeded, accepted one). */
    private fun doctorCard() = ChatInfo.DoctorInfo(ApiV1.getAuthInstance().getUserProfile().execute().body()!!.user)

    private fun openChat() {
        signIn(DOCTOR)
        startApp()
        // As MainActivity opens a chat: the doctor's card and the companion, the chat id of both chat users.
        val chatInfo = ChatInfo(doctorCard(), ChatUser())
        open(Screen.CHAT, Screen.CHAT.createBundleArgs("c101_c103", chatInfo))
        assertEquals("CHAT", screenName())
    }

    @Test
    fun sentMessageIsShown() {
        openChat()
        // The history the stand-in holds for this chat.
        assertShows("Надіслала нові матеріали.")

        activity.findViewById<EditText>(R.id.inputEt).setText("Дякую, переглянула")
        activity.findViewById<View>(R.id.sendBtn).performClick()

        assertShows("Дякую, переглянула")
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
