/*
 * Shows upload images in a RecyclerView in one of two modes chosen by Type. In View mode a tap on
 * any image goes to onClick. In Edit mode the last list entry is an add stub that calls
 * onAddClick, and every earlier entry is a removable image passed to onRemoveClick. The view type
 * decides which layout is inflated, VH pushes the item and the edit flag into the data binding,
 * and DiffCallback matches images by path.
 */
package mobi.renvelin.android.ui.screens.mclinic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import mobi.renvelin.android.databinding.ItemMclinicConsultationImageBinding
import mobi.renvelin.android.databinding.ItemMclinicConsultationImageStubBinding
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter
import mobi.renvelin.android.ui.screens.mclinic.base.UploadImage

class ConclusionImageAdapter(
    private val type: Type
) : BaseDataBindingAdapter<UploadImage?, ConclusionImageAdapter.VH>(DiffCallback) {

    /**
     * In Edit mode the caller must append the stub entry itself. For a list of three, positions 0
     * and 1 are images and position 2 is the stub.
     */
    override fun getItemViewType(position: Int): Int = when (type) {
        is Type.Edit -> if (position == currentList.lastIndex) TYPE_STUB else TYPE_IMAGE
        is Type.View -> TYPE_IMAGE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VH(
        when (viewType) {
            TYPE_IMAGE -> ItemMclinicConsultationImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TYPE_STUB -> ItemMclinicConsultationImageStubBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> throw Exception("Not implemented")
        }
    )

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        when (type) {
            is Type.Edit -> {
                // The last item is the "add" stub
                if (position == currentList.lastIndex) {
                    holder.itemView.setOnSingleClickListener {
                        type.onAddClick()
                    }
                } else {
                    holder.itemView.setOnSingleClickListener {
                        // Entries other than the stub must be non-null, since the item is forced
                        // with !! when it is tapped.
                        type.onRemoveClick(item!!)
                    }
                }
            }

            is Type.View -> {
                holder.itemView.setOnSingleClickListener {
                    // In View mode every entry must be non-null for the same reason.
                    type.onClick(item!!)
                }
            }
        }
    }

    /**
     * VH is inner so that bind can read the adapter's type.
     */
    inner class VH(binding: ViewDataBinding) :
        BaseDataBindingAdapter.BaseBindingViewHolder<UploadImage?>(binding) {
        override fun bind(item: UploadImage?) {
            // Generated binding variable ids: 12 = item, 16 = edit mode
            binding.setVariable(12, item)
            // Every row gets the same edit flag, so all rows of one adapter show the same mode.
            binding.setVariable(16, type is Type.Edit)
            binding.executePendingBindings()
        }
    }

    /**
     * Entries with the same path count as the same image. A changed image under an unchanged path
     * is therefore redrawn in place rather than removed and re-added.
     */
    private object DiffCallback : DiffUtil.ItemCallback<UploadImage?>() {
        override fun areItemsTheSame(
            oldItem: UploadImage,
            newItem: UploadImage
        ): Boolean = oldItem.path == newItem.path

        override fun areContentsTheSame(
            oldItem: UploadImage,
            newItem: UploadImage
        ): Boolean = oldItem == newItem
    }

    sealed class Type {
        data class View(
            val onClick: (UploadImage) -> Unit
        ) : Type()

        data class Edit(
            val onAddClick: () -> Unit,
            val onRemoveClick: (UploadImage) -> Unit
        ) : Type()
    }

    companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_STUB = 1
    }
}
