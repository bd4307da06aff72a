/*
 * Fills the single recyclerView field of ClinicalSelectQuizFragment.ViewHolder by id, and nulls it
 * on unbind. The lookup is optional, so a missing id leaves the field null.
 */
package mobi.renvelin.android.ui.screens.clinical

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.internal.Utils
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

class `ClinicalSelectQuizFragment$ViewHolder_ViewBinding`(
    target: ClinicalSelectQuizFragment.ViewHolder,
    source: View
) : `MainBaseFragment$ViewHolder_ViewBinding`(target, source) {
    private var target: ClinicalSelectQuizFragment.ViewHolder?

    init {
        this.target = target
        target.recyclerView = Utils.findOptionalViewAsType(
            source, R.id.recyclerView, "field 'recyclerView'", RecyclerView::class.java
        )
    }

    /**
     * A second call throws IllegalStateException, since target is nulled first. The field is
     * cleared before the parent unbinds.
     */
    override fun unbind() {
        val target: ClinicalSelectQuizFragment.ViewHolder =
            target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.recyclerView = null
        super.unbind()
    }
}
