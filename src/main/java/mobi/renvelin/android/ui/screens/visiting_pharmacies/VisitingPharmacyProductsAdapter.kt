/*
 * Shows trade-point commodity results in a RecyclerView, one row per item with its name, a logo
 * and a status button. The adapter inflates a row layout and binds each item through the inner
 * holder's setDetail. Taps on the status button are passed to the onSelect callback. reload swaps
 * the whole list and redraws every row, and canEdit, read at bind time, decides whether the button
 * shows a completion state or a details label.
 */
package mobi.renvelin.android.ui.screens.visiting_pharmacies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import mobi.renvelin.android.R
import mobi.renvelin.android.model.request.TradePointControlResultCommodityRequest

/**
 * results is indexed by position for both binding and clicks, so it must match what the list
 * shows; swap it through reload so the view is refreshed.
 */
class VisitingPharmacyProductsAdapter(
    var results: ArrayList<TradePointControlResultCommodityRequest>,
    var canEdit: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Optional; while it is null, status-button taps do nothing.
     */
    var onSelect: ((TradePointControlResultCommodityRequest) -> Unit)? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.cell_visiting_pharmacy_product,
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = (viewHolder as ViewHolder)
        holder.setDetail(results[position])
        holder.statusButton.setOnClickListener {
            // The item is read from results at click time, using the position captured when the
            // row was bound.
            onSelect?.invoke(results[position])
        }
    }

    override fun getItemCount(): Int {
        return results.count()
    }

    /**
     * Declared inner so setDetail can read the adapter's canEdit flag.
     */
    inner class ViewHolder internal constructor(view: View) :
        RecyclerView.ViewHolder(view) {

        private var productLabel: TextView = view.findViewById(R.id.productLabel)
        private var imageView: ImageView = view.findViewById(R.id.imageView)
        var statusButton: TextView = view.findViewById<AppCompatButton>(R.id.statusButton)


        fun setDetail(item: TradePointControlResultCommodityRequest) {

            // When neither status nor price is required, isOk stays false.
            var isOk = false

            // A photo counts only if the first image has a non-null path, so an item with status
            // and price set but no images gives false.
            if (item.statusRequired && item.priceRequired) {
                isOk =
                    item.tradePointControlResultCommodityImages?.firstOrNull()?.tradePointPhotoImagePath != null
                            && (item.status != null)
                            && (item.price != null)
            } else if (!item.statusRequired && item.priceRequired) {
                isOk = (item.price != null)
            } else if (item.statusRequired && !item.priceRequired) {
                isOk =
                    item.tradePointControlResultCommodityImages?.firstOrNull()?.tradePointPhotoImagePath != null
                        && (item.status != null)
            }


            // Reset on every bind because a recycled holder may still carry the dark colour from a
            // completed row.
            statusButton.setTextColor(itemView.context.getColor(R.color.white))

            // Read-only mode wins over the completion state, so every row shows the details label.
            if (!canEdit) {
                statusButton.text = itemView.context.getString(R.string.details)
            } else if (isOk) {
                statusButton.text = "Дані внесено"
                statusButton.setTextColor(itemView.context.getColor(R.color.colorPrimaryDark))
            } else if (item.statusRequired && item.priceRequired) {
                statusButton.text = "Ціна та викладка"
            } else if (item.statusRequired && !item.priceRequired) {
                statusButton.text = "Викладка"
            } else if (!item.statusRequired && item.priceRequired) {
                statusButton.text = "Ціна"
            }


            val commodityTranslation = item.commodity?.translations?.firstOrNull()

            // When there is no commodity or no translation, the logo is null and is passed to
            // Glide unchanged.
            Glide.with(imageView).load(commodityTranslation?.logo).into(imageView)

            productLabel.text = item.name

        }
    }

    fun reload(results: ArrayList<TradePointControlResultCommodityRequest>) {
        this.results = results
        // Rebinds every row, with no per-item diffing.
        notifyDataSetChanged()
    }

}
