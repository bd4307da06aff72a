/*
 * Binds the fragment holder's four view fields by id from the source view, after the base holder
 * binding has run, and clears them on unbind. Each lookup is optional, so an id missing from the
 * layout leaves its field null, which the fragment's safe calls tolerate.
 */
package mobi.renvelin.android.ui.screens.visiting_pharmacies

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import butterknife.internal.Utils

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

// ButterKnife finds this binding by the holder's binary class name, so the name keeps the '$'.
class `VisitingPharmacyProductsFragment$ViewHolder_ViewBinding` constructor(
    target: VisitingPharmacyProductsFragment.ViewHolder,
    source: View
) : `MainBaseFragment$ViewHolder_ViewBinding`(target, source) {
    /**
     * Holds the holder so unbind can reach its fields; null marks that the bindings were already
     * cleared.
     */
    private var target: VisitingPharmacyProductsFragment.ViewHolder? = null

    init {
        this.target = target
        target.selectedNameLabel = Utils.findOptionalViewAsType(
            source,
            R.id.selectedNameLabel,
            "field 'selectedNameLabel'",
            TextView::class.java
        )
        target.selectedAddressLabel = Utils.findOptionalViewAsType(
            source,
            R.id.selectedAddressLabel,
            "field 'selectedAddressLabel'",
            TextView::class.java
        )
        target.recyclerView = Utils.findOptionalViewAsType(
            source,
            R.id.recyclerView,
            "field 'recyclerView'",
            RecyclerView::class.java
        )
        target.nextButton = Utils.findOptionalViewAsType(
            source,
            R.id.nextButton,
            "field 'nextButton'",
            AppCompatButton::class.java
        )
    }

    override fun unbind() {
        // A second unbind throws instead of clearing again.
        val target = this.target
            ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.selectedNameLabel = null
        target.selectedAddressLabel = null
        target.recyclerView = null
        target.nextButton = null
        // The base binding is released after this class's own fields are cleared.
        super.unbind()
    }
}
