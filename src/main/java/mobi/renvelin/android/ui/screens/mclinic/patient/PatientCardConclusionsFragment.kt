/*
 * Shows a patient's consultation conclusions in a list and opens a conclusion's view screen when
 * one is tapped. The fragment binds the shared patient card view model to its layout and passes
 * every emitted conclusions list to the adapter.
 */
package mobi.renvelin.android.ui.screens.mclinic.patient

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentPatientCardConclusionsBinding
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.ConsultationHistorPagedAdapter
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.consultation.ViewConsultationConclusionFragment

class PatientCardConclusionsFragment : BaseFragment<FragmentPatientCardConclusionsBinding>() {
    override val layoutRes = R.layout.fragment_patient_card_conclusions
    /**
     * Scoped to the activity, so this fragment reads the same view model instance as other
     * fragments of that activity.
     */
    private val vm: PatientCardViewModel by activityViewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vm = vm

        // A null visit_id or patient_id is passed on as 0 in the screen arguments.
        val adapter = ConsultationHistorPagedAdapter(
            { conclusion ->
                loadScreen(Screen.MCLINIC_VIEW_CONSULTATION_CONCLUSION, ViewConsultationConclusionFragment.createArgs(conclusion.visit_id ?: 0, conclusion.patient_id ?: 0))
            }
        )

        binding.patientCardConclusionsRv.adapter = adapter

        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        vm.conclusions.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

}
