/*
 * Looks up the five views of the manual work-place form by id in the source view and assigns them
 * to the fragment's view holder, after the base binding has run; unbind sets them back to null.
 * Each lookup is optional, so a missing id leaves its field null instead of throwing.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import butterknife.internal.Utils
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

class `SelectWorkManualFragment$ViewHolder_ViewBinding`(
        target: SelectWorkManualFragment.ViewHolder,
        source: View
) : `MainBaseFragment$ViewHolder_ViewBinding`(target, source) {
    /**
     * Kept nullable so that unbind can mark the binding as cleared.
     */
    private var target: SelectWorkManualFragment.ViewHolder? = target

    init {
        target.nextButton = Utils.findOptionalViewAsType(source, R.id.nextButton, "field 'nextButton'", AppCompatButton::class.java)
        target.nameField = Utils.findOptionalViewAsType(source, R.id.nameField, "field 'nameField'", AppCompatEditText::class.java)
        target.cityField = Utils.findOptionalViewAsType(source, R.id.cityField, "field 'cityField'", AppCompatEditText::class.java)
        target.streetField = Utils.findOptionalViewAsType(source, R.id.streetField, "field 'streetField'", AppCompatEditText::class.java)
        target.buildingField = Utils.findOptionalViewAsType(source, R.id.buildingField, "field 'buildingField'", AppCompatEditText::class.java)
    }

    override fun unbind() {
        // A second unbind finds target already null and throws, so unbind can only succeed once.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.nextButton = null
        target.nameField = null
        target.cityField = null
        target.streetField = null
        target.buildingField = null

        super.unbind()
    }
}
