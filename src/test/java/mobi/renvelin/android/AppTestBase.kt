package mobi.renvelin.android

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import beta.framework.android.FrameworkLoader
import beta.framework.android.util.SharedPreferencesManager
import com.google.firebase.FirebaseApp
import com.google.gson.JsonParser
import mobi.renvelin.android.api.chat.ChatOnlineHandler
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.db.AppDatabase
import mobi.renvelin.android.repository.MaterialLocalRepository
import mobi.renvelin.android.repository.MaterialRemoteRepository
import mobi.renvelin.android.repository.MaterialRepository
import mobi.renvelin.android.repository.Repository
import mobi.renvelin.android.ui.screens.MainActivity
import mobi.renvelin.android.ui.screens.auth.AuthViewModel
import mobi.renvelin.android.utils.SPManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import stubs.StandInServer
import java.io.InputStreamReader

/**
 * Base of the job tests: the stand-in server of stubs/ (a fresh seed per test), the app's own sign-in,
 * MainActivity started as the app starts (Application AppLoader from the manifest), screens opened with
 * loadScreen, and what the screen shows. Compose runs under the compose rule (shared BUILD.md §4).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    @get:Rule
    val compose = createEmptyComposeRule()

    private var controller: ActivityController<MainActivity>? = null

    val activity: MainActivity get() = controller!!.get()

    companion object {
        const val DOCTOR = "+380501112233"

        /** The device's push token: there are no Google services here to hand one out. */
        const val DEVICE_TOKEN = "stand-in-device-token"

        val server = StandInServer()

        /** Before AppLoader.onCreate builds the API clients of the first test. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.start()
            freshProcess()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }

        /**
         * Each test is a new start of the app, but Robolectric keeps static fields between tests: the framework would
         * keep the first test's Application and preferences (FrameworkLoader.init keeps its first context) and its
         * API clients (built with the server address of their time).
         */
        private fun freshProcess() {
            staticField(FrameworkLoader::class.java, "frameworkLoader").set(null, null)
            staticField(SharedPreferencesManager::class.java, "sharedPreferences").set(null, null)
            (staticField(beta.framework.android.api.Api::class.java, "apis").get(null) as MutableMap<*, *>).clear()
        }

        private fun staticField(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
    }

    @Before
    fun freshServer() {
        // Each test is a new device: no Room store, repositories, data updater or chat online states of an earlier one.
        listOf(AppDatabase::class.java to "instance", Repository::class.java to "instance", AppLoader::class.java to "dataUpdater",
            MaterialLocalRepository::class.java to "repository", MaterialRemoteRepository::class.java to "repository",
            MaterialRepository::class.java to "repository").forEach { (type, name) -> staticField(type, name).set(null, null) }
        listOf("online", "unread").forEach { (staticField(ChatOnlineHandler::class.java, it).get(null) as MutableMap<*, *>).clear() }
        server.start()
        // What the manifest's FirebaseInitProvider does on a device: Robolectric starts no content provider.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Context>())
    }

    @After
    fun closeApp() {
        controller?.let { runCatching { it.pause().stop().destroy() } }
        // Compose's process-wide AndroidUiDispatcher.Main (paging lists run on it) keeps a "dispatch posted" flag:
        // were its post left in the main looper, which Robolectric clears between tests, it would never run again.
        runCatching { ShadowLooper.idleMainLooper() }
        freshProcess()
    }

    /** Signs in as the seeded user with this phone the way the login screen does (AuthViewModel.login). */
    fun signIn(phone: String) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val vm = AuthViewModel()
        vm.phone.value = phone
        vm.password.value = seededPassword(phone)
        vm.login(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
        await { vm.success.value != null || vm.error.value != null }
        check(vm.success.value == true) { "sign-in of $phone failed: ${vm.error.value}" }
        SPManager.putFirebaseToken(DEVICE_TOKEN)
    }

    /** Starts MainActivity (with the launcher's intent unless one is given) and lets it settle. */
    fun startApp(intent: Intent? = null): MainActivity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent ?: launcher).setup()
        settle()
        return activity
    }

    /** Opens a screen as its callers do: the host's loadScreen through NavigationController. */
    fun open(screen: Screen, args: Bundle? = null) {
        activity.loadScreen(screen, args)
        settle()
    }

    /** The Screen constant of the fragment on top (NavigationController tags fragments with it). */
    fun screenName(): String? {
        idle()
        return activity.navigationController.currentFragmentName
    }

    /**
     * Texts shown in the app's windows (the activity's, then dialogs and popups over it): TextViews and Compose
     * text/editable text, in tree order.
     */
    fun texts(): List<String> {
        idle()
        val out = ArrayList<String>()
        val windows = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.mapNotNull { wm.getRootView(it) } }
        for (root in windows.ifEmpty { listOf(activity.window.decorView) }) collect(root, out)
        return out
    }

    /** Waits (running the main looper and Compose) until the screen shows a text containing [text]. */
    fun awaitText(text: String, timeoutMs: Long = 10_000): Boolean =
        await(timeoutMs) { texts().any { it.contains(text) } }

    /** [awaitText], failing with what the screen shows instead. */
    fun assertShows(text: String, timeoutMs: Long = 10_000) {
        if (!awaitText(text, timeoutMs)) {
            throw AssertionError("'$text' not shown; ${screenName()} shows ${texts()}")
        }
    }

    /**
     * Taps a classic view as a user does: scrolled into view first, then only if it is shown, has a size, lies inside
     * its window and shows a word or an image (itself or a child); the main looper runs after the tap.
     */
    fun tap(view: View) {
        ShadowLooper.idleMainLooper()
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        ShadowLooper.idleMainLooper()
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        val root = view.rootView
        val shown = Rect()
        check(view.isShown) { "$name is not shown" }
        check(view.width > 0 && view.height > 0) { "$name has no size" }
        check(view.getGlobalVisibleRect(shown) && Rect.intersects(shown, Rect(0, 0, root.width, root.height))) { "$name lies outside its window" }
        check(showsSomething(view)) { "$name shows no word and no image" }
        view.performClick()
        idle()
    }

    /** [tap] on the shown view with this id, in the topmost window (a dialog over the activity first) that holds one. */
    fun tap(id: Int) {
        ShadowLooper.idleMainLooper()
        val windows = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.mapNotNull { wm.getRootView(it) } }
        val roots = windows.reversed() + activity.window.decorView
        val view = roots.firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf(View::isShown) }
            ?: roots.firstNotNullOfOrNull { it.findViewById<View>(id) }
        tap(checkNotNull(view) { "no view ${activity.resources.getResourceEntryName(id)} on the screen" })
    }

    private fun showsSomething(view: View): Boolean = view.isShown && when (view) {
        is TextView -> !view.text.isNullOrBlank() || view.compoundDrawables.any { it != null }
        is ImageView -> view.drawable != null
        is ViewGroup -> (0 until view.childCount).any { showsSomething(view.getChildAt(it)) }
        else -> false
    }

    fun idle() {
        ShadowLooper.idleMainLooper()
        compose.waitForIdle()
    }

    fun await(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    /** Lets background loads land: waits until the texts stay the same for half a second (at most [maxMs]). */
    fun settle(maxMs: Long = 5_000) {
        var last: List<String>? = null
        var since = System.currentTimeMillis()
        await(maxMs) {
            val now = texts()
            if (now != last) {
                last = now
                since = System.currentTimeMillis()
            }
            System.currentTimeMillis() - since >= 500
        }
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        else if (view is TextView && !view.text.isNullOrBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.isNotBlank()) out += it.text }
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) out += it.text }
        node.children.forEach { collect(it, out) }
    }

    private fun seededPassword(phone: String): String {
        val seed = javaClass.getResourceAsStream("/stubs/seed.json")!!.use { JsonParser.parseReader(InputStreamReader(it, Charsets.UTF_8)) }
        val account = seed.asJsonObject.getAsJsonArray("users").map { it.asJsonObject }
            .firstOrNull { it["phone"].asString.filter(Char::isDigit) == phone.filter(Char::isDigit) }
        return checkNotNull(account) { "no seeded user with phone $phone" }["password"].asString
    }
}
