package mobi.renvelin.android.ui.screens.communication.chat

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.ui.PlayerView
import mobi.renvelin.android.AppTestBase
import mobi.renvelin.android.R
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.chat.ChatInfo
import mobi.renvelin.android.model.entities.chat.ChatUser
import mobi.renvelin.android.repository.ChatsSPManager
import mobi.renvelin.android.security.EncryptionManager
import mobi.renvelin.android.ui.dialogs.ImageViewDialog
import mobi.renvelin.android.utils.SPManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.ChatSocket
import stubs.StandInServer
import java.io.File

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

    /** The row of the chat's list that shows this text (a message's text or its file's name). */
    private fun row(text: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        return (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.first { row ->
            listOf(R.id.textTv, R.id.contentTitle).any { row.findViewById<TextView>(it).let { v -> v.isShown && v.text == text } }
        }
    }

    /** Taps the item showing this text in the windows over the screen (a dialog's list). */
    private fun clickText(text: String) {
        idle()
        val wm = WindowManagerGlobal.getInstance()
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        var view: View? = wm.viewRootNames.mapNotNull { wm.getRootView(it) }.reversed().flatMap(::all)
            .first { it is TextView && it.isShown && it.text.toString() == text }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        tap(view!!)
    }

    /**
     * A file as a picker hands it over: a content address (here the app's own file provider). The provider keeps the
     * roots of the first test's data folder for the whole run, so they are dropped before each test's first address.
     */
    private fun providerUri(file: File): Uri {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        return FileProvider.getUriForFile(activity, "mobi.renvelin.android.provider", file)
    }

    /**
     * Picks [file] through the attach menu's [item]: the picker started is [action]'s, and it hands the file back as a
     * content address with its bytes as a stream (closing a provider's file descriptor needs java.io opened to Robolectric).
     */
    private fun pick(item: Int, action: String, file: File) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(R.id.addFileBtn)
        clickText(activity.getString(item))
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(action, picker.action)
        val uri = providerUri(file)
        shadowOf(app.contentResolver).registerInputStream(uri, file.inputStream())
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun sentMessageIsShown() {
        openChat()
        // The history the stand-in holds for this chat.
        assertShows("Надіслала нові матеріали.")

        activity.findViewById<EditText>(R.id.inputEt).setText("Дякую, переглянула")
        tap(R.id.sendBtn)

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

    @Test
    fun incomingMessageIsShownAndSeen() {
        openChat()
        assertShows("Надіслала нові матеріали.")

        // The patient writes from her own app while the chat is open here.
        ChatSocket.send("c101_c103", "c103", EncryptionManager().encryptStringAesSync("Коли наступний прийом?"))

        assertShows("Коли наступний прийом?")
        // The open chat reports it read at once: the stand-in's answer is kept as the doctor's (user 1) last seen.
        assertTrue(await { ChatsSPManager.getLastSeenUser1("c101_c103") == 3L })
    }

    /** CHAT_VIDEO: a video sent into the chat opens on its own screen, its player given the file's address. */
    @Test
    fun videoAttachmentOpensInPlayer() {
        openChat()
        val url = System.getProperty(StandInServer.PROPERTY) + "/api/v1/files/consult.mp4"
        ChatSocket.send("c101_c103", "c103", null, url)
        assertShows("consult.mp4")

        tap(row("consult.mp4").findViewById(R.id.contentL))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ChatVideoActivity::class.java.name, started.component!!.className)
        val video = Robolectric.buildActivity(ChatVideoActivity::class.java, started).setup()
        try {
            assertEquals("consult.mp4", video.get().findViewById<TextView>(R.id.progressLable).text.toString())
            val player = video.get().findViewById<PlayerView>(R.id.playerView).player!!
            assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
            assertTrue(player.playWhenReady)
        } finally {
            video.pause().stop().destroy()
        }
    }

    @Test
    fun ownMessageIsDeletedFromItsMenu() {
        openChat()
        activity.findViewById<EditText>(R.id.inputEt).setText("Помилкове повідомлення")
        tap(R.id.sendBtn)
        // The menu acts on the server's copy once the stand-in has answered with its id.
        val chat = activity.supportFragmentManager.findFragmentByTag("CHAT") as ChatFragment
        assertTrue(await { chat.items.any { it.text == "Помилкове повідомлення" && it.messageId != null } })

        row("Помилкове повідомлення").performLongClick()
        clickText(activity.getString(R.string.delete_msg))

        assertShows(activity.getString(R.string.deleted_msg))
        assertFalse(texts().contains("Помилкове повідомлення"))
    }

    /** A photo opens over the chat; a file of another kind is handed to the device's viewer. */
    @Test
    fun photoAndFileAttachmentsOpen() {
        openChat()
        val base = System.getProperty(StandInServer.PROPERTY) + "/api/v1/files/"
        ChatSocket.send("c101_c103", "c103", null, base + "xray.jpg")
        ChatSocket.send("c101_c103", "c103", null, base + "analysis.pdf")
        assertShows("analysis.pdf")

        tap(row("xray.jpg").findViewById(R.id.contentL))
        val chat = activity.supportFragmentManager.findFragmentByTag("CHAT") as ChatFragment
        assertTrue(chat.childFragmentManager.fragments.any { it is ImageViewDialog && it.isAdded })
        // Closed by its own button.
        tap(R.id.back_btn)

        tap(row("analysis.pdf").findViewById(R.id.contentL))
        val viewer = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals(base + "analysis.pdf", viewer.dataString)
    }

    /** A PDF picked from the device is uploaded on its own, then sent into the chat as its address and shown as a file. */
    @Test
    fun pickedFileIsUploadedAndSent() {
        openChat()
        val app = ApplicationProvider.getApplicationContext<Application>()
        pick(R.string.add_file, Intent.ACTION_OPEN_DOCUMENT, File(app.cacheDir, "analysis.pdf").apply { writeText("%PDF-1.4") })
        assertShows("analysis.pdf")

        tap(R.id.sendFileBtn)
        // The stand-in keeps the upload under its type and serves it at the address it answers with: a file, not a photo.
        assertShows("upload-1.pdf")
        assertEquals(activity.getString(R.string.file), row("upload-1.pdf").findViewById<TextView>(R.id.contentDescription).text.toString())
        assertTrue(activity.findViewById<View>(R.id.sendMessageL).isShown)
    }

    /** A photo picked from the gallery shows its name and size, is uploaded and sent into the chat, and shows as a photo. */
    @Test
    fun pickedPhotoIsUploadedAndShownAsPhoto() {
        openChat()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A photo of 3 KB as the gallery hands it over.
        pick(R.string.add_photo, Intent.ACTION_PICK, File(app.cacheDir, "xray.jpg").apply { writeBytes(ByteArray(3 * 1024) { it.toByte() }) })
        assertShows("xray.jpg")
        assertEquals(activity.getString(R.string.fileSize, 3L), activity.findViewById<TextView>(R.id.fileSize).text.toString())

        tap(R.id.sendFileBtn)
        assertShows("upload-1.jpg")
        assertEquals(activity.getString(R.string.photo), row("upload-1.jpg").findViewById<TextView>(R.id.contentDescription).text.toString())
    }

    /** The chats list (the M-clinic tabs' "my patients"), opened right after start: a patient's unread message puts a dot on their row until the chat is read. */
    @Test
    fun readingTheChatClearsItsUnreadDot() {
        signIn(DOCTOR)
        // The doctor's patient with the seeded chat c101_c104, as the stand-in keeps the relation.
        val relation = """[{"conversant": 1, "chat_user_id": "c104", "patient": {"id": 601, "avatar": null, "user_id": 104,
            |"first_name": "Андрій", "middle_name": "Миколайович", "last_name": "Бондаренко", "chat_user_id": "c104", "patientDiseases": []}}]""".trimMargin()
        val request = Request.Builder().url(System.getProperty(StandInServer.PROPERTY) + "/api/v1/doctor-relations")
            .header("Authorization", "Bearer " + SPManager.getAuthToken())
            .post(relation.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "stand-in: ${it.code}" } }
        // Written while the app is not running.
        ChatSocket.send("c101_c104", "c104", EncryptionManager().encryptStringAesSync("Чи можна змінити дозу?"))
        startApp()
        open(Screen.USERS_LIST_TABS)
        val name = "Бондаренко Андрій Миколайович"
        assertShows(name)
        fun dot(): View {
            val list = activity.findViewById<RecyclerView>(R.id.userListRv)
            return (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.title).text == name }.findViewById(R.id.newMessagesIndicator)
        }
        assertTrue(await { dot().isShown })

        // The patient's chat as the list opens it (through the patient's card), read and left.
        tap(dot().parent as View)
        tap(R.id.goChatButton)
        assertShows("Чи можна змінити дозу?")
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); settle() }
        assertEquals("USERS_LIST_TABS", screenName())
        assertTrue(await { !dot().isShown })
    }
}
