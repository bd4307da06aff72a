/*
 * Drives the start screen of a registration flow from an activity-scoped view model. It starts a
 * user and profile load, then switches between loading, empty, checking, correction and accepted
 * layouts based on the profile status code. Errors from the view model open a retry dialog that
 * reruns the same load. An accepted profile with a non-empty user list hands off to the users list
 * tabs, and a profile with remarks makes the status button lead to the docs overview. Each state
 * method sets the visibility of every state container itself, so the last one called decides what
 * is shown.
 */
package mobi.renvelin.android.ui.screens.mclinic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import mobi.renvelin.android.R
import mobi.renvelin.android.annotations.BottomNav
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentMclinicStartBinding
import mobi.renvelin.android.model.response.ProfileResponse
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.communication.InviteLinkFetcher
import mobi.renvelin.android.ui.screens.communication.userslist.UserTabsFragment
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.ui.screens.mclinic.util.ExceptionUtils

@BottomNav(selectedScreen = Screen.MCLINIC_START_FRAGMENT)
class MclinicStartFragment: BaseFragment<FragmentMclinicStartBinding>() {
    override val layoutRes = R.layout.fragment_mclinic_start

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * loaded data.
     */
    val vm: MclinicRegisterViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each error emission builds a new retry dialog, and its action calls the same loader as
        // the first load, so a failed request can be retried any number of times.
        vm.error.observe(viewLifecycleOwner, Observer {
            DialogHelper.createRetryDialog(
                requireContext(),
                ExceptionUtils.exceptionToString(it, requireContext()),
                R.string.mclinic_retry
            ) {
                vm.loadUserAndProfile1()
            }
        })

        binding.apply {
            this.vm = this@MclinicStartFragment.vm
        }

        // The spinner stays up until the combined observer below gets a value with loadedUsers set
        // to true.
        loadingState()
        binding.startFillingDataButton.setOnSingleClickListener {
            loadScreen(Screen.MCLINIC_DOCS_OVERVIEW)
        }

        // LiveData hands its current value to observers when they start observing, so registering
        // the observers after this call still delivers the result.
        vm.loadUserAndProfile1()

        vm.user.observe(viewLifecycleOwner) { user ->
            user.profile?.let {
                // Compares numeric status codes, so the avatar loads for any code at or above
                // REVIEW's code, not only for REVIEW itself.
                if (it.status >= ProfileResponse.Profile.Status.REVIEW.status) {
                    DataBindingAdapters.loadAvatar(binding.title.avatar, user.avatar)
                }

                // Tapping the avatar opens the profile only once the status code reaches
                // ACCEPTED's code.
                if (it.status >= ProfileResponse.Profile.Status.ACCEPTED.status) {
                    with (binding.title.avatar) {
                        setOnSingleClickListener {
                            loadScreen(Screen.PROFILE, null)
                        }
                    }
                }
            }
        }

        // Destructures profile, users and a loaded flag. Until the flag is true nothing changes,
        // so the loading state stays visible.
        vm.distinctProfileAndUserList.observe(viewLifecycleOwner, Observer { (profile, users, loadedUsers) ->
            if (!loadedUsers) return@Observer

            // With no profile, the empty state is shown, and its button leads to the docs
            // overview.
            if (profile == null) {
                emptyState()
                return@Observer
            }

            // Accepted with at least one user navigates away at once, without updating any state
            // views.
            if (profile.status == ProfileResponse.Profile.Status.ACCEPTED.status && !users.isNullOrEmpty()) {
                loadScreen(Screen.USERS_LIST_TABS)
                return@Observer
            }

            // A status code that matches none of these branches changes nothing, which leaves
            // whatever state was shown before.
            when (profile.status) {
                ProfileResponse.Profile.Status.WAIT.status -> {
                    emptyState()
                }
                ProfileResponse.Profile.Status.NEW.status -> {
                    checkingState()
                }
                ProfileResponse.Profile.Status.REVIEW.status -> {
                    checkingState()
                }
                ProfileResponse.Profile.Status.REMARKS.status -> {
                    correctionState()
                    // correctionState has just made this text visible, so the remarks appear under
                    // the status button.
                    binding.correctionText.text = profile.remarks
                }
                ProfileResponse.Profile.Status.ACCEPTED.status -> {
                    if (users.isNullOrEmpty()) acceptedState()
                    else {
                        loadScreen(Screen.USERS_LIST_TABS)
                        acceptedState()
                    }
                }
            }
        })

