/*
 * Shows each schedule item as a row with a tappable day area and two time spinners, one for the
 * start and one for the end. A tap on the day area goes to onClick. A changed spinner choice goes
 * to onSelect with the chosen time string, plus true for start or false for end. Both spinners
 * draw their entries and indexes from one shared time list. Rows are matched by day when the list
 * is diffed.
 */
package mobi.renvelin.android.ui.screens.mclinic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import mobi.renvelin.android.databinding.ItemMclinicScheduleCustomBinding
import mobi.renvelin.android.ui.base.adapter.BaseDataBindingAdapter
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel
import mobi.renvelin.android.ui.screens.mclinic.MclinicScheduleFragment
import mobi.renvelin.android.ui.screens.mclinic.base.SpinnerUtils

class ScheduleCustomAdapter(
    private val onClick: (MclinicRegisterViewModel.ScheduleItem) -> Unit,
    val onSelect: (MclinicRegisterViewModel.ScheduleItem, String, Boolean) -> Unit
) : BaseDataBindingAdapter<MclinicRegisterViewModel.ScheduleItem, ScheduleCustomAdapter.VH>(DiffCallback) {

    /**
     * Built once per adapter and shared by every row, so spinner positions in all rows index the
     * same list.
     */
    private val timeList = MclinicScheduleFragment.generateTimeList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemMclinicScheduleCustomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        val binding = holder.binding as ItemMclinicScheduleCustomBinding

        binding.dayWrapper.setOnSingleClickListener { onClick(item) }

        // indexOf returns -1 for a start time not in the list, so the spinner is preselected at
        // "09:00" instead; the end time falls back to "18:00" the same way.
        var selectedItemStart = timeList.indexOf(item.start)
        if (selectedItemStart == -1) selectedItemStart = timeList.indexOf("09:00")
        var selectedItemEnd = timeList.indexOf(item.end)
        if (selectedItemEnd == -1) selectedItemEnd = timeList.indexOf("18:00")

        SpinnerUtils.setupSimpleSpinner(holder.itemView.context, timeList, binding.itemStartSpinner, selectedItemStart) {
            // Only an index different from the last one seen for this row reaches onSelect, and
            // the local index is updated first, so a repeated report of one position fires once.
            if (selectedItemStart != it) {
                selectedItemStart = it
                onSelect(item, timeList[it], true)
            }
        }

        SpinnerUtils.setupSimpleSpinner(holder.itemView.context, timeList, binding.itemEndSpinner, selectedItemEnd) {
            if (selectedItemEnd != it) {
                selectedItemEnd = it
                onSelect(item, timeList[it], false)
            }
        }
    }


    class VH(binding: ViewDataBinding) : BaseDataBindingAdapter.BaseBindingViewHolder<MclinicRegisterViewModel.ScheduleItem>(binding) {

    }

    /**
     * Rows with the same day count as the same row, and DiffUtil then uses full equality to decide
     * whether to rebind them.
     */
    private object DiffCallback : DiffUtil.ItemCallback<MclinicRegisterViewModel.ScheduleItem>() {
        override fun areItemsTheSame(
            oldItem: MclinicRegisterViewModel.ScheduleItem,
            newItem: MclinicRegisterViewModel.ScheduleItem
        ): Boolean = oldItem.day == newItem.day

        override fun areContentsTheSame(
            oldItem: MclinicRegisterViewModel.ScheduleItem,
            newItem: MclinicRegisterViewModel.ScheduleItem
        ): Boolean = oldItem == newItem
    }

}
