/*
 * Fills the three view fields of ClinicalQuizFragment.ViewHolder by id when constructed, and nulls
 * them again on unbind. Each lookup is optional, so a layout without one of the ids leaves that
 * field null instead of failing.
 */
package mobi.renvelin.android.ui.screens.clinical

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import butterknife.internal.Utils
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

class `ClinicalQuizFragment$ViewHolder_ViewBinding`(
    target: ClinicalQuizFragment.ViewHolder,
    source: View,
) : `MainBaseFragment$ViewHolder_ViewBinding`(target, source) {
    /**
     * Kept nullable so that unbind can tell whether the bindings were already cleared.
     */
    private var target: ClinicalQuizFragment.ViewHolder?

    init {
        this.target = target
        target.titleView = Utils.findOptionalViewAsType(
            source, R.id.app_bar_title, "field 'titleView'", TextView::class.java
        )
        target.recyclerView = Utils.findOptionalViewAsType(
            source, R.id.recyclerView, "field 'recyclerView'", RecyclerView::class.java
        )
        target.nextButton = Utils.findOptionalViewAsType(
            source, R.id.nextButton, "field 'nextButton'", AppCompatButton::class.java
        )
    }

    /**
     * A second call throws IllegalStateException, because target is nulled on the first call.
     * Fields are cleared before the parent unbinds its own.
     */
    override fun unbind() {
        val target: ClinicalQuizFragment.ViewHolder =
            target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.titleView = null
        target.recyclerView = null
        target.nextButton = null
        super.unbind()
    }
}
