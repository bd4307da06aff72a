/*
 * Lists UploadImage values as rows inflated from the diploma image layout, fills each row through
 * the base holder, and passes a tapped image to onClick. VH accepts any ViewDataBinding, so only
 * onCreateViewHolder decides which layout is used. DiffCallback matches rows by path and compares
 * full values to decide whether a matched row needs redrawing.
 */
package mobi.renvelin.android.ui.screens.mclinic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

import mobi.renvelin.android.databinding.ItemMclinicEducationDiplomaImageBinding
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.base.UploadImage

class MclinicEducationalImageAdapter(
    private val onClick: (UploadImage) -> Unit
) : BaseDataBindingAdapter<UploadImage, MclinicEducationalImageAdapter.VH>(DiffCallback) {

    class VH(binding: ViewDataBinding) : BaseDataBindingAdapter.BaseBindingViewHolder<UploadImage>(binding)

    private object DiffCallback : DiffUtil.ItemCallback<UploadImage>() {
        /**
         * Rows are matched by path alone. If two images share a path, DiffUtil treats them as the
         * same row.
         */
        override fun areItemsTheSame(oldItem: UploadImage, newItem: UploadImage): Boolean =
            oldItem.path == newItem.path

        override fun areContentsTheSame(oldItem: UploadImage, newItem: UploadImage): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemMclinicEducationDiplomaImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)

        holder.bind(item)

        // Each bind replaces the listener, so the callback receives the item bound at this
        // position, not one from an earlier use of the recycled view.
        holder.itemView.setOnSingleClickListener {
            onClick.invoke(item)
        }
    }
}
