package mobi.renvelin.android.ui.screens.exchange

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.User
import mobi.renvelin.android.utils.SPManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The amount the withdraw screens send on: steps of 100, from 100 up to the whole hundreds the user holds. */
@RunWith(RobolectricTestRunner::class)
class WithdrawViewControllerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun withdrawBlock(points: Double): Pair<WithdrawViewController, View> {
        SPManager.putUser(Gson().fromJson("{\"id\":101,\"points\":$points}", User::class.java))
        val view = LayoutInflater.from(context).inflate(R.layout.layout_withdraw_points, null)
        return WithdrawViewController(context, view, null) to view
    }

    @Test
    fun amountMovesInHundredsUpToTheWholeHundredsHeld() {
        val (controller, view) = withdrawBlock(1250.0)
        val minus = view.findViewById<View>(R.id.withdraw_minus)
        val plus = view.findViewById<View>(R.id.withdraw_plus)

        assertEquals(100, controller.pointsToWithdraw)
        assertFalse(minus.isEnabled)

        repeat(20) { plus.performClick() }
        assertEquals(1200, controller.pointsToWithdraw)
        assertFalse(plus.isEnabled)

        minus.performClick()
        assertEquals(1100, controller.pointsToWithdraw)
        assertEquals(context.getString(R.string.withdraw_points_value, 1100),
            view.findViewById<TextView>(R.id.withdraw_points_value).text.toString())
    }

    @Test
    fun belowHundredPointsThereIsNothingToMove() {
        val (controller, view) = withdrawBlock(99.0)

        view.findViewById<View>(R.id.withdraw_plus).performClick()
        assertEquals(0, controller.pointsToWithdraw)
        assertFalse(view.findViewById<View>(R.id.withdraw_plus).isEnabled)
    }
}
