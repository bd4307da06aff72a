/*
 * Shows quiz answers as cards and styles each row in one of three states: the revealed result, the
 * user's current selection, or neither. A tap on any row reports its position through onAnswer.
 * The caller then either writes selected or calls showCorrect or showWrong, which record
 * resultIndex and isCorrect and rebind just that row. setDetail reads these shared fields on every
 * bind. It first restores the view defaults captured when the holder was created, so a recycled
 * row never keeps another row's result look. reload replaces the whole list and redraws every row.
 */
package mobi.renvelin.android.ui.nuevo.quiz

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.quiz.TestQuestionAnswer

class AnswersAdapter(
    private val context: Context,
    var answers: List<TestQuestionAnswer>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Chooses between correct and wrong styling, and is read only for the row whose position
     * equals resultIndex.
     */
    var isCorrect = false
    var onAnswer : ((position: Int) -> Unit)? = null
    /**
     * Both selected and resultIndex use -1 to mean none, since no adapter position equals -1.
     * Assigning selected directly notifies nothing, so the row changes only at its next bind.
     */
    var selected = -1
    var resultIndex = -1


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.cell_quiz_answer, viewGroup, false)
        return AnswerViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The listener is reattached on each bind so that it captures the position this holder
        // currently shows.
        viewHolder.itemView.setOnClickListener {
            onAnswer?.invoke(position)
        }
        (viewHolder as AnswerViewHolder).setDetail(position)
    }

    override fun getItemCount(): Int = answers.size

    fun reload(array: List<TestQuestionAnswer>) {
        this.answers = array
        notifyDataSetChanged()
    }

    /**
     * Only the row at index is rebound. A row marked by an earlier resultIndex changes back only
     * when it is next bound.
     */
    fun showCorrect(index:Int) {
        this.resultIndex = index
        this.isCorrect = true
        notifyItemChanged(index)
    }

    /**
     * Same as showCorrect, except the row at index gets the wrong-answer styling.
     */
    fun showWrong(index:Int) {
        this.resultIndex = index
        this.isCorrect = false
        notifyItemChanged(index)
    }

    inner class AnswerViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        var textLabel: TextView = v.findViewById(R.id.textLabel)
        var iconView: ImageView = v.findViewById(R.id.iconView)
        var cardView: CardView = v.findViewById(R.id.cardView)
        var resultImageView: ImageView = v.findViewById(R.id.resultImageView)
        /**
         * These defaults are read once from the freshly inflated layout, before any styling, so
         * setDetail can undo the result state when this holder is reused for another position.
         */
        private val defaultResultVisibility = resultImageView.visibility
        private val defaultTextColors = textLabel.textColors
        private val defaultMarginEnd = (textLabel.layoutParams as LinearLayout.LayoutParams).marginEnd

        fun setDetail(position: Int) {
            val answer = answers[position]
            // Shows the first translation's title; first() throws NoSuchElementException if an
            // answer has no translations.
            textLabel.text = answer.translations.first().title
            // Card background and icon need no reset here, because every branch below sets both of
            // them.
            resultImageView.visibility = defaultResultVisibility
            textLabel.setTextColor(defaultTextColors)
            val defaultParams = textLabel.layoutParams as LinearLayout.LayoutParams
            defaultParams.setMarginEnd(defaultMarginEnd)
            textLabel.layoutParams = defaultParams
            // The result takes precedence over the selection. For example, with selected = 2,
            // calling showWrong(2) gives row 2 the wrongAnswer background, not mintLight.
            if (position == resultIndex) {
                resultImageView.visibility = View.VISIBLE
                var params = textLabel.layoutParams as LinearLayout.LayoutParams
                // Layout margins are in pixels, so this is 30 px of end margin beside the
                // now-visible result image.
                params.setMarginEnd(30)
                textLabel.layoutParams = params
                if (isCorrect) {
                    textLabel.setTextColor(ContextCompat.getColor(context, R.color.white))
                    cardView.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.mint
                        )
                    )
                    iconView.setImageResource(R.drawable.ic_correct_answer_checked)

                    resultImageView.setImageResource(R.drawable.ic_answer_correct)
                } else {
                    textLabel.setTextColor(ContextCompat.getColor(context, R.color.white))
                    cardView.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.wrongAnswer
                        )
                    )
                    iconView.setImageResource(R.drawable.ic_wrong_answer_checked)

                    resultImageView.setImageResource(R.drawable.ic_answer_wrong)

                }
            } else if (position == selected) {
                // A selected row that has no result yet keeps the default text colour restored
                // above.
                cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.mintLight
                    )
                )
                iconView.setImageResource(R.drawable.ic_answer_check)
            } else {
                cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.answerBg
                    )
                )
                iconView.setImageResource(R.drawable.ic_answer_uncheck)
            }
        }
    }


}
