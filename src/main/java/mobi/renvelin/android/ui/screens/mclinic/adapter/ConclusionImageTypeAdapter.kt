/*
 * Lists conclusion image types as data-bound rows and hands the tapped type to onClick.
 * onBindViewHolder binds the item and then installs a single-click listener that captures that
 * bound item. DiffCallback lets list updates match types by id and redraw only those whose fields
 * differ.
 */
package mobi.renvelin.android.ui.screens.mclinic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import mobi.renvelin.android.databinding.ItemMclinicConclusionImageTypeBinding
import mobi.renvelin.android.model.entities.ConsultationConclusionImageType
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter

class ConclusionImageTypeAdapter(
    private val onClick: (ConsultationConclusionImageType) -> Unit
) : BaseDataBindingAdapter<ConsultationConclusionImageType, ConclusionImageTypeAdapter.VH>(
    DiffCallback
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VH(
        ItemMclinicConclusionImageTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        // The listener is replaced on every bind, so a recycled row reports the item it now shows
        // rather than the one it held before.
        holder.itemView.setOnSingleClickListener {
            onClick(item)
        }
    }

    /**
     * VH adds nothing of its own; binding comes entirely from the base holder.
     */
    class VH(binding: ViewDataBinding) :
        BaseDataBindingAdapter.BaseBindingViewHolder<ConsultationConclusionImageType>(binding)

    private object DiffCallback : DiffUtil.ItemCallback<ConsultationConclusionImageType>() {
        override fun areItemsTheSame(
            oldItem: ConsultationConclusionImageType,
            newItem: ConsultationConclusionImageType
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: ConsultationConclusionImageType,
            newItem: ConsultationConclusionImageType
        ): Boolean = oldItem == newItem
    }
}
