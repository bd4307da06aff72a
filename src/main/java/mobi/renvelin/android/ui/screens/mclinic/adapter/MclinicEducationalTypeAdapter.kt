/*
 * Shows each entry of a type-to-institutions map as one row, with a nested RecyclerView listing
 * that type's institutions. Rows are matched by their type key and compared by their institution
 * list. Each bind creates a fresh MclinicEducationalListAdapter for the inner list. The add-button
 * visibility is adapter-wide state, applied to every row on bind.
 */
package mobi.renvelin.android.ui.screens.mclinic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import mobi.renvelin.android.databinding.ItemEducationTypeBinding
import mobi.renvelin.android.model.entities.EducationalInstitution
import mobi.renvelin.android.model.entities.EducationalInstitutionType
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter
import mobi.renvelin.android.ui.base.setOnSingleClickListener

/**
 * One row per educational institution type: its title, its institutions and an add button.
 * onAdd gets the type's entry, onClick the institution that was tapped.
 */
class MclinicEducationalTypeAdapter(
    private val onAdd: (Map.Entry<EducationalInstitutionType, List<EducationalInstitution>>) -> Unit,
    private val onClick: (EducationalInstitution) -> Unit
) : BaseDataBindingAdapter<Map.Entry<EducationalInstitutionType, List<EducationalInstitution>>, MclinicEducationalTypeAdapter.VH>(DiffCallback) {

    /**
     * Shared by all rows. setAddButtonVisibility changes it and then rebinds everything.
     */
    private var addButtonVisibility = View.VISIBLE

    class VH(binding: ViewDataBinding) : BaseDataBindingAdapter.BaseBindingViewHolder<Map.Entry<EducationalInstitutionType, List<EducationalInstitution>>>(binding)

    /**
     * View.VISIBLE or View.GONE for every row's add button, e.g. GONE on the read-only profile.
     */
    fun setAddButtonVisibility(visibility: Int) {
        addButtonVisibility = visibility
        /**
         * A full rebind is needed because the visibility is not part of the items, so the differ
         * would report no change.
         */
        notifyDataSetChanged()
    }

    private object DiffCallback : DiffUtil.ItemCallback<Map.Entry<EducationalInstitutionType, List<EducationalInstitution>>>() {
        /**
         * Two entries are the same row when their type keys are equal. They are unchanged when
         * their institution lists are equal element by element.
         */
        override fun areItemsTheSame(
            oldItem: Map.Entry<EducationalInstitutionType, List<EducationalInstitution>>,
            newItem: Map.Entry<EducationalInstitutionType, List<EducationalInstitution>>
        ): Boolean = oldItem.key == newItem.key

        override fun areContentsTheSame(
            oldItem: Map.Entry<EducationalInstitutionType, List<EducationalInstitution>>,
            newItem: Map.Entry<EducationalInstitutionType, List<EducationalInstitution>>
        ): Boolean = oldItem.value == newItem.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemEducationTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        (holder.binding as ItemEducationTypeBinding).apply {
            // A new inner adapter per bind means a recycled row never keeps another type's
            // institutions.
            val listAdapter = MclinicEducationalListAdapter(onClick)
            eduInnerRv.adapter = listAdapter
            listAdapter.submitList(item.value)

            addEducationButton.visibility = addButtonVisibility
            // onAdd receives the whole entry, so the caller gets both the type and its current
            // institutions.
            addEducationButton.setOnSingleClickListener { onAdd(item) }
        }
    }
}
