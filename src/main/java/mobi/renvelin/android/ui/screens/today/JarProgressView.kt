/*
 * Shows a labelled progress bar that the user cannot drag, inflated from a layout resource.
 * Construct the view first, then call setProgress, which looks up the child views on every call,
 * sets the two labels, the thumb drawable and the visibility of two images, and finally posts the
 * progress value.
 */
package mobi.renvelin.android.ui.screens.today

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import mobi.renvelin.android.R

class JarProgressView: RelativeLayout {

    private var isDoLayout: Boolean = false

    constructor(context: Context) : super(context) { init(context, null) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(context, attrs) }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) { init(context, attrs) }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Inflating with this as the root attaches the children here, so the findViewById calls in
        // setProgress can find them.
        inflate(context, R.layout.jar_progress_view, this)
    }

    fun setProgress(progress: Int, top: String, bottom:String, index: Int, showCheckmark: Boolean) {

        //Simple Progress Bar
        val seekBar = findViewById<AppCompatSeekBar>(R.id.progressBar)
        // Progress is display-only, so touches are swallowed
        seekBar.setOnTouchListener { v, event -> true }

        //Its custom label progress bar ...
        val topText = findViewById<TextView>(R.id.topLabel)
        val bottomText = findViewById<TextView>(R.id.bottomLabel)
        val jarUah = findViewById<ImageView>(R.id.jarUah)
        val jarCheck = findViewById<ImageView>(R.id.jarCheckMark)

        // With max at 100, progress reads as a percentage: 40 fills 40 of 100.
        seekBar.max = 100
        topText.text = top
        bottomText.text = bottom
        if (showCheckmark) {
            seekBar.thumb = context.getDrawable(R.drawable.seekbar_shadow)
        } else {
            seekBar.thumb = context.getDrawable(R.drawable.seekbar_empty)
        }

        // Only index 0 shows both images; any other index hides them and frees their space.
        if ( index == 0 ) {
            jarUah.visibility = View.VISIBLE
            jarCheck.visibility = View.VISIBLE
        } else  {
            jarUah.visibility = View.GONE
            jarCheck.visibility = View.GONE
        }

        // The post runs the assignment on a later pass of the UI message queue, after the thumb
        // and label changes above.
        seekBar.post { seekBar.progress = progress }
    }
}
