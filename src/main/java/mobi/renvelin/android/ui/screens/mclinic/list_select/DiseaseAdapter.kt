/*
 * Shows selectable items in a RecyclerView, drawing SelectionStub entries with a stub layout and
 * every other item with a disease row that has a toggle button. getItemViewType picks the view
 * type, onCreateViewHolder inflates the matching binding, and onBindViewHolder binds the item and
 * sets whether it may be toggled from forceSelectedIds. It also wires the toggle button to
 * onClick, for disease rows only. DiffCallback matches rows by id_2 and compares their contents
 * with equals.
 */
package mobi.renvelin.android.ui.screens.mclinic.list_select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import mobi.renvelin.android.databinding.ItemDiseaseMclinicBinding
import mobi.renvelin.android.databinding.ItemDiseaseStubMclinicBinding
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.list_select.data.BaseSelectableItem
import mobi.renvelin.android.ui.screens.mclinic.list_select.data.SelectableItem
import mobi.renvelin.android.ui.screens.mclinic.list_select.data.SelectionStub

/**
 * forceSelectedIds lists the id_2 values whose rows are locked; onClick receives the bound item
 * when its toggle button is tapped.
 */
class DiseaseAdapter (private val forceSelectedIds : List<Int>, private val onClick: (BaseSelectableItem)-> Unit) : BaseDataBindingAdapter<BaseSelectableItem, DiseaseAdapter.VH>(
    DiffCallback
) {


    /**
     * Any item that is not a SelectionStub, including other subclasses, falls back to TYPE_SPEC.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item){
            is SelectionStub -> TYPE_STUB
            is SelectableItem -> TYPE_SPEC

            else -> TYPE_SPEC
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VH {
        // An unknown view type inflates the disease layout, matching the fallback in
        // getItemViewType.
        return when(viewType){
            TYPE_SPEC -> DiseaseViewHolder(
                ItemDiseaseMclinicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            TYPE_STUB -> StubViewHolder(
                ItemDiseaseStubMclinicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> DiseaseViewHolder(
                ItemDiseaseMclinicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int
    ) {
        val item = getItem(position)
        // binding variable 19: item can be toggled unless its id is force-selected
        holder.binding.setVariable(19, !forceSelectedIds.contains(item.id_2))
        holder.bind(item)
        // Only disease rows get a click listener, so stubs stay passive; the listener is set again
        // on each bind, so a recycled holder reports the item it now shows.
        if (holder is DiseaseViewHolder){
            val binding  = holder.binding as ItemDiseaseMclinicBinding
            binding.specializationToggleButton.setOnSingleClickListener { onClick.invoke(item) }
        }
    }

    abstract class VH(binding: ViewDataBinding) : BaseBindingViewHolder<BaseSelectableItem>(binding)

    class DiseaseViewHolder(binding: ViewDataBinding) : VH(binding)

    class StubViewHolder(binding: ViewDataBinding) : VH(binding)

    private object DiffCallback: DiffUtil.ItemCallback<BaseSelectableItem>() {
        /**
         * Rows with equal id_2 count as the same entry, so a change to that entry is shown as an
         * update rather than as a removal and an insertion.
         */
        override fun areItemsTheSame(oldItem: BaseSelectableItem, newItem: BaseSelectableItem): Boolean {
            return oldItem.id_2 == newItem.id_2
        }

        override fun areContentsTheSame(oldItem: BaseSelectableItem, newItem: BaseSelectableItem): Boolean {
            return oldItem == newItem
        }
    }

    companion object {

        const val TYPE_SPEC = 1

        const val TYPE_STUB = 2

    }
}
