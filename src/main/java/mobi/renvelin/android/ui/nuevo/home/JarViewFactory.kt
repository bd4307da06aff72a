/*
 * Creates a JarView for the given context, loads the quiz item into it and routes the view's info
 * taps to the callback.
 */
package mobi.renvelin.android.ui.nuevo.home

import android.content.Context
import mobi.renvelin.android.model.entities.quiz.QuizItem
import mobi.renvelin.android.ui.screens.today.JarView

internal class JarViewFactory(
    private val item: QuizItem,
    private val onJarInfoClick: (QuizItem) -> Unit
) : (Context) -> JarView {
    override fun invoke(p1: Context) = JarView(p1).apply {
        setQuiz(item)
        // Null values from the view's info callback are dropped, and non-null ones go through
        // JarInfoClick.
        onInfo = { it?.let(JarInfoClick(onJarInfoClick)) }
    }
}
