/*
 * Renders a quiz as a jar card: every constructor inflates jar_view into this view, and setQuiz
 * then fills that layout from a QuizItem with a gradient, title, days-left text, jar icon and one
 * JarProgressView per stage. The quiz is stored so that the info button can pass it to onInfo,
 * which the owner sets. setQuiz can be called again because it clears the old stage views first.
 */
package mobi.renvelin.android.ui.screens.today

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.quiz.QuizItem

class JarView : RelativeLayout {
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    /**
     * Set by setQuiz and read when the info button is tapped; it is null until then.
     */
    private var quizItem: QuizItem? = null
    var onInfo: ((QuizItem?) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.jar_view, this)
    }

    fun setQuiz(quiz: QuizItem) {
        this.quizItem = quiz
        // Missing gradient colours fall back to fixed defaults, and Color.parseColor throws on a
        // malformed string.
        val gd = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                Color.parseColor(quiz.test.gradientStart ?: "#C6FFF8"),
                Color.parseColor(quiz.test.gradientEnd ?: "#35F1DC")
            )
        )
        gd.cornerRadius = 0f
        background = gd
        val nameLabel = findViewById<TextView>(R.id.nameLabel)
        nameLabel.text = quiz.test.translations.firstOrNull()?.title
        val daysLeft = quiz.getDaysLeft()
        val daysLabel = findViewById<TextView>(R.id.daysLabel)

        // Picks the plural string: 1 uses days_1, any other value below 4 (including 0 and
        // negatives) uses days_2, and 4 or more uses days_more.
        if (daysLeft == 1) {
            daysLabel.text = context.getString(R.string.days_1, daysLeft)
        } else if (daysLeft < 4) {
            daysLabel.text = context.getString(R.string.days_2, daysLeft)
        } else {
            daysLabel.text = context.getString(R.string.days_more, daysLeft)
        }

        findViewById<ImageView>(R.id.infoView).setOnClickListener {
            onInfo?.invoke(quizItem)
        }

        findViewById<ImageView>(R.id.jarImageView).setImageResource(quiz.jarMainIcon)

        val progressLayout = findViewById<LinearLayout>(R.id.progressLayout)
        // Removes stage views left by an earlier setQuiz so that repeated calls don't stack them.
        progressLayout.removeAllViews()

        val size = quiz.afuJarStages?.size?:0
        if (size>0) {
            var howMuchClosed = 0
            for (i in 0 until size) {
                val totalQuestions = quiz.afuJarStages?.get(i)?.total?:0
                val questoinsInBlock = quiz.afuJarStages?.get(i)?.let {
                    it.questions
                } ?: 0

                // The same global closed count is compared with each stage's total. For example,
                // 30 closed against totals of 20, 50 and 100 gives 100, 60 and 0.
                val totalClosed = quiz.afuJarGlobal?.total ?: 0
                var value: Int
                if (totalClosed >= totalQuestions) {
                    value = 100
                } else {
                    // Only the first unfinished stage shows partial progress
                    value = if (howMuchClosed == 0) {
                        ((totalClosed.toDouble() / totalQuestions) * 100.0).toInt()
                    } else {
                        0
                    }
                    // Counts unfinished stages, so every unfinished stage after the first one gets
                    // 0.
                    howMuchClosed++
                }

                val dfs = DecimalFormatSymbols(Locale.FRENCH)
                val formatter = DecimalFormat("#,###,###", dfs)
                // Zero width with weight 1 gives every stage an equal share of the row.
                val linParam = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                val layout = JarProgressView(context)
                // The final flag is true only for partial progress, from 1 to 99.
                layout.setProgress(
                    value,
                    formatter.format(questoinsInBlock),
                    formatter.format(totalQuestions),
                    i,
                    value > 0 && value < 100
                )
                layout.layoutParams = linParam
                progressLayout.addView(layout)
            }
        }
    }
}
