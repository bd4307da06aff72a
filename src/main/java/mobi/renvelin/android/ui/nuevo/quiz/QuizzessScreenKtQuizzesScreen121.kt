/*
 * Fills a lazy list with one QuizListItem and a divider for each quiz, and a null list produces
 * zero rows.
 */
package mobi.renvelin.android.ui.nuevo.quiz

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import mobi.renvelin.android.model.entities.quiz.QuizItem
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.utils.htmlToStringFilter

internal class QuizzessScreenKtQuizzesScreen121(
    private val quiz: List<QuizItem>?,
    private val onQuizClick: (QuizItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(quiz?.size ?: 0) { index ->
            val title = quiz?.get(index)?.test?.translations?.firstOrNull()?.description?.htmlToStringFilter() ?: ""
            QuizListItem(
                detail = title,
                completed = quiz?.get(index)!!.counters.currentQuestionNumber,
                total = quiz!![index].counters.totalQuestionsQuantity,
                correct = quiz!![index].counters.correctAnswers,
                correctTotal = quiz!![index].counters.requiredCorrectAnswers,
                isGiftQuiz = quiz!![index].isGiftQuiz,
                available = quiz!![index].availableQuestions?.size ?: 0,
                outdatedQuestionQuantity = quiz!![index].counters.outdatedQuestionQuantity
            ) { onQuizClick(quiz!![index]) }
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = RenvelinTheme.colors.divider
            )
        }
    }
}
