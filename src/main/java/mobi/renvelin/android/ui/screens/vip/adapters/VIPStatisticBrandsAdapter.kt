/*
 * Shows one row per brand, with its logo, name, points and a vertical stack of trade-point views
 * built from the brand's items. Rows are inflated from a single layout, so every holder is this
 * class's ViewHolder. reload replaces the list and redraws every row.
 */
package mobi.renvelin.android.ui.screens.vip.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import mobi.renvelin.android.R
import mobi.renvelin.android.model.response.VIPTradePoint
import mobi.renvelin.android.ui.screens.vip.views.VIPStatisticPointView

class VIPStatisticBrandsAdapter(private val context: Context, var items: List<VIPStatisticBrand>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.cell_vip_brand, viewGroup, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder.
        val holder = viewHolder as ViewHolder
        holder.setDetail(items[position])
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * Swaps the list and triggers a full rebind without any diffing, so every visible row is
     * rebuilt, including its point views.
     */
    fun reload(items: List<VIPStatisticBrand>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = itemView.findViewById(R.id.imageView)
        var productLabel: TextView = itemView.findViewById(R.id.productLabel)
        var pointsLabel: TextView = itemView.findViewById(R.id.pointsLabel)
        var pointsLayout: LinearLayout = itemView.findViewById(R.id.pointsLayout)

        fun setDetail(item: VIPStatisticBrand) {
            productLabel.text = item.name
            // Formats to one decimal using the device's default locale, so 12.34 shows as "12.3",
            // or as "12,3" where a comma is the decimal separator.
            pointsLabel.text = String.format("%.1f", item.points)
            Glide.with(imageView).load(item.logo).into(imageView)

            // Holders are recycled, so the previous brand's point views must be removed before new
            // ones are added, or they would pile up.
            pointsLayout.removeAllViews()
            for (point in item.items) {
                // Each trade point gets its own view that fills the row's width and wraps its
                // height.
                val product = VIPStatisticPointView(context)
                product.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                product.setInfo(point)
                pointsLayout.addView(product)
            }

        }
    }

    /**
     * Row model for this adapter; points is mutable and is shown as given, not recomputed from
     * items.
     */
    data class VIPStatisticBrand(
        val name:String, val logo:String, var points: Double, val items:ArrayList<VIPTradePoint>)
}
