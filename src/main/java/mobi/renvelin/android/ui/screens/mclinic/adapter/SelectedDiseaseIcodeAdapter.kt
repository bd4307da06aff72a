/*
 * Lists IcodItem entries through data binding, and clicking is optional. When no onClick is given,
 * the binding is told that rows do not react to taps, and taps are ignored. Rows are matched by
 * the id they expose as BaseSelectableItem.
 */
package mobi.renvelin.android.ui.screens.mclinic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import mobi.renvelin.android.databinding.ItemSelectedDiseaseIcodeBinding
import mobi.renvelin.android.model.entities.news.IcodItem
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.list_select.data.BaseSelectableItem

class SelectedDiseaseIcodeAdapter(
    private val onClick: ((IcodItem) -> Unit)? = null
) : BaseDataBindingAdapter<IcodItem, SelectedDiseaseIcodeAdapter.VH>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemSelectedDiseaseIcodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        // binding variable 20: whether the item reacts to clicks
        holder.binding.setVariable(20, onClick != null)
        holder.bind(item)
        // The listener is installed even when onClick is null; the safe call then makes a tap do
        // nothing.
        holder.itemView.setOnSingleClickListener { onClick?.invoke(item) }
    }

    class VH(binding: ViewDataBinding) : BaseDataBindingAdapter.BaseBindingViewHolder<IcodItem>(binding) {

    }

    private object DiffCallback : DiffUtil.ItemCallback<IcodItem>() {
        /**
         * Each IcodItem is cast to BaseSelectableItem to read its id, so an item that is not one
         * throws ClassCastException during diffing.
         */
        override fun areItemsTheSame(oldItem: IcodItem, newItem: IcodItem): Boolean =
            (oldItem as BaseSelectableItem).id == (newItem as BaseSelectableItem).id
        override fun areContentsTheSame(oldItem: IcodItem, newItem: IcodItem): Boolean = oldItem == newItem
    }
}
