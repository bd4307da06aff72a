/*
 * Connects the fields of QuizDetailFragment.ViewHolder to the views in the fragment layout, using
 * ButterKnife's Utils lookup by resource id. Each lookup is optional, so a view missing from the
 * layout leaves its field null and does not fail. unbind sets every field back to null and then
 * hands over to the base binding, which clears the base holder's views.
 */
package mobi.renvelin.android.ui.nuevo.quiz

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import butterknife.internal.Utils

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

class `QuizDetailFragment$ViewHolder_ViewBinding`(
    target: QuizDetailFragment.ViewHolder,
    source: View,
) : `MainBaseFragment$ViewHolder_ViewBinding`(target, source) {

    /**
     * This field is nullable so that unbind can tell a first call from a repeated one.
     */
    private var target: QuizDetailFragment.ViewHolder? = target

    init {
        target.recyclerView = Utils.findOptionalViewAsType(
            source,
            R.id.recyclerView,
            "field 'recyclerView'",
            RecyclerView::class.java)
        target.titleLabel = Utils.findOptionalViewAsType(
            source,
            R.id.app_bar_title,
            "field 'titleLabel'",
            TextView::class.java)
        target.infoButton = Utils.findOptionalViewAsType(
            source,
            R.id.infoButton,
            "field 'infoButton'",
            ImageView::class.java)
        target.videoImage = Utils.findOptionalViewAsType(
            source,
            R.id.videoImage,
            "field 'videoImage'",
            ImageView::class.java)
        target.videoView = Utils.findOptionalViewAsType(
            source,
            R.id.videoView,
            "field 'videoView'",
            CardView::class.java)
    }

    override fun unbind() {
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        val target = this.target?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.recyclerView = null
        target.titleLabel = null
        target.infoButton = null
        target.videoImage = null
        target.videoView = null

        // The subclass fields are cleared first; the base class then releases its own bindings.
        super.unbind()
    }
}
