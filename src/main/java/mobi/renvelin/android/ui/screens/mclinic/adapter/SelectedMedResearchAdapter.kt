/*
 * Lists MedResearchItemWrapper entries through data binding, and clicking is optional. When no
 * onClick is given, the binding is told that rows do not react to taps. Rows are matched by the
 * wrapped item's id and rebound when the wrappers differ.
 */
package mobi.renvelin.android.ui.screens.mclinic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import mobi.renvelin.android.databinding.ItemMclinicConclusionMedicalResearchBinding
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.consultation.MedResearchItemWrapper

//for conclusion
class SelectedMedResearchAdapter(
    private val onClick: ((MedResearchItemWrapper) -> Unit)? = null
) : BaseDataBindingAdapter<MedResearchItemWrapper, SelectedMedResearchAdapter.VH>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemMclinicConclusionMedicalResearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        // binding variable 20: whether the item reacts to clicks
        holder.binding.setVariable(20, onClick != null)
        holder.bind(item)
        // The listener is installed on every bind even with a null onClick, so a recycled holder
        // always reports its current wrapper and a tap without a callback does nothing.
        holder.itemView.setOnSingleClickListener { onClick?.invoke(item) }
    }

    class VH(binding: ViewDataBinding) : BaseDataBindingAdapter.BaseBindingViewHolder<MedResearchItemWrapper>(binding) {

    }

    private object DiffCallback : DiffUtil.ItemCallback<MedResearchItemWrapper>() {
        /**
         * Identity uses the inner item's id, while contents compare whole wrappers, so a change to
         * any wrapper field rebinds the row.
         */
        override fun areItemsTheSame(oldItem: MedResearchItemWrapper, newItem: MedResearchItemWrapper): Boolean = oldItem.item.id == newItem.item.id
        override fun areContentsTheSame(oldItem: MedResearchItemWrapper, newItem: MedResearchItemWrapper): Boolean = oldItem == newItem
    }
}
