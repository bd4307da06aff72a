/*
 * Shows the reviews for the profile id in its arguments: it asks the view model to load them,
 * lists them in a RecyclerView with dividers, and opens a detail screen when the adapter's
 * callback fires. View-model errors appear as toasts, and the back button pops one screen. Callers
 * should build the arguments with createArgs, because requireArguments throws if none were set.
 */
package mobi.renvelin.android.ui.screens.mclinic

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration

import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentMclinicDoctorReviewsBinding
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.adapter.DoctorReviewsAdapter
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.util.ExceptionUtils

class MclinicDoctorReviewsFragment : BaseFragment<FragmentMclinicDoctorReviewsBinding>() {
    override val layoutRes: Int = R.layout.fragment_mclinic_doctor_reviews

    private val vm: MclinicReviewsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once this fragment's view is destroyed.
        vm.error.observe(viewLifecycleOwner) {
            ExceptionUtils.showErrorToast(it, requireContext())
        }

        val args = requireArguments()
        // getInt returns 0 when the key is missing, so a bundle without it loads profile 0.
        val profileId = args.getInt(ARG_PROFILE_ID)

        vm.load(profileId)
        binding.vm = vm

        binding.backBtn.setOnSingleClickListener { popScreens(1) }

        // Whatever value the adapter hands this callback goes unchanged into the detail fragment's
        // createArgs.
        val adapter = DoctorReviewsAdapter {
            loadScreen(Screen.MCLINIC_MY_DOCTOR_REVIEW_DETAIL,
                    MclinicDoctorReviewDetailFragment.createArgs(it))
        }
        binding.reviewsRv.adapter = adapter
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be resolved.
        divider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.rv_divider)!!)
        binding.reviewsRv.addItemDecoration(divider)
        // Each emitted list is handed to the adapter through submitList.
        vm.reviews.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    companion object {
        const val ARG_PROFILE_ID = "arg_profile_id"

        fun createArgs(profileId: Int) = bundleOf(ARG_PROFILE_ID to profileId)
    }
}
