/*
 * Lists clinical quizzes and reports the one the user taps. Each row shows the quiz title and its
 * product's name, both taken from the uk-UA translations.
 */
package mobi.renvelin.android.ui.screens.clinical.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mobi.renvelin.android.R
import mobi.renvelin.android.model.response.ClinicalQuiz

class ClinicalQuizSelectAdapter(private val context: Context, var items: ArrayList<ClinicalQuiz>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by the caller. While it is null, taps on rows do nothing.
     */
    var onSelectQuiz: ((item: ClinicalQuiz) -> Unit)? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup,viewType: Int ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.cell_clinical_case_select_quiz, viewGroup, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val vh = viewHolder as ItemViewHolder
        vh.setDetail(items[position])

        // The click listener is replaced on every bind, so a recycled row reports the quiz at the
        // position it was last bound to.
        viewHolder.itemView.setOnClickListener {
            onSelectQuiz?.invoke(items[position])
        }
    }

    override fun getItemCount() = items.size

    inner class ItemViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var titleLabel: TextView = view.findViewById(R.id.titleLabel)
        var detailLabel: TextView = view.findViewById(R.id.detailLabel)

        @SuppressLint("SetTextI18n")
        fun setDetail(item: ClinicalQuiz) {

            // If a uk-UA translation is missing, the matching label is set to null and shows
            // nothing.
            titleLabel.text = item.translations.firstOrNull { t -> t.language == "uk-UA" }?.title
            detailLabel.text = item.product.translations.firstOrNull { t -> t.language == "uk-UA" }?.name
        }
    }
}
