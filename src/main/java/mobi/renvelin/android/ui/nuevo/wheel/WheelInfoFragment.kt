/*
 * Shows details of QuizManager.selectedQuiz: its title, answered and total question counts, a
 * progress circle and points, then one WheelViewProgressRow per wheel from WheelManager. The quiz
 * is captured once in quizItem during onViewCreated. The header views are filled only when that
 * quiz is non-null, while setProgress always runs and passes the possibly null quiz to each row.
 */
package mobi.renvelin.android.ui.nuevo.wheel

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView

import beta.framework.android.annotations.Container

import butterknife.BindView

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.nuevo.home.OneProgressCircle
import mobi.renvelin.android.utils.QuizManager
import mobi.renvelin.android.utils.WheelManager
import mobi.renvelin.android.utils.htmlToStringFilter
import mobi.renvelin.android.model.entities.quiz.QuizItem

@Container(layout = R.layout.fragment_wheel_info)
class  WheelInfoFragment: MainBaseFragment<WheelInfoFragment.ViewHolder>() {
   inner class ViewHolder(view: View): MainBaseFragment<WheelInfoFragment.ViewHolder>.ViewHolder(view){
       @JvmField
       @BindView(R.id.titleLabel)
       var titleLabel: TextView?=null

       @JvmField
       @BindView(R.id.questionsLabel)
       var questionsLabel: TextView?=null

       @JvmField
       @BindView(R.id.rowsLayout)
       var rowsLayout: LinearLayout?=null

       @JvmField
       @BindView(R.id.pointsValueLabel)
       var pointsValueLabel:TextView?=null

    }

    override fun onCreateViewHolder(view: View): ViewHolder =ViewHolder(view)

    /**
     * A snapshot taken when the view is created; later changes to QuizManager.selectedQuiz are not
     * picked up.
     */
    var quizItem: QuizItem?=null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        quizItem = QuizManager.selectedQuiz
        if(quizItem!=null) {
            bholder?.titleLabel?.text =
                quizItem?.test?.translations?.firstOrNull()?.description?.htmlToStringFilter()
            // Shown as current/total, for example 3/12.
            bholder?.questionsLabel?.text =
                "${quizItem?.counters?.currentQuestionNumber}/${quizItem?.counters?.totalQuestionsQuantity}"

            val questionNumber =
                ((quizItem?.counters?.currentQuestionNumber ?: 0)).toFloat()
            val totalNumber = ((quizItem?.counters?.totalQuestionsQuantity ?: 0)).toFloat()
            // Uses the same formula as WheelFragment: 3 of 12 gives 25f, and a total of 0 gives
            // 0f.
            val percentage = if (totalNumber > 0f) (questionNumber / totalNumber) * 100f else 0f
            view.findViewById<ComposeView>(R.id.my_composable).setContent {

                OneProgressCircle(percentage, quizItem?.counters?.currentQuestionNumber?.toInt() ?: 0)
            }
        }

        setProgress()
    }

    private fun setProgress(){
        bholder?.pointsValueLabel?.text="${quizItem?.getCurrentPoints()}"



        // A null wheel value becomes an empty list, so no rows are added.
        val wheels = WheelManager.getWheel().value ?: listOf()
        val groupedByColor = wheels.groupBy { it.color }
        for(item in wheels){
            // Rows are appended to rowsLayout, never replacing earlier ones, and each row gets its
            // data only after it is attached.
            val row=WheelViewProgressRow(requireContext(), null)
            bholder?.rowsLayout?.addView(row)
            row.setProgress(item,quizItem)
        }

    }
}
