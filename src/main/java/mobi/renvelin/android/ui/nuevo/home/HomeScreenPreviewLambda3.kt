/*
 * Singleton callback taking a nullable QuizItem, so null is accepted; invoke ignores it.
 */
package mobi.renvelin.android.ui.nuevo.home

import mobi.renvelin.android.model.entities.quiz.QuizItem

internal object HomeScreenPreviewLambda3 :
    Function1<QuizItem?, Unit> {
    override fun invoke(item: QuizItem?) {}
}
