/*
 * A composable callback that draws a small progress circle from the progress value given at
 * construction.
 */
package mobi.renvelin.android.ui.nuevo.quiz

import androidx.compose.runtime.Composable

import mobi.renvelin.android.ui.nuevo.home.OneProgressCircleSmall

internal class QuizQuestionsFragmentSetWheelProgressView1(
    private val progress: Float,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        OneProgressCircleSmall(progress, true)
    }
}
