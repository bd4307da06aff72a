/*
 * A standalone RelativeLayout that inflates discussion_statistic_view into itself and shows a
 * DiscussionStatistic. It uses the same labels, read-only slider and moving thumb as the
 * discussion info screen. Every constructor delegates to init, and setInfo does all the filling on
 * each call, looking views up by id.
 */
package mobi.renvelin.android.ui.screens.discussions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar

import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.discussion.DiscussionStatistic

class DiscussionStatisticView : RelativeLayout {

    /**
     * Set by setInfo to the last statistic shown.
     */
    private var discussionStatistic: DiscussionStatistic? = null

    constructor(context: Context) : super(context){
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle){
        init(context, attrs)
    }


    /**
     * Inflates with this as parent, so the layout's views become children here and setInfo's
     * findViewById calls find them.
     */
    private fun init(context: Context, attrs: AttributeSet?){
        View.inflate(context, R.layout.discussion_statistic_view, this)
    }

    fun setInfo(item: DiscussionStatistic) {
        this.discussionStatistic = item
        this.findViewById<TextView>(R.id.invitesCountLabel).text = item.invites.toString()
        this.findViewById<TextView>(R.id.doneCountLabel).text = item.visits.toString()
        this.findViewById<TextView>(R.id.maxLabel).text = item.max.toString()

        // These hold views, not widths; their widths are read only inside the posted action.
        val mainWidth = findViewById<RelativeLayout>(R.id.relativeLayout)
        val thumbWidth = findViewById<RelativeLayout>(R.id.thumbProgressView)

        val thumbPointsLabel = findViewById<TextView>(R.id.thumbPointsLabel)
        val points = item.points.toDouble()
        thumbPointsLabel.text = item.points.toInt().toString()

        val maxProgress = item.max
        val pr = (points / maxProgress) * 100

        val progressBar = findViewById<AppCompatSeekBar>(R.id.progressSlider)
        // The slider only displays progress, so user touches are swallowed
        progressBar.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }
        progressBar.max = 100

        // Widths are known only after layout, so the thumb is positioned in a posted action
        progressBar.post {
            progressBar.progress = pr.toInt()
            val mw = mainWidth.width
            val tw = thumbWidth.width
            // Int widths times the Double percentage give a Double, e.g. (300 − 60) × 50.0 / 100 =
            // 120.0 px.
            val k = (mw - tw) * pr / 100
            thumbWidth.translationX = k.toFloat()
        }

    }
}
