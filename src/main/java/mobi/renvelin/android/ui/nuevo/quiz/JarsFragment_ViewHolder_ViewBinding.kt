/*
 * Binds the recyclerView field of JarsFragment.ViewHolder on top of the base ViewHolder binding.
 * Construction looks up the view by id, and unbind clears this field before the base bindings.
 */
package mobi.renvelin.android.ui.nuevo.quiz

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.internal.Utils
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

class `JarsFragment$ViewHolder_ViewBinding`(target: JarsFragment.ViewHolder, source: View) : `MainBaseFragment$ViewHolder_ViewBinding`(target, source) {

    private var target: JarsFragment.ViewHolder? = target

    override fun unbind() {
        // A second unbind throws, because target was already nulled.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.recyclerView = null

        super.unbind()
    }

    init {
        // The optional lookup leaves the field null when the layout lacks this view.
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView::class.java)
    }
}
