/*
 * Shows a list of trade-point plans in a RecyclerView, with each row giving the point's name and
 * address. Each row's icon and status label depend on whether the plan has any control results.
 * The whole list is replaced through reload, and row taps go to the optional onSelect callback.
 */
package mobi.renvelin.android.ui.screens.visiting_pharmacies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mobi.renvelin.android.R
import mobi.renvelin.android.model.response.TradePointPlan

class VisitingPharmaciesAdapter(var items: List<TradePointPlan>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ViewHolder (view: View): RecyclerView.ViewHolder(view) {

        private val nameLabel: TextView = view.findViewById(R.id.nameLabel)
        private val addressLabel: TextView = view.findViewById(R.id.addressLabel)
        private val statusLabel: TextView = view.findViewById(R.id.statusLabel)
        private val imgView: ImageView = view.findViewById(R.id.imgView)

        fun setDetail(item: TradePointPlan) {
            nameLabel.text = item.tradePoint.name
            addressLabel.text = item.tradePoint.address
            // The status label shows only while the plan has no control results. Once a result
            // exists, the label is removed from layout (GONE, not INVISIBLE), and the check icon
            // replaces the statistic icon below.
            statusLabel.visibility = if (item.tradePointControlResults.isEmpty()) View.VISIBLE else View.GONE
            if (item.tradePointControlResults.isEmpty()) {
                imgView.setImageResource(R.drawable.vip_statistic_3)
            } else {
                imgView.setImageResource(R.drawable.ic_check)
            }
        }
    }

    /**
     * Set by the owning screen; while it is null, row taps do nothing.
     */
    var onSelect: ((TradePointPlan) -> Unit)? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.cell_visiting_pharmacy, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).setDetail(items[position])
        // Reassigned on each bind, so a recycled row drops the listener of the item it showed
        // before. The item is read from items at the moment of the tap.
        viewHolder.itemView.setOnClickListener {
            onSelect?.invoke(items[position])
        }
    }

    override fun getItemCount() = items.size

    fun reload(items: List<TradePointPlan>) {
        this.items = items
        notifyDataSetChanged()
    }
}
