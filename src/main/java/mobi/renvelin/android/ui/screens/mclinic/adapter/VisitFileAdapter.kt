/*
 * Lists a visit's attached files, using a PDF row layout or an image row layout for each item
 * based on its file path. The view type computed for each position decides which binding gets
 * inflated, and both layouts share one holder type. Clicks report the file together with its
 * position, and list updates are diffed by id and then by full equality.
 */
package mobi.renvelin.android.ui.screens.mclinic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import mobi.renvelin.android.databinding.ItemMclinicVisitFileImageBinding
import mobi.renvelin.android.databinding.ItemMclinicVisitFilePdfBinding
import mobi.renvelin.android.model.entities.visits.VisitFile
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitPatientApplicationFragment

/**
 * Адаптер для отображения файлов визита
 * Поддерживает изображения и PDF файлы
 */
class VisitFileAdapter(
    private val onClick: (VisitFile, position: Int) -> Unit
) : BaseDataBindingAdapter<VisitFile, VisitFileAdapter.VH>(DiffCallback) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The type depends only on the file path: a path the fragment's isPdf check accepts yields
        // TYPE_PDF (1), and any other path yields TYPE_IMAGE (0).
        return if (VisitPatientApplicationFragment.isPdf(item.filePath)) TYPE_PDF else TYPE_IMAGE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding: ViewDataBinding = when (viewType) {
            TYPE_PDF -> ItemMclinicVisitFilePdfBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Any view type other than TYPE_PDF gets the image layout, including values that
            // getItemViewType never returns.
            TYPE_IMAGE -> ItemMclinicVisitFileImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            else -> ItemMclinicVisitFileImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The callback gets the item and the row's current position at click time.
        holder.itemView.setOnSingleClickListener {
            // The position is read at click time, not taken from the bind call, because a row can
            // move without being rebound. NO_POSITION means the row is leaving the list, so the
            // click is dropped.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) onClick(item, currentPosition)
        }
    }

    class VH(binding: ViewDataBinding) : BaseBindingViewHolder<VisitFile>(binding)

    private object DiffCallback : DiffUtil.ItemCallback<VisitFile>() {
        override fun areItemsTheSame(oldItem: VisitFile, newItem: VisitFile): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: VisitFile, newItem: VisitFile): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * These values pass only between getItemViewType and onCreateViewHolder, so they must stay
     * distinct.
     */
    companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_PDF = 1
    }
}
