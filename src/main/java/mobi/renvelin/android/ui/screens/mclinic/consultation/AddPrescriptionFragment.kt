/*
 * Lets the user build one medicine prescription and returns it to the screen that opened this one.
 * On first display it opens the medicine search screen and takes the picked medicine back through
 * the "search_medicine_result" fragment result. The form state lives in AddPrescriptionViewModel,
 * so it outlives view recreation while the search screen is on top. On save it checks the input
 * and derives the end date from start date plus duration. It then posts a
 * ConsultationConclusionPrescription under RESULT_CODE and pops itself.
 */
package mobi.renvelin.android.ui.screens.mclinic.consultation

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import beta.framework.android.util.LocaleUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentMclinicAddPrescriptionBinding
import mobi.renvelin.android.model.entities.ConsultationConclusionPrescription
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.dialogs.MDialogsManager
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper

class AddPrescriptionFragment : BaseFragment<FragmentMclinicAddPrescriptionBinding>() {
    override val layoutRes: Int = mobi.renvelin.android.R.layout.fragment_mclinic_add_prescription

    private val vm by viewModels<AddPrescriptionViewModel>()

    /**
     * Holds the dialog most recently opened by setupDatePicker.
     */
    var datePickerDialog: DatePickerDialog? = null

    companion object {
        /**
         * Serves both as the fragment result request key and as the bundle key of the
         * prescription.
         */
        const val RESULT_CODE = "add_prescription_result_code"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.backBtn.setOnSingleClickListener { popScreens(1) }
        binding.title.appBarTitle.text = getString(mobi.renvelin.android.R.string.mclinic_consultation_prescription_add_title)
        binding.vm = vm

        // The flag is kept in the view model, so when the view is rebuilt after returning from
        // search, the search screen is not opened again, even if nothing was picked.
        if (!vm.initialized) {
            if (vm.selectedMedicine.value == null) {
                vm.initialized = true
                loadScreen(Screen.MCLINIC_CONSULTATION_SEARCH_MEDICINE)
            }
        }

        binding.saveDrug.setOnSingleClickListener {
            if (vm.selectedMedicine.value == null) {
                DialogHelper.createValidationDialog(requireContext(),
                    getString(mobi.renvelin.android.R.string.mclinic_conclusion_medicine_drug_validation)
                )
                return@setOnSingleClickListener
            }

            // Intake duration is limited to 185 days
            if (vm.medicineTakeDuration.value != null) {
                // Text that does not parse counts as 0 and passes, so "185" is accepted and "186"
                // is rejected.
                if ((vm.medicineTakeDuration.value?.toIntOrNull() ?: 0) > 185) {
                    DialogHelper.createValidationDialog(requireContext(),
                        getString(mobi.renvelin.android.R.string.mclinic_conclusion_medicine_time_validation_max)
                    )
                    return@setOnSingleClickListener
                }
            }


            val format = SimpleDateFormat("yyyy-MM-dd", LocaleUtils.getLocale())
            val startCalendar = vm.startDate.value!!
            // The start Calendar is cloned so adding days does not change the instance held by
            // startDate. For example, a start on day 10 with duration "5" ends on day 15, and an
            // empty duration ends on the start day.
            val calendar = startCalendar.clone() as Calendar
            calendar.add(Calendar.DAY_OF_YEAR, vm.medicineTakeDuration.value?.toIntOrNull() ?: 0)
            val startTime = format.format(startCalendar.time)
            val endTime = format.format(calendar.time)

            // The schedule text becomes the description, with an empty string when it is null.
            setFragmentResult(
                RESULT_CODE,
                bundleOf(
                    RESULT_CODE to ConsultationConclusionPrescription(
                        dateFrom = startTime,
                        dateTo = endTime,
                        description = vm.schedule.value ?: "",
                        medicine = vm.selectedMedicine.value,
                        medicineId = vm.selectedMedicine.value?.id,
                        title = vm.selectedMedicine.value?.fullTitle
                    )
                )
            )
            popScreens(1)
        }

        setupDatePicker(binding.startTextView, vm.startDate)

        binding.searchAutoCompleteView.setOnSingleClickListener { loadScreen(Screen.MCLINIC_CONSULTATION_SEARCH_MEDICINE)
        }
        // postValue hands the medicine to the view model asynchronously on the main thread. The
        // parcel is read with the same key as the request key.
        setFragmentResultListener("search_medicine_result") { requestKey, bundle ->
            if (requestKey == "search_medicine_result") {
                vm.selectedMedicine.postValue(bundle.getParcelable("search_medicine_result"))
            }
        }
    }

    private fun setupDatePicker(view: AppCompatTextView, liveData: MutableLiveData<Calendar>) {
        view.setOnSingleClickListener {
            val calendar = liveData.value!!
            // The picker opens on the current value. The callback changes that same Calendar in
            // place and then posts it, because changing the object alone does not notify LiveData
            // observers.
            datePickerDialog = MDialogsManager.showDatePickerDialog(this.requireContext(), { year, month, day ->
                liveData.value!!.apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, day)
                    liveData.postValue(this)
                }
            }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        }
    }
}
