/*
 * Shows the wheel quizzes as swipeable pages with dot indicators, and mirrors the page in view
 * into a progress circle, a points label and a title. onViewCreated wires the list and info
 * buttons, installs the adapter and page callback, then calls setProgress once for page zero. Each
 * page change stores its position in currentPage and reruns setProgress, which also writes
 * QuizManager.selectedQuiz, the value WheelInfoFragment reads.
 */
package mobi.renvelin.android.ui.nuevo.wheel

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2

import beta.framework.android.annotations.Container

import butterknife.BindView

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.nuevo.home.OneProgressCircleSmall
import mobi.renvelin.android.utils.QuizManager
import mobi.renvelin.android.utils.htmlToStringFilter

@Container(layout = R.layout.fragment_wheel)
class WheelFragment: MainBaseFragment<WheelFragment.ViewHolder>() {
    inner class ViewHolder(view: View) :MainBaseFragment<WheelFragment.ViewHolder>.ViewHolder(view){
        @JvmField
        @BindView(R.id.progressView)
        var infoButton: RelativeLayout? = null

        @JvmField
        @BindView(R.id.pointsValueLabel)
        var pointsValueLabel: TextView? =null

        @JvmField
        @BindView(R.id.allButton)
        var allButton: AppCompatButton?=null


        @JvmField
        @BindView(R.id.viewPager)
        var viewPager: ViewPager2?=null

        @JvmField
        @BindView(R.id.titleLabel)
        var titleLabel: TextView?=null

        @JvmField
        @BindView(R.id.dotsIndicator)
        var dotsIndicator: DotsIndicator?=null

    }

    override fun onCreateViewHolder(view: View): ViewHolder = ViewHolder(view)
    /**
     * Index of the page whose quiz is displayed; setProgress resets it to 0 when it is past the
     * end of the list.
     */
    var currentPage=0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bholder?.allButton?.setOnClickListener{
            loadScreen(Screen.WHEEL_LIST,bundleOf())
        }
        bholder?.infoButton?.setOnClickListener{
            loadScreen(Screen.WHEEL_INFO,bundleOf())
        }
        generateWheelItems()
        setProgress()


    }


    /**
     * If the list has shrunk below currentPage, it snaps back to page 0 and runs once more; a null
     * or empty list leaves every view untouched.
     */
    private fun setProgress() {
        val size=QuizManager.wheelAvailableQuizzesList()?.size?:0
        if(currentPage<size){
            QuizManager.selectedQuiz = QuizManager.wheelAvailableQuizzesList()?.get(currentPage)

            val questionNumber=((QuizManager.selectedQuiz?.counters?.currentQuestionNumber?: 0)).toFloat()
            val totalNumber=((QuizManager.selectedQuiz?.counters?.totalQuestionsQuantity ?: 0)).toFloat()
            // For example, question 3 of 12 gives 25f, and a total of 0 gives 0f instead of
            // dividing by zero.
            val percentage=if(totalNumber>0f) (questionNumber/totalNumber)*100f else 0f
            // The circle is redrawn with the new percentage on each call; if no view has this id,
            // nothing is drawn.
            view?.findViewById<ComposeView>(R.id.my_composable)?.setContent {
                val pr=percentage

                OneProgressCircleSmall(pr)
            }

            bholder?.pointsValueLabel?.text="${QuizManager.selectedQuiz?.getCurrentPoints()}"
            // Uses only the first translation; an empty list leaves no title text.
            bholder?.titleLabel?.text=QuizManager.selectedQuiz?.test?.translations?.firstOrNull()?.description?.htmlToStringFilter()
        }else if(size!=0){
            currentPage=0
            // Moving the pager may fire onPageSelected and run setProgress again, but page 0 is
            // now in range, so the recursion stops.
            bholder?.viewPager?.setCurrentItem(currentPage)
            setProgress()

        }

    }

    private fun generateWheelItems() {

        bholder?.viewPager?.apply {
            // The adapter takes this fragment, so the pages are child fragments tied to its
            // lifecycle.
            adapter=ViewPagerFragmentStateAdapter(this@WheelFragment)
        }

        bholder?.viewPager?.run{
            this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPage=position
                    setProgress()
                }
            })
        }
        // Attached after the adapter is set, so the indicator follows a pager that already has its
        // pages.
        bholder?.viewPager?.let { bholder?.dotsIndicator?.setViewPager2(it) }

    }

}
