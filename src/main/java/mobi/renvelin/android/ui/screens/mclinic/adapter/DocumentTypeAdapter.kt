/*
 * Shows DocumentExampleTranslation entries in a RecyclerView and passes a tapped row's entry to
 * the caller's onClick. Each row is inflated from one layout and filled through the base holder's
 * bind. DiffCallback matches rows by id and redraws a row only when its value is no longer equal.
 */
package mobi.renvelin.android.ui.screens.mclinic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import mobi.renvelin.android.databinding.ItemMclinicDocTypeBinding
import mobi.renvelin.android.model.entities.DocumentExampleTranslation
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter
import mobi.renvelin.android.ui.base.setOnSingleClickListener

class DocumentTypeAdapter(private val onClick: (DocumentExampleTranslation) -> Unit) :
    BaseDataBindingAdapter<DocumentExampleTranslation, DocumentTypeAdapter.VH>(DiffCallback) {

    class VH(binding: ItemMclinicDocTypeBinding) :
        BaseDataBindingAdapter.BaseBindingViewHolder<DocumentExampleTranslation>(binding)

    object DiffCallback : DiffUtil.ItemCallback<DocumentExampleTranslation>() {
        /**
         * Rows with the same id count as the same row, so an entry whose other fields change is
         * updated in place instead of being removed and added again.
         */
        override fun areItemsTheSame(oldItem: DocumentExampleTranslation, newItem: DocumentExampleTranslation): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: DocumentExampleTranslation, newItem: DocumentExampleTranslation): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemMclinicDocTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        // The listener is set again on every bind. A recycled row therefore reports the item
        // captured here for its latest position.
        holder.itemView.setOnSingleClickListener {
            onClick.invoke(item)
        }
    }
}
