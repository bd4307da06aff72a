/*
 * Runs the overview screen of a multi-step registration. It loads the registration and document
 * view models and copies the documents' all-uploaded state into step 1's done flag. Each step tile
 * opens its screen only when the step before it, or the step itself, is done. Both view models are
 * activity-scoped, so the step flags and progress stay shared with the step screens it opens.
 * Sending for review needs a full profile and an accepted terms screen, and the screen closes
 * itself once saving reports completion.
 */
package mobi.renvelin.android.ui.screens.mclinic

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener

import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentMclinicDocOverviewBinding
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.ui.screens.mclinic.dialog.createSimpleConfirmDialog
import mobi.renvelin.android.ui.screens.mclinic.util.ExceptionUtils

class MclinicDocumentsOverviewFragment : BaseFragment<FragmentMclinicDocOverviewBinding>() {

    override val layoutRes: Int = R.layout.fragment_mclinic_doc_overview

    /**
     * Activity scope lets the step screens and this overview read and write the same step flags.
     */
    private val vm: MclinicRegisterViewModel by activityViewModels()

    private val vmDocuments: UserDocumentsViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.error.observe(viewLifecycleOwner) { ExceptionUtils.showErrorToast(it, requireContext()) }
        vm.load()
        vmDocuments.load("teleclinica")
        // Step 1 counts as done exactly when the document view model reports every document
        // uploaded.
        vmDocuments.allDocumentsUploaded.observe(viewLifecycleOwner) {vm.step1done.postValue(it)}

        binding.vm = vm
        binding.backBtn.setOnSingleClickListener { popScreens(1) }
        binding.step1Container.setOnSingleClickListener { loadScreen(Screen.USER_DOCUMENT_SET, UserDocumentExamplesFragment.createArgs("teleclinica")) }
        binding.step2Container.setOnSingleClickListener {
            // Null counts as not done, and the tile also opens if this step is already done, so a
            // finished step stays reachable even if the earlier flag is false.
            if (vm.step1done.value != true && vm.step2done.value != true) {
                DialogHelper.createValidationDialog(requireContext(), getString(R.string.mclinic_validation_docs))
            } else {
                loadScreen(Screen.MCLINIC_REG_STEP2, null)
            }
        }
        binding.step3Container.setOnSingleClickListener {
            if (vm.step2done.value != true && vm.step3done.value != true) {
                DialogHelper.createValidationDialog(requireContext(), getString(R.string.mclinic_validation_info))
            } else {
                loadScreen(Screen.MCLINIC_REG_STEP3, null)
            }
        }
        binding.step5Container.setOnSingleClickListener {
            if (vm.step3done.value != true && vm.step5done.value != true) {
                DialogHelper.createValidationDialog(requireContext(), getString(R.string.mclinic_validation_diseases))
            } else {
                loadScreen(Screen.MCLINIC_SCHEDULE, null)
            }
        }
        binding.sendForCheckingButton.setOnSingleClickListener {
            when {
                ((vm.profileFillingPercentage.value ?: 0) >= 100) -> {
                    createSimpleConfirmDialog(requireContext(), getString(R.string.mclinic_confirmation_before_sending_for_review)){ loadScreen(Screen.TERMS_AGREEMENT,
                        bundleOf("args_agreement_type" to "patient_consultation_agreement")
                    ) }

                }
                // These branches test `== false`, so a null flag is skipped; if every flag is null
                // or true and the profile is under 100%, the tap does nothing. Otherwise the first
                // unfinished step in order picks the message.
                vm.step1done.value == false -> {
                    DialogHelper.createValidationDialog(requireContext(), getString(R.string.mclinic_validation_docs))
                }
                vm.step2done.value == false -> {
                    DialogHelper.createValidationDialog(requireContext(), getString(R.string.mclinic_validation_info))
                }
                vm.step3done.value == false -> {
                    DialogHelper.createValidationDialog(requireContext(), getString(R.string.mclinic_validation_education))
                }
                vm.step5done.value == false -> {
                    DialogHelper.createValidationDialog(requireContext(), getString(R.string.mclinic_validation_schedule))
                }
            }
        }

        // A result of 1 means the terms were accepted
        setFragmentResultListener("terms_result") { resultKey, bundle ->
            if (resultKey == "terms_result") {
                // `getInt` yields 0 for a missing key, so a result without it is not treated as
                // acceptance.
                val result = bundle.getInt("terms_result")
                if (result == 1) {
                    // Both calls run only after acceptance: document statuses are updated first,
                    // then the profile is sent.
                    vmDocuments.updateDocStatuses()
                    vm.sendProfileForReview()
                }
            }
        }
        vm.saveProgress.observe(viewLifecycleOwner) {binding.sendForCheckingButton.showProgress(it)}
        // Any emission of `saved`, whatever its value, pops this screen.
        vm.saved.observe(viewLifecycleOwner) {popScreens(1)}
    }
}
