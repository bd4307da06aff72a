/*
 * Lists consultation prescriptions as data-bound rows, with tapping optional. When onClick is
 * null, the rows are marked not clickable through the binding and taps do nothing. Each bind sets
 * that flag, binds the item and installs a fresh single-click listener for the item. DiffCallback
 * matches prescriptions by id and compares their contents with equals.
 */
package mobi.renvelin.android.ui.screens.mclinic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import mobi.renvelin.android.databinding.ItemMclinicConsultationPrescriptionBinding
import mobi.renvelin.android.model.entities.ConsultationConclusionPrescription
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter

class ConclusionPrescriptionAdapter(
    private val onClick: ((ConsultationConclusionPrescription) -> Unit)? = null
) : BaseDataBindingAdapter<ConsultationConclusionPrescription, ConclusionPrescriptionAdapter.VH>(
    DiffCallback
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VH(
        ItemMclinicConsultationPrescriptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        // Generated binding variable id 20: whether the item is clickable
        holder.binding.setVariable(20, onClick != null)
        holder.bind(item)

        // The listener is attached even without onClick; the safe call then turns a tap into a
        // no-op.
        holder.itemView.setOnSingleClickListener {
            onClick?.invoke(item)
        }
    }

    class VH(binding: ViewDataBinding) :
        BaseDataBindingAdapter.BaseBindingViewHolder<ConsultationConclusionPrescription>(binding)

    private object DiffCallback : DiffUtil.ItemCallback<ConsultationConclusionPrescription>() {
        override fun areItemsTheSame(
            oldItem: ConsultationConclusionPrescription,
            newItem: ConsultationConclusionPrescription
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: ConsultationConclusionPrescription,
            newItem: ConsultationConclusionPrescription
        ): Boolean = oldItem == newItem
    }
}
