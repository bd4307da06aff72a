/*
 * Runs the second step of a doctor registration flow. It binds the activity-scoped
 * MclinicRegisterViewModel to the layout, so values survive moves between screens of the same
 * activity. The photo and specialization pickers are opened with argument bundles and report back
 * through fragment results, whose listeners post into the view model's LiveData. Observers then
 * redraw the chosen specializations, spinners, progress state and dialogs from that LiveData. The
 * submit button calls saveProfile: a validation error opens a dialog and the saved signal pops
 * this screen.
 */
package mobi.renvelin.android.ui.screens.mclinic

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import java.util.Calendar
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentMclinicStep2Binding
import mobi.renvelin.android.model.entities.AgeGroupTranslation
import mobi.renvelin.android.model.entities.DoctorCategoryTranslation
import mobi.renvelin.android.model.entities.ScienceDegreeTranslation
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.adapter.SelectedSpecializationAdapter
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.base.SpinnerUtils
import mobi.renvelin.android.ui.screens.mclinic.base.UploadImage
import mobi.renvelin.android.ui.screens.mclinic.dialog.createSimpleConfirmDialog
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper.createValidationDialog
import mobi.renvelin.android.ui.screens.mclinic.util.ExceptionUtils

class MclinicStep2Fragment : BaseFragment<FragmentMclinicStep2Binding>() {

    override val layoutRes = R.layout.fragment_mclinic_step2
    /**
     * activityViewModels returns the instance scoped to the host activity, so fields filled in on
     * other steps of the same activity are visible and editable here.
     */
    internal val vm: MclinicRegisterViewModel by activityViewModels()

