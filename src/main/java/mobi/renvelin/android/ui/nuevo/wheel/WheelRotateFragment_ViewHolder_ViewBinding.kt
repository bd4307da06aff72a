/*
 * Binds and unbinds the LuckyWheel field of WheelRotateFragment.ViewHolder, after the base binding
 * handles its own fields.
 */
package mobi.renvelin.android.ui.nuevo.wheel

import android.view.View

import butterknife.internal.Utils

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`
import mobi.renvelin.android.ui.views.luckywheel.LuckyWheel

class `WheelRotateFragment$ViewHolder_ViewBinding`(
        target: WheelRotateFragment.ViewHolder, source: View) : `MainBaseFragment$ViewHolder_ViewBinding`(target, source) {
    private var target: WheelRotateFragment.ViewHolder? = target

    init {
        // Optional lookup, so lw stays null when the view is missing.
        target.lw = Utils.findOptionalViewAsType(
                source, R.id.lwv, "field 'lw'", LuckyWheel::class.java)
    }

    override fun unbind() {
        // A second unbind throws because target was cleared by the first.
        val target = this.target?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.lw = null
        super.unbind()
    }
}
