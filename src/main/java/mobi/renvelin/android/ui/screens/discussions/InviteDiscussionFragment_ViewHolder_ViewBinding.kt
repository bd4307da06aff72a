/*
 * Fills the view fields of InviteDiscussionFragment.ViewHolder by looking up ids in the source
 * view at construction, and clears them on unbind before the base binding releases its own. Each
 * lookup is optional, so a missing id leaves its field null instead of failing.
 */
package mobi.renvelin.android.ui.screens.discussions

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import butterknife.internal.Utils
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

class `InviteDiscussionFragment$ViewHolder_ViewBinding`(
        target: InviteDiscussionFragment.ViewHolder,
        source: View
) : `MainBaseFragment$ViewHolder_ViewBinding`(target, source) {
    /**
     * Nulled on the first unbind, so a second unbind finds it null and throws.
     */
    private var target: InviteDiscussionFragment.ViewHolder? = target

    override fun unbind() {
        val target = this.target
                ?: throw IllegalStateException(
                        "Bindings already cleared."
                )
        this.target = null
        target.phoneField = null
        target.specializationLayout = null
        target.specializationLabel = null
        target.invitedLayout = null
        target.nextButton = null

        // Base bindings are released last, the reverse of construction, where the base init runs
        // first.
        super.unbind()
    }

    init {
        target.phoneField = Utils.findOptionalViewAsType(source, R.id.phoneField, "field 'phoneField'", EditText::class.java)
        target.specializationLayout = Utils.findOptionalViewAsType(source, R.id.specializationLayout, "field 'specializationLayout'", LinearLayout::class.java)
        target.specializationLabel = Utils.findOptionalViewAsType(source, R.id.specializationLabel, "field 'specializationLabel'", TextView::class.java)
        target.invitedLayout = Utils.findOptionalViewAsType(source, R.id.invitedLayout, "field 'invitedLayout'", LinearLayout::class.java)
        target.nextButton = Utils.findOptionalViewAsType(source, R.id.nextButton, "field 'nextButton'", AppCompatButton::class.java)
    }
}
