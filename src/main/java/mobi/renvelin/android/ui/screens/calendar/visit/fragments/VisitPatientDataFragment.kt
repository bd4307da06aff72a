/*
 * Shows the patient data of the visit held in the activity-scoped view model, which is bound to
 * the layout. A button opens the consultation history for that visit's patient.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentVisitPatientDataBinding
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment

class VisitPatientDataFragment : BaseFragment<FragmentVisitPatientDataBinding>() {
    override val layoutRes = R.layout.fragment_visit_patient_data

    override val shouldRegisterBackCallBack = false

    private val vm: VisitPatientRemoteViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = vm
        binding.consultationHistoryButton.setOnSingleClickListener {
            // The click assumes the visit has already loaded, so a null value throws here. Only
            // the patient's id is passed on to the history screen.
            val visit = vm.visit.value!!
            loadScreen(
                Screen.MCLINIC_CONSULTATION_HISTORY,
                ConsultationHistoryFragment.createArgs(visit.patient.id)
            )
        }
    }
}
