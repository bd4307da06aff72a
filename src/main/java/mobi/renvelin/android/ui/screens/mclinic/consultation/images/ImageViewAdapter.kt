/*
 * Feeds a pager of image strings into data-bound pages: each page inflates
 * FragmentImageViewPageBinding and hands its string to the base holder's bind. Items are compared
 * by plain string equality, so the diff treats two equal strings as the same page.
 */
package mobi.renvelin.android.ui.screens.mclinic.consultation.images

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import mobi.renvelin.android.databinding.FragmentImageViewPageBinding
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter

class ImageViewAdapter() : BaseDataBindingAdapter<String, ImageViewAdapter.VH>(DiffCallback) {
    // Allocates a ViewHolder and inflates its view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = FragmentImageViewPageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return VH(binding)
    }

    // Binds ViewHolder with data
    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }

    class VH(binding: ViewDataBinding) : BaseBindingViewHolder<String>(binding)

    /**
     * Identity and contents use the same equality, so an edited string counts as one removal plus
     * one insertion, never as an in-place change.
     */
    private object DiffCallback : DiffUtil.ItemCallback<String>() {

        override fun areItemsTheSame(
            oldItem: String,
            newItem: String,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: String,
            newItem: String
        ) = oldItem == newItem
    }
}
