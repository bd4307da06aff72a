/*
 * Fills BingoWinFragment.ViewHolder's four view fields by looking up their ids under the source
 * view, after the parent binding has run. The lookups are optional, so a missing view leaves its
 * field null. unbind clears these fields and then the parent's bindings. A second unbind throws.
 */
package mobi.renvelin.android.ui.screens.bingo

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import butterknife.internal.Utils

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

class `BingoWinFragment$ViewHolder_ViewBinding`(
    target: BingoWinFragment.ViewHolder,
    source: View
): `MainBaseFragment$ViewHolder_ViewBinding`(target, source) {

    /**
     * Held as nullable so that unbind can mark this binding as cleared and detect a repeated call.
     */
    private var target: BingoWinFragment.ViewHolder? = target




    /**
     * findOptionalViewAsType returns null when the id is absent and casts the found view to the
     * given class.
     */
    init {
            target.resultTitleLabel = Utils.findOptionalViewAsType(source, R.id.resultTitleLabel, "field 'resultTitleLabel'", TextView::class.java)

            target.resultMessageLabel = Utils.findOptionalViewAsType(source, R.id.resultMessageLabel, "field 'resultMessageLabel'", TextView::class.java)

            target.resultCloseButton = Utils.findOptionalViewAsType(source, R.id.resultCloseButton, "field 'resultCloseButton'", AppCompatButton::class.java)
    
            target.closeButton = Utils.findOptionalViewAsType(source, R.id.closeButton, "field 'closeButton'", ImageView::class.java)
    }

    /**
     * Clears this class's fields before delegating, so the parent's unbind runs last.
     */
    override fun unbind() {
            val target = this.target
                ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
            target.resultTitleLabel = null
            target.resultMessageLabel = null
            target.resultCloseButton = null
            target.closeButton = null
        
        super.unbind()
    }

}
