package mobi.renvelin.android.ui.screens.communication.userslist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import mobi.renvelin.android.R
import mobi.renvelin.android.api.chat.ChatOnlineHandler
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentNewUsersListBinding
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.communication.userslist.adapters.UserListAdapter
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.patient.PatientCardFragment
import mobi.renvelin.android.viewmodel.ChatUserViewModel

class NewUsersListFragment : BaseFragment<FragmentNewUsersListBinding>() {

    private val vm: ChatUserViewModel by activityViewModels()

    override val shouldRegisterBackCallBack: Boolean = false
    override val layoutRes: Int get() = R.layout.fragment_new_users_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ChatOnlineHandler.listen(object : ChatOnlineHandler.OnOnlineListener {
            override fun onOnlineChanged(userId: String, online: Boolean, unread: Int) {
                vm.chatOnlineUnreadHelpLd.postValue("1")
            }
        })

        binding.vm = vm
        val adapter = UserListAdapter {
            loadScreen(Screen.MCLINIC_PATIENT_CARD, PatientCardFragment.createArgs(it, false, false))
        }

        binding.userListRv.adapter = adapter

        vm.filteredAndSortedNewChats.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            adapter.notifyDataSetChanged()
        }

        with (binding.clearSearchBtn) {
            setOnSingleClickListener {
                vm.filterNew.postValue("")
            }
        }
    }
}
