/*
 * Connects each view field of VisitingPharmacyProductFragment's ViewHolder to the matching view in
 * the inflated layout, and clears those fields again on unbind. The parent binding handles the
 * fields the base holder declares, so this class constructs and unbinds through it. The
 * constructor fills the fields and unbind() empties them, which has to happen once per binding.
 */
package mobi.renvelin.android.ui.screens.visiting_pharmacies

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import butterknife.internal.Utils

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

/**
 * The superclass constructor runs first, so the base holder's views are bound before the ones
 * here.
 */
class `VisitingPharmacyProductFragment$ViewHolder_ViewBinding`(
    target: VisitingPharmacyProductFragment.ViewHolder, source: View)
  : `MainBaseFragment$ViewHolder_ViewBinding`(target, source) {
  /**
   * Kept so that unbind() can reach the holder and can tell whether it has already run.
   */
  private var target: VisitingPharmacyProductFragment.ViewHolder? = null

  init {
    this.target = target

    // Each lookup is optional, so a layout that lacks one of these ids leaves that field null
    // instead of failing.
    target.productNameLabel = Utils.findOptionalViewAsType(source,
        R.id.productNameLabel, "field 'productNameLabel'", TextView::class.java)
    target.selectedNameLabel = Utils.findOptionalViewAsType(source,
        R.id.selectedNameLabel, "field 'selectedNameLabel'", TextView::class.java)
    target.selectedAddressLabel = Utils.findOptionalViewAsType(source,
        R.id.selectedAddressLabel, "field 'selectedAddressLabel'", TextView::class.java)
    target.confirmImageView = Utils.findOptionalViewAsType(source,
        R.id.confirmImageView, "field 'confirmImageView'", ImageView::class.java)
    target.nextButton = Utils.findOptionalViewAsType(source,
        R.id.nextButton, "field 'nextButton'", AppCompatButton::class.java)
    target.retakeButton = Utils.findOptionalViewAsType(source,
        R.id.retakeButton, "field 'retakeButton'", TextView::class.java)
    target.productLayoutLabel = Utils.findOptionalViewAsType(source,
        R.id.productLayoutLabel, "field 'productLayoutLabel'", TextView::class.java)
    target.productLayoutView = Utils.findOptionalViewAsType(source,
        R.id.productLayoutView, "field 'productLayoutView'", LinearLayout::class.java)
    target.priceLayout = Utils.findOptionalViewAsType(source,
        R.id.priceLayout, "field 'priceLayout'", LinearLayout::class.java)
    target.priceField = Utils.findOptionalViewAsType(source,
        R.id.priceField, "field 'priceField'", EditText::class.java)
    target.qtyLabel = Utils.findOptionalViewAsType(source,
        R.id.qtyLabel, "field 'qtyLabel'", TextView::class.java)
  }

  override fun unbind() {
    // A second unbind() call throws, because the holder reference was cleared by the first one.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

    target.productNameLabel = null
    target.selectedNameLabel = null
    target.selectedAddressLabel = null
    target.confirmImageView = null
    target.nextButton = null
    target.retakeButton = null
    target.productLayoutLabel = null
    target.productLayoutView = null
    target.priceLayout = null
    target.priceField = null
    target.qtyLabel = null

    // The parent clears its own fields last, after this subclass has released its views.
    super.unbind()
  }
}
