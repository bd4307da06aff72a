/*
 * Runs the third registration step, which lists educational institutions grouped by type. The user
 * can add or edit an institution on a separate screen and delete one from a bottom sheet, and the
 * step then checks the required types and saves. All state lives in the activity-scoped
 * MclinicRegisterViewModel, so this screen and the institution screen share the same lists. The
 * institution screen returns its result under "Mc3Institution". That result is merged into
 * educationalInstitutions by real id, or by a local fakeId for entries not yet saved. Once
 * vm.saved emits, this screen pops itself.
 */
package mobi.renvelin.android.ui.screens.mclinic

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentMclinicStep3Binding
import mobi.renvelin.android.model.entities.EducationalInstitution
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.adapter.MclinicEducationalTypeAdapter
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.ui.screens.mclinic.dialog.createSimpleConfirmDialog
import mobi.renvelin.android.ui.screens.mclinic.util.ExceptionUtils

class MclinicStep3Fragment : BaseFragment<FragmentMclinicStep3Binding>() {

    override val layoutRes = R.layout.fragment_mclinic_step3
    private val vm by activityViewModels<MclinicRegisterViewModel>()
    /**
     * Incremented before each use, so the first new institution gets fakeId 2, the next 3, and so
     * on; the counter restarts whenever the fragment is recreated.
     */
    private var fakeId = 1 // for unique id

    override fun handleBackPressed(){
        // When step 3 has unsaved changes, confirming the dialog calls resetStep3 to drop them
        // before popping; dismissing the dialog keeps the user on this screen.
        if(!vm.step3Saved()){
            createSimpleConfirmDialog(requireContext(),getString(R.string.mclinic_save_without_saving)){
                vm.resetStep3()
                popScreens(1)
            }
        }else{
            popScreens(1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vm.error.observe(viewLifecycleOwner){
            ExceptionUtils.showErrorToast(it, requireContext())
        }

        binding.title.backBtn.setOnSingleClickListener {
            handleBackPressed()
        }
        binding.title.appBarTitle.text = getString(R.string.mclinic_docs_edu_title)

        binding.vm = vm

        // The first callback opens the institution screen to add an entry under the tapped type;
        // the second opens the edit/delete sheet for an existing institution.
        val educationalTypeAdapter = MclinicEducationalTypeAdapter({ educationalInstitutionTypeWithEducational ->
            loadScreen(Screen.MCLINIC_STEP3_INSTITUTION, bundleOf(
                "profile_id" to vm.profile.value?.id,
                "institution_type_id" to educationalInstitutionTypeWithEducational.key.id
            ))
        }, {institution ->
            showDialog(institution)
        })

        binding.educationRv.adapter = educationalTypeAdapter
        vm.educationalList.observe(viewLifecycleOwner){
            // Each map entry, a type paired with its institutions, becomes one list row.
            educationalTypeAdapter.submitList(it.entries.toList())
            educationalTypeAdapter.notifyDataSetChanged()
        }

        setFragmentResultListener("Mc3Institution"){ _, args ->
            val institution = args
                .getParcelable<EducationalInstitution>("res_institution")!!

            // The current list is copied, changed, then posted back, so observers always receive a
            // new list.
            val institutions = vm.educationalInstitutions.value!!
                .toMutableList()

            // The branch depends on the returned institution's identity: with neither id nor
            // fakeId it is new; with an id it replaces the entry with the same id; otherwise it
            // replaces the entry with the same fakeId.
            when {
                // create
                institution.id == null && institution.fakeId == null -> {
                    fakeId++
                    institution.fakeId = fakeId

                    institutions.add(
                        institution
                    )
                }
                // update
                institution.id != null -> {
                    // The entry is replaced at the same index so its position in the list does not
                    // change; when no entry matches, the result is ignored.
                    val index = institutions.indexOfFirst { it.id == institution.id }

                    if(index != -1){
                        institutions.removeAt(index)
                        institutions.add(index, institution)
                    }
                }
                else -> {
                    val index = institutions.indexOfFirst { it.fakeId == institution.fakeId }

                    if(index != -1){
                        institutions.removeAt(index)
                        institutions.add(index, institution)
                    }
                }
            }

            vm.educationalInstitutions.postValue(institutions)
        }

        binding.sendForCheckingButton.setOnSingleClickListener {
            // Only types with required == 1 are checked, and only when the type is present in
            // educationalList with an empty list; the first failing type shows a dialog and stops
            // the save.
            vm.educationalInstitutionTypes.value!!.forEach {
                if(it.required == 1){
                    val entities = vm.educationalList.value!![it]
                   if (entities != null && entities.isEmpty()){
                       DialogHelper.createValidationDialog(
                           requireContext(),
                           getString(R.string.mclinic_educational_type_required_at_least_one, it.translation.title)
                       )
                       return@setOnSingleClickListener
                   }
                }
            }

            vm.saveEducation()
        }

        // A successful save leaves this step.
        vm.saved.observe(viewLifecycleOwner){
            popScreens(1)
        }

        // The button's progress indicator follows the upload state.
        vm.uploadProgress.observe(viewLifecycleOwner){ isVisible ->
            binding.sendForCheckingButton.showProgress(isVisible)
        }
    }

    private fun showDialog(institution: EducationalInstitution){
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetMenuTheme)
        val view = layoutInflater.inflate(R.layout.botton_sheet_visit_confirm, null)

        view.findViewById<View>(R.id.educationEditButton).setOnSingleClickListener {
            // The existing institution is passed along so the edited copy returns with the same id
            // or fakeId and takes an update branch of the result handler.
            loadScreen(Screen.MCLINIC_STEP3_INSTITUTION, bundleOf(
                "profile_id" to vm.profile.value?.id,
                "institution_type_id" to institution.educationalInstitutionTypeId,
                "arg_institution" to institution
            ))

            dialog.dismiss()
        }

        view.findViewById<View>(R.id.educationDeleteButton).setOnSingleClickListener {
            val institutions = vm.educationalInstitutions.value!!
                .toMutableList()
            // indexOf looks up the entry by equality within a fresh copy of the list, and the
            // shortened list is then posted.
            val findPos = institutions.indexOf(institution)

            institutions.removeAt(findPos)
            vm.educationalInstitutions.postValue(institutions)

            dialog.dismiss()
        }

        dialog.setContentView(view)
        dialog.show()
    }

}
