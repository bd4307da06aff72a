/*
 * Shows consultation conclusions from a paged list, one row per conclusion. DiffCallback matches
 * rows by id and then by full equality, so a new page list rebinds only rows that changed. Each
 * row click passes its conclusion to the onClick callback given by the caller.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import mobi.renvelin.android.databinding.ItemConsultationHistoryBinding
import mobi.renvelin.android.model.entities.ConsultationConclusion
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter

class ConsultationHistorPagedAdapter(
    val onClick: (ConsultationConclusion) -> Unit)
    : PagedListAdapter<ConsultationConclusion, ConsultationHistorPagedAdapter.VH>(DiffCallback) {


    override fun onBindViewHolder(holder: VH, position: Int) {
        // getItem returns null for a placeholder row that has not loaded yet, so item stays
        // nullable here.
        val item = getItem(position)

        holder.bind(item)
        // The listener is set again on every bind because holders are recycled, so a click always
        // refers to the row's current item; placeholder rows ignore clicks.
        holder.itemView.setOnSingleClickListener {
            item?.let{onClick(it)}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(ItemConsultationHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
    /**
     * The type argument is nullable so placeholder rows can be bound with null.
     */
    class VH(binding : ViewDataBinding) : BaseDataBindingAdapter.BaseBindingViewHolder<ConsultationConclusion?>(binding)

    object DiffCallback : DiffUtil.ItemCallback<ConsultationConclusion>() {
        override fun areItemsTheSame(oldItem: ConsultationConclusion, newItem: ConsultationConclusion): Boolean {
            // Matching by id lets an edited conclusion be treated as the same row and updated in
            // place.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ConsultationConclusion, newItem: ConsultationConclusion): Boolean {
            // This relies on the entity's equals; unequal contents trigger a rebind of that row.
            return oldItem == newItem
        }
    }

}
