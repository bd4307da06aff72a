/*
 * Binds the nine views of VIPInfoFragment.ViewHolder by id when constructed and clears them on
 * unbind. The base binding's constructor runs first, so its views are bound before these, and
 * unbind clears these fields before handing over to the base. The optional lookups leave a field
 * null when the layout has no view with that id, instead of failing.
 */
package mobi.renvelin.android.ui.screens.vip

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.internal.Utils
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

// Butterknife finds this class by name, so it keeps the generated binding name.
class `VIPInfoFragment$ViewHolder_ViewBinding`(target: VIPInfoFragment.ViewHolder, source: View) :
        `MainBaseFragment$ViewHolder_ViewBinding`(target, source) {
    /**
     * The field is nullable so unbind can mark the binding as cleared; init uses the constructor
     * parameter directly.
     */
    private var target: VIPInfoFragment.ViewHolder? = target

    init {
        target.statisticLabel1 = Utils.findOptionalViewAsType(source, R.id.statisticLabel1, "field 'statisticLabel1'", TextView::class.java)
        target.statisticLabel2 = Utils.findOptionalViewAsType(source, R.id.statisticLabel2, "field 'statisticLabel2'", TextView::class.java)
        target.statisticLabel3 = Utils.findOptionalViewAsType(source, R.id.statisticLabel3, "field 'statisticLabel3'", TextView::class.java)
        target.brandsButton = Utils.findOptionalViewAsType(source, R.id.brandsButton, "field 'brandsButton'", TextView::class.java)
        target.statisticButton = Utils.findOptionalViewAsType(source, R.id.statisticButton, "field 'statisticButton'", TextView::class.java)
        target.pointsButton = Utils.findOptionalViewAsType(source, R.id.pointsButton, "field 'pointsButton'", TextView::class.java)
        target.statisticProductsProgressLayout = Utils.findOptionalViewAsType(source, R.id.statisticProductsProgressLayout, "field 'statisticProductsProgressLayout'", LinearLayout::class.java)
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView::class.java)
        target.statisticView = Utils.findOptionalViewAsType(source, R.id.statisticView, "field 'statisticView'", RelativeLayout::class.java)
    }

    override fun unbind() {
        // A second unbind call fails here instead of clearing the fields twice.
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.statisticLabel1 = null
        target.statisticLabel2 = null
        target.statisticLabel3 = null
        target.brandsButton = null
        target.statisticButton = null
        target.pointsButton = null
        target.statisticProductsProgressLayout = null
        target.recyclerView = null
        target.statisticView = null

        // The base binding's fields are cleared last, the reverse of the order in which they were
        // bound.
        super.unbind()
    }
}
