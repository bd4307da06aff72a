/*
 * Looks up each view of an AboutQuizFragment.ViewHolder by id in the source view and stores it in
 * the matching field, then clears those fields on unbind. It extends the base binding class, which
 * receives the same target and source first. It also keeps its own reference to the target, so
 * unbind can tell whether it has already run. Every lookup is optional, so an id absent from the
 * layout leaves its field null instead of failing.
 */
package mobi.renvelin.android.ui.nuevo.quiz

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView

import butterknife.internal.Utils

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

class `AboutQuizFragment$ViewHolder_ViewBinding`(
    target: AboutQuizFragment.ViewHolder,
    source: View
) : `MainBaseFragment$ViewHolder_ViewBinding`(target, source) {
    /**
     * Non-null only between construction and the first unbind; its null state is what marks the
     * bindings as cleared.
     */
    private var target: AboutQuizFragment.ViewHolder? = null

    init {
        this.target = target
        // findOptionalViewAsType returns null when the id is not found and checks the view against
        // the given class; the description string names the field in its error message.
        target.titleLabel = Utils.findOptionalViewAsType(
            source,
            R.id.titleLabel,
            "field 'titleLabel'",
            TextView::class.java
        )
        target.questionsLabel = Utils.findOptionalViewAsType(
            source,
            R.id.questionsLabel,
            "field 'questionsLabel'",
            TextView::class.java
        )
        target.answersLabel = Utils.findOptionalViewAsType(
            source,
            R.id.answersLabel,
            "field 'answersLabel'",
            TextView::class.java
        )
        target.expireLabel = Utils.findOptionalViewAsType(
            source,
            R.id.expireLabel,
            "field 'expireLabel'",
            TextView::class.java
        )
        target.nextButton = Utils.findOptionalViewAsType(
            source,
            R.id.nextButton,
            "field 'nextButton'",
            AppCompatButton::class.java
        )
        target.cardView = Utils.findOptionalViewAsType(
            source,
            R.id.cardView,
            "field 'cardView'",
            CardView::class.java
        )
        target.giftQuizLayout = Utils.findOptionalViewAsType(
            source,
            R.id.giftQuizLayout,
            "field 'giftQuizLayout'",
            LinearLayout::class.java
        )
        target.correctLabel = Utils.findOptionalViewAsType(
            source,
            R.id.correctLabel,
            "field 'correctLabel'",
            TextView::class.java
        )
        target.answersIcon = Utils.findOptionalViewAsType(
            source,
            R.id.answersIcon,
            "field 'answersIcon'",
            ImageView::class.java
        )
        target.answersTitle = Utils.findOptionalViewAsType(
            source,
            R.id.answersTitle,
            "field 'answersTitle'",
            TextView::class.java
        )
        target.questionIcon = Utils.findOptionalViewAsType(
            source,
            R.id.questionIcon,
            "field 'questionIcon'",
            ImageView::class.java
        )
        target.questionTitleLabel = Utils.findOptionalViewAsType(
            source,
            R.id.questionTitleLabel,
            "field 'questionTitleLabel'",
            TextView::class.java
        )
        target.relativeLayout = Utils.findOptionalViewAsType(
            source,
            R.id.relativeLayout,
            "field 'relativeLayout'",
            RelativeLayout::class.java
        )
    }

    override fun unbind() {
        // A second call throws IllegalStateException, because the first call already set target to
        // null.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        // Nulling the fields below drops the holder's references to the views, so they are not
        // kept alive through it after unbinding.
        this.target = null
        target.titleLabel = null
        target.questionsLabel = null
        target.answersLabel = null
        target.expireLabel = null
        target.nextButton = null
        target.cardView = null
        target.giftQuizLayout = null
        target.correctLabel = null
        target.answersIcon = null
        target.answersTitle = null
        target.questionIcon = null
        target.questionTitleLabel = null
        target.relativeLayout = null
        // The base binding clears its own fields last, after this class has cleared its own.
        super.unbind()
    }
}
