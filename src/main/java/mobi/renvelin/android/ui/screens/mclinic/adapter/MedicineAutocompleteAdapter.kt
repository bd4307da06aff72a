/*
 * Rows come from a PagedList, so getItem can return null for a position whose page is not loaded
 * yet. Rows are matched by id and name together. A matched row is redrawn when the two Medicine
 * objects are not equal by equals.
 */
package mobi.renvelin.android.ui.screens.mclinic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import mobi.renvelin.android.databinding.ItemSearchMedicineBinding
import mobi.renvelin.android.model.entities.Medicine
import mobi.renvelin.android.ui.base.setOnSingleClickListener

/**
 * Paged search results for a prescription's medicine; a tap hands the medicine to onClick.
 */
class MedicineAutocompleteAdapter(
    private val onClick: (Medicine) -> Unit
) : PagedListAdapter<Medicine, MedicineAutocompleteAdapter.VH>(DiffCallback) {

    class VH(val binding: ItemSearchMedicineBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(ItemSearchMedicineBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        // A placeholder row (not loaded yet) stays empty.
        val item = getItem(position) ?: return
        holder.binding.item = item
        /**
         * Applies the binding at once, so the row shows this medicine before the next frame rather
         * than after.
         */
        holder.binding.executePendingBindings()
        holder.itemView.setOnSingleClickListener { onClick(item) }
    }

    private object DiffCallback : DiffUtil.ItemCallback<Medicine>() {
        /**
         * A medicine whose name changes under the same id counts as a different item, so it is
         * removed and inserted rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: Medicine, newItem: Medicine): Boolean =
            oldItem.id == newItem.id && oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: Medicine, newItem: Medicine): Boolean =
            oldItem == newItem
    }
}
