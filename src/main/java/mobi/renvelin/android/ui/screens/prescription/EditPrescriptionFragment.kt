/*
 * Hosts a Compose prescription editor inside a fragment and wires the screen's callbacks to state
 * held in EditPrescriptionViewModel. The institution, the map of drugs to counts, the description
 * and the save progress are read as Compose state. Each edit replaces the drug map with a changed
 * copy, so a new value is emitted. Institution and drug picking happen on other screens, whose
 * results come back through the fragment result listeners registered in onViewCreated. Saving
 * requires a chosen institution and at least one drug; success shows an info dialog and pops this
 * screen.
 */
package mobi.renvelin.android.ui.screens.prescription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.MedicalInstitution
import mobi.renvelin.android.model.entities.medicalCase.DrugItem
import mobi.renvelin.android.ui.nuevo.lpu.EditPrescriptionScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.ui.screens.prescription.drugs.ChooseDrugFragment

class EditPrescriptionFragment : BaseComposeFragment() {
    val vm: EditPrescriptionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view lifecycle, so it ends with the view even
        // while the fragment itself stays alive on the back stack.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                viewLifecycleOwner,
            ),
        )
        setContent {
            EditPrescriptionScreen(
                vm.lpu.collectAsState().value,
                { loadScreen(Screen.MED_INSTITUTES_MAP) },
                vm.drugs.collectAsState().value,
                vm.description.collectAsState().value,
                { vm.description.value = it },
                { drugId, count ->
                    if (count >= 1) {
                        // Counts below 1 are ignored, so the quantity never drops under 1; removal
                        // goes through the next callback instead. drugId must match a key already
                        // in the map, because first throws otherwise.
                        vm.drugs.value = vm.drugs.value.toMutableMap().apply {
                            put(keys.first { it.id == drugId }, count)
                        }
                    }
                },
                { drugId ->
                    vm.drugs.value = vm.drugs.value.toMutableMap().apply {
                        // An unknown drugId is tolerated here and leaves the map unchanged.
                        keys.firstOrNull { it.id == drugId }?.let { remove(it) }
                    }
                },
                { loadScreen(Screen.CHOOSE_DRUG, ChooseDrugFragment.createArgs(vm.drugs.value.keys.toList())) },
                { popScreens(1) },
                {
                    // Checks run in order, so with neither an institution nor any drugs only the
                    // institution warning is shown.
                    when {
                        vm.lpu.value == null -> DialogHelper.createValidationDialog(
                            requireContext(),
                            getString(R.string.warnLpu),
                        )
                        vm.drugs.value.isEmpty() -> DialogHelper.createValidationDialog(
                            requireContext(),
                            getString(R.string.warnDrugs),
                        )
                        else -> {
                            vm.save()
                        }
                    }
                },
                vm.savePrescriptionProgress.collectAsState().value,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.error.observe(viewLifecycleOwner) { handleException(it) }
        vm.saveSuccess.observe(viewLifecycleOwner) {
            // The dialog callback is empty and popScreens runs right after the dialog is created,
            // without waiting for it to be dismissed.
            DialogHelper.createInfoDialog(requireContext(), getString(R.string.presciption_disclaimer)) { }
            popScreens(1)
        }
        setFragmentResultListener("med_inst_result") { key, bundle ->
            if (key == "med_inst_result") {
                val lpu = bundle.getParcelable<MedicalInstitution>("args_med_institute")
                // A missing parcelable yields null, which is emitted and then fails the
                // institution check on save.
                vm.lpu.tryEmit(lpu?.medicalTranslation)
            }
        }
        setFragmentResultListener("prescription_drugs") { key, result ->
            if ("prescription_drugs" == key) {
                result.getParcelableArrayList<DrugItem>("drugs")?.let { drugs ->
                    val drug = drugs.first()
                    // Only the first returned drug is added, with count 1. A drug already in the
                    // map has its count reset, so a drug at 3 that is picked again becomes 1.
                    vm.drugs.value.toMutableMap().apply { put(drug, 1) }.let { vm.drugs.tryEmit(it) }
                }
            }
        }
    }
}
