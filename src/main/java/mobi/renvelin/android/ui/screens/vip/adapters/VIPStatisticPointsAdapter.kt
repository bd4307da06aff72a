/*
 * Shows one row per trade point, with its name and address, a stacked view for each of its VIP
 * reports and the total of the reports' quantities. Rows come from a single layout, so every
 * holder is this class's ViewHolder. reload replaces the list and redraws every row.
 */
package mobi.renvelin.android.ui.screens.vip.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.renvelin.android.R
import mobi.renvelin.android.model.response.VIPTradePoint
import mobi.renvelin.android.ui.screens.vip.views.VIPStatisticProductView

class VIPStatisticPointsAdapter(private val context: Context, var items: List<VIPTradePoint>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.cell_vip_statistic_trade_point, viewGroup, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because only this ViewHolder type is ever created.
        val holder = viewHolder as ViewHolder
        holder.setDetail(items[position])
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * Replaces the list and rebinds everything without diffing.
     */
    fun reload(items: List<VIPTradePoint>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var nameLabel: TextView = itemView.findViewById(R.id.nameLabel)
        var addressLabel: TextView = itemView.findViewById(R.id.addressLabel)

        var pointsLabel: TextView = itemView.findViewById(R.id.pointsLabel)
        var pointsLayout: LinearLayout = itemView.findViewById(R.id.pointsLayout)

        fun setDetail(item: VIPTradePoint) {
            nameLabel.text = item.name
            addressLabel.text = item.address
            var total = 0.0

            // Clears the report views left from the row's previous binding before adding new ones.
            pointsLayout.removeAllViews()
            // When vipReports is null, no views are added, and the label shows "0.0".
            item.vipReports?.let {
                for (p in it) {
                    // qty is text: null or unparsable values add nothing, so quantities "2",
                    // "abc", null and "1.5" give a total of 3.5.
                    total += p.qty?.toDoubleOrNull() ?: 0.0

                    val product = VIPStatisticProductView(context)
                    product.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )

                    product.setInfo(p)
                    pointsLayout.addView(product)
                }
            }

            // Set only after the loop, once every report has been added; for example, 3.5 is shown
            // as "3.5", with the locale's decimal separator.
            pointsLabel.text = String.format("%.1f", total)
        }
    }


}
