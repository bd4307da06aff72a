/*
 * Wraps a QuizItem callback as a function object that passes each item on unchanged.
 */
package mobi.renvelin.android.ui.nuevo.home

import mobi.renvelin.android.model.entities.quiz.QuizItem

internal class JarInfoClick(
    private val onJarInfoClick: (QuizItem) -> Unit
) : (QuizItem) -> Unit {
    override fun invoke(p1: QuizItem) {
        return onJarInfoClick(p1)
    }
}
