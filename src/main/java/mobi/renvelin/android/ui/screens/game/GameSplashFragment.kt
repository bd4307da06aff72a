/*
 * Splash screen for the game. It tints the status bar, starts loading through the activity-scoped
 * GameViewModel, and moves to the levels screen once loading reports completion. The back button
 * closes only this screen.
 */
package mobi.renvelin.android.ui.screens.game

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentGameSplashBinding
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment

class GameSplashFragment : BaseFragment<FragmentGameSplashBinding>() {

    override val layoutRes = R.layout.fragment_game_splash

    private val vm: GameViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The system-bar flag is needed for statusBarColor to take effect.
        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = resources.getColor(R.color.game_background)
        }

        binding.vm = vm
        vm.load()
        binding.backButton.setOnSingleClickListener {
            popScreens(1)
        }
        // Any emission moves on, whatever its value. The flag lives in the activity-scoped view
        // model, so other fragments of the same activity can see it.
        vm.loaded.observe(viewLifecycleOwner) {
            vm.dataLoadedOnSplash = true
            loadScreen(Screen.GAME_LEVELS)
        }
    }
}
