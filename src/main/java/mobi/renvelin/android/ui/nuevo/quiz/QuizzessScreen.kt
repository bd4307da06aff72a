/*
 * Renders a quiz list screen with Jetpack Compose: a fixed-height header holding a tinted back
 * icon, a one-line title and a divider, then a white lazy list that fills the rest of the screen.
 * QuizzesScreen lays out only this frame and passes the list and click callback to
 * QuizzessScreenKtQuizzesScreen121, which builds the rows. QuizListItem draws one card from plain
 * numbers. It picks either a gift layout with three counter pills, or a regular layout with two
 * pills plus a ProgressCircle fed percentages computed here. No state is held: all values arrive
 * as parameters, and taps are reported through the passed lambdas.
 */
package mobi.renvelin.android.ui.nuevo.quiz

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.quiz.QuizItem
import mobi.renvelin.android.ui.nuevo.RenvelinTextStyles
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.home.ProgressCircle
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseLayout

/**
 * The list may be null and is passed on unchanged, so null handling depends on
 * QuizzessScreenKtQuizzesScreen121. The callbacks run only from click handlers, not during
 * composition.
 */
@Composable
fun QuizzesScreen(title: String, onBackClick: () -> Unit, list: List<QuizItem>?, onQuizClick: (QuizItem) -> Unit) {
    RenvelinBaseLayout {
        // The header height is fixed. The 20dp spacer, 40dp row and 17dp spacer make 77dp, and the
        // Material Divider adds its default 1dp thickness, giving exactly 78dp. Changing any of
        // these parts without updating 78 clips or pads the header.
        Column(modifier = Modifier.height(78.dp)) {
            Spacer(modifier = Modifier.height(20.dp))
            Row(modifier = Modifier.height(40.dp), verticalAlignment = Alignment.CenterVertically) {
                // The clickable modifier wraps the padded image, so the 8dp padding around the
                // icon is part of the tap target.
                Box(modifier = Modifier.clickable { onBackClick.invoke() }) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = null,
                        modifier = Modifier.padding(8.dp),
                        colorFilter = ColorFilter.tint(RenvelinTheme.colors.mint)
                    )
                }
                // weight(1f) gives the title all row width left after the back button. Long titles
                // are cut to one line with an ellipsis instead of widening the row.
                Text(
                    title,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = RenvelinTheme.styles.screenTitle
                )
            }
            Spacer(modifier = Modifier.height(17.dp))
            Divider(color = RenvelinTheme.colors.divider)
        }
        // fillMaxSize lets the list take whatever space remains below the header, with white
        // behind the rows and any empty area.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(Color.White)) {
            // Row content comes from QuizzessScreenKtQuizzesScreen121, given the raw list and the
            // click callback; this screen does not filter or map items itself.
            LazyColumn(content = QuizzessScreenKtQuizzesScreen121(list, onQuizClick))
        }
    }
}

/**
 * isGiftQuiz decides which counters are shown, and each branch ignores some parameters. Available
 * and outdatedQuestionQuantity appear only for gift quizzes, while completed and correctTotal are
 * used only for regular ones.
 */
