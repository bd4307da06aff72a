/*
 * Shows a clinical quiz as a RecyclerView list. Each entry is either a section header or a
 * question whose options appear as a column of slider views, and entries are told apart by whether
 * header is set. Every slider reports changes back to this adapter. The adapter writes the new
 * selection into the option objects held in items, so reading items afterwards gives the current
 * answers.
 */
package mobi.renvelin.android.ui.screens.clinical.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mobi.renvelin.android.R
import mobi.renvelin.android.model.response.UsageAnalysisOption
import mobi.renvelin.android.model.response.UsageAnalysisParameter
import mobi.renvelin.android.ui.screens.clinical.ClinicalQuizManager
import mobi.renvelin.android.ui.screens.clinical.adapters.view.ClinicalCaseSliderView

/**
 * The same canEdit value is passed to every slider. reload replaces items and leaves canEdit
 * unchanged.
 */
class ClinicalQuizAdapter(private val context: Context, var items: ArrayList<ClinicalQuizManager.ClinicalQuizDisplay>, val canEdit: Boolean): RecyclerView.Adapter<RecyclerView.ViewHolder>(), ClinicalCaseSliderView.ClinicalCaseSliderViewListener {

    /**
     * Returns 0 for headers and 1 for questions. onCreateViewHolder and onBindViewHolder rely on
     * this same header test, so the casts there always match the holder that was created.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].header != null) 0 else 1
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup,viewType: Int ): RecyclerView.ViewHolder {

        if (viewType == 0) {
            val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.cell_clinical_case_quiz_header, viewGroup, false)
            return HeaderViewHolder(itemView)
        }

        val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.cell_clinical_case_quiz_question, viewGroup, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (items[position].header != null) {
            val vh = viewHolder as HeaderViewHolder
            vh.setDetail(items[position].header ?: "")
        } else {
            val vh = viewHolder as ItemViewHolder
            // An entry without a header must carry a parameter, or the !! throws.
            vh.setDetail(items[position].parameter!!, canEdit)
        }
    }

    override fun getItemCount() = items.size

    /**
     * Replaces the whole list and redraws every row, with no per-item change events.
     */
    fun reload(array: ArrayList<ClinicalQuizManager.ClinicalQuizDisplay>) {
        items = array
        notifyDataSetChanged()
    }

    inner class HeaderViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var titleLabel: TextView = view.findViewById(R.id.titleLabel)

        fun setDetail(item: String) {
            titleLabel.text = item
        }
    }

    inner class ItemViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var titleLabel: TextView = view.findViewById(R.id.titleLabel)
        var slidersView: LinearLayout = view.findViewById(R.id.slidersView)

        @SuppressLint("SetTextI18n")
        fun setDetail(item: UsageAnalysisParameter, canEdit: Boolean) {

            // A recycled holder still holds the sliders of its previous question, so they are
            // removed before the new ones are added.
            slidersView.removeAllViews()

            // Only the uk-UA translation is used. If there is none, the text is set to null and
            // the label shows nothing.
            titleLabel.text = item.translations.firstOrNull { t -> t.language == "uk-UA" }?.title

            for (x in item.usageAnalysisOptions.withIndex()) {

                // Each slider gets the option's position within this question.
                val slider = ClinicalCaseSliderView(itemView.context, x.index)
                slider.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                slider.setListener(this@ClinicalQuizAdapter)
                this.slidersView.addView(slider)

                // A spacer margin_16 tall follows every slider, including the last one, so a
                // question with 3 options adds 6 children.
                val p = itemView.context.resources.getDimensionPixelSize(R.dimen.margin_16)
                val view = View(itemView.context)
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, p)
                view.layoutParams = params
                this.slidersView.addView(view)

                slider.setInfo(x.value, canEdit)
            }
        }
    }

    /**
     * Gathers the options of every question in items, not only the one that changed. On each
     * option whose id equals info.id, selected is set to the id argument. The objects are changed
     * in place and no notify call is made.
     */
    override fun didChangeValue(info: UsageAnalysisOption, id: Int) {
        val defaults = ArrayList<UsageAnalysisOption>()
        for (array in items) {
            if (array.parameter != null) {
                defaults.addAll(array.parameter!!.usageAnalysisOptions)
            }
        }

        // Every option with the changed option's id gets the new selection
        for (an in defaults) {
            if (an.id == info.id) {
                an.selected = id
            }
        }
    }
}
