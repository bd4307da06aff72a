/*
 * Shows the chosen specializations as a list of data-bound rows, and reports a tap on a row
 * through the constructor callback. List updates are diffed by id first and then by whole-item
 * equality.
 */
package mobi.renvelin.android.ui.screens.mclinic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

import mobi.renvelin.android.databinding.ItemSelectedSpecializationMclinicBinding
import mobi.renvelin.android.model.entities.Specialization
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter

/**
 * Адаптер для списка выбранных специализаций
 */
class SelectedSpecializationAdapter(
    private val onClick: (Specialization) -> Unit
) : BaseDataBindingAdapter<Specialization, SelectedSpecializationAdapter.VH>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemSelectedSpecializationMclinicBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The listener captures the item bound at this position, so after the row is rebound a
        // click reports the new item.
        holder.itemView.setOnSingleClickListener { onClick(item) }
    }

    class VH(binding: ViewDataBinding) : BaseBindingViewHolder<Specialization>(binding)

    private object DiffCallback : DiffUtil.ItemCallback<Specialization>() {
        override fun areItemsTheSame(oldItem: Specialization, newItem: Specialization): Boolean {
            // Equal ids mean the same row, so changed fields on the same id are treated as an
            // update, not as a remove plus an insert.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Specialization, newItem: Specialization): Boolean {
            return oldItem == newItem
        }
    }
}
