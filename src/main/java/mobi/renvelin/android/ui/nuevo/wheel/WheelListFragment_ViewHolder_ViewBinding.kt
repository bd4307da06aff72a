/*
 * Binds the fragment ViewHolder's recyclerView at construction and clears it on unbind before the
 * parent binding unbinds. A second unbind throws.
 */
package mobi.renvelin.android.ui.nuevo.wheel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.internal.Utils
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

class `WheelListFragment$ViewHolder_ViewBinding`(target: WheelListFragment.ViewHolder, source: View?) :
    `MainBaseFragment$ViewHolder_ViewBinding`(target, source) {
    private var target: WheelListFragment.ViewHolder?

    init {
        this.target = target
        // The optional lookup leaves the field null instead of throwing when the layout has no
        // such view.
        target.recyclerView = Utils.findOptionalViewAsType(
            source,
            R.id.recyclerView, "field 'recyclerView'", RecyclerView::class.java
        )
    }

    override fun unbind() {
        // target is set to null before the field is cleared, so any later unbind call hits this
        // exception.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.recyclerView = null
        super.unbind()
    }
}
