/*
 * Keeps the form state in MclinicStep3InstitutionViewModel: the title, year and image paths live
 * in its LiveData. The views mirror that state through observers, and user input writes back to
 * it. The view model is loaded from ARG_INSTITUTION only on first creation, so a recreated
 * fragment keeps the edited values. Pictures arrive from MclinicImagePickerFragment as a fragment
 * result under PICTURE_KEY. save validates the three fields and puts a built
 * EducationalInstitution into vm.success; the success observer posts it under RESULT_KEY and
 * closes the screen.
 */
package mobi.renvelin.android.ui.screens.mclinic

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentMclinicStep3InstitutionBinding
import mobi.renvelin.android.model.entities.EducationalInstitution
import mobi.renvelin.android.model.entities.EducationalInstitutionImage
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.adapter.MclinicEducationalImageAdapter
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.base.SpinnerUtils
import mobi.renvelin.android.ui.screens.mclinic.base.UploadImage
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import java.util.Calendar

/**
 * Adds or edits one educational institution of the doctor's profile: name, graduation year and
 * diploma pictures. The result goes back to MclinicStep3Fragment under "Mc3Institution".
 */
class MclinicStep3InstitutionFragment : BaseFragment<FragmentMclinicStep3InstitutionBinding>() {

    override val layoutRes = R.layout.fragment_mclinic_step3_institution

    private val vm: MclinicStep3InstitutionViewModel by viewModels()

    companion object {
        // The result bundle carries the EducationalInstitution under RESULT_INSTITUTION.
        const val RESULT_KEY = "Mc3Institution"
        const val RESULT_INSTITUTION = "res_institution"
        const val ARG_INSTITUTION = "arg_institution"
        const val ARG_PROFILE_ID = "profile_id"
        const val ARG_TYPE_ID = "institution_type_id"
        // Private key that ties this screen's picker request to the listener registered in
        // onViewCreated.
        private const val PICTURE_KEY = "res.institution.picture"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped after recreation, because the view model survives and already holds the edited
        // values.
        if (savedInstanceState == null)
            vm.load(arguments?.getParcelable(ARG_INSTITUTION))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.backBtn.setOnSingleClickListener { popScreens(1) }
        binding.title.appBarTitle.text = getString(R.string.mclinic_docs_edu_title)
        binding.vm = vm

        vm.title.observe(viewLifecycleOwner) {
            // The text is set only when it differs. Without the check, each keystroke would set
            // the text again, move the cursor and fire doAfterTextChanged once more.
            if (binding.institutionNameEdit.text?.toString() != it) binding.institutionNameEdit.setText(it)
        }
        binding.institutionNameEdit.doAfterTextChanged { vm.title.value = it?.toString() }

        // Current year back to 100 years ago, with a placeholder item first
        val max = Calendar.getInstance()[Calendar.YEAR]
        // With max = Y, the list runs Y, Y-1, down to Y-100, which is 101 entries. The placeholder
        // pushed in front makes 102.
        val years = (max downTo (max - 100)).map { it.toString() }.toMutableList()
        years.add(0, getString(R.string.mclinic_institution_choose_year))
        // The spinner is rebuilt on every year change. A null year, or a year missing from the
        // list, gives indexOf -1, which is coerced to 0, the placeholder.
        vm.year.observe(viewLifecycleOwner) { year ->
            SpinnerUtils.setupSimpleSpinner(requireContext(), years, binding.yearSpinner,
                years.indexOf(year?.toString()).coerceAtLeast(0)) { index ->
                val picked = years[index].toIntOrNull()
                // The placeholder does not parse to an Int, so picking it sets the year to null.
                // The equality check stops a rebuild-and-reselect loop when the value is
                // unchanged.
                if (picked != vm.year.value) vm.year.value = picked
            }
        }

        // Removing drops every path equal to the tapped one and assigns a new list so observers
        // see it. vm.images must already hold a list because of the !!.
        val imageAdapter = MclinicEducationalImageAdapter { image ->
            vm.images.value = vm.images.value!!.filter { it != image.path }.toMutableList()
        }
        binding.imagesRv.adapter = imageAdapter
        vm.images.observe(viewLifecycleOwner) { list ->
            imageAdapter.submitList(list.map { UploadImage(it, true) })
        }

        binding.addImageButton.setOnSingleClickListener {
            loadScreen(Screen.MCLINIC_IMAGE_PICKER, bundleOf(
                MclinicImagePickerFragment.ARG_APPBAR_TITLE to getString(R.string.mclinic_docs_edu_title),
                MclinicImagePickerFragment.ARG_SUBTITLE to getString(R.string.mclinic_educational_instituition_diploma_picture_subtitle),
                MclinicImagePickerFragment.ARG_RESULT_KEY to PICTURE_KEY
            ))
        }
        // A result without an image path is ignored. Otherwise the path is appended to a copy of
        // the list.
        setFragmentResultListener(PICTURE_KEY) { _, result ->
            val path = result.getString(MclinicImagePickerFragment.RESULT_KEY_IMAGE) ?: return@setFragmentResultListener
            vm.images.value = (vm.images.value!! + path).toMutableList()
        }

        binding.saveButton.setOnSingleClickListener { save() }

        // Fires each time save sets success: it hands the institution back and closes this screen.
        vm.success.observe(viewLifecycleOwner) {
            setFragmentResult(RESULT_KEY, bundleOf(RESULT_INSTITUTION to it))
            popScreens(1)
        }
    }

    private fun save() {
        val title = vm.title.value?.trim()
        // Checks run in this order and only the first failure is shown: empty or blank title, then
        // missing year, then no images.
        val error = when {
            title.isNullOrEmpty() -> R.string.mclinic_institution_validation_title
            vm.year.value == null -> R.string.mclinic_institution_choose_year
            vm.images.value.isNullOrEmpty() -> R.string.mclinic_institution_validation_images
            else -> null
        }
        if (error != null) {
            DialogHelper.createValidationDialog(requireContext(), getString(error))
            return
        }
        // Read again only to carry its fakeId over. An edited institution keeps the fakeId it came
        // with, and a new one gets null.
        val old = arguments?.getParcelable<EducationalInstitution>(ARG_INSTITUTION)
        // id comes from the view model. profileId and the type id come straight from the arguments
        // and are null when absent.
        vm.success.value = EducationalInstitution(
            id = vm.id.value,
            profileId = arguments?.get(ARG_PROFILE_ID) as Int?,
            educationalInstitutionTypeId = arguments?.get(ARG_TYPE_ID) as Int?,
            description = title,
            graduationYear = vm.year.value,
            educationalInstitutionImages = vm.images.value!!.map { EducationalInstitutionImage(it) },
            fakeId = old?.fakeId
        )
    }
}
