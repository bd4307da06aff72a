/*
 * Logs out through the fragment's view model, passing it the fragment's activity.
 */
package mobi.renvelin.android.ui.screens.profile

    internal class ProfileFragmentOld_setupLogout_1_2(
        private val fragment: ProfileFragmentOld
    ) : () -> Unit {
        override fun invoke() { performLogout() }
        /**
         * requireActivity throws if the fragment is not attached to an activity.
         */
        fun performLogout() { fragment.vm.logout(fragment.requireActivity()) }
    }
