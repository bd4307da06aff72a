/*
 * Fills a screen with details of the quiz taken from QuizManager.selectedQuiz: its description,
 * answered count, date range, jar image and one progress bar per stage. Everything is populated
 * once in onViewCreated; if no quiz is selected, the views keep their layout state. Each stage's
 * total is compared against the single global total. Stages at or below the global total show as
 * full, the first stage above it shows a partial fill, and all later stages show as empty. The
 * next button returns to an existing QUIZ_ITEM screen, or opens a new one when it cannot go back
 * to one.
 */
package mobi.renvelin.android.ui.nuevo.quiz

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import beta.framework.android.annotations.Container

import butterknife.BindView

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.quiz.QuizItem
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.screens.today.JarProgressView
import mobi.renvelin.android.utils.QuizManager
import mobi.renvelin.android.utils.htmlToStringFilter

@Container(layout = R.layout.fragment_jar_info)
class JarInfoFragment : MainBaseFragment<JarInfoFragment.ViewHolder>() {

    /**
     * A snapshot of QuizManager.selectedQuiz, refreshed at each onViewCreated.
     */
    var quizItem: QuizItem? = null

    /**
     * These fields are filled by JarInfoFragment$ViewHolder_ViewBinding. They are nullable because
     * each lookup is optional and unbind sets them back to null.
     */
    inner class ViewHolder(view: View?) : MainBaseFragment<ViewHolder>.ViewHolder(view) {
        @JvmField @BindView(R.id.titleLabel)
        var titleLabel: TextView? = null

        @JvmField @BindView(R.id.answersLabel)
        var answersLabel: TextView? = null

        @JvmField @BindView(R.id.datesLabel)
        var datesLabel: TextView? = null

        @JvmField @BindView(R.id.jarView)
        var jarView: ImageView? = null

        @JvmField @BindView(R.id.progressLayout)
        var progressLayout: LinearLayout? = null

        @JvmField @BindView(R.id.nextButton)
        var nextButton: AppCompatButton? = null
    }

    override fun onCreateViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        quizItem = QuizManager.selectedQuiz
        quizItem?.let { q ->
            bholder?.titleLabel?.text = q.test.translations.firstOrNull()?.description?.htmlToStringFilter()
            // If afuJarPersonal or its questions is null, the label's text is set to null.
            bholder?.answersLabel?.text = q.afuJarPersonal?.questions?.toString()

            bholder?.nextButton?.setOnClickListener {
                // A new QUIZ_ITEM screen is loaded only when popToScreen returns false.
                if(!popToScreen(Screen.QUIZ_ITEM)) {
                    loadScreen(Screen.QUIZ_ITEM, Bundle.EMPTY)
                }
            }
            bholder?.datesLabel?.text = q.getRangeDates()
            bholder?.jarView?.setImageResource(q.jarMainIcon)
            // Clearing first keeps a repeated onViewCreated from appending a second row of stage
            // views.
            bholder?.progressLayout?.removeAllViews()

            // A null stage list counts as zero stages, so no progress views are added.
            val sc = q.afuJarStages?.size ?: 0
            if (sc > 0) {
                // Only the first stage not yet reached shows partial progress
                var aE = 0
                for (i in 0 until sc) {
                    val total = q.afuJarStages?.get(i)?.total ?: 0
                    val progress = q.afuJarStages?.get(i)?.questions ?: 0
                    // The missing global value counts as 0. A stage whose total is 0 still shows
                    // as full, since 0 >= 0.
                    var gTotal = q.afuJarGlobal?.total ?: 0
                    val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1f
                    )
                    var percentage = 0
                    // Worked example: gTotal 150 with stage totals 100, 200 and 300 gives 100 (150
                    // >= 100), then 75 (the first unreached stage), then 0.
                    if ( gTotal >= total) {
                        percentage = 100
                    } else {
                        if (aE == 0) {
                            // Division is done in doubles and then truncated. For example, 150 /
                            // 200 gives 0.75, which becomes 75.
                            percentage = ((gTotal*1.0 / total*1.0) * 100).toInt()
                        } else {
                            percentage = 0
                        }
                        aE++
                    }
                    // The pattern groups digits in threes using French symbols, so 1234567 is
                    // rendered with a space-style separator between the groups.
                    val symbols = DecimalFormatSymbols(Locale.FRENCH)
                    val df = DecimalFormat("#,###,###", symbols)

                    // The final argument is true only for a strictly partial fill. Width 0 with
                    // weight 1 makes all stages share the row equally.
                    val view = JarProgressView(requireContext())
                    view.setProgress(
                        percentage,
                        df.format(progress), df.format(total), i,
                        percentage > 0 && percentage < 100
                    )
                    view.layoutParams = params

                    bholder?.progressLayout?.addView(view)
                }
            }
        }
    }


}
