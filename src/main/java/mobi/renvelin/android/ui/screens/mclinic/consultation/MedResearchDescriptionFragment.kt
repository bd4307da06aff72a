/*
 * Shows one medical research item, lets the user add a description, and returns both to the
 * previous screen. The item arrives as a Parcelable argument and is pushed into the view model
 * that the layout is bound to. Pressing add sends a fragment result, then pops one screen.
 */
package mobi.renvelin.android.ui.screens.mclinic.consultation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import mobi.renvelin.android.R
import mobi.renvelin.android.databinding.FragmentMedResearchDescriptionBinding
import mobi.renvelin.android.model.entities.news.MedResearchItem
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment

class MedResearchDescriptionFragment : BaseFragment<FragmentMedResearchDescriptionBinding>() {

    companion object {

        const val RESULT_KEY = "med_research_description"

        const val RESULT_KEY_MED_RESEARCH = "med_research.item"
        const val RESULT_KEY_MED_RESEARCH_DESCRIPTION = "med_research.description"

        const val ARG_MED_RESEARCH = "arg_med_research"

    }

    override val layoutRes = R.layout.fragment_med_research_description

    private val vm : MedResearchDescriptionViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.backBtn.setOnSingleClickListener {
            popScreens(1)
        }

        binding.title.appBarTitle.text = getString(R.string.mclinic_consultation_prescription_add_title)

        binding.vm = vm

        // The non-null assertion throws if no item was passed under ARG_MED_RESEARCH, so callers
        // must supply it. Setting it lets the view model build its wrapper.
        vm.medResearch.value = requireArguments().getParcelable<MedResearchItem>(ARG_MED_RESEARCH)!!

        binding.addMedResearch.setOnSingleClickListener {
            // A listener registered for RESULT_KEY receives the item and the current description,
            // which is still an empty string if it was never changed.
            setFragmentResult(
                RESULT_KEY,
                Bundle().apply {
                    putParcelable(RESULT_KEY_MED_RESEARCH, vm.medResearch.value)
                    putString(RESULT_KEY_MED_RESEARCH_DESCRIPTION, vm.description.value)
                },
            )
            popScreens(1)
        }
    }

}
