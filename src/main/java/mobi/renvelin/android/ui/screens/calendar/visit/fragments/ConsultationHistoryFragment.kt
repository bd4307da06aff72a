/*
 * Screen that lists one patient's consultation history. It reads the patient id from its
 * arguments, asks the view model to load it, and passes each paged list the view model publishes
 * to the adapter. Tapping a row opens the consultation conclusion screen for that visit and
 * patient.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentConsultationHistoryBinding
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.consultation.ViewConsultationConclusionFragment

class ConsultationHistoryFragment : BaseFragment<FragmentConsultationHistoryBinding>() {
    override val layoutRes = R.layout.fragment_consultation_history

    private val vm : ConsultationHistoryViewModel by viewModels()


    companion object {
        const val ARG_PATIENT_ID = "arg_patient_id"

        // Build this screen's arguments with this method so onViewCreated finds the patient id
        // under the expected key.
        @JvmStatic
        fun createArgs(patientId: Int) = bundleOf(ARG_PATIENT_ID to patientId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleBottomBar = binding.title
        titleBottomBar.backBtn.setOnSingleClickListener {
            popScreens(1)
        }
        titleBottomBar.appBarTitle.text = getString(R.string.mclinic_consultation_history_title)
        binding.vm = vm

        // requireArguments throws if no bundle was set; getInt returns 0 if the key is missing.
        val patientId = requireArguments().getInt(ARG_PATIENT_ID)

        // This runs each time the view is created, including when it is recreated after coming
        // back to this screen.
        vm.load(patientId)

        // A null visit_id or patient_id is sent as 0 to the conclusion screen.
        val adapter = ConsultationHistorPagedAdapter(onClick = {
            loadScreen(Screen.MCLINIC_VIEW_CONSULTATION_CONCLUSION, ViewConsultationConclusionFragment.createArgs((it.visit_id ?: 0 ), (it.patient_id ?: 0)))
        })
        binding.consultationHistoryRv.adapter = adapter

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // the old adapter gets no more updates.
        vm.conclusions.observe(viewLifecycleOwner) {
            // submitList compares the new list with the previous one through DiffCallback.
            adapter.submitList(it)

        }


    }
}
