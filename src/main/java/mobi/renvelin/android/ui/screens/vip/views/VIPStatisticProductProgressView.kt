/*
 * A compound view that shows a product's name, its logo loaded with Glide, and a progress bar of
 * points measured against a maximum. setInfo turns points into a percentage for the bar, while the
 * label keeps the raw points.
 */
package mobi.renvelin.android.ui.screens.vip.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.skydoves.progressview.ProgressView
import mobi.renvelin.android.R

class VIPStatisticProductProgressView @JvmOverloads constructor(context: Context,  attrs: AttributeSet? = null, defStyle: Int = 0) :  LinearLayout(context, attrs, defStyle) {

    private var progressView: ProgressView? = null
    private var productLabel: TextView? = null
    private var imageView: ImageView? = null

    init {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.view_vip_statistic_product_progress_view, this)

        imageView = findViewById<ImageView>(R.id.imageView)
        progressView = findViewById<ProgressView>(R.id.progressView)
        productLabel = findViewById<TextView>(R.id.productLabel)
    }

    fun setInfo(name: String?, logo: String?, points: Double, max: Double) {

        // progress is capped at 100% and values below 5% are shown as empty
        var percent = points / max * 100.0
        // For example, 150 points with max 100 gives 150%, which is capped to a full bar, while 4
        // points with max 100 gives 4%, which is cut to 0.
        if(percent > 100.0) {
            percent = 100.0
        }
        if(percent < 5.0) {
            percent = 0.0
        }

        progressView?.progress = percent.toFloat()
        // The label shows uncapped points, so the 150-point case reads "150.0" on a full bar.
        progressView?.labelText = "%.1f".format(points)
        productLabel?.setText(name)

        // Glide is bound to the ImageView's lifecycle and loads logo directly into it.
        if (imageView != null) {
            Glide
                .with(imageView!!)
                .load(logo).into(imageView!!)
        }

    }
}
