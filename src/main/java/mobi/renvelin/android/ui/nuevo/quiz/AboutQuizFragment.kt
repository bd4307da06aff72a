/*
 * Shows the quiz stored in QuizManager.selectedQuiz as a title, question and answer counters and a
 * Compose progress circle. onViewCreated writes all of these into the views of the nested
 * ViewHolder through bholder. For a gift quiz, a second pass then shrinks the header, swaps the
 * card for the gift layout and rewrites labels and icons set by the first pass.
 */
package mobi.renvelin.android.ui.nuevo.quiz

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView

import beta.framework.android.annotations.Container

import butterknife.BindView

import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.quiz.QuizItem
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.nuevo.home.ProgressCircle
import mobi.renvelin.android.utils.QuizManager
import mobi.renvelin.android.utils.htmlToStringFilter

@Container(layout = R.layout.fragment_about_quiz)
class AboutQuizFragment : MainBaseFragment<AboutQuizFragment.ViewHolder>() {

    /**
     * Copied from QuizManager in onViewCreated; it stays null when no quiz is selected, and then
     * no view is filled.
     */
    var quizItem: QuizItem? = null

    override fun onCreateViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads shared state, so QuizManager.selectedQuiz must be set before this fragment's view
        // is created; later changes there are not picked up.
        quizItem = QuizManager.selectedQuiz
        if (quizItem != null) {
            // An empty or null translations list gives a null title.
            bholder?.titleLabel?.text =
                    quizItem?.test?.translations?.firstOrNull()?.description?.htmlToStringFilter()
            // Kotlin templates print null for a missing value, so absent counters show as
            // "null/null"; question 4 of 10 shows "4/10".
            bholder?.questionsLabel?.text =
                    "${quizItem?.counters?.currentQuestionNumber}/${quizItem?.counters?.totalQuestionsQuantity}"
            bholder?.answersLabel?.text =
                    "${quizItem?.counters?.correctAnswers}/${quizItem?.counters?.requiredCorrectAnswers}"

            bholder?.nextButton?.setOnClickListener {
                bholder?.onBackClick()
            }

            // The first two arguments are percentages: 3 correct of 5 required gives 3 / 5 * 100 =
            // 60, and a null denominator falls back to 1, so the numerator is used unscaled. The
            // last two pass the raw correct count and question number, 0 when missing.
            view.findViewById<ComposeView>(R.id.my_composable).setContent {
                ProgressCircle(
                        (quizItem?.counters?.correctAnswers?.toFloat() ?: 0f) /
                                (quizItem?.counters?.requiredCorrectAnswers?.toFloat() ?: 1f) * 100.0f,
                        (quizItem?.counters?.currentQuestionNumber?.toFloat() ?: 0f) /
                                (quizItem?.counters?.totalQuestionsQuantity?.toFloat() ?: 1f) * 100.0f,
                        150, 70, 120, 20,
                        R.drawable.ic_question_white_big,
                        R.drawable.ic_answer_white_big,
                        8, 8,
                        R.drawable.green_oval_shadow,
                        R.drawable.orange_oval_shadow,
                        quizItem?.counters?.correctAnswers?.toInt() ?: 0,
                        quizItem?.counters?.currentQuestionNumber?.toInt() ?: 0
                )
            }

            // Runs after the default labels are set, so it overwrites questionsLabel and
            // answersLabel from above.
            if (quizItem?.isGiftQuiz == true) {
                // 100dp converted to pixels
                val px: Int = (100 * resources.displayMetrics.density + 0.5f).toInt()
                // The + 0.5 before truncation rounds to the nearest pixel: at density 2.625, 262.5
                // + 0.5 gives 263, which becomes the header height.
                bholder?.relativeLayout?.layoutParams?.height = px
                bholder?.cardView?.visibility = View.GONE
                bholder?.giftQuizLayout?.visibility = View.VISIBLE

                bholder?.questionTitleLabel?.text = "Доступні для виконання"
                bholder?.questionIcon?.setImageResource(R.drawable.ic_quiz_next_big)
                bholder?.questionsLabel?.text =
                        "${quizItem?.availableQuestions?.size ?: 0}/${quizItem?.counters?.totalQuestionsQuantity}"

                bholder?.answersIcon?.setImageResource(R.drawable.ic_quiz_dislike_big)
                bholder?.answersTitle?.text = "Не зараховані завдання"
                // Missing counts fall back to 0L here, but a missing total still prints null.
                bholder?.answersLabel?.text =
                        "${quizItem?.counters?.outdatedQuestionQuantity ?: 0L}/${quizItem?.counters?.totalQuestionsQuantity}"

                bholder?.correctLabel?.text =
                        "${quizItem?.counters?.correctAnswers ?: 0L}/${quizItem?.counters?.totalQuestionsQuantity}"
            }

        }
    }

    /**
     * All fields are nullable because the binding class fills them on construction and sets them
     * back to null on unbind, so each use goes through ?.
     */
    inner class ViewHolder(view: View) : MainBaseFragment<ViewHolder>.ViewHolder(view) {

        @BindView(R.id.titleLabel)
        var titleLabel: TextView? = null

        @BindView(R.id.questionsLabel)
        var questionsLabel: TextView? = null

        @BindView(R.id.answersLabel)
        var answersLabel: TextView? = null

        @BindView(R.id.expireLabel)
        var expireLabel: TextView? = null

        @BindView(R.id.nextButton)
        var nextButton: AppCompatButton? = null

        @BindView(R.id.cardView)
        var cardView: CardView? = null

        @BindView(R.id.giftQuizLayout)
        var giftQuizLayout: LinearLayout? = null

        @BindView(R.id.correctLabel)
        var correctLabel: TextView? = null

        @BindView(R.id.answersIcon)
        var answersIcon: ImageView? = null

        @BindView(R.id.answersTitle)
        var answersTitle: TextView? = null

        @BindView(R.id.questionIcon)
        var questionIcon: ImageView? = null

        @BindView(R.id.questionTitleLabel)
        var questionTitleLabel: TextView? = null

        @BindView(R.id.relativeLayout)
        var relativeLayout: RelativeLayout? = null
    }

}
