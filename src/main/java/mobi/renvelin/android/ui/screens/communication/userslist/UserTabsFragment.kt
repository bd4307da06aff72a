/*
 * Shows a screen with a header and a pager of two tabs, whose pages are UsersListFragment and
 * NewUsersListFragment, both built by the inner PageAdapter. Each time the view is created, it
 * wires the header avatar to the profile screen, loads the stored user's avatar, sets up the
 * invite button and checks whether the app may post notifications. If it may not, it offers a
 * shortcut to the system settings. Back leads to the TODAY screen, and onStop tears the invite
 * fetcher down.
 */
package mobi.renvelin.android.ui.screens.communication.userslist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import mobi.renvelin.android.R
import mobi.renvelin.android.annotations.BottomNav
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentUsersListTabsBinding
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters
import mobi.renvelin.android.ui.screens.communication.InviteLinkFetcher
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.utils.SPManager
import mobi.renvelin.android.viewmodel.ChatUserViewModel
import androidx.core.app.NotificationManagerCompat

@BottomNav(selectedScreen = Screen.USERS_LIST_TABS)
class UserTabsFragment : BaseFragment<FragmentUsersListTabsBinding>() {

    override val layoutRes: Int = R.layout.fragment_users_list_tabs

    /**
     * The view model is scoped to the host activity, so UsersListFragment inside the pager gets
     * this same instance and both see the same chat data.
     */
    private val vm: ChatUserViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.avatar.setOnSingleClickListener {
            loadScreen(Screen.PROFILE, null)
        }
        DataBindingAdapters.loadAvatar(binding.title.avatar, SPManager.getUser().avatar)
        binding.title.appBarTitle.setText(getString(R.string.m_clinic))

        binding.vm = vm
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        binding.chatTabViewPager.adapter = PageAdapter(childFragmentManager)
        // Passing true makes the tabs rebuild from getPageTitle whenever the adapter's data
        // changes.
        binding.chatTabLayout.setupWithViewPager(binding.chatTabViewPager, true)

        InviteLinkFetcher.setupInviteButton(binding.title.endIcon, binding.title.endIconProgress, requireActivity())
        checkNotificationsDisabledDialog(requireContext())
    }

    override fun onStop() {
        InviteLinkFetcher.destroy()
        super.onStop()
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED, and the
     * other page stays at STARTED at most.
     */
    inner class PageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * This is called only when no fragment exists yet for that position. With a count of 2,
         * only positions 0 and 1 occur, and the else branch falls back to the first page.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> UsersListFragment()
            1 -> NewUsersListFragment()
            else -> UsersListFragment()
        }

        override fun getCount(): Int = 2

        override fun getPageTitle(position: Int): CharSequence? = when (position) {
            0 -> getString(R.string.mclinic_tabs_my_patients)
            1 -> getString(R.string.mclinic_tabs_new_patients)
            else -> getString(R.string.mclinic_tabs_my_patients)
        }
    }

    /**
     * If no navigation controller is attached, a back press does nothing here.
     */
    override fun handleBackPressed() {
        if (getNavigationControllerInterface() != null) {
            getNavigationControllerInterface()!!.loadScreen(Screen.TODAY, null)
        }
    }

    companion object {

        @JvmStatic
        fun checkNotificationsDisabledDialog(ctx: Context) {
            // This runs on every view creation, so the dialog comes back each time the screen is
            // shown until notifications are turned on.
            val isNotificationsEnabled = NotificationManagerCompat.from(ctx).areNotificationsEnabled()
            if (!isNotificationsEnabled) {
                val title = ctx.getString(R.string.mclinic_notification_disabled_dialog_title)
                DialogHelper.createDialog(ctx, title, R.string.mclinic_open_setting, R.string.ok, {
                    // nothing to do
                }) {
                    val intent = Intent()
                    // This is the system's app notification settings action. Both the
                    // app_package/app_uid extras and the Settings.EXTRA_APP_PACKAGE key are set,
                    // so the settings screen can find this app under either key.
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", ctx.packageName)
                    intent.putExtra("app_uid", ctx.applicationInfo.uid)
                    intent.putExtra("android.provider.extra.APP_PACKAGE", ctx.packageName)
                    ctx.startActivity(intent)
                }
            }
        }
    }
}
