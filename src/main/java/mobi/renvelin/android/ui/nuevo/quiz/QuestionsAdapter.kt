/*
 * Lists quiz questions, each with a status icon, and reports row taps by position through
 * onQuestion. Each bind looks up the recorded answer for that question in quizResults. It then
 * picks the like, dislike, unknown or next icon from the answer text, the chosen option's isTrue
 * flag, whether the row is the current question, or whether it appears in available. The reload
 * method swaps the question list and redraws every row.
 */
package mobi.renvelin.android.ui.nuevo.quiz

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.quiz.TAnswer
import mobi.renvelin.android.model.entities.quiz.TQuestion

class QuestionsAdapter(private val context: Context, var quizResults: List<TAnswer>, private val currentQuestion: TQuestion?, var questions: List<TQuestion>, var available: List<TQuestion>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onQuestion: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.cell_quiz_question, viewGroup, false)

        return QuestionViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // The listener passes the position this row had when it was bound, which is an index into
        // questions.
        viewHolder.itemView.setOnClickListener {
            onQuestion?.invoke(position)
        }

        (viewHolder as QuestionViewHolder).setDetail(position, currentQuestion, available)
    }

    inner class QuestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var commentLabel: TextView = view.findViewById(R.id.textLabel)
        var iconView: ImageView = view.findViewById(R.id.iconView)

        fun setDetail(position: Int, currentQuestion: TQuestion?, available: List<TQuestion>?) {

            val question = questions[position]

            // Only the first answer whose questionId matches is used, and any duplicates are
            // ignored.
            val answer = quizResults.firstOrNull { it.questionId == question.id }

            if (answer != null) {

                val selectedAnswer = question.testQuestionAnswers?.firstOrNull { it.id == answer.answerId }

                val answerText = answer.answerText

                // Free text wins over a chosen option. Any non-empty text shows like and an empty
                // string shows dislike, whatever the option's isTrue says.
                if (answerText != null) {

                    if (answerText.isNotEmpty()) {
                        iconView.setImageResource(R.drawable.ic_like)
                    } else {
                        iconView.setImageResource(R.drawable.ic_dislike)
                    }
                } else if (selectedAnswer != null) {

                    // Only isTrue equal to 1 shows like. Any other value, including 0, shows
                    // dislike.
                    if (selectedAnswer.isTrue == 1L) {
                        iconView.setImageResource(R.drawable.ic_like)
                    } else {
                        iconView.setImageResource(R.drawable.ic_dislike)
                    }
                } else {

                    // An answer exists but has neither text nor a matching option. It shows
                    // dislike when an available list is given and unknown when available is null.
                    if (available != null) {
                        iconView.setImageResource(R.drawable.ic_dislike)
                    } else {
                        iconView.setImageResource(R.drawable.ic_unkwnow)
                    }
                }

            } else if (currentQuestion != null && currentQuestion.id == question.id) {

                // The question is unanswered and is the one currently being asked.
                iconView.setImageResource(R.drawable.ic_unkwnow)
            } else {

                // Other unanswered questions show the next icon if they are in available.
                // Otherwise the image is cleared, so a recycled row does not keep an old icon.
                val next = available?.firstOrNull { it.id == question.id }

                if (next != null) {
                    iconView.setImageResource(R.drawable.ic_quiz_next_medium)
                } else {
                    iconView.setImageDrawable(null)
                }
            }

            // Uses the title of the first translation. first() throws if translations is an empty
            // list.
            commentLabel.text = question.translations?.first()?.title
        }
    }

    override fun getItemCount() = questions.size

    fun reload(array: List<TQuestion>) {
        questions = array
        // Every row is rebound, since no change ranges are computed.
        notifyDataSetChanged()
    }
}
