/*
 * Hosts the Compose profile-removal screen in a fragment that shares the activity-scoped
 * ProfileViewModel. The screen's back action pops one screen. Its remove action opens a yes/no
 * dialog whose yes answer calls removeProfile. Progress is read from removeProgress, and errors go
 * to handleException.
 */
package mobi.renvelin.android.ui.screens.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.profile.ProfileRemoveScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.createDialog

class ProfileRemoveFragment : BaseComposeFragment() {
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * state.
     */
    val vm: ProfileViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposal follows the view lifecycle, which can end before the fragment itself does.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Recomposes whenever removeProgress emits, so the screen always gets the latest
                // progress value.
                val progress = vm.removeProgress.collectAsState()
                ProfileRemoveScreen({ popScreens(1) },
                    {
                        // Ask for confirmation; only the positive answer removes the profile
                        createDialog(requireContext(),
                            getString(R.string.profile_remove_confirmation),
                            R.string.btn_yes, R.string.btn_no,
                            {},
                            {
                                vm.removeProfile()
                            })
                    }, progress.value)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(vm) {
            // Tied to viewLifecycleOwner, so errors stop arriving once the view is destroyed.
            error.observe(viewLifecycleOwner) { this@ProfileRemoveFragment.handleException(it) }
        }
    }

}
