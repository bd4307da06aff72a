/*
 * A compound view that inflates view_vip_statistic_point into itself and shows a trade point's
 * name, address and points. The labels are looked up once during construction, and setInfo can
 * then be called any number of times to rebind.
 */
package mobi.renvelin.android.ui.screens.vip.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import mobi.renvelin.android.R
import mobi.renvelin.android.model.response.VIPTradePoint

class VIPStatisticPointView @JvmOverloads constructor(context: Context,  attrs: AttributeSet? = null, defStyle: Int = 0) :  LinearLayout(context, attrs, defStyle) {

    private var pointsLabel: TextView? = null
    private var nameLabel: TextView? = null
    private var addressLabel: TextView? = null

    init {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.view_vip_statistic_point, this)

        pointsLabel = findViewById(R.id.pointsLabel)
        nameLabel = findViewById(R.id.nameLabel)
        addressLabel = findViewById(R.id.addressLabel)
    }

    fun setInfo(item: VIPTradePoint) {
        nameLabel?.setText(item.name)
        addressLabel?.setText(item.address)
        // A null point shows as "0.0". The value is rounded to one decimal in the default locale,
        // so 12.34 shows as "12.3".
        pointsLabel?.setText("%.1f".format(item.point?: 0.0))
    }

}
