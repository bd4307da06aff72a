/*
 * A no-argument callback whose invoke does nothing, so calling it has no effect.
 */
package mobi.renvelin.android.ui.nuevo.quiz

internal class QuizQuestionsFragmentOnAnswer1 : () -> Unit {
    override fun invoke() {}
}
