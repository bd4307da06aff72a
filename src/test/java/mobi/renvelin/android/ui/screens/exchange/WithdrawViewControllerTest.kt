/*
 * Checks the withdraw screen's amount and its plus and minus buttons for a signed-in user. The
 * stored points are set before the screen opens, and the test taps the buttons and reads the
 * amount text. It also checks which button is disabled at each end of the range.
 */
package mobi.renvelin.android.ui.screens.exchange

import android.view.View
import android.widget.TextView
import mobi.renvelin.android.AppTestBase
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.utils.SPManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The amount the withdraw screens send on: steps of 100, from 100 up to the whole hundreds the user holds. */
class WithdrawViewControllerTest : AppTestBase() {

    /** FISHKA_WITHDRAW for a user holding [points]. */
    private fun withdrawScreen(points: Double) {
        signIn(DOCTOR)
        startApp()
        // The points are written into the stored user after startApp but before open, so the
        // screen reads 1250 or 99.
        SPManager.putUser(SPManager.getUser().apply { this.points = points })
        open(Screen.FISHKA_WITHDRAW, Screen.FISHKA_WITHDRAW.createBundleArgs("4820000011112222"))
    }

    private fun amount() = activity.findViewById<TextView>(R.id.withdraw_points_value).text.toString()

    @Test
    fun amountMovesInHundredsUpToTheWholeHundredsHeld() {
        withdrawScreen(1250.0)

        assertEquals(activity.getString(R.string.withdraw_points_value, 100), amount())
        assertFalse(activity.findViewById<View>(R.id.withdraw_minus).isEnabled)

        // Twelve taps from 100 would pass 1200, which is all the whole hundreds in 1250, so the
        // amount stops at 1200 and plus turns off.
        repeat(12) { tap(R.id.withdraw_plus) }
        assertEquals(activity.getString(R.string.withdraw_points_value, 1200), amount())
        assertFalse(activity.findViewById<View>(R.id.withdraw_plus).isEnabled)

        tap(R.id.withdraw_minus)
        assertEquals(activity.getString(R.string.withdraw_points_value, 1100), amount())
    }

    @Test
    fun belowHundredPointsThereIsNothingToMove() {
        withdrawScreen(99.0)

        tap(R.id.withdraw_plus)
        // 99 points hold no whole hundred, so even after a plus tap the amount stays 0.
        assertEquals(activity.getString(R.string.withdraw_points_value, 0), amount())
        assertFalse(activity.findViewById<View>(R.id.withdraw_plus).isEnabled)
    }
}
