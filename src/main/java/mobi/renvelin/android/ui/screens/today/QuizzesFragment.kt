/*
 * Shows the quiz list as a Compose screen under the Today tab, built from the current value of
 * QuizManager.data. Picking a quiz stores it in QuizManager.selectedQuiz and then opens the quiz
 * item screen. View-model errors go to handleException.
 */
package mobi.renvelin.android.ui.screens.today

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import mobi.renvelin.android.R
import mobi.renvelin.android.annotations.BottomNav
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.nuevo.quiz.QuizzesScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.utils.QuizManager
import mobi.renvelin.android.viewmodel.MaterialViewModel

@BottomNav(selectedScreen = Screen.TODAY)
class QuizzesFragment : BaseComposeFragment(){

    private val vm by viewModels<MaterialViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view's lifecycle ends, not the fragment's,
            // since the fragment can outlive its view on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                QuizzesScreen(stringResource(R.string.quizs),{popScreens(1)},QuizManager.data.value){
                    // The selected quiz is stored before loadScreen runs, so it is already in
                    // place when the quiz item screen opens.
                    QuizManager.selectedQuiz = it
                    loadScreen(Screen.QUIZ_ITEM)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the observer is bound to viewLifecycleOwner, it is removed with each view, so
        // recreated views do not add duplicate observers.
        vm.error.observe(viewLifecycleOwner){
            handleException(it)
        }
    }


}
