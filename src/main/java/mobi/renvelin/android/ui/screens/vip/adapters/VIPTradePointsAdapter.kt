/*
 * Shows a list of medical institutions as cards in a RecyclerView and styles each card as selected
 * or unselected, depending on whether its id appears in the selected list. onBindViewHolder finds
 * the item's place in that list and passes it to the holder's setDetail. It also sends taps to the
 * onSelect callback; the adapter never changes the selection itself. Callers pass new items and
 * selection through reload, which rebinds every row.
 */
package mobi.renvelin.android.ui.screens.vip.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.MedicalInstitution

/**
 * items and selected are public vars, so assigning them directly does not refresh the list; reload
 * assigns both and notifies.
 */
class VIPTradePointsAdapter(private val context: Context,
                            var items: List<MedicalInstitution>,
                            var selected:  List<MedicalInstitution>
) :
                    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Inner class so that setDetail can reach the adapter's context for colors and dimensions.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var selectedIndexLabel: TextView = view.findViewById<View>(R.id.selectedIndexLabel) as TextView
        var selectedNameLabel: TextView = view.findViewById<View>(R.id.selectedNameLabel) as TextView
        var selectedAddressLabel: TextView = view.findViewById<View>(R.id.selectedAddressLabel) as TextView
        var cardView: MaterialCardView = view.findViewById<View>(R.id.cardView) as MaterialCardView
        var selectedView: LinearLayout = view.findViewById<View>(R.id.selectedView) as LinearLayout

        // selected is the position of the item in the selection, or -1 if it is not selected
        fun  setDetail(item:MedicalInstitution, selected: Int) {

            if(selected!= -1) {
                cardView.strokeWidth = 0
                cardView.setCardBackgroundColor(context.getColor(R.color.mint))

                selectedView.setBackgroundColor(context.getColor(R.color.mintLight2))
                // Shows a one-based number, so the first entry in selected (index 0) is labelled
                // "1".
                selectedIndexLabel.setText((selected + 1).toString())

            } else {
                // Unselected cards get a stroke width read from the corner_2dp dimension in pixels
                // and truncated by toInt; the selected branch sets it to 0, so a recycled card
                // never keeps the wrong border.
                cardView.strokeWidth = context.resources.getDimension(R.dimen.corner_2dp).toInt()
                cardView.setCardBackgroundColor(context.getColor(R.color.white))

                selectedView.setBackgroundColor(context.getColor(R.color.white))
                selectedIndexLabel.setText("")
            }

            selectedNameLabel.setText(item.name)
            selectedAddressLabel.setText(item.address)
        }


    }

    /**
     * Receives the tapped institution; while it is null, taps do nothing.
     */
    var onSelect: ((MedicalInstitution) -> Unit)? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup,viewType :Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_vip_trade_point, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder,position :Int) {
        // The index is found by a linear scan matching ids, and the index == -1 check keeps the
        // first match, because return@forEachIndexed only skips to the next element. For example,
        // with selected [A, B] and the row showing B, index becomes 1 and the card reads "2".
        var index = -1
        selected.forEachIndexed { i, medicalInstitution ->
            if(index == -1 && medicalInstitution.id == items[position].id) {
                index = i
                return@forEachIndexed
            }
        }

        (viewHolder as ViewHolder).setDetail(items[position], index)
        // The lambda captures position at bind time and reads items[position] only when tapped, so
        // it uses whatever list items holds at that moment.
        viewHolder.itemView.setOnClickListener{
            onSelect?.invoke(items[position])
        }
    }

    override fun getItemCount():Int {
        return items.count()
    }

    fun reload(items: List<MedicalInstitution>, selected: List<MedicalInstitution>) {
        this.items = items
        this.selected = selected
        notifyDataSetChanged()
    }

}
