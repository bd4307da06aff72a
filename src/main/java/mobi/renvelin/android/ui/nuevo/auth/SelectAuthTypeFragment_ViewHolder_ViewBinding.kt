/*
 * Binds the three nullable view fields of SelectAuthTypeFragment.ViewHolder to their ids in the
 * inflated layout, and nulls them again on unbind. The parent binding handles the base holder's
 * own fields in both steps.
 */
package mobi.renvelin.android.ui.nuevo.auth

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import butterknife.internal.Utils
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

class `SelectAuthTypeFragment$ViewHolder_ViewBinding`(
    target: SelectAuthTypeFragment.ViewHolder,
    source: View
) : `MainBaseFragment$ViewHolder_ViewBinding`(
    target, source
) {
    private var target: SelectAuthTypeFragment.ViewHolder? = null

    init {
        this.target = target
        // Optional lookups leave a field null when its id is absent, which the nullable fields and
        // the safe calls in the fragment allow.
        target.backButton = Utils.findOptionalViewAsType(
            source, R.id.backButton,
            "field 'backButton'", AppCompatButton::class.java
        )
        target.docButton = Utils.findOptionalViewAsType(
            source, R.id.docButton,
            "field 'docButton'", CardView::class.java
        )
        target.farmButton = Utils.findOptionalViewAsType(
            source, R.id.farmButton,
            "field 'farmButton'", CardView::class.java
        )
    }

    override fun unbind() {
        val target: SelectAuthTypeFragment.ViewHolder = this.target
            ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.backButton = null
        target.docButton = null
        target.farmButton = null
        // The parent's bindings are cleared only after this class's own fields.
        super.unbind()
    }
}
