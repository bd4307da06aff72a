/*
 * Singleton callback accepting a non-null QuizItem; invoke ignores it entirely.
 */
package mobi.renvelin.android.ui.nuevo.home

import mobi.renvelin.android.model.entities.quiz.QuizItem

internal object HomeScreenPreviewLambda2 :
    Function1<QuizItem, Unit> {
    override fun invoke(it: QuizItem) {}
}
