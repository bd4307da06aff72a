/*
 * Edits a weekly schedule received as a parcelable list of ScheduleItem under ARG_LIST. When
 * vm.scheduleCustom is true, each day has its own times in a RecyclerView; otherwise one start/end
 * pair from two spinners is used. The view model holds the days map keyed by day number, the two
 * spinner times and the save state. On save, the fragment validates the input and calls
 * vm.saveSchedule(profileId). When vm.saved fires, it returns the days under ARG_RESULT_KEY and
 * pops one screen.
 */
package mobi.renvelin.android.ui.screens.mclinic

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import mobi.renvelin.android.R
import mobi.renvelin.android.databinding.FragmentMclinicEditScheduleBinding
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.adapter.ScheduleCustomAdapter
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.base.SpinnerUtils
import mobi.renvelin.android.ui.screens.mclinic.base.interfaces.ScheduleClickable
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.ui.screens.mclinic.util.ExceptionUtils

class MclinicScheduleEditFragment : BaseFragment<FragmentMclinicEditScheduleBinding>(),
    ScheduleClickable {
    override val layoutRes = R.layout.fragment_mclinic_edit_schedule
    internal val vm by viewModels<MclinicScheduleEditViewModel>()

    companion object {
        const val ARG_LIST = "list"
        const val ARG_PROFILE_ID = "profile_id"
        const val ARG_RESULT_KEY = "result_key"
        const val DEFAULT_START_TIME = "09:00"
        const val DEFAULT_END_TIME = "18:00"

        // Keeps the multiples of 15 from 0 to 1439, giving 96 zero-padded "HH:mm" strings; for
        // example 570 becomes "09:30". Because of the zero padding, the string comparisons on save
        // follow chronological order.
        fun generateTimeList(): List<String> {
            val minutesInDay = 24 * 60
            // список минут [0..1440)
            return (0 until minutesInDay).filter { it % 15 == 0 }
                .map { "%02d:%02d".format(it / 60, it % 60) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.appBarTitle.text = getString(R.string.mclinic_schedule_title)

        binding.title.backBtn.setOnSingleClickListener {
            handleBackPressed()
        }

        vm.error.observe(viewLifecycleOwner) { errorBody ->
            ExceptionUtils.showErrorToast(errorBody, requireContext())
        }

        val list =
            requireArguments().getParcelableArrayList<MclinicRegisterViewModel.ScheduleItem>(ARG_LIST)
                ?: arrayListOf()
        // Bundle.getInt returns 0 when the key is absent.
        val profileId = requireArguments().getInt(ARG_PROFILE_ID)

        // vm.init runs before binding.vm is set, so the layout binds to data that is already
        // initialized.
        vm.init(list)
        binding.vm = vm
        binding.handler = this


        binding.saveScheduleButton.setOnSingleClickListener {
            vm.days.value?.let { daysMap ->
                if (daysMap.values.none { it.selected }) {
                    DialogHelper.createValidationDialog(
                        requireContext(),
                        getString(R.string.mclinic_schedule_validation_must_be_filled),
                    )
                    return@setOnSingleClickListener
                }
            }
            // CUSTOM
            if (vm.scheduleCustom.value == true) {
                val daysMap = vm.days.value!!
                daysMap.values.filter { it.selected }.forEach { day ->
                    if (day.start >= day.end) {
                        DialogHelper.createValidationDialog(
                            requireContext(),
                            getString(R.string.mclinic_schedule_validation_end_must_be_greater_than_start),
                        )
                        return@setOnSingleClickListener
                    }
                }
            } else {
                //EASY
                val start = vm.selectedStartTime.value ?: "00:00"
                val end = vm.selectedEndTime.value ?: "00:00"
                if (start >= end) {
                    DialogHelper.createValidationDialog(
                        requireContext(),
                        getString(R.string.mclinic_schedule_validation_end_must_be_greater_than_start),
                    )
                    return@setOnSingleClickListener
                }
            }

            val list = vm.days.value?.values ?: emptyList()

            if (vm.scheduleCustom.value == false) {
                // toMutableList copies only the collection. The ScheduleItem objects are changed
                // in place, so the map read by saveSchedule carries the spinner times. Every day
                // is updated, selected or not.
                list.toMutableList().forEach {
                    it.start = vm.selectedStartTime.value ?: ""
                    it.end = vm.selectedEndTime.value ?: ""
                }
            }

            vm.saveSchedule(profileId)
        }




        val timeList = generateTimeList()

        // Both spinners start at index 0. The listeners below post only when the index differs
        // from the last one seen, so a repeated callback for the same index posts nothing.
        var prevSelectedStart = 0
        var prevSelectedEnd = 0

        vm.saved.observe(viewLifecycleOwner) {
            // In easy mode, these values already hold the times copied at save.
            val result = Bundle().apply {
                val values = vm.days.value?.values ?: emptyList()
                putParcelableArrayList(
                    ARG_LIST, java.util.ArrayList(values)
                )
            }
            // The result is set before the screen is popped, so the caller's listener can receive
            // it.
            setFragmentResult(ARG_RESULT_KEY, result)
            popScreens(1)
        }

        SpinnerUtils.setupSimpleSpinner(
            requireContext(),
            timeList,
            binding.startStandartSpinner,
            prevSelectedStart
        ) {
            if (prevSelectedStart != it) {
                prevSelectedStart = it
                vm.selectedStartTime.postValue(timeList[it])
            }
        }

        SpinnerUtils.setupSimpleSpinner(
            requireContext(),
            timeList,
            binding.endStandartSpinner,
            prevSelectedEnd
        ) {
            if (prevSelectedEnd != it) {
                prevSelectedEnd = it
                vm.selectedEndTime.postValue(timeList[it])
            }
        }

        vm.selectedStartTime.observe(viewLifecycleOwner) {
            // Times missing from timeList, such as null or "09:10", fall back to the defaults.
            // "09:00" is index 36 and "18:00" is index 72.
            val startIdx = timeList.indexOf(it)
            binding.startStandartSpinner.setSelection(
                if (startIdx == -1) timeList.indexOf(DEFAULT_START_TIME) else startIdx
            )
        }

        vm.selectedEndTime.observe(viewLifecycleOwner) {
            val endIdx = timeList.indexOf(it)
            binding.endStandartSpinner.setSelection(
                if (endIdx == -1) timeList.indexOf(DEFAULT_END_TIME) else endIdx
            )
        }

        // Row clicks go through toggle. Time picks change the item in the shared map and then
        // repost the same map, so the days observer runs again.
        val adapter = ScheduleCustomAdapter(onClick = {
            toggle(it.day)
        }, onSelect = { item, time, isStart ->
            val currentDays = vm.days.value!!
            if (isStart) {
                currentDays[item.day]!!.start = time
            } else {
                currentDays[item.day]!!.end = time
            }
            vm.days.postValue(currentDays)
        })
        binding.customScheduleRv.addItemDecoration(
            DividerItemDecoration(
                requireContext(), DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.rv_divider_specializations
                    )!!
                )
            })
        binding.customScheduleRv.adapter = adapter
        vm.days.observe(viewLifecycleOwner) {
            // toSortedMap orders the rows by day key. notifyDataSetChanged forces every row to
            // rebind, even when the submitted items are the same objects as before.
            adapter.submitList(it.toSortedMap().values.toList())
            adapter.notifyDataSetChanged()
        }

        vm.saveProgress.observe(viewLifecycleOwner) {
            binding.saveScheduleButton.showProgress(it)
        }
    }

    /**
     * Precondition: day must be a key in the days map. The selected flag is flipped in place, and
     * setValue notifies the days observer synchronously, which resubmits the adapter list.
     */
    fun toggle(day: Int) {
        val currentDays = vm.days.value!!
        currentDays[day]!!.selected = !currentDays[day]!!.selected
        vm.days.value = currentDays
    }

    /**
     * Reached through binding.handler, which is set to this fragment. It shares toggle with the
     * adapter's row clicks.
     */
    override fun onClick(day: Int) {
        toggle(day)
    }
}
