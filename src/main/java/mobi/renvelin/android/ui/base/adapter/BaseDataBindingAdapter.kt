/*
 * Base ListAdapter whose view holders push each item into their data-binding layout, while the
 * supplied DiffUtil callback decides which rows change when a new list is submitted.
 */
package mobi.renvelin.android.ui.base.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseDataBindingAdapter<T, VH : BaseDataBindingAdapter.BaseBindingViewHolder<T>>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) {

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }

    abstract class BaseBindingViewHolder<T>(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        open fun bind(item: T) {
            // binding variable id 12 receives the item
            binding.setVariable(12, item)
            // Runs the binding at once so the row shows the new item before RecyclerView measures
            // it, not on the next frame.
            binding.executePendingBindings()
        }
    }

}
