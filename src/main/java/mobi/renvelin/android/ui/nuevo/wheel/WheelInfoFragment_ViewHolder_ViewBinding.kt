/*
 * Fills WheelInfoFragment.ViewHolder's four view fields by id through ButterKnife's Utils once the
 * base binding has run; every lookup is optional, so a missing id leaves its field null. unbind
 * nulls those fields and then calls the base unbind.
 */
package mobi.renvelin.android.ui.nuevo.wheel

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.internal.Utils

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

class `WheelInfoFragment$ViewHolder_ViewBinding`(target: WheelInfoFragment.ViewHolder, source: View) : `MainBaseFragment$ViewHolder_ViewBinding`(target, source) {
    private var target: WheelInfoFragment.ViewHolder? = target

    init {
        target.titleLabel = Utils.findOptionalViewAsType(source, R.id.titleLabel, "field 'titleLabel'", TextView::class.java)
        target.questionsLabel = Utils.findOptionalViewAsType(source, R.id.questionsLabel, "field 'questionsLabel'", TextView::class.java)
        target.pointsValueLabel = Utils.findOptionalViewAsType(source, R.id.pointsValueLabel, "field 'pointsValueLabel'", TextView::class.java)
        target.rowsLayout = Utils.findOptionalViewAsType(source, R.id.rowsLayout, "field 'rowsLayout'", LinearLayout::class.java)
    }

    override fun unbind() {
        // Clearing target first makes any later unbind throw rather than run twice.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.titleLabel = null
        target.questionsLabel = null
        target.pointsValueLabel = null
        target.rowsLayout = null

        super.unbind()
    }
}
