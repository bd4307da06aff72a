/*
 * Shows the visits list of the patient card. It reads the PatientCardViewModel shared at activity
 * scope, so the patientId set elsewhere decides which visits appear. Tapping a visit opens the
 * remote patient visit screen for it.
 */
package mobi.renvelin.android.ui.screens.mclinic.patient

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentPatientCardVisitsBinding
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitPatientRemoteFragment
import mobi.renvelin.android.ui.screens.mclinic.adapter.VisitPagedAdapter
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment

class PatientCardVisitsFragment : BaseFragment<FragmentPatientCardVisitsBinding>() {

    override val layoutRes: Int = R.layout.fragment_patient_card_visits

    private val vm: PatientCardViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vm = vm

        // The click callback receives the tapped visit and opens VISIT_REMOTE_PATIENT with
        // arguments built from it and false.
        val adapter = VisitPagedAdapter {
            loadScreen(
                Screen.VISIT_REMOTE_PATIENT,
                VisitPatientRemoteFragment.createArgs(it, false)
            )
        }
        // Bound to viewLifecycleOwner so updates stop once the fragment's view is destroyed, and a
        // recreated view gets a fresh observer.
        vm.visits.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })
        binding.patientCardVisitsRv.adapter = adapter
    }
}
