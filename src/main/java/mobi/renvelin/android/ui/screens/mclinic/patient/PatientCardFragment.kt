/*
 * Shows one patient's card: onViewCreated reads a patient and two flags from the fragment
 * arguments, puts the patient into an activity-scoped PatientCardViewModel, and attaches a tabbed
 * pager. The tab pages bind to that same view model, so they show whatever patient this fragment
 * stored there. The chat flag shows or hides the chat button, and the conclusions flag sets the
 * pager to two or three tabs. The arguments should come from createArgs, because its keys and
 * defaults are the ones onViewCreated reads.
 */
package mobi.renvelin.android.ui.screens.mclinic.patient

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels

import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentPatientCardBinding
import mobi.renvelin.android.model.entities.chat.ChatInfo
import mobi.renvelin.android.model.entities.chat.ChatUser
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.util.AvatarUtils
import mobi.renvelin.android.utils.SPManager
import mobi.renvelin.android.utils.chatutils.ChatUtils

class PatientCardFragment : BaseFragment<FragmentPatientCardBinding>() {

    override val layoutRes: Int = R.layout.fragment_patient_card
    private val vm: PatientCardViewModel by activityViewModels()

    companion object {
        const val ARG_USER = "arg_user"
        const val ARG_SHOW_CHAT = "arg_show_chat"
        const val ARG_SHOW_CONCLUSIONS = "arg_show_conclusions"

        // Both flags default to true, the same defaults onViewCreated uses when a key is absent.
        @JvmStatic
        fun createArgs(
            user: ChatUser,
            showChat: Boolean = true,
            showConclusions: Boolean = true,
        ): Bundle {
            return bundleOf(
                ARG_USER to user,
                ARG_SHOW_CHAT to showChat,
                ARG_SHOW_CONCLUSIONS to showConclusions
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titlePatientCard.appBarTitle.text =
            getString(R.string.mclinic_patient_card_title)
        binding.titlePatientCard.backBtn.setOnClickListener {
            popScreens(1)
        }

        // requireArguments throws when the fragment has no arguments, and the !! throws when
        // ARG_USER is missing, so this screen cannot open without a patient.
        val patient = requireArguments().getParcelable<ChatUser>(ARG_USER)!!
        val showChat = requireArguments().getBoolean(ARG_SHOW_CHAT, true)
        val showConclusions = requireArguments().getBoolean(ARG_SHOW_CONCLUSIONS, true)
        binding.goChatButton.visibility = if (showChat) View.VISIBLE else View.GONE
        // The view model is shared at activity scope, so the patient is set before the pager is
        // attached below; the child pages bind to these same values.
        vm.user.value = patient
        vm.patient.value = patient.profile
        binding.vm = vm
        vm.patientId = patient.profile.id
        // childFragmentManager ties the tab pages to this fragment's lifecycle, and the flag fixes
        // the tab count when the adapter is built.
        binding.patientCardViewPager.adapter = PageAdapter(childFragmentManager, showConclusions)
        binding.patientCardTabLayout.setupWithViewPager(binding.patientCardViewPager, true)
        binding.goChatButton.setOnClickListener {
            val from = SPManager.getUser()
            val chatInfo = ChatInfo(
                ChatInfo.DoctorInfo(SPManager.getUser()),
                patient
            )
            // The chat id is built from the current user's chatUserId and the patient's chatUserId
            // and passed with chatInfo to the CHAT screen.
            loadScreen(
                Screen.CHAT,
                Screen.CHAT.createBundleArgs(
                    ChatUtils.generateComplexChatId(
                        from.profile.chatUserId,
                        patient.profile.chatUserId
                    ), chatInfo
                )
            )
        }
        AvatarUtils.setupAvatarWithCrownForPatient(binding.avatarBig as ConstraintLayout, patient)
    }

    inner class PageAdapter(fm: FragmentManager, private val showConclusions: Boolean) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Position 2 can only be requested when showConclusions is true; any other position falls
         * back to the info page.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> PatientCardInfoFragment()
                1 -> PatientCardVisitsFragment()
                2 -> PatientCardConclusionsFragment()
                else -> PatientCardInfoFragment()

            }
        }

        /**
         * For example, showConclusions = false gives 2 tabs, info and visits, and the conclusions
         * page is never created.
         */
        override fun getCount(): Int = if (showConclusions) 3 else 2

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> getString(R.string.mclinic_patient_card_tab_info)
                1 -> getString(R.string.mclinic_patient_card_tab_visits)
                // The third tab, which holds the conclusions page, is titled with the
                // prescriptions string.
                2 -> getString(R.string.mclinic_patient_card_tab_prescriptions)
                else -> getString(R.string.mclinic_patient_card_tab_prescriptions)
            }
        }
    }

}
