package mobi.renvelin.android

import mobi.renvelin.android.controls.screencontrols.Screen
import org.junit.Test

/**
 * The README's start command (not a test of a job): starts the stand-ins and the app from its manifest, signs in as
 * the seeded user -Dstart.user=<phone> when given, opens -Dstart.screen=<Screen constant> when given, and prints
 * the screen shown and its texts.
 */
class StartApp : AppTestBase() {

    @Test
    fun start() {
        System.getProperty("start.user")?.takeIf { it.isNotBlank() }?.let { signIn(it) }
        startApp()
        System.getProperty("start.screen")?.takeIf { it.isNotBlank() }?.let { open(Screen.valueOf(it)) }
        settle()
        println("screen: ${screenName()}")
        texts().forEach { println("  $it") }
    }
}
