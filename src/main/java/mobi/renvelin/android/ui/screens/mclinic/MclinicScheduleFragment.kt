/*
 * Lets the user set a weekly working schedule, either as one standard start and end time picked
 * from two spinners or as per-day ranges edited in a list, all held in the activity-scoped
 * MclinicRegisterViewModel. Spinner picks post "HH:mm" strings into the view model, and observers
 * on those values move the spinners back, so the view model drives what is shown. Day rows change
 * entries of the shared days map in place and post the map again. The save button checks the
 * input, then calls saveSchedule, and each emission of saved closes the screen.
 */
package mobi.renvelin.android.ui.screens.mclinic

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.adapter.ScheduleCustomAdapter
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.base.SpinnerUtils
import mobi.renvelin.android.ui.screens.mclinic.base.interfaces.ScheduleClickable
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.ui.screens.mclinic.dialog.createSimpleConfirmDialog
import mobi.renvelin.android.ui.screens.mclinic.util.ExceptionUtils
import mobi.renvelin.android.databinding.FragmentMclinicScheduleBinding

class MclinicScheduleFragment : BaseFragment<FragmentMclinicScheduleBinding>(), ScheduleClickable {
    override val layoutRes = R.layout.fragment_mclinic_schedule
    /**
     * Scoped to the activity, so schedule edits outlive this fragment and are seen by the other
     * registration screens.
     */
    internal val vm by activityViewModels<MclinicRegisterViewModel>()

    override fun handleBackPressed() {
        if (!vm.step5Saved()) {
            createSimpleConfirmDialog(
                requireContext(),
                getString(R.string.mclinic_save_without_saving)
            ) {
                // Clears the step 5 data in the shared view model before leaving, so discarded
                // edits are not kept for the other screens.
                vm.resetStep5()
                popScreens(1)
            }
        } else {
            popScreens(1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //AppBar title
        binding.title.appBarTitle.text = getString(R.string.mclinic_schedule_title)
        binding.title.backBtn.setOnSingleClickListener {
            handleBackPressed()
        }

        // Fires on each emission of saved, whatever its value, popping one screen.
        vm.saved.observe(viewLifecycleOwner) {
            popScreens(1)
        }
        vm.error.observe(viewLifecycleOwner) {
            ExceptionUtils.showErrorToast(it, requireContext())
        }

        binding.vm = vm
        binding.handler = this

        binding.saveScheduleButton.setOnSingleClickListener {

            //Validation
            val valStandartStartIsEmpty = vm.days.value?.filterValues { it.selected }?.isEmpty() ?: false
            if (valStandartStartIsEmpty) {
                DialogHelper.createValidationDialog(
                    requireContext(),
                    getString(R.string.mclinic_schedule_validation_must_be_filled)
                )
                return@setOnSingleClickListener
            } else {
                if (vm.scheduleCustom.value == true) {
                    val hasInvalidRange = vm.days.value!!.values
                        .filter { it.selected }
                        .any {
                            // Equal start and end counts as invalid, so every selected day needs a
                            // range of positive length.
                            it.start >= it.end
                        }
                    if (hasInvalidRange) {
                        DialogHelper.createValidationDialog(
                            requireContext(),
                            getString(R.string.mclinic_schedule_validation_end_must_be_greater_than_start)
                        )
                        return@setOnSingleClickListener
                    }
                } else {
                    // Comparing strings works because every time is zero-padded "HH:mm", so text
                    // order matches clock order, e.g. "09:00" < "18:00". If both values are null,
                    // both become "00:00" and the equal pair is rejected.
                    if ((vm.selectedStartTime.value ?: "00:00") >= (vm.selectedEndTime.value ?: "00:00")) {
                        DialogHelper.createValidationDialog(
                            requireContext(),
                            getString(R.string.mclinic_schedule_validation_end_must_be_greater_than_start)
                        )
                        return@setOnSingleClickListener
                    }
                }
            }

            vm.saveSchedule(vm.profile.value!!.id)
        }

        val adapter = ScheduleCustomAdapter(
            onClick = { day -> toggle(day.day) },
            onSelect = { item, value, isStart ->
                vm.days.value!!.let {
                    // The item is changed in place, and posting the same map afterwards tells the
                    // observers about the change.
                    if (isStart) it[item.day]!!.start = value
                    else it[item.day]!!.end = value

                    vm.days.postValue(it)
                }
            }
        )
        binding.customScheduleRv.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.rv_divider_specializations
                )!!)
            }
        )
        binding.customScheduleRv.adapter = adapter
        vm.days.observe(viewLifecycleOwner) { dict ->
            val list = dict.toSortedMap().values.toList()
            adapter.submitList(list)
            // Forces a full rebind, because the items in the new list are the same objects that
            // were edited in place.
            adapter.notifyDataSetChanged()
        }

        val list = generateTimeList()
        // Last position reported by each spinner, so repeated callbacks don't re-post the same time
        var prevSelectedStart = 0
        var prevSelectedEnd = 0
        SpinnerUtils.setupSimpleSpinner(
            ctx = requireContext(),
            degreeList = list,
            spinnerView = binding.startStandartSpinner,
            selected = prevSelectedStart,
        ) { pos ->
            if (prevSelectedStart != pos) {
                prevSelectedStart = pos
                vm.selectedStartTime.postValue(list[pos])
            }
        }
        SpinnerUtils.setupSimpleSpinner(
            ctx = requireContext(),
            degreeList = list,
            spinnerView = binding.endStandartSpinner,
            selected = prevSelectedEnd,
        ) { pos ->
            if (prevSelectedEnd != pos) {
                prevSelectedEnd = pos
                vm.selectedEndTime.postValue(list[pos])
            }
        }

        vm.selectedStartTime.observe(viewLifecycleOwner) {
            // A time missing from the list falls back to the default, e.g. "09:07" is not a
            // 15-minute slot, so the spinner goes to "09:00" at index 36.
            val pos = list.indexOf(it).takeIf { it != -1 } ?: list.indexOf(DEFAULT_START_TIME)
            binding.startStandartSpinner.setSelection(pos)
        }
        vm.selectedEndTime.observe(viewLifecycleOwner) {
            // The default "18:00" sits at index 72 (18 × 4).
            val pos = list.indexOf(it).takeIf { it != -1 } ?: list.indexOf(DEFAULT_END_TIME)
            binding.endStandartSpinner.setSelection(pos)
        }

        vm.saveProgress.observe(viewLifecycleOwner) {
            binding.saveScheduleButton.showProgress(it)
        }
    }

    /**
     * Uses a direct assignment rather than postValue, so the change is seen at once on the main
     * thread; an unknown key throws.
     */
    fun toggle(key: Int) {
        vm.days.value!!.let {
            val item = it[key]!!
            item.selected = !item.selected
            vm.days.value = it
        }
    }

    /**
     * Callback from ScheduleClickable; it shares the toggle path with the adapter's row click.
     */
    override fun onClick(day: Int) {
        toggle(day)
    }

    companion object {
        const val DEFAULT_START_TIME = "09:00"
        const val DEFAULT_END_TIME = "18:00"

        fun generateTimeList(): List<String> {
            val times = mutableListOf<String>()
            // Steps through the day in 15-minute slots, which gives 96 entries from "00:00" to
            // "23:45"; e.g. minute 555 becomes "09:15".
            for (minute in 0 until 24 * 60 step 15) {
                times.add(
                    String.format("%02d:%02d", minute / 60, minute % 60)
                )
            }
            return times
        }
    }
}
