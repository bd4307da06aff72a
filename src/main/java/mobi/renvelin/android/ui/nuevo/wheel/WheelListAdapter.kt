/*
 * Shows a list of quiz items, one row each, with a name, an answered/total count, the current
 * points and a circular progress drawn with Compose. onCreateViewHolder inflates a row, and
 * onBindViewHolder passes the item at that position to the holder's setDetail, which fills the
 * labels and sets the Compose content. A tap reports the row position through onWheel, which the
 * owner must assign; while it is null, taps do nothing.
 */
package mobi.renvelin.android.ui.nuevo.wheel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.quiz.QuizItem
import mobi.renvelin.android.ui.nuevo.home.OneProgressListCircle
import mobi.renvelin.android.utils.htmlToStringFilter

class WheelListAdapter(private val context: Context, public var items: ArrayList<QuizItem>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the adapter position of the tapped row, so it indexes the same list as items.
     */
    var onWheel: ((position: Int) -> Unit)? = null


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WheelItemViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.cell_wheel_list_item, viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The listener is set again on every bind, so a recycled row reports the position it was
        // last bound to.
        viewHolder.itemView.setOnClickListener {
            onWheel?.invoke(position)
        }

        var detailItem = items[position]
        (viewHolder as WheelItemViewHolder).setDetail(detailItem)
    }

    override fun getItemCount(): Int {
        return this.items.count()
    }

    inner class WheelItemViewHolder(val view: View): RecyclerView.ViewHolder(view) {

        private val nameLabel: TextView = view.findViewById(R.id.nameLabel)
        private val questionsLabel: TextView = view.findViewById(R.id.questionsLabel)
        private val pointsValueLabel: TextView = view.findViewById(R.id.pointsValueLabel)

            /**
             * A null item still binds: the count label shows "null/null", the points label shows
             * "null" and the progress circle gets 0 as its number.
             */
            fun setDetail(item: QuizItem?) {

                    // The name comes only from the first translation's description, with HTML
                    // filtered out; with no translations the label text is null.
                    nameLabel.text = item?.test?.translations?.firstOrNull()?.description?.htmlToStringFilter()

                    questionsLabel.text = "${item?.counters?.currentQuestionNumber}/${item?.counters?.totalQuestionsQuantity}"
                    pointsValueLabel.text = item?.getCurrentPoints().toString()

                // Share of answered questions, in percent
                val overallProgress = ((item?.counters?.currentQuestionNumber?.toFloat() ?: 0f) / (item?.counters?.totalQuestionsQuantity?.toFloat() ?: 0f)) * 100

                    // setContent runs on every bind and replaces the recycled row's composition.
                    // For example, 3 of 12 questions gives 3/12 × 100 = 25.0 percent and 3 as the
                    // number.
                    view.findViewById<ComposeView>(R.id.my_composable).setContent {
                        OneProgressListCircle(overallProgress.toFloat(), item?.counters?.currentQuestionNumber?.toInt() ?: 0)

                    }
            }

    }
}
