/*
 * Attaches DiscussionInfoFragment.ViewHolder's fields to views under source and detaches them
 * again. The parent binding is constructed first; then the init block looks up each id and casts
 * it to the field's type. unbind nulls the same fields and then hands off to the parent's unbind.
 * The target reference is the only state, and it records whether unbinding has already happened.
 */
package mobi.renvelin.android.ui.screens.discussions

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.RecyclerView

import butterknife.internal.Utils

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

class `DiscussionInfoFragment$ViewHolder_ViewBinding`(
    target: DiscussionInfoFragment.ViewHolder,
    source: View
) : `MainBaseFragment$ViewHolder_ViewBinding`(target, source) {
    /**
     * Kept apart from the constructor parameter so unbind can clear it; null means unbind has
     * already run.
     */
    private var target: DiscussionInfoFragment.ViewHolder? = target

    /**
     * findOptionalViewAsType leaves a field null when its id is not under source, but throws when
     * the view exists with a different class. The order of lookups does not matter, since each
     * sets one field.
     */
    init {
        target.invitesCountLabel = Utils.findOptionalViewAsType(
            source,
            R.id.invitesCountLabel,
            "field 'invitesCountLabel'",
            TextView::class.java
        )
        target.doneCountLabel = Utils.findOptionalViewAsType(
            source,
            R.id.doneCountLabel,
            "field 'doneCountLabel'",
            TextView::class.java
        )
        target.maxLabel = Utils.findOptionalViewAsType(
            source,
            R.id.maxLabel,
            "field 'maxLabel'",
            TextView::class.java
        )
        // The progressBar field is fed from the progressSlider id.
        target.progressBar = Utils.findOptionalViewAsType(
            source,
            R.id.progressSlider,
            "field 'progressBar'",
            AppCompatSeekBar::class.java
        )
        target.inviteButton = Utils.findOptionalViewAsType(
            source,
            R.id.inviteButton,
            "field 'inviteButton'",
            ImageView::class.java
        )
        target.recyclerView = Utils.findOptionalViewAsType(
            source,
            R.id.recyclerView,
            "field 'recyclerView'",
            RecyclerView::class.java
        )
        target.emptyLabel = Utils.findOptionalViewAsType(
            source,
            R.id.emptyLabel,
            "field 'emptyLabel'",
            TextView::class.java
        )
        target.relativeLayout = Utils.findOptionalViewAsType(
            source,
            R.id.relativeLayout,
            "field 'relativeLayout'",
            RelativeLayout::class.java
        )
        target.thumbProgressView = Utils.findOptionalViewAsType(
            source,
            R.id.thumbProgressView,
            "field 'thumbProgressView'",
            RelativeLayout::class.java
        )
        target.thumbPointsLabel = Utils.findOptionalViewAsType(
            source,
            R.id.thumbPointsLabel,
            "field 'thumbPointsLabel'",
            TextView::class.java
        )
        target.infoButton = Utils.findOptionalViewAsType(
            source,
            R.id.infoButton,
            "field 'infoButton'",
            ImageView::class.java
        )
    }

    override fun unbind() {
        // A second call throws IllegalStateException with this message, because target is cleared
        // right after the first check.
        val target = this.target ?: error("Bindings already cleared.")
        this.target = null
        
        // Drops the holder's references to all eleven views before the parent unbind runs.
        target.invitesCountLabel = null
        target.doneCountLabel = null
        target.maxLabel = null
        target.progressBar = null
        target.inviteButton = null
        target.recyclerView = null
        target.emptyLabel = null
        target.relativeLayout = null
        target.thumbProgressView = null
        target.thumbPointsLabel = null
        target.infoButton = null
        super.unbind()
    }
}
