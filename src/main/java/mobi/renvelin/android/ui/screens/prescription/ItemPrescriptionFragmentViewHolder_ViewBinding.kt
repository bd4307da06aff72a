/*
 * Connects ItemPrescriptionFragment.ViewHolder to its layout: the constructor finds each view by
 * id, stores it in the matching holder field, and wires debounced click listeners on the three
 * clickable views to onChooseLpu, onAssDrugs and onSend. The clicked views are also kept in their
 * own fields so unbind can remove their listeners. unbind clears the holder fields, then the
 * listeners, then runs the base binding's unbind; a second call throws because target is already
 * null.
 */
package mobi.renvelin.android.ui.screens.prescription

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat

import beta.framework.android.ui.views.ButtonWithLoader

import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

// ButterKnife finds this binding by its class name
class `ItemPrescriptionFragment$ViewHolder_ViewBinding`(
    target: ItemPrescriptionFragment.ViewHolder,
    source: View
) : `MainBaseFragment$ViewHolder_ViewBinding`(target, source) {
    /**
     * Nullable so unbind can detect that it has already run.
     */
    private var target: ItemPrescriptionFragment.ViewHolder? = target

    /**
     * This field and the next two hold the views that get click listeners, so unbind can detach
     * them after the holder's fields are cleared.
     */
    private var view7f0a00a5: View? = null

    private var view7f0a046d: View? = null

    private var view7f0a1106: View? = null

    init {

        // Optional lookups leave the field null when the id is absent, while the three clickable
        // views use findRequiredView because a listener must be attached to them.
        target.detals = Utils.findOptionalViewAsType(
            source,
            R.id.detals,
            "field 'detals'",
            AppCompatEditText::class.java
        )
        target.lpuView = Utils.findOptionalViewAsType(
            source,
            R.id.lpu,
            "field 'lpuView'",
            AppCompatTextView::class.java
        )
        // One local view is reused for each clickable id; chooseLpu is stored as a plain View,
        // while addDrugs and sentCase are cast to their field types.
        var view: View = Utils.findRequiredView(source, R.id.chooseLpu, "method 'onChooseLpu'")
        target.chooseLpu = view
        view7f0a046d = view
        // The debouncing listener ignores clicks that come too soon after another.
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(
                p0: View
            ) {
                target.onChooseLpu()
            }
        })
        target.isShowAuth = Utils.findOptionalViewAsType(
            source,
            R.id.isShowAuth,
            "field 'isShowAuth'",
            SwitchCompat::class.java
        )
        view = Utils.findRequiredView(source, R.id.addDrugs, "method 'onAssDrugs'")
        target.addDrugs = Utils.castView(
            view,
            R.id.addDrugs,
            "field 'addDrugs'",
            ViewGroup::class.java
        )
        view7f0a00a5 = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(
                p0: View
            ) {
                target.onAssDrugs()
            }
        })
        target.dragsWrap = Utils.findOptionalViewAsType(
            source,
            R.id.dragsWrap,
            "field 'dragsWrap'",
            LinearLayout::class.java
        )
        view = Utils.findRequiredView(source, R.id.sentCase, "method 'onSend'")
        target.sentCase = Utils.castView(
            view,
            R.id.sentCase,
            "field 'sentCase'",
            ButtonWithLoader::class.java
        )
        view7f0a1106 = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(
                p0: View
            ) {
                target.onSend()
            }
        })
    }

    override fun unbind() {
        // Reading target first turns a repeated unbind into an exception instead of clearing
        // fields again.
        val target = target
            ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.detals = null
        target.lpuView = null
        target.chooseLpu = null
        target.isShowAuth = null
        target.addDrugs = null
        target.dragsWrap = null
        target.sentCase = null

        // The !! holds because the constructor set all three views before any unbind.
        view7f0a046d!!.setOnClickListener(null)
        view7f0a046d = null

        view7f0a00a5!!.setOnClickListener(null)
        view7f0a00a5 = null

        view7f0a1106!!.setOnClickListener(null)
        view7f0a1106 = null

        // The base binding is unbound last, after this class's fields and listeners.
        super.unbind()
    }
}
