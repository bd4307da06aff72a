/*
 * Shows the doctor's own clinic profile and links to the screens that edit it. The view models
 * come from the activity, so this screen shares their state with the registration and document
 * screens. On view creation it loads the profile and documents, copies the documents' all-uploaded
 * flag into the registration model's step1done, and binds the model to the layout. Avatar changes
 * go out through the image picker and come back as a fragment result that is passed to saveAvatar.
 */
package mobi.renvelin.android.ui.screens.mclinic

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentMclinicMyDoctorProfileBinding
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.adapter.MclinicEducationalTypeAdapter
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.util.ExceptionUtils

class MclinicMyDoctorProfileFragment :
    BaseFragment<FragmentMclinicMyDoctorProfileBinding>() {

    override val layoutRes = R.layout.fragment_mclinic_my_doctor_profile

    /**
     * Both view models are scoped to the activity, so other fragments in the same activity that
     * use them read and write the same instances.
     */
    private val vm: MclinicRegisterViewModel by activityViewModels()
    private val vmDocuments: UserDocumentsViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.error.observe(viewLifecycleOwner) {
            ExceptionUtils.showErrorToast(
                it,
                requireContext()
            )
        }
        vm.load(true)
        vmDocuments.load("teleclinica")

        vmDocuments.allDocumentsUploaded.observe(viewLifecycleOwner){
            // This keeps step1done in step with the document list, whose loading is started just
            // above.
            vm.step1done.postValue(it)
        }
        binding.vm = vm
        binding.backBtn.setOnSingleClickListener {
            popScreens(1)
        }

        binding.editProfileAbout.setOnSingleClickListener {
            loadScreen(Screen.MCLINIC_REG_STEP2)
        }

        binding.editEducationButton.setOnSingleClickListener {
            loadScreen(Screen.MCLINIC_REG_STEP3)
        }

        binding.editWorkHoursButton.setOnSingleClickListener {
            loadScreen(Screen.MCLINIC_SCHEDULE)
        }

        binding.reviewsButton.setOnSingleClickListener {
            // Taps before the profile has loaded do nothing, because the reviews screen needs the
            // profile id.
            val profile = vm.profile.value ?: return@setOnSingleClickListener
            loadScreen(Screen.MCLINIC_MY_DOCTOR_REVIEWS, MclinicDoctorReviewsFragment.createArgs(profile.id))
        }

        // The adapter gets empty callbacks and a hidden add button, so the list here only displays
        // data.
        val adapter1 = MclinicEducationalTypeAdapter({}, {})
        adapter1.setAddButtonVisibility(View.GONE)
        binding.educationalTypeRv.adapter = adapter1
        vm.profile.observe(viewLifecycleOwner){ profile ->
            // Institutions are shown grouped by their type
            val grouped = profile.profileEducationalInstitutions.groupBy { it.educationalInstitutionType!! }
            // Each list item is one type together with its institutions.
            adapter1.submitList(grouped.entries.toMutableList())
            adapter1.notifyDataSetChanged()
        }

        binding. avatarHolder.setOnSingleClickListener {
            // Ignore taps while an avatar upload is in progress
            if (vm.saveProgress.value == true) return@setOnSingleClickListener
            loadScreen(
                Screen.MCLINIC_IMAGE_PICKER,
                bundleOf(
                    "appbar.title" to getString(R.string.mclinic_profile_pick_photo),
                    "title" to getString(R.string.mclinic_profile_pick_photo),
                    "subtitle" to "",
                    "arg_picked" to vm.photo.value?.path,
                    "arg_crop_enabled" to true,
                )
            )
        }

        setFragmentResultListener("res.picture") { key, bundle ->
            if(key == "res.picture"){
               // The picked image path arrives as the "image" string in the result bundle.
               vm.saveAvatar(bundle.getString("image")!!)
            }
        }

        binding.termsBlock.setOnSingleClickListener {
            loadScreen(
                Screen.AGREEMENT_VIEW_OLD, bundleOf("arg_type_id" to 4
            ))
        }

    }
}
