/*
 * A slider row that shows one usage-analysis option as a seek bar running from its first to its
 * last value, with a floating label that follows the thumb. setInfo fills the labels, wires the
 * seek bar and seeds the starting value. Every progress change goes through setProgress, which
 * moves the label and, for user drags only, writes the matching value id back into the option and
 * notifies the listener. setInfo must run before any drag, since info is lateinit.
 */
package mobi.renvelin.android.ui.screens.clinical.adapters.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar

import mobi.renvelin.android.R
import mobi.renvelin.android.model.response.UsageAnalysisOption
import mobi.renvelin.android.model.response.UsageAnalysisValue

class ClinicalCaseSliderView : RelativeLayout {

    /**
     * Only this constructor sets index; the XML constructors keep 0 and so always inflate the
     * green layout.
     */
    constructor(context: Context, index: Int) : super(context) {
        this.index = index
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private var min: Double = 0.0
    private var index: Int = 0
    private var max: Double = 3.0
    private lateinit var info: UsageAnalysisOption

    var listener: ClinicalCaseSliderViewListener? = null

    private fun init(context: Context, attrs: AttributeSet?) {
        // Index 0 inflates the green layout; any other index inflates the orange one.
        if (index == 0) {
            inflate(context, R.layout.clinical_case_slider_green_view, this)
        } else {
            inflate(context, R.layout.clinical_case_slider_orange_view, this)
        }
    }

    fun setInfo(item: UsageAnalysisOption, canEdit: Boolean) {
        this.info = item
        // The range comes from the list ends, so values are expected in ascending order; first()
        // and last() throw on an empty list.
        max = item.usageAnalysisValues.last().value.toDouble()
        min = item.usageAnalysisValues.first().value.toDouble()
        var defaultValue: Long = (item.selected ?: -100).toLong()

        // selected holds an id, not a value; if no value has that id, including when selected is
        // null, the slider starts at the first value.
        val selected: UsageAnalysisValue? = item.usageAnalysisValues.firstOrNull { it.id == defaultValue }

        if (selected != null) {
            defaultValue = selected.value
        } else {
            defaultValue = item.usageAnalysisValues.first().value
        }
        // Titles use the "uk-UA" translation; if it is missing, the label gets null text.
        findViewById<TextView>(R.id.titleLabel).text = item.translations.firstOrNull { it.language == "uk-UA" }?.title
        findViewById<TextView>(R.id.minLabel).text = this.min.toInt().toString()
        findViewById<TextView>(R.id.minHintLabel).text = item.usageAnalysisValues.first().translations.firstOrNull { it.language == "uk-UA" }?.title
        findViewById<TextView>(R.id.maxLabel).text = this.max.toInt().toString()
        findViewById<TextView>(R.id.maxHintLabel).text = item.usageAnalysisValues.last().translations.firstOrNull { it.language == "uk-UA" }?.title
        val progressSlider = findViewById<AppCompatSeekBar>(R.id.progressSlider)
        if (!canEdit) {
            // Consuming every touch blocks dragging while the bar still shows its position.
            progressSlider.setOnTouchListener { _, _ -> true }
        }
        progressSlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                setProgress(progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}

        })
        progressSlider.progress = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // setMin exists only from API 26; on older devices the bar's floor stays 0.
            progressSlider.min = this.min.toInt()
        }
        progressSlider.max = this.max.toInt()
        progressSlider.incrementProgressBy(1)
        // A programmatic change reaches setProgress with fromUser false, so the label moves but
        // the listener is not called.
        progressSlider.progress = defaultValue.toInt()
        // Re-apply once the views are laid out, so the thumb widths are known
        progressSlider.post {
            setProgress(defaultValue.toInt(), false)
        }
        progressSlider.post {
            progressSlider.progress = defaultValue.toInt()
        }

    }

    fun setProgress(value: Int, fromUser: Boolean) {

            val relativeLayout = findViewById<RelativeLayout>(R.id.relativeLayout)
            val thumbProgressView = findViewById<RelativeLayout>(R.id.thumbProgressView)
            val thumbPointsLabel = findViewById<TextView>(R.id.thumbPointsLabel)

            // Example: min 0, max 3, value 2 gives 0.667; with a 300 px container and a 60 px
            // thumb view, thumbSpace is 240 and the label shifts by 160.
            val scalePercent = (value - min) / (max - min)

            val thumbSpace = relativeLayout.width - thumbProgressView.width
            thumbProgressView.apply {
                // At the exact ends the label is pushed 10 px further out.
                if (scalePercent == 0.0) {
                    translationX = -10F
                } else if (scalePercent == 1.0) {
                    translationX = (thumbSpace * scalePercent).toFloat() + 10F
                } else {
                    translationX = (thumbSpace * scalePercent).toFloat()
                }
            }

            thumbPointsLabel.text = value.toString()

            if(fromUser) {
                // The moved-to value is mapped back to its id, with 0 when no value matches.
                info.selected = (info.usageAnalysisValues.firstOrNull { t -> t.value == value.toLong() }?.id ?: 0L).toInt()
                listener?.didChangeValue(info, info.selected ?: 0)
            }

    }

    interface ClinicalCaseSliderViewListener {
        fun didChangeValue(info: UsageAnalysisOption, id: Int)
    }
}
