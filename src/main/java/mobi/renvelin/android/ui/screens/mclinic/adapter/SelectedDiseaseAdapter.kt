/*
 * Lists Disease items through data binding, where the whole row is tappable and the tap passes
 * that row's disease to onClick. Diffing treats items with the same id as one row and rebinds them
 * when they are no longer equal.
 */
package mobi.renvelin.android.ui.screens.mclinic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import mobi.renvelin.android.databinding.ItemSelectedDiseaseBinding
import mobi.renvelin.android.model.entities.Disease
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter
import mobi.renvelin.android.ui.base.setOnSingleClickListener

class SelectedDiseaseAdapter(
    private val onClick: (Disease) -> Unit
) : BaseDataBindingAdapter<Disease, SelectedDiseaseAdapter.VH>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemSelectedDiseaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The listener is set again on every bind so a recycled holder reports the disease now at
        // its position, not an earlier one.
        holder.itemView.setOnSingleClickListener { onClick(item) }
    }

    class VH(binding: ViewDataBinding) : BaseDataBindingAdapter.BaseBindingViewHolder<Disease>(binding) {

    }

    private object DiffCallback : DiffUtil.ItemCallback<Disease>() {
        /**
         * Identity rests on id alone, so an edited disease with the same id updates its row in
         * place.
         */
        override fun areItemsTheSame(oldItem: Disease, newItem: Disease): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Disease, newItem: Disease): Boolean = oldItem == newItem
    }
}
