/*
 * Shows one material's details in a Compose screen. Creating the view reads the material id and
 * title from the arguments and starts the load in the activity-scoped view model. The composable
 * then redraws from that model's material and progress LiveData. Errors reach handleException only
 * once the view exists, and the screen's back action pops one screen.
 */
package mobi.renvelin.android.ui.screens.materials

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import mobi.renvelin.android.ui.nuevo.materials.MaterialInfoScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

class MaterialInfoFragment : BaseComposeFragment() {

    /**
     * Scoped to the activity, so sibling fragments share it and keep the last loaded material
     * until a new load replaces it.
     */
    private val vm by activityViewModels<MaterialInfoViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (arguments?.getLong("material_id") ?: 0L).let { id ->
            val title = arguments?.getString("material_title") ?: ""
            vm.load(id)
            ComposeView(requireContext()).apply {
                // The composition is disposed with the view's lifecycle, not on window detach.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                setContent {
                    val material = vm.materialInfo.observeAsState()
                    // Starts at true so the spinner shows before the first progress value arrives.
                    val progress = vm.loadProgress.observeAsState(true)
                    MaterialInfoScreen(title, material.value?.logo, progress.value, material.value?.description) {
                        popScreens(1)
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.error.observe(viewLifecycleOwner) { handleException(it) }
    }
}
