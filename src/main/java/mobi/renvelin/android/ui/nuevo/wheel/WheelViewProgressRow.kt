/*
 * Shows one wheel sector's quiz progress as a coloured bar, sized by the share of correctly
 * answered questions, plus labels for the answer count and scaled points. Both constructors
 * inflate the row and cache its children in init. setProgress then tallies the sector's results,
 * fills in the labels and colours, and sizes the bar once the row has been laid out.
 */
package mobi.renvelin.android.ui.nuevo.wheel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.quiz.QuizItem
import mobi.renvelin.android.model.entities.wheel.Wheel

class WheelViewProgressRow : FrameLayout {

    private var progressBar: CardView? = null
    private var progressBarCircle: CardView? = null
    private var pointsValueLabel: TextView? = null
    private var answersValueLabel: TextView? = null
    private var progressCircleValueLabel: TextView? = null
    private var constraintLayout: ConstraintLayout? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    /**
     * Inflates the layout into this frame and caches its children. Any view missing from the
     * layout stays null, which the safe calls in setProgress tolerate.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.wheel_view_progress_row, this)

        progressBar = findViewById(R.id.progressBar)
        progressBarCircle = findViewById(R.id.progressCircle)
        progressCircleValueLabel = findViewById(R.id.progressCircleValueLabel)
        pointsValueLabel = findViewById(R.id.pointsValueLabel)
        answersValueLabel = findViewById(R.id.answersValueLabel)
        constraintLayout = findViewById(R.id.constraintLayout)
    }

    fun setProgress(wheel: Wheel, quiz: QuizItem?) {
        var rightAnswers = 0
        var answers = 0

        // Questions belonging to this wheel sector
        val questions = quiz?.testQuestions?.filter { it.wheel_sector_id == wheel.id }

        // answers counts every question with a stored result, while rightAnswers counts only those
        // whose chosen option has isTrue equal to 1.
        questions?.forEach { question ->
                val result = quiz?.quizResults?.find { it.questionId == question.id }
                val right = question.testQuestionAnswers?.find { result != null && it.id == result.answerId }
                if (result != null) {
                    answers += 1
                }
                if (right != null && right.isTrue == 1L) {
                    rightAnswers += 1
                }
            }

        // Both totals are scaled by wheel.id: with 3 sector questions, 2 of them right, and id 5,
        // answered is 10 and all is 15.
        val answered = rightAnswers * wheel.id.toInt()
        val all = (questions?.size ?: 0) * wheel.id.toInt()

        progressBar?.setCardBackgroundColor(Color.parseColor(wheel.color))
        progressBarCircle?.setCardBackgroundColor(Color.parseColor(wheel.color))

        answersValueLabel?.text = answers.toString()
        pointsValueLabel?.text = all.toString()
        progressCircleValueLabel?.text = answered.toString()

        // Posting defers reading the container width to a later pass of the UI thread, after it
        // has normally been laid out. The bar then takes answered over all of that width, so 10 of
        // 15 on a 300 px row gives 200 px.
        constraintLayout?.post {
            val width = ((constraintLayout?.width ?: 0) * (answered.toFloat() / all.toFloat() * 100f / 100f)).toInt()
            val params = progressBar?.layoutParams as ConstraintLayout.LayoutParams
            params.width = width
            progressBar?.layoutParams = params
        }
    }

}
