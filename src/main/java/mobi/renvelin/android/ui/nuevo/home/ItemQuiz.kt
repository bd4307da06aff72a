/*
 * Draws one quiz entry as a full-width row on a fixed light-teal background. The row holds a text
 * column with the quiz description and a strip of small white rounded badges, plus a
 * ProgressCircle on the right for quizzes that are not gift quizzes. The isGiftQuiz flag picks
 * between two badge sets: gift quizzes show correct/total, the available question count and the
 * outdated count, while other quizzes show current/total and correct/required. Every shown value
 * is read from the QuizItem's counters, test translations and availableQuestions on each
 * composition, and nothing is held between recompositions.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.quiz.QuizItem
import mobi.renvelin.android.ui.nuevo.RenvelinTextStyles
import mobi.renvelin.android.ui.nuevo.tools.fake.FakeMaterialParameterProvider
import mobi.renvelin.android.utils.htmlToStringFilter

/**
 * The preview annotation names FakeMaterialParameterProvider as the source of sample QuizItem
 * values for the preview tool, so the composable can be previewed without real data.
 */
@Composable
fun ItemQuiz(
    @PreviewParameter(FakeMaterialParameterProvider::class) quiz: QuizItem,
) {
    // Modifier order matters here. The background comes before padding, so the teal colour also
    // fills the 8dp padded border. Reversing the two would leave that border uncoloured.
    Row(
        modifier = Modifier
            .background(color = Color("#C6FFF8".toColorInt()))
            .fillMaxWidth()
            .padding(8.dp)
    ) {
        // weight(1f) makes the column take all the width left over after its fixed-size siblings.
        // For gift quizzes there is no ProgressCircle, so the column spans the whole row.
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .weight(1f),
        ) {
            // An empty translations list gives an empty title. The description
            // goes through htmlToStringFilter before display, and anything past three lines is cut
            // with an ellipsis.
            Text(
                text = quiz.test.translations.firstOrNull()?.description?.htmlToStringFilter() ?: "",
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = RenvelinTextStyles.quizTitleStyle
            )

            // The vertical 8dp padding separates the badge strip from the title above it. Badges
            // are laid out left to right, and each badge after the first adds its own horizontal
            // padding as spacing.
            Row(
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 8.dp)
                    .fillMaxWidth()
            ) {
                // Gift quizzes also align each badge to the vertical centre of this row. The
                // non-gift badges below leave that alignment out.
                if (quiz.isGiftQuiz) {
                    //correct / total
                    Row(
                        modifier = Modifier
                            .height(20.dp)
                            .background(Color.White, RoundedCornerShape(6.dp))
                            .clip(RoundedCornerShape(6.dp))
                            .align(Alignment.CenterVertically)
                    ) {
                        // Modifier.Companion is the same object as Modifier. The padding only
                        // shifts the icon away from the badge's rounded left edge.
                        Image(
                            painterResource(R.drawable.ic_quiz_like_small), "",
                            Modifier.Companion
                                .padding(
                                    start = 4.dp
                                )
                        )

                        // Shows correct answers over total questions, so 7 correct of 10 reads as
                        // "7/10".
                        Text(
                            text = "${quiz.counters.correctAnswers}/${quiz.counters.totalQuestionsQuantity}",
                            maxLines = 1,
                            style = RenvelinTextStyles.quizGreenStyle,
                            modifier = Modifier
                                .padding(
                                    start = 4.dp,
                                    end = 8.dp
                                )
                        )
                    }
                    //count
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .height(20.dp)
                            .background(Color.White, RoundedCornerShape(6.dp))
                            .clip(RoundedCornerShape(6.dp))
                            .align(Alignment.CenterVertically)
                    ) {
                        Image(
                            painterResource(R.drawable.ic_quiz_next_small), "",
                            Modifier.Companion
                                .padding(
                                    start = 4.dp,
                                    top = 2.dp
                                )
                        )
                        // When availableQuestions is null the badge shows "0" rather than failing.
                        // Otherwise it shows the list size, so three entries read "3".
                        Text(
                            text = "${quiz.availableQuestions?.size ?: 0}",
                            maxLines = 1,
                            style = RenvelinTextStyles.quizOrangeStyle,
                            modifier = Modifier
                                .padding(
                                    start = 4.dp,
                                    end = 8.dp
                                )
                        )
                    }
                    //outdated
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .height(20.dp)
                            .background(Color.White, RoundedCornerShape(6.dp))
                            .clip(RoundedCornerShape(6.dp))
                            .align(Alignment.CenterVertically)
                    ) {
                        Image(
                            painterResource(R.drawable.ic_quiz_dislike_small), "",
                            Modifier.Companion
                                .padding(
                                    start = 4.dp,
                                    top = 2.dp
                                )
                        )
                        // Shows the outdated question counter directly, as a single number styled
                        // in red.
                        Text(
                            text = "${quiz.counters.outdatedQuestionQuantity}",
                            maxLines = 1,
                            style = RenvelinTextStyles.quizRedStyle,
                            modifier = Modifier
                                .padding(
                                    start = 4.dp,
                                    end = 8.dp
                                )
                        )
                    }
                } else {
                    //current / total
                    Row(
                        modifier = Modifier
                            .height(20.dp)
                            .background(Color.White, RoundedCornerShape(6.dp))
                            .clip(RoundedCornerShape(6.dp))
                    ) {
                        Image(
                            painterResource(R.drawable.ic_quiz_questions), "",
                            Modifier.Companion
                                .padding(
                                    start = 4.dp,
                                    top = 1.dp
                                )
                        )
                        // Shows the current question number over the total, so question 3 of 10
                        // reads "3/10". Unlike the gift badges, the text here starts only 2dp
                        // after the icon.
                        Text(
                            text = "${quiz.counters.currentQuestionNumber}/${quiz.counters.totalQuestionsQuantity}",
                            maxLines = 1,
                            style = RenvelinTextStyles.quizOrangeStyle,
                            modifier = Modifier
                                .padding(
                                    start = 2.dp,
                                    end = 8.dp
                                )
                        )
                    }
                    //correct / required
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .height(20.dp)
                            .background(Color.White, RoundedCornerShape(6.dp))
                            .clip(RoundedCornerShape(6.dp))

                    ) {
                        Image(
                            painterResource(R.drawable.ic_quiz_answers), "",
                            Modifier.Companion
                                .padding(
                                    start = 4.dp,
                                    top = 1.dp
                                )
                        )
                        // The word after the numbers is a literal inside the string template, not
                        // a string resource. With 4 correct and 6 required it reads "4/6" followed
                        // by that word.
                        Text(
                            text = "${quiz.counters.correctAnswers}/${quiz.counters.requiredCorrectAnswers} правильних",
                            maxLines = 1,
                            style = RenvelinTextStyles.quizGreenStyle,
                            modifier = Modifier
                                .padding(
                                    start = 2.dp,
                                    end = 8.dp
                                )
                        )
                    }
                }
            }
        }


        // The circle is added only for non-gift quizzes. It sits after the weighted column, so it
        // keeps its own size and the column shrinks to make room.
        if (!quiz.isGiftQuiz) {
            // Both progress values are percentages computed in floating point because the divisor
            // is converted with toFloat(). For example, 3 correct of 5 required gives 3 / 5f * 100
            // = 60, and question 4 of 10 gives 40. A zero divisor gives Infinity, or NaN when the
            // numerator is also zero. The label values are passed through toInt() to get whole
            // numbers.
            ProgressCircle(
                progress1 = quiz.counters.correctAnswers / quiz.counters.requiredCorrectAnswers.toFloat() * 100f,
                progress2 = quiz.counters.currentQuestionNumber / quiz.counters.totalQuestionsQuantity.toFloat() * 100f,
                greenText = quiz.counters.correctAnswers.toInt(),
                orangeText = quiz.counters.currentQuestionNumber.toInt()
            )
        }

    }
}
