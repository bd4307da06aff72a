/*
 * Binds the fragment ViewHolder's views. The constructor first lets the base binding fill its own
 * fields, then looks up each view by id in source and assigns it to the matching field, and unbind
 * clears them again. Each lookup is optional, so a view missing from the layout leaves its field
 * null instead of failing.
 */
package mobi.renvelin.android.ui.screens.vip

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import butterknife.internal.Utils

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

class `VIPTradePointsFragment$ViewHolder_ViewBinding` : `MainBaseFragment$ViewHolder_ViewBinding` {
    /**
     * Holds the bound ViewHolder until unbind, and a null value marks the binding as cleared.
     */
    private var target: VIPTradePointsFragment.ViewHolder? = null

    constructor(target: VIPTradePointsFragment.ViewHolder, source: View) : super(target, source) {
        this.target = target

        // The quoted description only appears in the error raised when the view found under that
        // id is not of the requested type.
        target.selectCountLabel = Utils.findOptionalViewAsType(
            source,
            R.id.selectCountLabel,
            "field 'selectCountLabel'",
            TextView::class.java
        )
        target.mapButton = Utils.findOptionalViewAsType(
            source,
            R.id.mapButton,
            "field 'mapButton'",
            TextView::class.java
        )
        target.progressBar = Utils.findOptionalViewAsType(
            source,
            R.id.progressBar,
            "field 'progressBar'",
            ProgressBar::class.java
        )
        target.listButton = Utils.findOptionalViewAsType(
            source,
            R.id.listButton,
            "field 'listButton'",
            TextView::class.java
        )
        target.recyclerView = Utils.findOptionalViewAsType(
            source,
            R.id.recyclerView,
            "field 'recyclerView'",
            RecyclerView::class.java
        )
        target.selectedView = Utils.findOptionalViewAsType(
            source,
            R.id.selectedView,
            "field 'selectedView'",
            LinearLayout::class.java
        )
        target.selectedIndexLabel = Utils.findOptionalViewAsType(
            source,
            R.id.selectedIndexLabel,
            "field 'selectedIndexLabel'",
            TextView::class.java
        )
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
        target.mapLayout = Utils.findOptionalViewAsType(
            source,
            R.id.mapLayout,
            "field 'mapLayout'",
            RelativeLayout::class.java
        )
        target.nextButton = Utils.findOptionalViewAsType(
            source,
            R.id.nextButton,
            "field 'nextButton'",
            AppCompatButton::class.java
        )
    }

    /**
     * Works only once, because a second call fails through error(). Every field of this class is
     * set to null before super.unbind clears the fields owned by the base binding.
     */
    override fun unbind() {
        val target = target ?: error("Bindings already cleared.")

        // Cleared before the fields, so any later unbind call stops at the check above.
        this.target = null

        target.selectCountLabel = null
        target.mapButton = null
        target.progressBar = null
        target.listButton = null
        target.recyclerView = null
        target.selectedView = null
        target.selectedIndexLabel = null
        target.selectedNameLabel = null
        target.selectedAddressLabel = null
        target.mapLayout = null
        target.nextButton = null

        // Runs last so the base class clears the inherited fields after this class's own.
        super.unbind()
    }
}
