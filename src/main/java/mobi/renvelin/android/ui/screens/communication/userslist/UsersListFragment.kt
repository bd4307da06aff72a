/*
 * Shows one page of the tabbed users list: a RecyclerView of chats from the activity-scoped
 * ChatUserViewModel, with a clear-search button, and a tap on a row opens a patient card. Each
 * time the loaded chat users change, their combined chat ids go to a SubscribeComponent, which is
 * told when the view is destroyed. Online-state changes from ChatOnlineHandler only ping a view
 * model LiveData, and their arguments go unused.
 */
package mobi.renvelin.android.ui.screens.communication.userslist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import mobi.renvelin.android.R
import mobi.renvelin.android.api.chat.ChatOnlineHandler
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentUsersListBinding
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.communication.chat.components.SubscribeComponent
import mobi.renvelin.android.ui.screens.communication.userslist.adapters.UserListAdapter
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.patient.PatientCardFragment
import mobi.renvelin.android.utils.SPManager
import mobi.renvelin.android.utils.chatutils.ChatUtils
import mobi.renvelin.android.viewmodel.ChatUserViewModel

class UsersListFragment : BaseFragment<FragmentUsersListBinding>() {

    override val layoutRes: Int = R.layout.fragment_users_list

    private val vm: ChatUserViewModel by activityViewModels()

    /**
     * This is created with the fragment, so it outlives each view and must be told of view
     * teardown in onDestroyView.
     */
    private val subscribeComponent = SubscribeComponent()

    override val shouldRegisterBackCallBack: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ChatOnlineHandler.listen(object : ChatOnlineHandler.OnOnlineListener {
            override fun onOnlineChanged(userId: String, isOnline: Boolean, unreadCount: Int) {
                // postValue may be called off the main thread and delivers on it. The user id,
                // online flag and count are ignored, so the post only signals that something
                // changed.
                vm.chatOnlineUnreadHelpLd.postValue("1")
            }
        })

        binding.vm = vm
        val adapter = UserListAdapter {
            // it is the tapped list item, turned into the patient card's arguments.
            loadScreen(Screen.MCLINIC_PATIENT_CARD, PatientCardFragment.createArgs(it))
        }
        binding.userListRv.adapter = adapter
        vm.filteredAndSortedChats
            .observe(
                viewLifecycleOwner,
                Observer {
                    adapter.submitList(it)
                    adapter.notifyDataSetChanged()
                }
            )
        binding.clearSearchBtn.setOnSingleClickListener { vm.filter.postValue("") }
        // The loaded chats (not the filtered ones): the answer gives each its online state and unread count.
        vm.chatUsers.observe(viewLifecycleOwner) { users ->
            subscribeComponent.updateForChatList(users.map {
                // Each id pairs the signed-in user's chatUserId with one loaded user's chatUserId,
                // giving one id per loaded chat user.
                ChatUtils.generateComplexChatId(SPManager.getUser().profile.chatUserId, it.chatUserId)
            })
        }
    }

    override fun onDestroyView() {
        subscribeComponent.onDestroyView()
        super.onDestroyView()
    }
}
