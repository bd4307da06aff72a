/*
 * Shows BaseItem rows of a hierarchy list in a RecyclerView, using one collapsed-item layout for
 * every row. Tapping a row hands its BaseItem to the onClick callback supplied by the owner.
 * DiffUtil treats two rows as the same row when they wrap an equal item with the same type code.
 */
package mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import mobi.renvelin.android.databinding.ItemHierarchyCollapsedBinding
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter
import mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.data.BaseItem
import mobi.renvelin.android.ui.screens.mclinic.list_select.data.BaseSelectableItem

class HierarchySelectAdapter<T : BaseSelectableItem>(
    private val onClick: (BaseItem<T>) -> Unit
) : BaseDataBindingAdapter<BaseItem<T>, HierarchySelectAdapter.VH<T>>(DiffCallback<T>()) {

    /**
     * Every view type gets the same layout and the same HierarchyViewHolder, because no other
     * holder is ever created here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH<T> {
        val binding = ItemHierarchyCollapsedBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HierarchyViewHolder<T>(binding)
    }

    /**
     * The listener is reattached on every bind, so a recycled holder always reports the item it is
     * currently showing.
     */
    override fun onBindViewHolder(holder: VH<T>, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        // Only HierarchyViewHolder is created in onCreateViewHolder, so this check passes for
        // every row.
        if (holder is HierarchyViewHolder) {
            holder.itemView.setOnSingleClickListener {
                onClick(item)
            }
        }
    }


    /**
     * Abstract ViewHolder
     */
    abstract class VH<T : BaseSelectableItem>(
        binding: ViewDataBinding
    ) : BaseDataBindingAdapter.BaseBindingViewHolder<BaseItem<T>>(binding)

    /**
     * Hierarchy ViewHolder
     */
    class HierarchyViewHolder<T : BaseSelectableItem>(
        binding: ViewDataBinding
    ) : VH<T>(binding)

    /**
     * DiffUtil
     */
    private class DiffCallback<T : BaseSelectableItem> : DiffUtil.ItemCallback<BaseItem<T>>() {

        /**
         * Identity needs both the wrapped item and the type to match. For example, the same entry
         * shown with two different type codes counts as two separate rows.
         */
        override fun areItemsTheSame(oldItem: BaseItem<T>, newItem: BaseItem<T>): Boolean {
            return oldItem.item == newItem.item && oldItem.type == newItem.type
        }

        /**
         * Content changes are detected with the BaseItem's own equals.
         */
        override fun areContentsTheSame(oldItem: BaseItem<T>, newItem: BaseItem<T>): Boolean {
            return oldItem == newItem
        }
    }
}
