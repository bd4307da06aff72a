/*
 * Binds the confirm-photo holder's fields to views by id when constructed, and nulls them again in
 * unbind. The base holder binding handles its own fields. Each lookup is optional, so a layout
 * without one of these ids leaves that field null instead of failing.
 */
package mobi.renvelin.android.ui.screens.visiting_pharmacies

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import butterknife.internal.Utils

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

class `VisitingPharmacyConfirmPhoto$ViewHolder_ViewBinding`(target: VisitingPharmacyConfirmPhoto.ViewHolder, source: View) : `MainBaseFragment$ViewHolder_ViewBinding`(target, source) {

    private var target: VisitingPharmacyConfirmPhoto.ViewHolder? = target

    init {
        target.selectedNameLabel = Utils.findOptionalViewAsType(source, R.id.selectedNameLabel, "field 'selectedNameLabel'", TextView::class.java)
        target.selectedAddressLabel = Utils.findOptionalViewAsType(source, R.id.selectedAddressLabel, "field 'selectedAddressLabel'", TextView::class.java)
        target.confirmImageView = Utils.findOptionalViewAsType(source, R.id.confirmImageView, "field 'confirmImageView'", ImageView::class.java)
        target.nextButton = Utils.findOptionalViewAsType(source, R.id.nextButton, "field 'nextButton'", AppCompatButton::class.java)
        target.retakeButton = Utils.findOptionalViewAsType(source, R.id.retakeButton, "field 'retakeButton'", TextView::class.java)
    }

    override fun unbind() {
        // A second unbind call throws, because target is set to null on the first call.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null

        target.selectedNameLabel = null
        target.selectedAddressLabel = null
        target.confirmImageView = null
        target.nextButton = null
        target.retakeButton = null

        // The base binding's fields are cleared last, after this class's own fields.
        super.unbind()
    }
}
