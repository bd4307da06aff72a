/*
 * Fills ClinicalCaseTypeFragment.ViewHolder's recyclerView field by an optional lookup of
 * R.id.recyclerView under the source view, leaving it null when absent. unbind clears the field
 * and then the parent's bindings. A repeated unbind throws.
 */
package mobi.renvelin.android.ui.screens.clinical

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import butterknife.internal.Utils

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

class `ClinicalCaseTypeFragment$ViewHolder_ViewBinding`(
    target: ClinicalCaseTypeFragment.ViewHolder,
    source: View
): `MainBaseFragment$ViewHolder_ViewBinding`(target, source) {

    /**
     * Nullable so that unbind can mark the binding cleared and reject a second call.
     */
    private var target: ClinicalCaseTypeFragment.ViewHolder? = target




    init {
            target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView::class.java)
    }

    /**
     * The own field is cleared before the parent's unbind runs.
     */
    override fun unbind() {
            val target = this.target
                ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
            target.recyclerView = null
        
        super.unbind()
    }

}
