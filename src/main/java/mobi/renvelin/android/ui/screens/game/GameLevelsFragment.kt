/*
 * Shows the list of game levels held by the activity-scoped GameViewModel and sends taps either to
 * the instructions screen or to the product-info screen. On view creation it tints the status bar
 * and binds the shared model. It then wires a GameTestAdapter with two callbacks and loads data
 * only when the splash step has not already done so. The first callback stores the chosen question
 * and content in the model before navigating, so later screens that share that model can read the
 * selection. The second callback passes the test itself to product info. Back returns to the TODAY
 * screen.
 */
package mobi.renvelin.android.ui.screens.game

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentGameLevelsBinding
import mobi.renvelin.android.model.entities.game.GameTestTranslation
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment

class GameLevelsFragment : BaseFragment<FragmentGameLevelsBinding>() {

    override val layoutRes = R.layout.fragment_game_levels
    /**
     * Scoped to the activity, so this is the same instance GameOverFragment uses. Its reset of
     * dataLoadedOnSplash makes this screen call load() again the next time its view is created.
     */
    private val vm: GameViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = this.resources.getColor(R.color.game_background)

        binding.vm = vm

        val gameTestAdapter = GameTestAdapter(
            { (question, testContent) ->
                vm.selectedTestQuestion = question
                vm.selectedTestContent = testContent
                loadScreen(
                    Screen.GAME_INSTRUCTIONS,
                    bundleOf(
                        "question" to question,
                        "picture" to vm.selectedTestContent!!.test?.translation?.logo,
                        // the level counts as passed if a result exists for this content and question
                        "test_passed" to (vm.selectedTestContent!!.testResults!!
                            .any { it.userTestContentId == vm.selectedTestContent!!.id
                                    && it.testQuestionId == vm.selectedTestQuestion!!.id }),
                        "test_content_id" to vm.selectedTestContent!!.id
                    )
                )
            },
            { testContent ->
                loadScreen(
                    Screen.GAME_PRODUCT_INFO,
                    bundleOf(GameProductInfoFragment.ARG_TEST to testContent.test)
                )
            }
        )
        binding.gameLevelRecyclerView.adapter = gameTestAdapter

        if (!vm.dataLoadedOnSplash) {
            vm.load()
        }
        vm.list.observe(viewLifecycleOwner) {
            // A null value is skipped, so the adapter keeps whatever items it already shows.
            if (it != null) {
                gameTestAdapter.submitList(it)
            }
        }

        binding.backButton.setOnSingleClickListener {
            handleBackPressed()
        }
    }

    override fun handleBackPressed() {
        popScreens(Screen.TODAY, false)
    }
}