    companion object{
        // The picker receives this as its result key and the listener below registers under it, so
        // both must stay equal or the chosen ids never come back.
        const val SPECIALIZATIONS_RESULT = "spec_res"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vm.error.observe(viewLifecycleOwner){
            // Any error the view model emits while this view is alive is shown as a toast.
            ExceptionUtils.showErrorToast(it, requireContext())
        }

        binding.title.backBtn.setOnSingleClickListener {
            popScreens(1)
        }

        binding.title.appBarTitle.text = getString(R.string.mclinic_reg_step2_title)
        binding.vm = vm

        binding.addPhotoButton.setOnSingleClickListener {
            // The current photo path goes to the picker so it can show the existing image; with no
            // photo the path sent is null.
            loadScreen(
                Screen.MCLINIC_IMAGE_PICKER, bundleOf(
                    "appbar.title" to getString(R.string.mclinic_profile_pick_photo),
                    "title" to getString(R.string.mclinic_profile_pick_photo),
                    "subtitle" to "",
                    "arg_picked" to  vm.photo.value?.path,
                    "arg_crop_enabled" to true,
                )
            )
        }

        binding.specializationButton.setOnSingleClickListener {
            // The current selection is copied into an ArrayList for the bundle, and the picker is
            // told to cap the choice at 5, showing the given message when the user tries for more.
            loadScreen(
                Screen.MCLINIC_SPECIALIZATIONS_PICKER, bundleOf(
                    "arg_title" to getString(R.string.mclinic_reg_step2_speciality_title),
                    "arg_list" to vm.specializations.value,
                    "arg_selected_ids" to vm.selectedSpecializations.value?.let { ArrayList(it) },
                    "arg_max_selected" to 5,
                    "arg_max_selected_msg" to getString(R.string.mclinic_profile_max_specializations_error),
                    "arg_result_key" to SPECIALIZATIONS_RESULT
                )
            )
        }

        setFragmentResultListener(SPECIALIZATIONS_RESULT){key, bundle ->
            if(key == SPECIALIZATIONS_RESULT){
                // getIntegerArrayList gives null when the result has no "ids" entry, and that null
                // is posted unchanged.
                val result = bundle.getIntegerArrayList("ids")
                vm.selectedSpecializations.postValue(result)
            }
        }

        setFragmentResultListener("res.picture"){key, bundle ->
            if(key == "res.picture"){
                // The !! throws if the picture result carries no "image" string.
                val image: String = bundle.getString("image")!!
                vm.photo.postValue(UploadImage(image, true))
            }
        }

        val adapter = SelectedSpecializationAdapter{
            createSimpleConfirmDialog(requireContext(),getString(R.string.mclinic_remove_list_item_title)){
                // The removal runs only after the user confirms, and it edits a new mutable copy
                // of the ids that is then posted back.
                val list = vm.selectedSpecializations.value!!.toMutableList()
                list.removeAt(list.indexOf(it.id))
                vm.selectedSpecializations.postValue(list)
            }
        }

        binding.specializationRv.adapter = adapter
        vm.selectedSpecializations.observe(viewLifecycleOwner){
            // Ids map back to full objects by lookup in vm.specializations, keeping the order of
            // the ids; mapNotNull drops ids with no match, so ids [3, 7] with only 7 loaded show
            // one row.
            adapter.submitList(it.mapNotNull { selectedSpecId ->
                vm.specializations.value!!.find { it.id == selectedSpecId }
            })
        }

        // Each spinner lists translated titles from the list LiveData and writes the chosen item
        // to the value LiveData; its starting position is the item whose id equals the current
        // value's id.
        SpinnerUtils.setupSpinner(
            lifecycleOwner = this,
            list = vm.doctorCategories,
            liveData = vm.doctorCategory,
            spinner = binding.doctorCategorySpinner,
            map = { list -> list.map { item -> (item.translation as DoctorCategoryTranslation).title } },
            indexValue = { list, value -> list.indexOfFirst { it.id == value.id } },
        )

        SpinnerUtils.setupSpinner(
            lifecycleOwner = this,
            list = vm.scienceDegrees,
            liveData = vm.scienceDegree,
            spinner = binding.scienceDegreeSpinner,
            map = { list -> list.map { item -> (item.translation as ScienceDegreeTranslation).title } },
            indexValue = { list, value -> list.indexOfFirst { it.id == value.id } },
        )

        SpinnerUtils.setupSpinner(
            lifecycleOwner = this,
            list = vm.ageGroups,
            liveData = vm.ageGroup,
            spinner = binding.ageSpinner,
            map = { list -> list.map { item -> (item.translation as AgeGroupTranslation).title!! } },
            indexValue = { list, value -> list.indexOfFirst { it.id == value.id } },
        )

        // Current year back to 100 years ago, with a placeholder item first
        val max = Calendar.getInstance()[Calendar.YEAR]
        // With the current year as Y, the entries run Y, Y-1 down to Y-100, which makes 101 years
        // and, with the placeholder, 102 items.
        var years = (max downTo (max - 100)).map { it.toString() }.toMutableList()
        val emptyItem = getString(R.string.mclinic_institution_choose_year)
        years.add(0, emptyItem)
        // The initial index is -1 when the stored start year is null or not among these strings.
        // Picking index 0 (the placeholder) posts an empty start year, which saveProfile refuses.
        SpinnerUtils.setupSimpleSpinner(
            ctx = requireContext(),
            degreeList = years,
            spinnerView = binding.startPracticeYear,
            selected = years.indexOf(vm.startYear.value),
            onSelect = { index ->
                vm.startYear.postValue(if (index == 0) "" else years[index])
            }
        )

        // The submit button shows progress while uploadProgress is true.
        vm.uploadProgress.observe(viewLifecycleOwner){ loading -> binding.sendForCheckingButton.showProgress(loading)}

        binding.sendForCheckingButton.setOnSingleClickListener {
            vm.saveProfile(requireContext())
        }

        vm.validationError.observe(viewLifecycleOwner){
            // validationError holds a string resource id, which is turned into text here.
            createValidationDialog(requireContext(),getString(it))
        }

        vm.saved.observe(viewLifecycleOwner){
            // Each emission of saved pops one screen.
            popScreens(1)
        }
    }
}
