/*
 * Shows one remote patient visit and lets the doctor accept it, decline it, add or view a
 * conclusion, or join its video call. The visit id from the arguments is loaded into an
 * activity-scoped view model, and observers render its avatar, status and time range. Starting a
 * call goes from callToConference through the permission request to vm.join(). The view model's
 * join stream then drives the VCManager join. The static
 * CallNotificationService.isPermissionPopupShowing flag is raised before the permission popup and
 * lowered in its callback.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import beta.framework.android.util.TimeUtils
import mobi.renvelin.android.AppLoader
import mobi.renvelin.android.R
import mobi.renvelin.android.calls.VCManager
import mobi.renvelin.android.constants.Permissions
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentVisitPatientRemoteBinding
import mobi.renvelin.android.model.entities.visits.ItemVisit
import mobi.renvelin.android.services.call.CallNotificationService
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.consultation.AddConsultationConclusionFragment
import mobi.renvelin.android.ui.screens.mclinic.consultation.ViewConsultationConclusionFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.ui.screens.mclinic.dialog.createDialog
import mobi.renvelin.android.ui.screens.mclinic.util.AvatarUtils
import mobi.renvelin.android.ui.screens.mclinic.util.ExceptionUtils
import mobi.renvelin.android.utils.MTimeUtils
import mobi.renvelin.android.utils.SPManager
import mobi.renvelin.android.utils.chatutils.ChatUtils

class VisitPatientRemoteFragment : BaseFragment<FragmentVisitPatientRemoteBinding>() {

    companion object {
        const val ARG_VISIT = "arg_visit"
        const val ARG_AUTOSTART = "arg_autostart"

        /**
         * Builds the arguments read back in onViewCreated; autoStart defaults to false, so the
         * call starts only when a caller asks for it.
         */
        @JvmStatic
        fun createArgs(visit: ItemVisit, autoStart: Boolean = false): Bundle = Bundle().apply {
            putParcelable(ARG_VISIT, visit)
            putBoolean(ARG_AUTOSTART, autoStart)
        }
    }

    override val layoutRes: Int
        get() = R.layout.fragment_visit_patient_remote

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * loaded visit.
     */
    private val vm: VisitPatientRemoteViewModel by activityViewModels()
    private val vcManager = AppLoader.getVcManager()

    // Registered up front: registering after the fragment is created is not allowed
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            CallNotificationService.isPermissionPopupShowing = false

            // Map.all returns true on an empty map, so the isNotEmpty check makes an empty result
            // count as a denial rather than a grant.
            val allGranted = permissions.isNotEmpty() && permissions.all { it.value }

            if (allGranted) {
                vm.join()
            } else {
                // If the visit has not loaded yet, -1 is passed as the id.
                AppLoader.getVcManager().cancelCall(vm.visit.value?.id ?: -1)
                DialogHelper.createValidationDialog(
                    requireContext(),
                    requireContext().getString(R.string.mclinic_permission_needed_video_and_audio)
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.appBarTitle.setText(R.string.visit_calendar)
        binding.title.backBtn.setOnSingleClickListener {
            popScreens(1)
        }

        // The parcelable holds the whole ItemVisit; a missing or wrongly typed argument yields
        // null, and loadVisit then receives 0.
        val visitId = requireArguments().getParcelable(ARG_VISIT) as? ItemVisit
        vm.setUserCalendarContentId(visitId?.id)
        val autoStart = requireArguments().getBoolean(ARG_AUTOSTART, false)
        vm.loadVisit(visitId?.id ?: 0)

        binding.vm = vm
        vm.visit.observe(viewLifecycleOwner) { visit ->
            AvatarUtils.setupAvatarWithCrownForVisit(binding.visitItemAvatar as ConstraintLayout, visit)
            binding.visitStatusTextView.setText(visit.statusRes)
            binding.visitStatusTextView.setTextColor(
                ContextCompat.getColor(requireContext(), visit.statusColorRes)
            )
            ViewCompat.setBackgroundTintList(
                binding.view6,
                ContextCompat.getColorStateList(requireContext(), visit.statusColorRes)
            )
            binding.visitDateTimeTextView.text = MTimeUtils.formatTimeRangeWithExtendedDate(
                visit.timeFromMillis,
                visit.timeToMillis
            )
        }
        binding.visitRemoteCallViewPager.adapter = PageAdapter(childFragmentManager)
        binding.visitRemoteCallTabLayout.setupWithViewPager(binding.visitRemoteCallViewPager, true)

        // meetingStarted is a fragment field, not a view field, so it survives view recreation.
        // This stops an auto-started call from being requested again when the view is rebuilt, for
        // example on return from the back stack.
        if (autoStart && !meetingStarted) {
            meetingStarted = true
            callToConference()
        }
        vm.showCallButton.observe(viewLifecycleOwner) { show ->
            binding.callButton.visibility = if (show) View.VISIBLE else View.GONE
        }
        binding.callButton.setOnSingleClickListener {
            callToConference()
        }
        // Ignores emissions while the loaded visit has no conference id. Otherwise it sets the
        // shared chat id from the current user's and the patient's chat ids and lazily initializes
        // VCManager before joining. A missing patient name is sent as an empty string.
        vm.join.observe(viewLifecycleOwner) { visit ->
            if (!hasVCConferenceId()) return@observe

            VCManager.chat_id = ChatUtils.generateComplexChatId(SPManager.getUser().profile.chatUserId, vm.visit.value!!.patient.chatUserId)

            if (!vcManager.isInitialized)
                vcManager.init(requireContext())

            vcManager.join(
                requireContext(),
                visit.id,
                visit.patient?.user?.fullName ?: "",
                visit.getVCConferenceId(),
                SPManager.getUser().fullName,
                visit.getVCConferenceSecret()
            )
        }
        vm.error.observe(viewLifecycleOwner) { err ->
            ExceptionUtils.showErrorToast(err, requireContext())
        }

        binding.acceptButton.setOnSingleClickListener {
            vm.checkTimeBeforeConfirmVisit()
        }
        // The pair's first value says whether the visit overlaps another one, and the second is
        // that other visit. A null pair or a null first value does nothing. With no overlap the
        // visit is confirmed at once. With an overlap the user confirms through a dialog showing
        // the other visit's times and patient, for example 10:00–10:30.
        vm.hasOtherVisits.observe(viewLifecycleOwner) { pair ->
            pair?.first?.let { hasOtherVisits ->
                if (!hasOtherVisits) {
                    vm.confirmVisit()
                } else {
                    val visit = pair.second!!
                    createDialog(
                        requireContext(),
                        getString(
                            R.string.mclinic_visit_confirm_cross_time_title,
                            TimeUtils.convertUTCTimeToHoursMinutes(visit.timeFromMillis),
                            TimeUtils.convertUTCTimeToHoursMinutes(visit.timeToMillis),
                            visit.patient?.getFullName()
                        ),
                        R.string.btn_yes,
                        R.string.btn_no,
                        { /* No */ },
                        /* Yes */ { vm.confirmVisit() })
                }
            }
        }

        // Both decline buttons share the same yes/no confirmation before declining.
        listOf(binding.declineButton, binding.declineButton2).forEach {
            it.setOnSingleClickListener {
                createDialog(
                    requireContext(),
                    getString(R.string.mclinic_visit_decline_dialog_confirmation_title),
                    R.string.btn_yes,
                    R.string.btn_no,
                    { /* No */ },
                    /* Yes */ { vm.declineVisit() })
            }
        }

        listOf(binding.addConclusionButton).forEach {
            it.setOnSingleClickListener {
                // Ids fall back to 0 when the arguments held no visit, and a missing description
                // becomes an empty string. The patient id is read from the loaded visit, so this
                // assumes the visit has loaded.
                loadScreen(
                    Screen.MCLINIC_ADD_CONSULTATION_CONCLUSION,
                    AddConsultationConclusionFragment.createArgs(visitId?.visitId ?: 0, visitId?.id ?: 0, vm.visit.value!!.patient.id,
                        vm.visit.value?.visit?.description
                            ?: "")
                )
            }
        }

        // Unlike the add screen, this one is passed only the visit's visitId and the patient id.
        binding.viewConclusionButton.setOnSingleClickListener {
            loadScreen(
                Screen.MCLINIC_VIEW_CONSULTATION_CONCLUSION,
                ViewConsultationConclusionFragment.createArgs(visitId?.visitId ?: 0, vm.visit.value!!.patient.id)
            )
        }
    }

    /**
     * The flag is raised before launching and lowered in the launcher callback whatever the
     * outcome.
     */
    private fun callToConference() {
        CallNotificationService.isPermissionPopupShowing = true
        permissionsLauncher.launch(Permissions.VIDEO_AND_AUDIO_PERMISSIONS)
    }

    /**
     * Checks only the currently loaded visit; it returns false until the visit arrives.
     */
    private fun hasVCConferenceId(): Boolean {
        return vm.visit.value?.getVCConferenceId() != null
    }

    /**
     * Serves two tabs. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches
     * the resumed state.
     */
    inner class PageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            // Position 1 is the patient data tab; every other position, in practice 0, is the
            // application tab.
            return when (position) {
                1 -> VisitPatientDataFragment()
                else -> VisitPatientApplicationFragment()
            }
        }

        override fun getCount() = 2

        /**
         * Titles follow the same mapping as getItem, so each tab label matches its page.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                1 -> {
                    getString(R.string.visit_type_patient_remote_consultation_patient_data_tab_title)
                }
                else -> {
                    getString(R.string.visit_type_patient_remote_consultation_application_tab_title)
                }
            }
        }
    }

    /**
     * Set once an auto-started call has been requested; the manual call button does not check it.
     */
    private var meetingStarted = false
}
