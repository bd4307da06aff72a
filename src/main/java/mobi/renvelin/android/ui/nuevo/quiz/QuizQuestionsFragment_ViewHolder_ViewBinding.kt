/*
 * Binds the quiz question screen's views onto a QuizQuestionsFragment.ViewHolder and later clears
 * them. The base binding receives target and source first, then the init block finds each view by
 * id in source and stores it in the matching holder field. A missing id leaves its field null
 * instead of failing. unbind may run only once: it nulls this class's fields on the holder and
 * then lets the base binding clear its own.
 */
package mobi.renvelin.android.ui.nuevo.quiz

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import butterknife.internal.Utils

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

// ButterKnife resolves this binding by the name "<ViewHolder class name>_ViewBinding".
class `QuizQuestionsFragment$ViewHolder_ViewBinding`(
    target: QuizQuestionsFragment.ViewHolder,
    source: View,
) : `MainBaseFragment$ViewHolder_ViewBinding`(target, source) {
    /**
     * Kept nullable so unbind can tell a first call from a repeat, because the first unbind sets
     * it to null.
     */
    private var target: QuizQuestionsFragment.ViewHolder? = target

    /**
     * Runs after the base class constructor, so the base-level bindings already exist. Each
     * lookup's description string names the field in the error raised when a found view cannot be
     * cast to the requested class.
     */
    init {
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
            RecyclerView::class.java)
        target.titleLabel = Utils.findOptionalViewAsType(source, R.id.app_bar_title, "field 'titleLabel'",
            TextView::class.java)
        target.questionLabel = Utils.findOptionalViewAsType(source, R.id.questionLabel, "field 'questionLabel'",
            TextView::class.java)
        target.shortDescLabel = Utils.findOptionalViewAsType(source, R.id.shortDescLabel, "field 'shortDescLabel'",
            TextView::class.java)
        target.waitingLabel = Utils.findOptionalViewAsType(source, R.id.waitingLabel, "field 'waitingLabel'",
            TextView::class.java)
        target.nextButton = Utils.findOptionalViewAsType(source, R.id.nextButton, "field 'nextButton'",
            AppCompatButton::class.java)
        target.imageView = Utils.findOptionalViewAsType(source, R.id.imageView, "field 'imageView'", ImageView::class.java)
        target.cardView = Utils.findOptionalViewAsType(source, R.id.cardView, "field 'cardView'", CardView::class.java)
        target.infoButton = Utils.findOptionalViewAsType(source, R.id.infoButton, "field 'infoButton'", ImageView::class.java)
        target.progressLayout = Utils.findOptionalViewAsType(source, R.id.progressView, "field 'progressLayout'",
            RelativeLayout::class.java)
        target.pointsValueLabel = Utils.findOptionalViewAsType(source, R.id.pointsValueLabel, "field 'pointsValueLabel'",
            TextView::class.java)
        target.videoImage = Utils.findOptionalViewAsType(source, R.id.videoImage, "field 'videoImage'", ImageView::class.java)
        target.videoView = Utils.findOptionalViewAsType(source, R.id.videoView, "field 'videoView'", CardView::class.java)
        target.uploadPhotoLayout = Utils.findOptionalViewAsType(source, R.id.uploadPhotoLayout, "field 'uploadPhotoLayout'",
            LinearLayout::class.java)
        target.uploadPhotoView = Utils.findOptionalViewAsType(source, R.id.uploadPhotoView, "field 'uploadPhotoView'",
            ImageView::class.java)
        // Uses findViewById directly rather than the Utils helper, so a view of the wrong type
        // fails as a plain cast without the field description; an absent id still gives null.
        target.photoSpaceButton = source.findViewById(R.id.photoSpaceButton)
        target.sendPhotoButton = Utils.findOptionalViewAsType(source, R.id.sendPhotoButton, "field 'sendPhotoButton'",
            AppCompatButton::class.java)
        target.buttonsLayout = Utils.findOptionalViewAsType(source, R.id.buttonsLayout, "field 'buttonsLayout'",
            LinearLayout::class.java)
        target.inputTextLayout = Utils.findOptionalViewAsType(source, R.id.inputTextLayout, "field 'inputTextLayout'",
            LinearLayout::class.java)
        target.inputField = Utils.findOptionalViewAsType(source, R.id.inputField, "field 'inputField'", EditText::class.java)
    }

    /**
     * Clears this class's fields before delegating to super.unbind, the reverse of construction
     * order, so the base releases its fields last.
     */
    override fun unbind() {
        // A second call throws here, because the first call already set target to null.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        // Dropping the reference before nulling fields makes any later unbind fail fast instead of
        // clearing the holder again.
        this.target = null
        target.recyclerView = null
        target.titleLabel = null
        target.questionLabel = null
        target.shortDescLabel = null
        target.waitingLabel = null
        target.nextButton = null
        target.imageView = null
        target.cardView = null
        target.infoButton = null
        target.progressLayout = null
        target.pointsValueLabel = null
        target.videoImage = null
        target.videoView = null
        target.uploadPhotoLayout = null
        target.uploadPhotoView = null
        target.photoSpaceButton = null
        target.sendPhotoButton = null
        target.buttonsLayout = null
        target.inputTextLayout = null
        target.inputField = null
        super.unbind()
    }
}
