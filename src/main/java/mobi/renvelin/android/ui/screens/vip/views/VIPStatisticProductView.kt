/*
 * A compound view that inflates view_vip_statistic_product and shows one report row, made of the
 * competitor brand's name and its quantity. setInfo can be called repeatedly after construction.
 */
package mobi.renvelin.android.ui.screens.vip.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import mobi.renvelin.android.R
import mobi.renvelin.android.model.response.VIPReport

class VIPStatisticProductView @JvmOverloads constructor(context: Context,  attrs: AttributeSet? = null, defStyle: Int = 0) :  LinearLayout(context, attrs, defStyle) {

    private var pointsLabel: TextView? = null
    private var nameLabel: TextView? = null


    init {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.view_vip_statistic_product, this)

        pointsLabel = findViewById(R.id.pointsLabel)
        nameLabel = findViewById(R.id.nameLabel)
    }

    fun setInfo(item: VIPReport) {
        nameLabel?.setText(item.competitorBrand?.name)
        // qty is a string parsed as a double. A null or non-numeric value such as "abc" shows
        // "0.0", and "7" shows "7.0".
        pointsLabel?.setText("%.1f".format(item.qty?.toDoubleOrNull()?: 0.0))
    }
}
