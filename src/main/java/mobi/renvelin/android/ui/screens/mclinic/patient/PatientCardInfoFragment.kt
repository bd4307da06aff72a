/*
 * Shows the info tab of the patient card by binding its layout to the activity-scoped
 * PatientCardViewModel. It therefore displays the patient that PatientCardFragment put in that
 * view model before attaching the pager.
 */
package mobi.renvelin.android.ui.screens.mclinic.patient

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import mobi.renvelin.android.R
import mobi.renvelin.android.databinding.FragmentPatientCardInfoBinding
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment

class PatientCardInfoFragment : BaseFragment<FragmentPatientCardInfoBinding>() {

    override val layoutRes: Int = R.layout.fragment_patient_card_info
    private val vm: PatientCardViewModel by activityViewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = vm
    }
}
