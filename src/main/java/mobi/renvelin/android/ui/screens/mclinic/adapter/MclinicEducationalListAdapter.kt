/*
 * Shows EducationalInstitution summaries, and each row holds its own inner image list. Binding a
 * row does four things in turn: it fills the summary through the base holder, attaches a new
 * MclinicEducationalImageAdapter to eduInnerImageRv, connects the clickable view to onClick, and
 * submits the institution's image file paths to the inner adapter as UploadImage values.
 */
package mobi.renvelin.android.ui.screens.mclinic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

import mobi.renvelin.android.databinding.ItemEducationSummaryBinding
import mobi.renvelin.android.model.entities.EducationalInstitution
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.base.UploadImage

class MclinicEducationalListAdapter(
    private val onClick: (EducationalInstitution) -> Unit
) : BaseDataBindingAdapter<EducationalInstitution, MclinicEducationalListAdapter.VH>(DiffCallback) {

    class VH(binding: ViewDataBinding) : BaseDataBindingAdapter.BaseBindingViewHolder<EducationalInstitution>(binding)

    private object DiffCallback : DiffUtil.ItemCallback<EducationalInstitution>() {
        /**
         * Both checks use full equality. An institution whose fields change therefore counts as a
         * different item, and its row is removed and inserted again rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: EducationalInstitution, newItem: EducationalInstitution): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: EducationalInstitution, newItem: EducationalInstitution): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemEducationSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        (holder.binding as ItemEducationSummaryBinding).apply {
            // A new inner adapter is created on every bind. A recycled row therefore starts with
            // an empty image list and never keeps the previous institution's images.
            val imageAdapter = MclinicEducationalImageAdapter {

            }
            eduInnerImageRv.adapter = imageAdapter

            clickable.setOnSingleClickListener {
                onClick(item)
            }

            // Each image becomes an UploadImage built from its file_path. An institution with no
            // images leaves the inner list empty.
            imageAdapter.submitList(item.educationalInstitutionImages.map { UploadImage(it.file_path) })
        }
    }
}
