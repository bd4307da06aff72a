/*
 * Shows Specialization items in a RecyclerView, inflating one data-binding row per item and
 * handing DiffCallback to the base adapter so it can compare old and new lists.
 */
package mobi.renvelin.android.ui.screens.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

import mobi.renvelin.android.databinding.ItemProfileSpecializationBinding
import mobi.renvelin.android.model.entities.Specialization
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter

class SpecializationAdapter(
) : BaseDataBindingAdapter<Specialization, SpecializationAdapter.VH>(DiffCallback) {

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemProfileSpecializationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return VH(binding)
    }

    private object DiffCallback : DiffUtil.ItemCallback<Specialization>() {
        override fun areItemsTheSame(oldItem: Specialization, newItem: Specialization): Boolean {
            // Identity is the id alone, so an edited entry with the same id counts as one item
            // changing rather than a removal plus an insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Specialization, newItem: Specialization): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Binding comes entirely from BaseBindingViewHolder; VH only fixes the item type to
     * Specialization.
     */
    class VH(binding: ViewDataBinding) :
        BaseBindingViewHolder<Specialization>(binding)
}