@Composable
fun QuizListItem(
    detail: String,
    completed: Long,
    total: Long,
    correct: Long,
    correctTotal: Long,
    isGiftQuiz: Boolean,
    available: Int,
    outdatedQuestionQuantity: Long,
    onClick: () -> Unit
) {
    // Modifier order matters here. Padding comes before clickable, so the 8dp side margins lie
    // outside the click area. Zero corner radius and zero elevation make cards draw flat.
    Card(
        modifier = Modifier
            .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
            .fillMaxWidth()
            .clickable { onClick() },
        shape = RoundedCornerShape(0.dp),
        elevation = 0.dp,
    ) {
        Column(modifier = Modifier.padding(8.dp)) {
            Row(verticalAlignment = Alignment.Top) {
                // weight(1f) lets the text and pills take all width not used by the
                // ProgressCircle. In the gift layout there is no circle, so this column spans the
                // full row.
                Column(modifier = Modifier.weight(1f)) {
                    // With maxLines 6 and no overflow setting, longer detail text is clipped after
                    // the sixth line.
                    Text(
                        text = detail,
                        maxLines = 6,
                        style = RenvelinTheme.styles.homeRegular
                    )
                    Row(modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp), verticalAlignment = Alignment.Top) {
                        // Gift layout: three 20dp-high rounded pills showing correct/total,
                        // available and outdatedQuestionQuantity, each centred vertically in the
                        // row.
                        if (isGiftQuiz) {
                            // The background is drawn with the same 6dp rounded shape that clip
                            // then applies to the pill's children, so the icon and text cannot
                            // paint past the rounded corners.
                            Row(modifier = Modifier
                                .height(20.dp)
                                .background(
                                    color = Color(android.graphics.Color.parseColor("#1AF5B325")),
                                    shape = RoundedCornerShape(6.dp)
                                )
                                .clip(RoundedCornerShape(6.dp))
                                .align(Alignment.CenterVertically), verticalAlignment = Alignment.Top) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_quiz_like_small),
                                    contentDescription = "",
                                    modifier = Modifier.padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                                )
                                Text(
                                    text = "$correct/$total",
                                    modifier = Modifier.padding(start = 4.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                                    maxLines = 1,
                                    style = RenvelinTextStyles.quizGreenStyle
                                )
                            }
                            // From the second pill on, the horizontal 8dp padding sits outside the
                            // background, so it acts as the gap between pills and also leaves 8dp
                            // after the last one.
                            Row(modifier = Modifier
                                .padding(horizontal = 8.dp, vertical = 0.dp)
                                .height(20.dp)
                                .background(
                                    color = Color(android.graphics.Color.parseColor("#1AF5B325")),
                                    shape = RoundedCornerShape(6.dp)
                                )
                                .clip(RoundedCornerShape(6.dp))
                                .align(Alignment.CenterVertically), verticalAlignment = Alignment.Top) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_quiz_next_small),
                                    contentDescription = "",
                                    modifier = Modifier.padding(start = 4.dp, top = 2.dp, end = 0.dp, bottom = 0.dp)
                                )
                                Text(
                                    text = "$available",
                                    modifier = Modifier.padding(start = 4.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                                    maxLines = 1,
                                    style = RenvelinTextStyles.quizOrangeStyle
                                )
                            }
                            // The third pill uses the same background as the other two; only its
                            // icon, its number and the red text style differ.
                            Row(modifier = Modifier
                                .padding(horizontal = 8.dp, vertical = 0.dp)
                                .height(20.dp)
                                .background(
                                    color = Color(android.graphics.Color.parseColor("#1AF5B325")),
                                    shape = RoundedCornerShape(6.dp)
                                )
                                .clip(RoundedCornerShape(6.dp))
                                .align(Alignment.CenterVertically), verticalAlignment = Alignment.Top) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_quiz_dislike_small),
                                    contentDescription = "",
                                    modifier = Modifier.padding(start = 4.dp, top = 2.dp, end = 0.dp, bottom = 0.dp)
                                )
                                Text(
                                    text = "$outdatedQuestionQuantity",
                                    modifier = Modifier.padding(start = 4.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                                    maxLines = 1,
                                    style = RenvelinTextStyles.quizRedStyle
                                )
                            }
                        } else {
                            // Regular layout: a completed/total pill, then a correct-answers pill.
                            // Unlike the gift pills, these are not centred explicitly and rely on
                            // the row's Top alignment.
                            Row(modifier = Modifier
                                .height(20.dp)
                                .background(
                                    color = Color(android.graphics.Color.parseColor("#1AF5B325")),
                                    shape = RoundedCornerShape(6.dp)
                                )
                                .clip(RoundedCornerShape(6.dp)), verticalAlignment = Alignment.Top) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_quiz_questions),
                                    contentDescription = "",
                                    modifier = Modifier.padding(start = 4.dp, top = 1.dp, end = 0.dp, bottom = 0.dp)
                                )
                                Text(
                                    text = "$completed/$total",
                                    modifier = Modifier.padding(start = 2.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                                    maxLines = 1,
                                    style = RenvelinTextStyles.quizOrangeStyle
                                )
                            }
                            Row(modifier = Modifier
                                .padding(horizontal = 8.dp, vertical = 0.dp)
                                .height(20.dp)
                                .background(
                                    color = Color(android.graphics.Color.parseColor("#C6FFF8")),
                                    shape = RoundedCornerShape(6.dp)
                                )
                                .clip(RoundedCornerShape(6.dp)), verticalAlignment = Alignment.Top) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_quiz_answers),
                                    contentDescription = "",
                                    modifier = Modifier.padding(start = 4.dp, top = 1.dp, end = 0.dp, bottom = 0.dp)
                                )
                                // The suffix is a fixed literal rather than a string resource, so
                                // resource-based localization does not reach it.
                                Text(
                                    text = "$correct/$correctTotal правильних",
                                    modifier = Modifier.padding(start = 2.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                                    maxLines = 1,
                                    style = RenvelinTextStyles.quizGreenStyle
                                )
                            }
                        }
                    }
                }
                // The progress circle is drawn only for regular quizzes; gift cards show no
                // circle.
                if (!isGiftQuiz) {
                    // Both results are Float percentages: correct 7 of correctTotal 10 gives 7f /
                    // 10 * 100 = 70f. Because the numerator is a Float, a zero denominator does
                    // not throw. It yields NaN for 0/0 and Infinity otherwise, and that value
                    // reaches ProgressCircle.
                    val correctAnswerPercent = (correct.toFloat() / correctTotal) * 100
                    // Completion uses the same formula; the preview's 0 of 20 gives 0f.
                    val completePercent = (completed.toFloat() / total) * 100
                    // The labels use toInt, which keeps only the low 32 bits of each Long, so
                    // counts above Int.MAX_VALUE would show wrapped numbers.
                    ProgressCircle(
                        progress1 = correctAnswerPercent,
                        progress2 = completePercent,
                        greenText = correct.toInt(),
                        orangeText = completed.toInt()
                    )
                }
            }
        }
    }
}

/**
 * Previews a regular card, with the counters passed positionally in parameter order: completed 0
 * of total 20, correct 0 of correctTotal 10, available 10 and outdated 0. Both percentages
 * therefore come out as 0f.
 */
@Preview
@Composable
private fun QuizListItemPreview() {
    QuizListItem(detail = "Шановний лікарю!", 0, 20, 0, 10, false, 10, 0, {})
}
