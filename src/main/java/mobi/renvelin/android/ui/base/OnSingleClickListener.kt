/*
 * Wraps a click block so that taps within 1000 ms of the last accepted tap are ignored; each
 * listener keeps its own timer.
 */
package mobi.renvelin.android.ui.base

import android.os.SystemClock
import android.view.View

class OnSingleClickListener(private val clickBlock: () -> Unit): View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }

        lastClickTime = SystemClock.elapsedRealtime()

        clickBlock()
    }
}
