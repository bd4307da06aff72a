/*
 * Runs a falling-items quiz game for one test question, reading the question and an optional
 * picture URL from the fragment arguments. Once the view has been laid out, it sets the shared
 * GameView dimensions, loads the picture with Glide and builds the GameView from the question's
 * speed and probability settings. GameView reports progress through scoreListener and
 * gameOverListener. Reaching the question's points either reports success right away or calls
 * vm.save(), after which the savedData observer reports success. Both paths open the game-over
 * screen. The paused flag lives in the activity-scoped view model, and the game resumes only after
 * a pause recorded there.
 */
package mobi.renvelin.android.ui.screens.game

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentGameBinding
import mobi.renvelin.android.model.entities.game.GameTestQuestion
import mobi.renvelin.android.model.entities.game.GameTestQuestionAnswer
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper

class GameFragment : BaseFragment<FragmentGameBinding>() {

    override val layoutRes = R.layout.fragment_game
    private val vm: GameViewModel by activityViewModels()
    private lateinit var testQuestion: GameTestQuestion
    private lateinit var gameView: GameView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = resources.getColor(R.color.game_background)
        }

        // The question argument is required, and the !! throws if it is absent; the picture
        // argument may be null.
        testQuestion = requireArguments().getParcelable(ARG_QUESTION)!!
        val picture = requireArguments().getString(ARG_PICTURE)

        // A null answer list becomes empty, so the true and false filters in setup always get a
        // list.
        val correctAnswers = (testQuestion.testQuestionAnswers ?: listOf()).toMutableList()

        binding.backButton.setOnSingleClickListener {
            popScreens(2)
        }
        binding.questionTextView.text = testQuestion.translation.title

        vm.error.observe(viewLifecycleOwner) {
            DialogHelper.createInfoDialog(
                requireContext(),
                it.message ?: "Error"
            ) {}
        }

        // This fires only after vm.save() in the scoreListener branch where no result exists yet,
        // and it reports success with the question's full points.
        vm.savedData.observe(viewLifecycleOwner) {
            vm.sendEvent(vm.selectedTestContent!!.id, testQuestion.id, "success", testQuestion.points)
            loadScreen(
                Screen.GAME_OVER,
                bundleOf(
                    ARG_QUESTION to testQuestion,
                    "success" to true,
                    "score" to testQuestion.points
                )
            )
        }

        // The flag stops a second run of the posted block from building another GameView; it is
        // set once the image load has started, not when setup finishes.
        var inited = false
        // Game dimensions depend on the measured view size, so compute them after layout
        view.post {
            if (inited) return@post
            view.invalidate()
            GameView.width = view.width.toFloat()
            GameView.height = view.height.toFloat()
            // Worked example for a width of 1080: cursorWidth ≈ 253.5 and cursorHeight ≈ 365.1, so
            // with a height of 1920 bottomLine ≈ 1554.9.
            GameView.cursorWidth = GameView.width / 4.26f
            GameView.cursorHeight = GameView.cursorWidth * 1.44f
            GameView.bottomLine = GameView.height - GameView.cursorHeight
            // With a width of 1080, fallingSize ≈ 308.6, so three items take ≈ 925.7 and each of
            // the four gaps is ≈ 38.6.
            GameView.fallingSize = GameView.width / 3.5f
            GameView.gap = (GameView.width - GameView.fallingSize * 3) / 4

            if (picture != null)
                Glide.with(this).asBitmap().load(picture).into(object: CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        setup(resource, correctAnswers)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    // A failed download still starts the game, only without the picture.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        setup(null, correctAnswers)
                    }
                })
            else setup(null, correctAnswers)
            inited = true
        }
    }

    fun setup(picture: Bitmap?, correctAnswers: List<GameTestQuestionAnswer>) {
        // Missing settings default to a speed of 1, a gain of 0.1 and a probability of 1.
        gameView = GameView(requireContext(), picture,
            testQuestion.basicSpeed ?: 1f, testQuestion.basicSpeedGain ?: 0.1f,
            testQuestion.probabilityCorrectAnswer ?: 1)
        // Answers whose isTrue is neither 1 nor 0 end up in neither list.
        gameView.correctAnswers = correctAnswers.filter{ it.isTrue == 1 }
        gameView.incorrectAnswers = correctAnswers.filter{ it.isTrue == 0 }
        binding.frame.addView(gameView)

        gameView.gameOverListener = {
            gameView.post {
                // Failure is reported only below the required points; a winning score is handled
                // by scoreListener.
                if (it < (testQuestion.points ?: 0)) {
                    vm.sendEvent(vm.selectedTestContent!!.id, testQuestion.id, "failed", it)
                    loadScreen(
                        Screen.GAME_OVER,
                        bundleOf(
                            ARG_QUESTION to testQuestion,
                            "success" to false,
                            "score" to it
                        )
                    )
                }
            }
        }

        gameView.scoreListener = {
            binding.score = it
            if (it >= (testQuestion.points ?: 0)) {
                // The flag is set at once, before the posted work runs; a later game-over callback
                // with this score then fails the check in gameOverListener.
                gameView.gameOver = true
                gameView.post {
                    val testContent = vm.selectedTestContent!!
                    val question = vm.selectedTestQuestion!!
                    // A result already exists for this question: report success directly, otherwise save first
                    if (testContent.testResults!!.any {
                            it.userTestContentId == testContent.id &&
                                    it.testQuestionId == question.id
                        }) {
                        vm.sendEvent(vm.selectedTestContent!!.id, testQuestion.id, "success", testQuestion.points)
                        loadScreen(
                            Screen.GAME_OVER,
                            bundleOf(
                                ARG_QUESTION to testQuestion,
                                "success" to true,
                                "score" to testQuestion.points
                            )
                        )
                    } else {
                        vm.save()
                    }
                }
            }
        }
    }

    override fun onPause() {
        vm.paused = true
        // gameView is created asynchronously after layout and image loading, so it may not exist
        // yet.
        if (::gameView.isInitialized) {
            gameView.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The game resumes only if onPause recorded a pause in the shared view model.
        if (vm.paused) {
            vm.paused = false
            if (::gameView.isInitialized) {
                gameView.resume()
            }
        }
    }

    companion object {

        const val ARG_QUESTION = "question"
        const val ARG_PICTURE = "picture"
    }
}
