/*
 * Shows one ProfileReview passed in through arguments built by createArgs, and the binding renders
 * it. Both the top back button and the bottom go-back button close the screen by popping one
 * entry.
 */
package mobi.renvelin.android.ui.screens.mclinic

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import mobi.renvelin.android.R
import mobi.renvelin.android.databinding.FragmentMclinicDoctorReviewDetailBinding
import mobi.renvelin.android.model.entities.ProfileReview
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment

class MclinicDoctorReviewDetailFragment : BaseFragment<FragmentMclinicDoctorReviewDetailBinding>() {
    override val layoutRes = R.layout.fragment_mclinic_doctor_review_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backBtn.setOnSingleClickListener { popScreens(1) }
        binding.goBackButton.setOnSingleClickListener { popScreens(1) }
        // getParcelable yields null if the bundle lacks ARG_REVIEW, and that null goes straight
        // into the binding.
        binding.review = requireArguments().getParcelable<ProfileReview>(ARG_REVIEW)
    }

    companion object {
        const val ARG_REVIEW = "arg_review"

        fun createArgs(profileReview: ProfileReview): Bundle = bundleOf(
            ARG_REVIEW to profileReview
        )
    }
}
