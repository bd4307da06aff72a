/*
 * Looks up each JarInfoFragment.ViewHolder field in the source view by id, and nulls them all
 * again on unbind. Every lookup is optional, so an id missing from the layout leaves its field
 * null. The parent binding handles the fields of the base holder. unbind works once; a second call
 * throws.
 */
package mobi.renvelin.android.ui.nuevo.quiz

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import butterknife.internal.Utils

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

class `JarInfoFragment$ViewHolder_ViewBinding`(
    target: JarInfoFragment.ViewHolder,
    source: View
) : `MainBaseFragment$ViewHolder_ViewBinding`(target, source)  {

    /**
     * Kept nullable so that unbind can tell it has already run.
     */
    private var target: JarInfoFragment.ViewHolder? = target

    /**
     * Each description string is used in the error message if the view found under the id has a
     * different type.
     */
    init {
        target.titleLabel = Utils.findOptionalViewAsType(
            source,
            R.id.titleLabel,
            "field 'titleLabel'",
            TextView::class.java
        )

        target.answersLabel = Utils.findOptionalViewAsType(
            source,
            R.id.answersLabel,
            "field 'answersLabel'",
            TextView::class.java
        )

        target.datesLabel = Utils.findOptionalViewAsType(
            source,
            R.id.datesLabel,
            "field 'datesLabel'",
            TextView::class.java
        )

        target.jarView = Utils.findOptionalViewAsType(
            source,
            R.id.jarView,
            "field 'jarView'",
            ImageView::class.java
        )

        target.progressLayout = Utils.findOptionalViewAsType(
            source,
            R.id.progressLayout,
            "field 'progressLayout'",
            LinearLayout::class.java
        )

        target.nextButton = Utils.findOptionalViewAsType(
            source,
            R.id.nextButton,
            "field 'nextButton'",
            AppCompatButton::class.java
        )
    }

    /**
     * This binding's reference is dropped and the fields are nulled before super.unbind releases
     * the base holder's fields.
     */
    override fun unbind() {
        val target: JarInfoFragment.ViewHolder = this.target ?:
        throw IllegalStateException("Bindings already cleared.")

        this.target = null

        target.titleLabel = null
        target.answersLabel = null
        target.datesLabel = null
        target.jarView = null
        target.progressLayout = null
        target.nextButton = null

        super.unbind()
    }


}
