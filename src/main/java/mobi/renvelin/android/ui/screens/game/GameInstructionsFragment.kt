/*
 * Shows the instructions before a game starts: it reads the screen arguments, binds the question
 * and the test-passed flag, and wires two buttons. Back pops one screen. Play logs a "start" event
 * through the activity-scoped GameViewModel, which other fragments of the same activity share. It
 * then opens Screen.GAME, forwarding only the question and the picture.
 */
package mobi.renvelin.android.ui.screens.game

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels

import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentGameInstructionsBinding
import mobi.renvelin.android.model.entities.game.GameTestQuestion
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment

class GameInstructionsFragment : BaseFragment<FragmentGameInstructionsBinding>() {

    override val layoutRes: Int = R.layout.fragment_game_instructions
    private val vm: GameViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for statusBarColor to take effect.
        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = resources.getColor(R.color.game_background)
        }


        // Defaults to -1 when the argument is absent.
        val testContentId = requireArguments().getInt(ARG_TEST_CONTENT_ID, -1)

        val question = requireArguments().getParcelable<GameTestQuestion>(ARG_QUESTION)

        val picture = requireArguments().getString(ARG_PICTURE)

        binding.question = question
        binding.testPassed = requireArguments().getBoolean(ARG_TEST_PASSED)

        binding.backButton.setOnSingleClickListener {
            popScreens(1)
        }

        binding.playButton.setOnSingleClickListener {
            // question!! throws here if no question argument was supplied.
            vm.sendEvent(testContentId, question!!.id, "start")
            loadScreen(Screen.GAME, bundleOf(ARG_QUESTION to question, ARG_PICTURE to picture))
        }
    }

    /**
     * Argument keys that callers must use when building this screen's bundle.
     */
    companion object {
        const val ARG_TEST_CONTENT_ID = "test_content_id"
        const val ARG_QUESTION = "question"
        const val ARG_PICTURE = "picture"
        const val ARG_TEST_PASSED = "test_passed"
    }

}
