package mobi.renvelin.android.ui.screens.communication.chat

import android.view.View
import android.widget.EditText
import mobi.renvelin.android.AppTestBase
import mobi.renvelin.android.R
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.chat.ChatInfo
import mobi.renvelin.android.model.entities.chat.ChatUser
import mobi.renvelin.android.utils.SPManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.StandInServer

/** The chat with one person (CHAT) over the stand-in's chat socket. */
class ChatFragmentTest : AppTestBase() {

    /**
     * The doctor card of a chat is built from the doctor's telemedicine profile, its experience included: puts an
     * accepted profile on the stand-in and reads the doctor back as the app does.
     */
    private fun doctorCard(): ChatInfo.DoctorInfo {
        val profile = """{"profile": {"id": 501, "user_id": 101, "status": 50, "chat_user_id": "c101", "experience": 12,
            |"description": "Лікар-терапевт", "profileSpecializations": [], "educationalInstitutions": [],
            |"profileDiseases": [], "profileProcedures": []}}""".trimMargin()
        val request = Request.Builder()
            .url(System.getProperty(StandInServer.PROPERTY) + "/api/v1/user/101")
            .header("Authorization", "Bearer " + SPManager.getAuthToken())
            .patch(profile.toRequestBody("application/json".toMediaType()))
            .build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "stand-in: ${it.code}" } }
        return ChatInfo.DoctorInfo(ApiV1.getAuthInstance().getUserProfile().execute().body()!!.user)
    }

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