        binding.validationStatusButton.setOnSingleClickListener {
            // Reads the profile straight from the view model. A tap does anything only in the
            // REMARKS status.
            if (vm.profile.value?.status == ProfileResponse.Profile.Status.REMARKS.status) {
                loadScreen(Screen.MCLINIC_DOCS_OVERVIEW)
            }
        }
    }

    override fun onStop() {
        // Releases the invite link setup made in acceptedState before the superclass stops. This
        // runs on every stop.
        InviteLinkFetcher.destroy()
        super.onStop()
    }

    override fun handleBackPressed() {
        // Back always opens the TODAY screen instead of popping the back stack.
        getNavigationControllerInterface()?.loadScreen(Screen.TODAY, null)
    }

    /**
     * Used for both the NEW and REVIEW statuses.
     */
    fun checkingState() {
        binding.loadingProgress.visibility = View.GONE
        binding.stateEmptyData.visibility = View.GONE
        binding.stateEmptyList.visibility = View.GONE
        binding.validationContainer.visibility = View.VISIBLE
        binding.validationStatusButton.setText(R.string.mclinic_validation_checking)
        binding.validationStatusButton.setBackgroundResource(R.drawable.mclinic_validation_checking_rounded_6)
        var img = resources.getDrawable(R.drawable.ic_checking_status)
        // setCompoundDrawables draws using the drawable's existing bounds, so without this 60 by
        // 60 pixel box the icon would not get a size.
        img.setBounds(0, 0, 60, 60)
        binding.validationStatusButton.setCompoundDrawables(img, null, null, null)
        binding.validationStatusButton.setTextColor(resources.getColor(R.color.colorBlack))

        binding.correctionText.visibility = View.GONE
    }

    fun correctionState() {
        binding.loadingProgress.visibility = View.GONE
        binding.stateEmptyData.visibility = View.GONE
        binding.stateEmptyList.visibility = View.GONE
        binding.validationContainer.visibility = View.VISIBLE
        binding.validationStatusButton.setText(R.string.mclinic_validation_needs_correction)
        binding.validationStatusButton.setBackgroundResource(R.drawable.mclinic_validation_needs_correction_rounded_6)
        var img = resources.getDrawable(R.drawable.ic_correction_status)
        img.setBounds(0, 0, 60, 60)
        binding.validationStatusButton.setCompoundDrawables(img, null, null, null)
        binding.validationStatusButton.setTextColor(resources.getColor(R.color.colorBlack))

        binding.correctionText.visibility = View.VISIBLE
    }

    /**
     * Besides styling, this wires the title's invite button and checks the notifications dialog,
     * every time an accepted profile with no users is observed.
     */
    fun acceptedState() {
        binding.loadingProgress.visibility = View.GONE
        binding.stateEmptyData.visibility = View.GONE
        binding.stateEmptyList.visibility = View.GONE
        binding.validationContainer.visibility = View.VISIBLE
        binding.validationStatusButton.setText(R.string.mclinic_validation_accepted)
        binding.validationStatusButton.setBackgroundResource(R.drawable.mclinic_validation_ok_rounded_6)
        var img = resources.getDrawable(R.drawable.ic_done_status)
        img.setBounds(0, 0, 60, 60)
        binding.validationStatusButton.setCompoundDrawables(img, null, null, null)
        binding.validationStatusButton.setTextColor(resources.getColor(R.color.colorBlack))

        binding.correctionText.visibility = View.GONE

        InviteLinkFetcher.setupInviteButton(
            binding.title.endIcon,
            binding.title.endIconProgress,
            requireActivity()
        )
        UserTabsFragment.checkNotificationsDisabledDialog(requireContext())
    }

    fun loadingState() {
        binding.loadingProgress.visibility = View.VISIBLE
        binding.stateEmptyData.visibility = View.GONE
        binding.stateEmptyList.visibility = View.GONE
        binding.validationContainer.visibility = View.GONE

        binding.correctionText.visibility = View.GONE
    }

    fun emptyState() {
        binding.loadingProgress.visibility = View.GONE
        binding.stateEmptyData.visibility = View.VISIBLE
        binding.stateEmptyList.visibility = View.GONE
        binding.validationContainer.visibility = View.GONE
        binding.startFillingDataButton.showProgress(false)

        binding.correctionText.visibility = View.GONE
    }
}
