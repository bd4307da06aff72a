/*
 * Shows the result of a finished level. The success flag, score and question are read from the
 * arguments under the companion keys and handed to data binding. It also clears dataLoadedOnSplash
 * on the activity-scoped GameViewModel, so GameLevelsFragment calls load() again when its view is
 * next created. Back pops the stack to the levels screen.
 */
package mobi.renvelin.android.ui.screens.game

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentGameOverBinding
import mobi.renvelin.android.model.entities.game.GameTestQuestion
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment

class GameOverFragment : BaseFragment<FragmentGameOverBinding>() {

    override val layoutRes = R.layout.fragment_game_over
    private val vm: GameViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = this.resources.getColor(R.color.game_background)

        // requireArguments throws if the fragment has no arguments bundle, while missing keys fall
        // back to false and 0.
        binding.success = requireArguments().getBoolean(ARG_SUCCESS)
        binding.score = requireArguments().getInt(ARG_SCORE)
        binding.question = requireArguments().getParcelable<GameTestQuestion>(ARG_QUESTION)

        vm.dataLoadedOnSplash = false

        binding.backButton.setOnSingleClickListener {
            handleBackPressed()
        }
    }

    override fun handleBackPressed() {
        popScreens(Screen.GAME_LEVELS, false)
    }

    companion object {
        const val ARG_SUCCESS = "success"
        const val ARG_SCORE = "score"
        const val ARG_QUESTION = "question"
    }
}
