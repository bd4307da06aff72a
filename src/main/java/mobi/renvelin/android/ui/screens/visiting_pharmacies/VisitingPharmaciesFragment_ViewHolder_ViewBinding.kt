/*
 * Binds the view fields of VisitingPharmaciesFragment.ViewHolder by looking up each id in source
 * as an optional view of the expected type, so a missing id leaves that field null. The parent
 * binding is constructed first with the same target and source. unbind clears this class's fields
 * and then calls the parent's unbind; a second call throws IllegalStateException.
 */
package mobi.renvelin.android.ui.screens.visiting_pharmacies

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.internal.Utils

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

class `VisitingPharmaciesFragment$ViewHolder_ViewBinding`(
    target: VisitingPharmaciesFragment.ViewHolder,
    source: View
) : `MainBaseFragment$ViewHolder_ViewBinding`(target, source) {
    /**
     * Kept only so unbind can reach the holder; set to null by unbind to mark the binding as
     * cleared.
     */
    private var target: VisitingPharmaciesFragment.ViewHolder? = null

    init {
        this.target = target
        // Each field's label string appears in the message if the found view has the wrong type.
        target.mapButton = Utils.findOptionalViewAsType(source, R.id.mapButton, "field 'mapButton'", TextView::class.java)
        target.segmentLayout = Utils.findOptionalViewAsType(source, R.id.segmentLayout, "field 'segmentLayout'", LinearLayout::class.java)
        target.appBarTitle = Utils.findOptionalViewAsType(source, R.id.app_bar_title, "field 'appBarTitle'", TextView::class.java)
        target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar::class.java)
        target.listButton = Utils.findOptionalViewAsType(source, R.id.listButton, "field 'listButton'", TextView::class.java)
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView::class.java)
        target.selectedView = Utils.findOptionalViewAsType(source, R.id.selectedView, "field 'selectedView'", LinearLayout::class.java)
        target.selectedNameLabel = Utils.findOptionalViewAsType(source, R.id.selectedNameLabel, "field 'selectedNameLabel'", TextView::class.java)
        target.statusLabel = Utils.findOptionalViewAsType(source, R.id.statusLabel, "field 'statusLabel'", TextView::class.java)
        target.selectedAddressLabel = Utils.findOptionalViewAsType(source, R.id.selectedAddressLabel, "field 'selectedAddressLabel'", TextView::class.java)
        target.mapLayout = Utils.findOptionalViewAsType(source, R.id.mapLayout, "field 'mapLayout'", RelativeLayout::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        // Every field assigned in init is reset here, so the holder keeps no view references after
        // unbinding.
        target.mapButton = null
        target.segmentLayout = null
        target.appBarTitle = null
        target.progressBar = null
        target.listButton = null
        target.recyclerView = null
        target.selectedView = null
        target.selectedNameLabel = null
        target.statusLabel = null
        target.selectedAddressLabel = null
        target.mapLayout = null

        super.unbind()
    }
}
